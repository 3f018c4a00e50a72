/*
 * Exception type that holds nothing of its own; its six constructors pass their arguments
 * unchanged to SuperException, so callers can tell it apart only by type.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class ValidationFailedException extends SuperException {
    private static final long serialVersionUID = 1L;

    public ValidationFailedException() {
        super();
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

    public ValidationFailedException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Code, data and cause are forwarded; no message text is taken.
     */
    public ValidationFailedException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
