/*
 * Subtype of RoleManagerException with only constructors, so it is caught either alone or through
 * that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryDeleteException
        extends RoleManagerException {
    public RoleCategoryDeleteException() {
    }

    public RoleCategoryDeleteException(String message) {
        super(message);
    }

    public RoleCategoryDeleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryDeleteException(Throwable cause) {
        super(cause);
    }

    /**
     * The message reaches super first, then the error code is set on the object.
     */
    public RoleCategoryDeleteException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryDeleteException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
