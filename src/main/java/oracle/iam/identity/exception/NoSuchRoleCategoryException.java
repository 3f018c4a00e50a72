/*
 * Subtype of RoleManagerException with constructors only, so a handler can single it out by type
 * or catch it through that base.
 */
package oracle.iam.identity.exception;

public class NoSuchRoleCategoryException
        extends RoleManagerException {
    public NoSuchRoleCategoryException() {
    }

    public NoSuchRoleCategoryException(String message) {
        super(message);
    }

    public NoSuchRoleCategoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchRoleCategoryException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first, and the error code is set on the built object afterwards.
     */
    public NoSuchRoleCategoryException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchRoleCategoryException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
