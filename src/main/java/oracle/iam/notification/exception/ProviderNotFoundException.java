/*
 * A NotificationException for an unknown provider; the one-argument notify rethrows it as a
 * NotificationException keeping message and cause.
 */
package oracle.iam.notification.exception;

public class ProviderNotFoundException
        extends NotificationException {
    public ProviderNotFoundException() {
    }

    public ProviderNotFoundException(String message) {
        super(message);
    }

    public ProviderNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProviderNotFoundException(Throwable cause) {
        super(cause);
    }
}
