/*
 * Exception type with no state of its own whose constructors each forward to SuperException with
 * the same arguments in the same order.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityDeleteException extends SuperException {
    private static final long serialVersionUID = 1L;

    public EntityDeleteException() {
        super();
    }

    public EntityDeleteException(String message) {
        super(message);
    }

    public EntityDeleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityDeleteException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code and the data array reach the superclass as passed.
     */
    public EntityDeleteException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public EntityDeleteException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
