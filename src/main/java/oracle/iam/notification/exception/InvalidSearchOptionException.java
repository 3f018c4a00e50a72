/*
 * A NotificationException declared by the search methods; NotificationServiceImpl does not
 * construct it and only passes on what the template service's searches throw.
 */
package oracle.iam.notification.exception;

public class InvalidSearchOptionException
        extends NotificationException {
    public InvalidSearchOptionException() {
    }

    public InvalidSearchOptionException(String message) {
        super(message);
    }

    public InvalidSearchOptionException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSearchOptionException(Throwable cause) {
        super(cause);
    }
}
