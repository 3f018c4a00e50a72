/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * together with the other user failures through that base type.
 */
package oracle.iam.identity.exception;

public class UserNameGenerationException
        extends UserManagerException {
    public UserNameGenerationException() {
    }

    public UserNameGenerationException(String message) {
        super(message);
    }

    public UserNameGenerationException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserNameGenerationException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is then stored through the inherited setter.
     */
    public UserNameGenerationException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserNameGenerationException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
