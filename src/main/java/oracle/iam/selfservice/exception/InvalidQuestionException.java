package oracle.iam.selfservice.exception;

/**
 * Caught by any handler for AuthSelfServiceException; the no-argument constructor sets no message
 * or cause, and only the four-argument one sets error code and data.
 */
public class InvalidQuestionException
        extends AuthSelfServiceException {
    public InvalidQuestionException() {
    }

    public InvalidQuestionException(String message) {
        super(message);
    }

    public InvalidQuestionException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidQuestionException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public InvalidQuestionException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
