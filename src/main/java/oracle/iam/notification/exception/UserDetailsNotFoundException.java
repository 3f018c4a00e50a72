/*
 * A NotificationException thrown by notify when a recipient has no e-mail; users earlier in the
 * list have already been sent to.
 */
package oracle.iam.notification.exception;

public class UserDetailsNotFoundException
        extends NotificationException {
    public UserDetailsNotFoundException() {
    }

    public UserDetailsNotFoundException(String message) {
        super(message);
    }

    public UserDetailsNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserDetailsNotFoundException(Throwable cause) {
        super(cause);
    }
}
