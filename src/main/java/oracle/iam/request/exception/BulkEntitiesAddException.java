package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class BulkEntitiesAddException extends OIMServiceException {

    /**
     * Calls the superclass with no code, message or cause.
     */
    public BulkEntitiesAddException() {
        super();
    }

    public BulkEntitiesAddException(String message) {
        super(message);
    }

    public BulkEntitiesAddException(Throwable cause) {
        super(cause);
    }

    public BulkEntitiesAddException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public BulkEntitiesAddException(String code, String message, Serializable[] args) {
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
    public BulkEntitiesAddException(String code, String message, Serializable[] args, Throwable ex) {
        // Same as the three-argument form, with ex kept as the cause.
        super(code, message, args, ex);
    }
}
