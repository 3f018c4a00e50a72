/*
 * Exception type with no behaviour of its own, told apart from EntityLockException only by type;
 * all constructors forward to SuperException unchanged.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityLockedException extends SuperException {
    private static final long serialVersionUID = 1L;

    public EntityLockedException() {
        super();
    }

    public EntityLockedException(String message) {
        super(message);
    }

    public EntityLockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityLockedException(Throwable cause) {
        super(cause);
    }

    public EntityLockedException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Code, data and cause only; no message text is passed to the superclass.
     */
    public EntityLockedException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
