package oracle.iam.platform.authz.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Thrown by the services when the caller may not perform the operation.
 */
public class AccessDeniedException extends OIMServiceException {

    private static final long serialVersionUID = 1L;

    public AccessDeniedException(String message) {
        super(message);
    }

    public AccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AccessDeniedException(Throwable cause) {
        super(cause);
    }

    public AccessDeniedException(String errorCode, String message, Serializable[] errorData) {
        super(errorCode, message, errorData);
    }

    public AccessDeniedException(String errorCode, String message, Serializable[] errorData, Throwable cause) {
        super(errorCode, message, errorData, cause);
    }
}
