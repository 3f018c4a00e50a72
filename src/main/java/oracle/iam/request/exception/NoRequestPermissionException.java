package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class NoRequestPermissionException extends OIMServiceException {

    /**
     * Calls the superclass with no code, message or cause.
     */
    public NoRequestPermissionException() {
        super();
    }

    public NoRequestPermissionException(String message) {
        super(message);
    }

    public NoRequestPermissionException(Throwable cause) {
        super(cause);
    }

    public NoRequestPermissionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public NoRequestPermissionException(String code, String message, Serializable[] args) {
        // Args are typed Serializable so the exception, which as a Throwable is serializable, can
        // be written out with them.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public NoRequestPermissionException(String code, String message, Serializable[] args, Throwable ex) {
        // Same as the three-argument form, with ex kept as the cause.
        super(code, message, args, ex);
    }
}
