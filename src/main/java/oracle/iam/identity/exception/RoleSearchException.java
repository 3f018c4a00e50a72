/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it alone or
 * with the other role failures through that base.
 */
package oracle.iam.identity.exception;

public class RoleSearchException
        extends RoleManagerException {
    public RoleSearchException() {
    }

    public RoleSearchException(String message) {
        super(message);
    }

    public RoleSearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleSearchException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is stored once the superclass has the message.
     */
    public RoleSearchException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleSearchException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
