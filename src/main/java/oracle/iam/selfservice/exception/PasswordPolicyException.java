package oracle.iam.selfservice.exception;

/**
 * A subclass of AuthSelfServiceException, so a catch of that type catches this one too; every
 * constructor only hands on to it.
 */
public class PasswordPolicyException
        extends AuthSelfServiceException {
    public PasswordPolicyException() {
    }

    public PasswordPolicyException(String message) {
        super(message);
    }

    public PasswordPolicyException(String message, Throwable cause) {
        super(message, cause);
    }

    public PasswordPolicyException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public PasswordPolicyException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
