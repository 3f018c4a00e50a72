package oracle.iam.selfservice.exception;

/**
 * A subclass of AuthSelfServiceException, so a catch of that type catches this one too; every
 * constructor only hands on to it.
 */
public class UserAccountDisabledException
        extends AuthSelfServiceException {
    public UserAccountDisabledException() {
    }

    public UserAccountDisabledException(String message) {
        super(message);
    }

    public UserAccountDisabledException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAccountDisabledException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public UserAccountDisabledException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
