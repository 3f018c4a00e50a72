/*
 * Subtype of RoleManagerException that adds no fields or methods, so it can be caught by its own
 * type or by that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryLookupException
        extends RoleManagerException {
    public RoleCategoryLookupException() {
    }

    public RoleCategoryLookupException(String message) {
        super(message);
    }

    public RoleCategoryLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the code after super has taken the message, since the super call must come first.
     */
    public RoleCategoryLookupException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryLookupException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
