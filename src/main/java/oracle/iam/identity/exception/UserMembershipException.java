/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * together with the other user failures through that base.
 */
package oracle.iam.identity.exception;

public class UserMembershipException
        extends UserManagerException {
    public UserMembershipException() {
    }

    public UserMembershipException(String message) {
        super(message);
    }

    public UserMembershipException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserMembershipException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the code is then stored through the inherited setter.
     */
    public UserMembershipException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserMembershipException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
