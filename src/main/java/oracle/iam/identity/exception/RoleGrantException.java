/*
 * Subtype of RoleManagerException adding no state, so a handler can catch it by itself or along
 * with every other role failure through the base type.
 */
package oracle.iam.identity.exception;

public class RoleGrantException
        extends RoleManagerException {
    public RoleGrantException() {
    }

    public RoleGrantException(String message) {
        super(message);
    }

    public RoleGrantException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleGrantException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is set after construction, through the inherited setter.
     */
    public RoleGrantException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleGrantException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
