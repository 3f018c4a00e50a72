/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * together with the other user failures through that base type.
 */
package oracle.iam.identity.exception;

public class UserAlreadyExistsException
        extends UserManagerException {
    public UserAlreadyExistsException() {
    }

    public UserAlreadyExistsException(String message) {
        super(message);
    }

    public UserAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the code is then stored through the inherited setter.
     */
    public UserAlreadyExistsException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserAlreadyExistsException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
