/*
 * Exception type adding only its type to SuperException; each constructor hands its arguments on
 * as given.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityModifyException extends SuperException {
    private static final long serialVersionUID = 1L;

    public EntityModifyException() {
        super();
    }

    public EntityModifyException(String message) {
        super(message);
    }

    public EntityModifyException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityModifyException(Throwable cause) {
        super(cause);
    }

    /**
     * Coded form with message text; code, message and data reach the superclass unchanged.
     */
    public EntityModifyException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Coded form without message text.
     */
    public EntityModifyException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
