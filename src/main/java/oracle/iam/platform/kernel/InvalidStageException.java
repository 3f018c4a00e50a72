/*
 * Orchestration error declared by the orchestrate overloads of OrchestrationEngine that take a
 * start Stage. Its six constructors pass their arguments straight to OrchestrationException,
 * leaving pid null until setPid is called.
 */
package oracle.iam.platform.kernel;

public class InvalidStageException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    public InvalidStageException() {
        super();
    }

    public InvalidStageException(String message) {
        super(message);
    }

    public InvalidStageException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidStageException(Throwable cause) {
        super(cause);
    }

    public InvalidStageException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public InvalidStageException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
