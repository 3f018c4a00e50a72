/*
 * Subtype of RoleManagerException with no state of its own, so a handler can catch it alone or
 * together with the other role failures through that base type.
 */
package oracle.iam.identity.exception;

public class RoleCategorySearchException
        extends RoleManagerException {
    public RoleCategorySearchException() {
    }

    public RoleCategorySearchException(String message) {
        super(message);
    }

    public RoleCategorySearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public RoleCategorySearchException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is then stored through the inherited setter.
     */
    public RoleCategorySearchException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public RoleCategorySearchException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
