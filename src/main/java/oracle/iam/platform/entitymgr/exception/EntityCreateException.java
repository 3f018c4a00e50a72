/*
 * Exception type that differs from its siblings only by type: all six constructors forward their
 * arguments unchanged to SuperException.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityCreateException extends SuperException {
    private static final long serialVersionUID = 1L;

    public EntityCreateException() {
        super();
    }

    public EntityCreateException(String message) {
        super(message);
    }

    /**
     * Message and cause, as given.
     */
    public EntityCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityCreateException(Throwable cause) {
        super(cause);
    }

    public EntityCreateException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Code, data and cause pass on; this form has no message text.
     */
    public EntityCreateException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
