/*
 * Subtype of RoleManagerException with no fields of its own, so a catch can pick it out alone or
 * take it with the other role failures through the base type.
 */
package oracle.iam.identity.exception;

public class RoleRelationshipRemoveException
        extends RoleManagerException {
    public RoleRelationshipRemoveException() {
    }

    public RoleRelationshipRemoveException(String message) {
        super(message);
    }

    public RoleRelationshipRemoveException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleRelationshipRemoveException(Throwable cause) {
        super(cause);
    }

    public RoleRelationshipRemoveException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    /**
     * Keeps message and cause through the superclass, then records the error code on top of them.
     */
    public RoleRelationshipRemoveException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
