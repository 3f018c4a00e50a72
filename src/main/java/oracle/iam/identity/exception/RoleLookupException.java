/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it alone or
 * with the other role failures through that base type.
 */
package oracle.iam.identity.exception;

public class RoleLookupException
        extends RoleManagerException {
    public RoleLookupException() {
    }

    public RoleLookupException(String message) {
        super(message);
    }

    public RoleLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is set once the superclass has taken the message.
     */
    public RoleLookupException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleLookupException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
