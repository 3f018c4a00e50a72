/*
 * Subtype of RoleManagerException that only passes message, cause and code upward, so it can be
 * caught alone or through that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryAlreadyExistsException
        extends RoleManagerException {
    public RoleCategoryAlreadyExistsException() {
    }

    public RoleCategoryAlreadyExistsException(String message) {
        super(message);
    }

    public RoleCategoryAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is set after super, because the super call must be the first statement.
     */
    public RoleCategoryAlreadyExistsException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryAlreadyExistsException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
