/*
 * A NotificationException thrown when adding a template whose name a lookup finds once or several
 * times; the message is that name.
 */
package oracle.iam.notification.exception;

public class TemplateAlreadyExistsException
        extends NotificationException {
    public TemplateAlreadyExistsException() {
    }

    public TemplateAlreadyExistsException(String message) {
        super(message);
    }

    public TemplateAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TemplateAlreadyExistsException(Throwable cause) {
        super(cause);
    }
}
