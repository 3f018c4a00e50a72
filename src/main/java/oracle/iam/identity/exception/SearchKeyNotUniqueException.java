/*
 * Extends SuperException directly, outside the role and user families, so a handler for
 * RoleManagerException or UserManagerException never catches it; besides message, cause and error
 * code it can carry parameters as error data.
 */
package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

public class SearchKeyNotUniqueException
        extends SuperException {
    public SearchKeyNotUniqueException() {
    }

    public SearchKeyNotUniqueException(String message) {
        super(message);
    }

    public SearchKeyNotUniqueException(String message, Throwable cause) {
        super(message, cause);
    }

    public SearchKeyNotUniqueException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is set afterwards through the inherited setter.
     */
    public SearchKeyNotUniqueException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public SearchKeyNotUniqueException(String message, Throwable cause, String errorCode) {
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
