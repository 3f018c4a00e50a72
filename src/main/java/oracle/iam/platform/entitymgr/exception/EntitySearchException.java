/*
 * Exception type with no fields beyond its serial number; every constructor forwards its arguments
 * to the matching SuperException constructor.
 */
package oracle.iam.platform.entitymgr.exception;

import oracle.iam.platform.utils.SuperException;

public class EntitySearchException extends SuperException {
    /**
     * Fixed so serialized instances stay readable while the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public EntitySearchException() {
        super();
    }

    public EntitySearchException(String message) {
        super(message);
    }

    public EntitySearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public EntitySearchException(Throwable cause) {
        super(cause);
    }

    public EntitySearchException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Takes a cause but no message text.
     */
    public EntitySearchException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
