/*
 * Subtype of UserManagerException with only constructors, so it is caught either by its own type
 * or by that base.
 */
package oracle.iam.identity.exception;

public class RecursiveProxyException
        extends UserManagerException {
    public RecursiveProxyException() {
    }

    public RecursiveProxyException(String message) {
        super(message);
    }

    public RecursiveProxyException(String message, Throwable cause) {
        super(message, cause);
    }

    public RecursiveProxyException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the error code once super has stored the message.
     */
    public RecursiveProxyException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RecursiveProxyException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
