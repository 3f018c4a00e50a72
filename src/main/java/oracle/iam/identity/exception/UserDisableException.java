/*
 * Subtype of UserManagerException adding no state, so a handler can catch it by itself or with
 * every other user failure through that base type.
 */
package oracle.iam.identity.exception;

public class UserDisableException
        extends UserManagerException {
    public UserDisableException() {
    }

    public UserDisableException(String message) {
        super(message);
    }

    public UserDisableException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserDisableException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is set afterwards.
     */
    public UserDisableException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserDisableException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
