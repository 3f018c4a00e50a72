/*
 * Orchestration error declared by every orchestrate overload of OrchestrationEngine. Each of its
 * six constructors forwards its arguments unchanged to the matching OrchestrationException
 * constructor, so pid stays null until setPid is called.
 */
package oracle.iam.platform.kernel;

public class AsyncEventException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    public AsyncEventException() {
        super();
    }

    public AsyncEventException(String message) {
        super(message);
    }

    public AsyncEventException(String message, Throwable cause) {
        super(message, cause);
    }

    public AsyncEventException(Throwable cause) {
        super(cause);
    }

    public AsyncEventException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public AsyncEventException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
