package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Base of the organization-management failures, so callers can catch them all at once.
 */
public class OrganizationManagerException
        extends SuperException {
    public OrganizationManagerException() {
    }

    public OrganizationManagerException(String message) {
        super(message);
    }

    public OrganizationManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationManagerException(Throwable cause) {
        super(cause);
    }

    /**
     * Message and error code are both Strings; swapping them compiles, so keep the message first
     * here and in every subclass.
     */
    public OrganizationManagerException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationManagerException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }

    /**
     * The parameters are kept as the error data.
     */
    public void setParameters(String[] parameters) {
        // Subclasses inherit this, so every organization failure takes its parameters the same
        // way.
        setErrorData(parameters);
    }
}
