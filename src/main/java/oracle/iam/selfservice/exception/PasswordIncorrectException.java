package oracle.iam.selfservice.exception;

/**
 * AuthenticatedSelfServiceImpl.changePassword uses it as the cause of a ChangePasswordException,
 * not as the thrown exception, when the current password is wrong.
 */
public class PasswordIncorrectException
        extends AuthSelfServiceException {
    public PasswordIncorrectException() {
    }

    public PasswordIncorrectException(String message) {
        super(message);
    }

    public PasswordIncorrectException(String message, Throwable cause) {
        super(message, cause);
    }

    public PasswordIncorrectException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public PasswordIncorrectException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
