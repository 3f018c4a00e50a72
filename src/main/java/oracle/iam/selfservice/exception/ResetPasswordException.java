package oracle.iam.selfservice.exception;

/**
 * The deprecated one-argument changePassword wraps every failure in it, with the original as
 * cause.
 */
public class ResetPasswordException
        extends AuthSelfServiceException {
    public ResetPasswordException() {
    }

    public ResetPasswordException(String message) {
        super(message);
    }

    public ResetPasswordException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResetPasswordException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public ResetPasswordException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
