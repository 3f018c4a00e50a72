package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class ApprovalServiceException extends OIMServiceException {

    /**
     * Extends OIMServiceException directly, not RequestServiceException, so a catch of
     * RequestServiceException alone misses it.
     */
    public ApprovalServiceException() {
        super();
    }

    public ApprovalServiceException(String message) {
        super(message);
    }

    public ApprovalServiceException(Throwable cause) {
        super(cause);
    }

    public ApprovalServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public ApprovalServiceException(String code, String message, Serializable[] args) {
        // Arguments must be Serializable, since they travel with the exception.
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public ApprovalServiceException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
