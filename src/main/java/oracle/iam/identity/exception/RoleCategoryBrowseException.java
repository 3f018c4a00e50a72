/*
 * Subtype of RoleManagerException with constructors only, so it is caught by its own type or by
 * that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryBrowseException
        extends RoleManagerException {
    public RoleCategoryBrowseException() {
    }

    public RoleCategoryBrowseException(String message) {
        super(message);
    }

    public RoleCategoryBrowseException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryBrowseException(Throwable cause) {
        super(cause);
    }

    /**
     * Stores the error code after the super call; the three-argument form does the same with a
     * cause.
     */
    public RoleCategoryBrowseException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryBrowseException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
