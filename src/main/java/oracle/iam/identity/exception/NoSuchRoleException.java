/*
 * Subtype of RoleManagerException that only passes message, cause and code upward, so it can be
 * caught alone or through that base.
 */
package oracle.iam.identity.exception;

public class NoSuchRoleException
        extends RoleManagerException {
    public NoSuchRoleException() {
    }

    public NoSuchRoleException(String message) {
        super(message);
    }

    public NoSuchRoleException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchRoleException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the code after super, since the super call has to come first.
     */
    public NoSuchRoleException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchRoleException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
