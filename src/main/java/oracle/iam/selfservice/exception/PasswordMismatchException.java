package oracle.iam.selfservice.exception;

/**
 * Caught by any handler for AuthSelfServiceException; only the four-argument constructor sets
 * error code and error data, after passing message and cause on.
 */
public class PasswordMismatchException
        extends AuthSelfServiceException {
    public PasswordMismatchException() {
    }

    public PasswordMismatchException(String message) {
        super(message);
    }

    public PasswordMismatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public PasswordMismatchException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public PasswordMismatchException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
