/*
 * A NotificationException raised by NotificationServiceImpl when an event has no resolver, and
 * always by getStaticData and getEventDetails.
 */
package oracle.iam.notification.exception;

public class EventException
        extends NotificationException {
    public EventException() {
    }

    public EventException(String message) {
        super(message);
    }

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }

    public EventException(Throwable cause) {
        super(cause);
    }
}
