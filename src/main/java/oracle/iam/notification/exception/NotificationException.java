package oracle.iam.notification.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Base of the notification failures, so callers can catch them all at once.
 */
public class NotificationException
        extends SuperException {
    /**
     * The no-argument constructor of every subclass reaches this one implicitly.
     */
    public NotificationException() {
    }

    public NotificationException(String message) {
        super(message);
    }

    public NotificationException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationException(Throwable cause) {
        super(cause);
    }
}
