/*
 * Checked exception that PlatformUtilsService.purgeCache declares for a cache category it does not
 * accept; its constructors pass message and cause to Exception.
 */
package oracle.iam.platformservice.exception;

public class InvalidCacheCategoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidCacheCategoryException() {
        super();
    }

    public InvalidCacheCategoryException(String message) {
        super(message);
    }

    public InvalidCacheCategoryException(Throwable cause) {
        super(cause);
    }

    public InvalidCacheCategoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
