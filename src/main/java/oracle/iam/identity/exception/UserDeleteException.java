/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * with the other user failures through that base type.
 */
package oracle.iam.identity.exception;

public class UserDeleteException
        extends UserManagerException {
    public UserDeleteException() {
    }

    public UserDeleteException(String message) {
        super(message);
    }

    public UserDeleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserDeleteException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the code is set afterwards.
     */
    public UserDeleteException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserDeleteException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
