package oracle.iam.request.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class RequestServiceException extends OIMServiceException {

    public RequestServiceException() {
        super();
    }

    public RequestServiceException(String message) {
        super(message);
    }

    public RequestServiceException(Throwable cause) {
        super(cause);
    }

    public RequestServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public RequestServiceException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public RequestServiceException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
