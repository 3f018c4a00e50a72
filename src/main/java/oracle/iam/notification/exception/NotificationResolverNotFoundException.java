/*
 * A NotificationException declared by both notify methods; NotificationServiceImpl does not raise
 * it for an event without resolver, which is sent unreplaced.
 */
package oracle.iam.notification.exception;

public class NotificationResolverNotFoundException
        extends NotificationException {
    public NotificationResolverNotFoundException() {
    }

    public NotificationResolverNotFoundException(String message) {
        super(message);
    }

    public NotificationResolverNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationResolverNotFoundException(Throwable cause) {
        super(cause);
    }
}
