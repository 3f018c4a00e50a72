/*
 * Runtime exception that adds no state or behavior of its own: each constructor passes its
 * arguments, in order, to the SuperRuntimeException constructor of the same shape.
 */
package oracle.iam.platform.entitymgr.vo;

import oracle.iam.platform.utils.SuperRuntimeException;

public class ConnectivityException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public ConnectivityException() {
        super();
    }

    public ConnectivityException(String message) {
        super(message);
    }

    public ConnectivityException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectivityException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code and error data reach the parent as given, with no check here.
     */
    public ConnectivityException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public ConnectivityException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
