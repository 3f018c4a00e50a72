/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it alone or
 * with the other role failures through that base.
 */
package oracle.iam.identity.exception;

public class RoleDeleteException
        extends RoleManagerException {
    public RoleDeleteException() {
    }

    public RoleDeleteException(String message) {
        super(message);
    }

    public RoleDeleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleDeleteException(Throwable cause) {
        super(cause);
    }

    public RoleDeleteException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    /**
     * Like the two-argument form, but also keeps the cause for the exception chain.
     */
    public RoleDeleteException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
