/*
 * Checked exception declared by the jar and resource bundle operations of PlatformUtilsService;
 * its constructors pass an optional message and cause to Exception.
 */
package oracle.iam.platformservice.exception;

public class PlatformServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public PlatformServiceException() {
        super();
    }

    public PlatformServiceException(String message) {
        super(message);
    }

    public PlatformServiceException(Throwable cause) {
        super(cause);
    }

    public PlatformServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
