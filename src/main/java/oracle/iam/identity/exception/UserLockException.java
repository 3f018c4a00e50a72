/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * with the other user failures through that base.
 */
package oracle.iam.identity.exception;

public class UserLockException
        extends UserManagerException {
    public UserLockException() {
    }

    public UserLockException(String message) {
        super(message);
    }

    public UserLockException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserLockException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the code is set afterwards.
     */
    public UserLockException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserLockException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
