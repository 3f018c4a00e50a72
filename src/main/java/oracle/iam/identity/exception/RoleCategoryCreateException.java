/*
 * Subtype of RoleManagerException that adds no state, so a handler can take it by its own type or
 * through that base.
 */
package oracle.iam.identity.exception;

public class RoleCategoryCreateException
        extends RoleManagerException {
    public RoleCategoryCreateException() {
    }

    public RoleCategoryCreateException(String message) {
        super(message);
    }

    public RoleCategoryCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategoryCreateException(Throwable cause) {
        super(cause);
    }

    /**
     * Java requires super to run first, so the code is attached after the message.
     */
    public RoleCategoryCreateException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategoryCreateException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
