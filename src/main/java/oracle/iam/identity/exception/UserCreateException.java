/*
 * Subtype of UserManagerException with no fields of its own, so a catch can single it out or take
 * it with the other user failures through the base.
 */
package oracle.iam.identity.exception;

public class UserCreateException
        extends UserManagerException {
    public UserCreateException() {
    }

    public UserCreateException(String message) {
        super(message);
    }

    public UserCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserCreateException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is stored after the superclass has the message.
     */
    public UserCreateException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserCreateException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
