/*
 * Subtype of UserManagerException with no fields of its own, so a catch can pick it out alone or
 * take it with the other user failures through the base.
 */
package oracle.iam.identity.exception;

public class UserEnableException
        extends UserManagerException {
    public UserEnableException() {
    }

    public UserEnableException(String message) {
        super(message);
    }

    public UserEnableException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserEnableException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is stored once the superclass has the message.
     */
    public UserEnableException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserEnableException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
