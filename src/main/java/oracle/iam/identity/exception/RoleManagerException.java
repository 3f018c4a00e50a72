package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Base of the role-management failures, so callers can catch them all at once.
 */
public class RoleManagerException
        extends SuperException {
    public RoleManagerException() {
    }

    public RoleManagerException(String message) {
        super(message);
    }

    public RoleManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleManagerException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and error code are both Strings; swapping them compiles, so keep the message first
     * here and in every subclass.
     */
    public RoleManagerException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleManagerException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }

    /**
     * The parameters are kept as the error data.
     */
    public void setParameters(String[] parameters) {
        // Subclasses inherit this, so every role failure takes its parameters the same way.
        setErrorData(parameters);
    }
}
