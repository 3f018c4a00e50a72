/*
 * Exception type with no fields beyond its serial number and no logic; each constructor passes its
 * arguments straight to SuperException.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityAlreadyExistsException extends SuperException {
    /**
     * Kept fixed so serialized instances stay readable while the class shape stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public EntityAlreadyExistsException() {
        super();
    }

    public EntityAlreadyExistsException(String message) {
        super(message);
    }

    public EntityAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntityAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    public EntityAlreadyExistsException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * No message text in this form.
     */
    public EntityAlreadyExistsException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
