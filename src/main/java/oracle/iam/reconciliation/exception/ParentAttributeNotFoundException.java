/*
 * Unchecked exception type with no state of its own; each of its four constructors forwards its
 * message and cause unchanged to SuperRuntimeException, so callers need not declare it.
 */
package oracle.iam.reconciliation.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

public class ParentAttributeNotFoundException extends SuperRuntimeException {

    public ParentAttributeNotFoundException() {
        super();
    }

    public ParentAttributeNotFoundException(String message) {
        super(message);
    }

    public ParentAttributeNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParentAttributeNotFoundException(Throwable cause) {
        super(cause);
    }
}
