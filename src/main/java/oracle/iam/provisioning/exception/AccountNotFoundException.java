package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Checked service exception; carries an error code, message and message arguments.
 */
public class AccountNotFoundException extends OIMServiceException {

    /**
     * Every constructor hands its arguments to OIMServiceException unchanged; this class adds no
     * fields, so only its type tells handlers apart.
     */
    public AccountNotFoundException() {
        super();
    }

    public AccountNotFoundException(String message) {
        super(message);
    }

    /**
     * Lets a lower-level failure leave a method that declares only this checked type.
     */
    public AccountNotFoundException(Throwable cause) {
        super(cause);
    }

    public AccountNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     */
    public AccountNotFoundException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }

    /**
     * @param code the error code
     * @param message the error message
     * @param args values used in the error message
     * @param ex the exception behind this one
     */
    public AccountNotFoundException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
}
