package oracle.iam.selfservice.exception;

/**
 * Not the identity package's class of the same name; modifyProfileDetailsDirect turns that one
 * into this, keeping it as cause.
 */
public class ValidationFailedException
        extends AuthSelfServiceException {
    public ValidationFailedException() {
    }

    public ValidationFailedException(String message) {
        super(message);
    }

    public ValidationFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationFailedException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and cause go to the superclass, then the error code and data are set.
     */
    public ValidationFailedException(String message, String errorCode, String[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
