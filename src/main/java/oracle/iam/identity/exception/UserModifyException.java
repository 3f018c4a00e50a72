/*
 * Subtype of UserManagerException with no fields of its own, so a catch can single it out or take
 * it with every other user failure through the base.
 */
package oracle.iam.identity.exception;

public class UserModifyException
        extends UserManagerException {
    public UserModifyException() {
    }

    public UserModifyException(String message) {
        super(message);
    }

    public UserModifyException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserModifyException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is set once the superclass has the message.
     */
    public UserModifyException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserModifyException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
