/*
 * Orchestration error with the same six constructor forms as OrchestrationException, each
 * forwarding its arguments unchanged. It has no fields of its own, and pid stays null until
 * setPid.
 */
package oracle.iam.platform.kernel;

public class MultipleEventHandlersException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    public MultipleEventHandlersException() {
        super();
    }

    public MultipleEventHandlersException(String message) {
        super(message);
    }

    public MultipleEventHandlersException(String message, Throwable cause) {
        super(message, cause);
    }

    public MultipleEventHandlersException(Throwable cause) {
        super(cause);
    }

    /**
     * Passes errorCode, message and errorData through; the other errorCode form takes a cause in
     * place of a message.
     */
    public MultipleEventHandlersException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public MultipleEventHandlersException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
