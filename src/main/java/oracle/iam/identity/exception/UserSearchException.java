/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * with the other user failures through that base.
 */
package oracle.iam.identity.exception;

public class UserSearchException
        extends UserManagerException {
    public UserSearchException() {
    }

    public UserSearchException(String message) {
        super(message);
    }

    public UserSearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserSearchException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is stored once the superclass has the message.
     */
    public UserSearchException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserSearchException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
