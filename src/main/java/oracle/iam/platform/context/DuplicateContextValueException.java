package oracle.iam.platform.context;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Thrown when a context already holds a value of the given name and overriding was not asked for.
 */
public class DuplicateContextValueException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    public DuplicateContextValueException() {
        super();
    }

    public DuplicateContextValueException(String message) {
        // ContextInfo.setValue passes the duplicate name as the message.
        super(message);
    }
}
