/*
 * Subtype of RoleManagerException holding no state of its own, so a handler can catch it alone or
 * together with every other role failure through that base type.
 */
package oracle.iam.identity.exception;

public class RoleRelationshipUpdateException
        extends RoleManagerException {
    public RoleRelationshipUpdateException() {
    }

    public RoleRelationshipUpdateException(String message) {
        super(message);
    }

    public RoleRelationshipUpdateException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleRelationshipUpdateException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is stored afterwards through the inherited setter
     * method.
     */
    public RoleRelationshipUpdateException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleRelationshipUpdateException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
