/*
 * Subtype of UserManagerException adding no state, so a handler can catch it by itself or with
 * every other user failure through that base type.
 */
package oracle.iam.identity.exception;

public class UserUnlockException
        extends UserManagerException {
    public UserUnlockException() {
    }

    public UserUnlockException(String message) {
        super(message);
    }

    public UserUnlockException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserUnlockException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes up first; the error code is set afterwards.
     */
    public UserUnlockException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserUnlockException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
