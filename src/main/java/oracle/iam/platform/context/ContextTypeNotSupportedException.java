package oracle.iam.platform.context;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Thrown when a context type names none of ContextManager.ContextTypes.
 */
public class ContextTypeNotSupportedException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    public ContextTypeNotSupportedException() {
        super();
    }

    /**
     * Both constructors pass straight to the superclass; any detail lives only in the message.
     */
    public ContextTypeNotSupportedException(String message) {
        super(message);
    }
}
