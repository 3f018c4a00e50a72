/*
 * Unchecked exception type that carries nothing beyond its type; all six constructors hand their
 * arguments unchanged to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class StaleEntityException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public StaleEntityException() {
        super();
    }

    public StaleEntityException(String message) {
        super(message);
    }

    public StaleEntityException(String message, Throwable cause) {
        super(message, cause);
    }

    public StaleEntityException(Throwable cause) {
        super(cause);
    }

    public StaleEntityException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Unlike the constructor above, this one takes a cause but no message text.
     */
    public StaleEntityException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
