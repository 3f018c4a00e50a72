package oracle.iam.selfservice.exception;

/**
 * getUserDefinedChallengeQuestions wraps every failure of reading a user's questions in it, with
 * the original as cause.
 */
public class UserAccountInvalidException
        extends AuthSelfServiceException {
    public UserAccountInvalidException() {
    }

    public UserAccountInvalidException(String message) {
        super(message);
    }

    public UserAccountInvalidException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAccountInvalidException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public UserAccountInvalidException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
