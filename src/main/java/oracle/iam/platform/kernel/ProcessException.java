package oracle.iam.platform.kernel;

/**
 * An error of the process engine; it keeps the id of the process it happened in.
 */
public class ProcessException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    /**
     * Separate from the pid of OrchestrationException. The constructor that takes an id sets only
     * this field, and the message-only constructors leave it null.
     */
    private Id processId;

    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessException(Id processId, String message, Throwable cause) {
        super(message, cause);
        this.processId = processId;
    }

    public Id getProcessId() {
        return processId;
    }

    public void setProcessId(Id processId) {
        this.processId = processId;
    }
}
