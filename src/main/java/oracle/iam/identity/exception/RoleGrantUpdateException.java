/*
 * Subtype of RoleManagerException with no fields of its own, so a handler can catch it alone or
 * together with the other role failures through the base type.
 */
package oracle.iam.identity.exception;

public class RoleGrantUpdateException
        extends RoleManagerException {
    public RoleGrantUpdateException() {
    }

    public RoleGrantUpdateException(String message) {
        super(message);
    }

    public RoleGrantUpdateException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleGrantUpdateException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is stored after the message, through the inherited setter.
     */
    public RoleGrantUpdateException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleGrantUpdateException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
