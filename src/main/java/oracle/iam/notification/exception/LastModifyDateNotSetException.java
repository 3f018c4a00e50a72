/*
 * A NotificationException thrown by NotificationServiceImpl's staleness check when modify, delete
 * or locale removal is called with a null date.
 */
package oracle.iam.notification.exception;

public class LastModifyDateNotSetException
        extends NotificationException {
    public LastModifyDateNotSetException() {
    }

    public LastModifyDateNotSetException(String message) {
        super(message);
    }

    public LastModifyDateNotSetException(String message, Throwable cause) {
        super(message, cause);
    }

    public LastModifyDateNotSetException(Throwable cause) {
        super(cause);
    }
}
