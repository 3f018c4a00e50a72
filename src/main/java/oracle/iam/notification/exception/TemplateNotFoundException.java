/*
 * A NotificationException raised when a template has no locale texts to send; a name lookup
 * raising it means the name is free.
 */
package oracle.iam.notification.exception;

public class TemplateNotFoundException
        extends NotificationException {
    public TemplateNotFoundException() {
    }

    public TemplateNotFoundException(String message) {
        super(message);
    }

    public TemplateNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public TemplateNotFoundException(Throwable cause) {
        super(cause);
    }
}
