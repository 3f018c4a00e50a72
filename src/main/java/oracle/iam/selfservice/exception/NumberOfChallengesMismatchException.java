package oracle.iam.selfservice.exception;

/**
 * A subclass of AuthSelfServiceException, so handlers of that type catch it; only the
 * four-argument constructor sets an error code and error data.
 */
public class NumberOfChallengesMismatchException
        extends AuthSelfServiceException {
    public NumberOfChallengesMismatchException() {
    }

    public NumberOfChallengesMismatchException(String message) {
        super(message);
    }

    public NumberOfChallengesMismatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public NumberOfChallengesMismatchException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public NumberOfChallengesMismatchException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
