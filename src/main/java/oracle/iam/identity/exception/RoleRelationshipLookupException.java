/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it by itself or
 * along with every other role failure through that base type.
 */
package oracle.iam.identity.exception;

public class RoleRelationshipLookupException
        extends RoleManagerException {
    public RoleRelationshipLookupException() {
    }

    public RoleRelationshipLookupException(String message) {
        super(message);
    }

    public RoleRelationshipLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleRelationshipLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes to the superclass first; the error code is recorded afterwards through the
     * inherited setter.
     */
    public RoleRelationshipLookupException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleRelationshipLookupException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
