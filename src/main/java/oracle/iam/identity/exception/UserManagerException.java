package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Base of the user-management failures, so callers can catch them all at once.
 */
public class UserManagerException
        extends SuperException {
    public UserManagerException() {
    }

    public UserManagerException(String message) {
        super(message);
    }

    public UserManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserManagerException(Throwable cause) {
        super(cause);
    }

    /**
     * Every subclass repeats this pattern of setting the error code after super, so the code sits
     * beside the message.
     */
    public UserManagerException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserManagerException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }

    /**
     * The parameters are kept as the error data.
     */
    public void setParameters(String[] parameters) {
        // Every user exception here inherits this. The array goes to setErrorData as given, with
        // no copy or check at this level.
        setErrorData(parameters);
    }
}
