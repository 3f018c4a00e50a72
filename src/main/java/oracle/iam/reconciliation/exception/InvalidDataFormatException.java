/*
 * Unchecked exception type with no state of its own; each of its four constructors forwards its
 * message and cause unchanged to SuperRuntimeException, so callers need not declare it.
 */
package oracle.iam.reconciliation.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

public class InvalidDataFormatException extends SuperRuntimeException {

    public InvalidDataFormatException() {
        super();
    }

    public InvalidDataFormatException(String message) {
        super(message);
    }

    public InvalidDataFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDataFormatException(Throwable cause) {
        super(cause);
    }
}
