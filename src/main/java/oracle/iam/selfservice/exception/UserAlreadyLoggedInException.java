package oracle.iam.selfservice.exception;

/**
 * A subclass of AuthSelfServiceException, so handlers of that type catch it; only the
 * four-argument constructor sets an error code and error data.
 */
public class UserAlreadyLoggedInException
        extends AuthSelfServiceException {
    public UserAlreadyLoggedInException() {
    }

    public UserAlreadyLoggedInException(String message) {
        super(message);
    }

    public UserAlreadyLoggedInException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAlreadyLoggedInException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public UserAlreadyLoggedInException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
