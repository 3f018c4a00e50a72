package oracle.iam.requestprofile.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class RequestProfileServiceException extends OIMServiceException {

    /**
     * Carries no code, message or cause. Each constructor passes its arguments to
     * OIMServiceException unchanged.
     */
    public RequestProfileServiceException() {
        super();
    }

    public RequestProfileServiceException(String message) {
        super(message);
    }

    public RequestProfileServiceException(Throwable cause) {
        super(cause);
    }

    /**
     * The profile service throws this form, with the SQL, I/O or class-loading failure as the
     * cause and its message as the message.
     */
    public RequestProfileServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public RequestProfileServiceException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public RequestProfileServiceException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
