// Stand-in for the human-workflow client API (oracle.bpel.services.workflow): its checked exception.
package oracle.bpel.services.workflow;

public class WorkflowException extends Exception {

    public WorkflowException(String message) {
        super(message);
    }

    public WorkflowException(String message, Throwable cause) {
        super(message, cause);
    }

    public WorkflowException(Throwable cause) {
        super(cause);
    }
}
