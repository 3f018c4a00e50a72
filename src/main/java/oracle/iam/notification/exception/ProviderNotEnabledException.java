/*
 * A NotificationException for a disabled provider; the one-argument notify rethrows it as a
 * NotificationException keeping its message and cause.
 */
package oracle.iam.notification.exception;

public class ProviderNotEnabledException
        extends NotificationException {
    public ProviderNotEnabledException() {
    }

    public ProviderNotEnabledException(String message) {
        super(message);
    }

    public ProviderNotEnabledException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProviderNotEnabledException(Throwable cause) {
        super(cause);
    }
}
