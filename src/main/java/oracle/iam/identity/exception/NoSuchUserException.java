/*
 * Subtype of UserManagerException that adds no state, so it can be caught by its own type or
 * through that base.
 */
package oracle.iam.identity.exception;

public class NoSuchUserException
        extends UserManagerException {
    public NoSuchUserException() {
    }

    public NoSuchUserException(String message) {
        super(message);
    }

    public NoSuchUserException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchUserException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the error code only after the super call has stored the message.
     */
    public NoSuchUserException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchUserException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
