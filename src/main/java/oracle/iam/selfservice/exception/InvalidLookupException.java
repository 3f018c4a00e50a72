package oracle.iam.selfservice.exception;

/**
 * A subclass of AuthSelfServiceException, so a catch of that type catches this one too; every
 * constructor only hands on to it.
 */
public class InvalidLookupException
        extends AuthSelfServiceException {
    public InvalidLookupException() {
    }

    public InvalidLookupException(String message) {
        super(message);
    }

    public InvalidLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public InvalidLookupException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
