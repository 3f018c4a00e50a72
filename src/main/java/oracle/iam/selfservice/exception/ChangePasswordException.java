package oracle.iam.selfservice.exception;

/**
 * Thrown by AuthenticatedSelfServiceImpl.changePassword for a wrong current password, with a
 * PasswordIncorrectException as cause, and for any other failure.
 */
public class ChangePasswordException
        extends AuthSelfServiceException {
    public ChangePasswordException() {
    }

    public ChangePasswordException(String message) {
        super(message);
    }

    public ChangePasswordException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChangePasswordException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public ChangePasswordException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
