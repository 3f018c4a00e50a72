/*
 * Extends SuperException directly rather than the role or user bases, so handlers for
 * RoleManagerException or UserManagerException never catch it; it carries message, cause, an
 * optional error code and, through setParameters, parameters kept as error data.
 */
package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

public class ValidationFailedException
        extends SuperException {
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
     * The message goes up first; the error code is then stored through the inherited setter.
     */
    public ValidationFailedException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public ValidationFailedException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }

    /**
     * The parameters are kept as the error data.
     */
    public void setParameters(String[] parameters) {
        setErrorData(parameters);
    }
}
