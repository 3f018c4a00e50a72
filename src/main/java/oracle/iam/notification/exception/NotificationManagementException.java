/*
 * A NotificationException for template management failures; addTemplate also wraps in it a
 * TemplateNotFoundException raised while adding the new template's texts.
 */
package oracle.iam.notification.exception;

public class NotificationManagementException
        extends NotificationException {
    public NotificationManagementException() {
    }

    public NotificationManagementException(String message) {
        super(message);
    }

    public NotificationManagementException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationManagementException(Throwable cause) {
        super(cause);
    }
}
