package oracle.iam.platform.authopss.exception;

import java.io.Serializable;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Thrown when a subject may not perform an action, or when the access check itself fails.
 * Unchecked: callers throw and propagate it without declaring it.
 */
public class AccessDeniedException extends SuperRuntimeException {

    /**
     * Fixed so serialized instances stay readable while the fields are unchanged.
     */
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

    /**
     * Keeps an error code and its data beside the message and the cause. The message is not built
     * from the code.
     */
    public AccessDeniedException(String errorCode, String message, Serializable[] errorData, Throwable cause) {
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
