/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * with the other user failures through that base.
 */
package oracle.iam.identity.exception;

public class UserLookupException
        extends UserManagerException {
    public UserLookupException() {
    }

    public UserLookupException(String message) {
        super(message);
    }

    public UserLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserLookupException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is stored after the superclass has the message.
     */
    public UserLookupException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public UserLookupException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
