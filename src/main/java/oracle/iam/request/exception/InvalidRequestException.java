package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class InvalidRequestException extends OIMServiceException {

    /**
     * Calls the superclass with no code, message or cause.
     */
    public InvalidRequestException() {
        super();
    }

    public InvalidRequestException(String message) {
        super(message);
    }

    public InvalidRequestException(Throwable cause) {
        super(cause);
    }

    public InvalidRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public InvalidRequestException(String code, String message, Serializable[] args) {
        // Args are typed Serializable so the exception, a serializable Throwable, can be written
        // out with them.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public InvalidRequestException(String code, String message, Serializable[] args, Throwable ex) {
        // Same as the three-argument form, with ex kept as the cause.
        super(code, message, args, ex);
    }
}
