/*
 * Exception type that carries only what SuperException carries; each of its six constructors
 * passes its arguments through unchanged.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityLockException extends SuperException {
    private static final long serialVersionUID = 1L;

    public EntityLockException() {
        super();
    }

    public EntityLockException(String message) {
        super(message);
    }

    /**
     * Message and cause, forwarded as given.
     */
    public EntityLockException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityLockException(Throwable cause) {
        super(cause);
    }

    public EntityLockException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Coded form with a cause; it takes no message text.
     */
    public EntityLockException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
