package oracle.iam.platform.workflowservice.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when a workflow cannot be started, read, updated or registered.
 */
public class IAMWorkflowException extends SuperException {

    private static final long serialVersionUID = 1L;

    public IAMWorkflowException(String message) {
        super(message);
    }

    public IAMWorkflowException(String message, Throwable cause) {
        super(message, cause);
    }

    public IAMWorkflowException(Throwable cause) {
        // WorkflowRepositoryImpl uses this to wrap a runtime failure of the persistence session.
        super(cause);
    }
}
