/*
 * Unchecked exception that DBDataProvider throws from modify and delete when no row carries the
 * given key; it has no state of its own and every constructor forwards to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class NoSuchEntityException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public NoSuchEntityException() {
        super();
    }

    public NoSuchEntityException(String message) {
        super(message);
    }

    public NoSuchEntityException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchEntityException(Throwable cause) {
        super(cause);
    }

    /**
     * Code, message and data pass through as given.
     */
    public NoSuchEntityException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public NoSuchEntityException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
