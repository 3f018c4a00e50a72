/*
 * Subtype of RoleManagerException with constructors only, so a handler can single it out by type
 * or catch it through that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryModifyException
        extends RoleManagerException {
    public RoleCategoryModifyException() {
    }

    public RoleCategoryModifyException(String message) {
        super(message);
    }

    public RoleCategoryModifyException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryModifyException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is stored after the super call, which Java requires to run first.
     */
    public RoleCategoryModifyException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryModifyException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
