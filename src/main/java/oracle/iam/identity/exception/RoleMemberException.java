/*
 * Subtype of RoleManagerException with no state of its own, so a catch can single it out or take
 * it with every other role failure through the base.
 */
package oracle.iam.identity.exception;

public class RoleMemberException
        extends RoleManagerException {
    public RoleMemberException() {
    }

    public RoleMemberException(String message) {
        super(message);
    }

    public RoleMemberException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleMemberException(Throwable cause) {
        super(cause);
    }

    public RoleMemberException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    /**
     * Like the two-argument form, but the cause is kept for the chain as well.
     */
    public RoleMemberException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
