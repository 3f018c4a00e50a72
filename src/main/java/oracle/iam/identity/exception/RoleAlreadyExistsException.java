/*
 * Subtype of RoleManagerException that adds no fields or methods, so a handler can single it out
 * by type or catch it through that base.
 */
package oracle.iam.identity.exception;

public class RoleAlreadyExistsException
        extends RoleManagerException {
    public RoleAlreadyExistsException() {
    }

    public RoleAlreadyExistsException(String message) {
        super(message);
    }

    public RoleAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes to super first, and the code is set on the built object afterwards.
     */
    public RoleAlreadyExistsException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleAlreadyExistsException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
