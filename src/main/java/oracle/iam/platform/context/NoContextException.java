package oracle.iam.platform.context;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Thrown when the thread has no context to read or change.
 */
public class NoContextException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * This form carries no message; the String form can say which operation found no context.
     */
    public NoContextException() {
        super();
    }

    public NoContextException(String message) {
        super(message);
    }
}
