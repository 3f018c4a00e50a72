/*
 * Unchecked exception type with no behaviour of its own; each constructor forwards its arguments,
 * unchanged and in the same order, to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class UnsearchableAttributeException extends SuperRuntimeException {
    /**
     * Fixed serial number so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    public UnsearchableAttributeException() {
        super();
    }

    public UnsearchableAttributeException(String message) {
        super(message);
    }

    public UnsearchableAttributeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsearchableAttributeException(Throwable cause) {
        super(cause);
    }

    public UnsearchableAttributeException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Code, data and cause only; no message text is passed on.
     */
    public UnsearchableAttributeException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
