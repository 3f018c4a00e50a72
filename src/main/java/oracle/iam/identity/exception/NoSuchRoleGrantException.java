/*
 * Subtype of RoleManagerException that adds no fields or methods, so it is caught either by its
 * own type or by that base.
 */
package oracle.iam.identity.exception;

public class NoSuchRoleGrantException
        extends RoleManagerException {
    public NoSuchRoleGrantException() {
    }

    public NoSuchRoleGrantException(String message) {
        super(message);
    }

    public NoSuchRoleGrantException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchRoleGrantException(Throwable cause) {
        super(cause);
    }

    /**
     * Stores the error code once the super type has taken the message.
     */
    public NoSuchRoleGrantException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchRoleGrantException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
