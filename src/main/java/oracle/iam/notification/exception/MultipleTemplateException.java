/*
 * A NotificationException declared wherever templates are looked up; when adding a template,
 * NotificationServiceImpl treats it as meaning the name is taken.
 */
package oracle.iam.notification.exception;

public class MultipleTemplateException
        extends NotificationException {
    public MultipleTemplateException() {
    }

    public MultipleTemplateException(String message) {
        super(message);
    }

    public MultipleTemplateException(String message, Throwable cause) {
        super(message, cause);
    }

    public MultipleTemplateException(Throwable cause) {
        super(cause);
    }
}
