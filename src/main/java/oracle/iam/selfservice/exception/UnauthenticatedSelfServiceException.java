package oracle.iam.selfservice.exception;

/**
 * Caught by any handler for AuthSelfServiceException; the no-argument constructor sets no message
 * or cause, and only the four-argument one sets error code and data.
 */
public class UnauthenticatedSelfServiceException
        extends AuthSelfServiceException {
    public UnauthenticatedSelfServiceException() {
    }

    public UnauthenticatedSelfServiceException(String message) {
        super(message);
    }

    public UnauthenticatedSelfServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnauthenticatedSelfServiceException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public UnauthenticatedSelfServiceException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
