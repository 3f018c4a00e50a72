/*
 * Subtype of RoleManagerException with no fields of its own, so a catch can single it out or take
 * it with every other role failure through the base type.
 */
package oracle.iam.identity.exception;

public class RoleCreateException
        extends RoleManagerException {
    public RoleCreateException() {
    }

    public RoleCreateException(String message) {
        super(message);
    }

    public RoleCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCreateException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is recorded after the superclass has taken the message.
     */
    public RoleCreateException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCreateException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
