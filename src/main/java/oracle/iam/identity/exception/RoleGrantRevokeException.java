/*
 * Subtype of RoleManagerException holding no state of its own, so a catch can pick it out alone or
 * take it with every other role failure through that base.
 */
package oracle.iam.identity.exception;

public class RoleGrantRevokeException
        extends RoleManagerException {
    public RoleGrantRevokeException() {
    }

    public RoleGrantRevokeException(String message) {
        super(message);
    }

    public RoleGrantRevokeException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleGrantRevokeException(Throwable cause) {
        super(cause);
    }

    public RoleGrantRevokeException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    /**
     * Keeps message and cause through the superclass, then records the error code as well.
     */
    public RoleGrantRevokeException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
