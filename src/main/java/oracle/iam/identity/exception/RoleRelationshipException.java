/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it alone or
 * with the other role failures through that base type.
 */
package oracle.iam.identity.exception;

public class RoleRelationshipException
        extends RoleManagerException {
    public RoleRelationshipException() {
    }

    public RoleRelationshipException(String message) {
        super(message);
    }

    public RoleRelationshipException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleRelationshipException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is then stored through the inherited setter.
     */
    public RoleRelationshipException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleRelationshipException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
