package oracle.iam.request.exception;

import java.io.Serializable;


/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class AccessDeniedException extends RequestServiceException {

    /**
     * A subclass of RequestServiceException, so catch blocks for that type, such as those in the
     * request event handlers, also catch this.
     */
    public AccessDeniedException() {
        super();
    }

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public AccessDeniedException(String code, String message, Serializable[] args) {
        // Arguments must be Serializable, since they travel with the exception.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public AccessDeniedException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
