package oracle.iam.selfservice.exception;

/**
 * getProfileDetails wraps every failure in it; getUserInfo then wraps that again in an
 * AuthSelfServiceException.
 */
public class UserLookupException
        extends AuthSelfServiceException {
    public UserLookupException() {
    }

    public UserLookupException(String message) {
        super(message);
    }

    public UserLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public UserLookupException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
