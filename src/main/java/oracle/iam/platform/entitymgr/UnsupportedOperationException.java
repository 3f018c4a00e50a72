/*
 * Unchecked exception type whose constructors all forward to SuperRuntimeException; within this
 * package its simple name hides java.lang.UnsupportedOperationException, so code here that names
 * it gets this class unless it writes the full java.lang name.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class UnsupportedOperationException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public UnsupportedOperationException() {
        super();
    }

    /**
     * Message-only form, passed through unchanged.
     */
    public UnsupportedOperationException(String message) {
        super(message);
    }

    public UnsupportedOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedOperationException(Throwable cause) {
        super(cause);
    }

    public UnsupportedOperationException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public UnsupportedOperationException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
