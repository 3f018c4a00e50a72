/*
 * An AuthSelfServiceException subtype whose constructors pass the message and cause up to the
 * superclass unchanged.
 */
package oracle.iam.selfservice.exception;

/**
 * Adds no state of its own, so callers tell this case apart only by catching this class.
 */
public class PasswordResetAttemptsExceededException
        extends AuthSelfServiceException {
    public PasswordResetAttemptsExceededException() {
    }

    public PasswordResetAttemptsExceededException(String message) {
        super(message);
    }

    public PasswordResetAttemptsExceededException(String message, Throwable cause) {
        super(message, cause);
    }

    public PasswordResetAttemptsExceededException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public PasswordResetAttemptsExceededException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
