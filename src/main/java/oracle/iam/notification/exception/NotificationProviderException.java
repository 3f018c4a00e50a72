/*
 * A NotificationException for provider failures; the one-argument notify catches it and rethrows a
 * NotificationException with the same message and cause.
 */
package oracle.iam.notification.exception;

public class NotificationProviderException
        extends NotificationException {
    public NotificationProviderException() {
    }

    public NotificationProviderException(String message) {
        super(message);
    }

    public NotificationProviderException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationProviderException(Throwable cause) {
        super(cause);
    }
}
