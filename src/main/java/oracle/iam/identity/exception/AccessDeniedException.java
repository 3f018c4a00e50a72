/*
 * Failure type that holds a message, a cause and an error code in any mix, and stores extra
 * parameters as error data through setParameters.
 */
package oracle.iam.identity.exception;

import oracle.iam.platform.utils.SuperException;

public class AccessDeniedException
        extends SuperException {
    public AccessDeniedException() {
    }

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is set after super, because Java requires the super call to run first; the
     * three-argument form below does the same.
     */
    public AccessDeniedException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public AccessDeniedException(String message, Throwable cause, String errorCode) {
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
