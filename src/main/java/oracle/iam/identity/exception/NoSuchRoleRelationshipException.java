/*
 * Subtype of RoleManagerException with only constructors, so a handler can single it out by type
 * or take it through that base.
 */
package oracle.iam.identity.exception;

public class NoSuchRoleRelationshipException
        extends RoleManagerException {
    public NoSuchRoleRelationshipException() {
    }

    public NoSuchRoleRelationshipException(String message) {
        super(message);
    }

    public NoSuchRoleRelationshipException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchRoleRelationshipException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is applied after super, because Java requires the super call to be the first
     * statement.
     */
    public NoSuchRoleRelationshipException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchRoleRelationshipException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
