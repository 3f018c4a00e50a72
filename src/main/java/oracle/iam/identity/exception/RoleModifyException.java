/*
 * Subtype of RoleManagerException with no fields of its own, so a handler can catch it alone or
 * together with the other role failures through that base.
 */
package oracle.iam.identity.exception;

public class RoleModifyException
        extends RoleManagerException {
    public RoleModifyException() {
    }

    public RoleModifyException(String message) {
        super(message);
    }

    public RoleModifyException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleModifyException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the code is stored afterwards.
     */
    public RoleModifyException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleModifyException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
