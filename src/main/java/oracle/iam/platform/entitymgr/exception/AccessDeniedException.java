/*
 * Exception type with no state or behaviour of its own; each of its six constructors hands its
 * arguments unchanged to SuperException, so it adds only a type to catch on.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class AccessDeniedException extends SuperException {
    private static final long serialVersionUID = 1L;

    public AccessDeniedException() {
        super();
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

    public AccessDeniedException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Takes the code, the data and the cause but no message text.
     */
    public AccessDeniedException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
