/*
 * Checked exception with no state of its own; its four constructors pass an optional message and
 * cause straight to Exception unchanged.
 */
package oracle.iam.platformservice.exception;

public class PlatformServiceAccessDeniedException extends Exception {

    private static final long serialVersionUID = 1L;

    public PlatformServiceAccessDeniedException() {
        super();
    }

    public PlatformServiceAccessDeniedException(String message) {
        super(message);
    }

    public PlatformServiceAccessDeniedException(Throwable cause) {
        super(cause);
    }

    public PlatformServiceAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
