/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it separately
 * or with the other role failures through that base type.
 */
package oracle.iam.identity.exception;

public class RoleGrantLookupException
        extends RoleManagerException {
    public RoleGrantLookupException() {
    }

    public RoleGrantLookupException(String message) {
        super(message);
    }

    public RoleGrantLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleGrantLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is stored afterwards through the inherited setter.
     */
    public RoleGrantLookupException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleGrantLookupException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
