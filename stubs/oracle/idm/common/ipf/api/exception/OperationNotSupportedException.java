// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.exception).
package oracle.idm.common.ipf.api.exception;

public class OperationNotSupportedException extends Exception {

    public OperationNotSupportedException(String message) {
        super(message);
    }

    public OperationNotSupportedException(Throwable cause) {
        super(cause);
    }

    public OperationNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
