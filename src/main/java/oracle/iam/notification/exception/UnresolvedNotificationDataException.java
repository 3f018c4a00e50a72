/*
 * A NotificationException wrapping any failure of an event resolver, in notify before sending and
 * in getAvailableData, with its message and cause.
 */
package oracle.iam.notification.exception;

public class UnresolvedNotificationDataException
        extends NotificationException {
    public UnresolvedNotificationDataException() {
    }

    public UnresolvedNotificationDataException(String message) {
        super(message);
    }

    public UnresolvedNotificationDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnresolvedNotificationDataException(Throwable cause) {
        super(cause);
    }
}
