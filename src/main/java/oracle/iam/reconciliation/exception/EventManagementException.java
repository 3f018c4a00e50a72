/*
 * Unchecked exception raised by event management, for example for an unknown bulk action; each
 * constructor forwards its message and cause unchanged to SuperRuntimeException.
 */
package oracle.iam.reconciliation.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

public class EventManagementException extends SuperRuntimeException {

    public EventManagementException() {
        super();
    }

    public EventManagementException(String message) {
        super(message);
    }

    public EventManagementException(String message, Throwable cause) {
        super(message, cause);
    }

    public EventManagementException(Throwable cause) {
        super(cause);
    }
}
