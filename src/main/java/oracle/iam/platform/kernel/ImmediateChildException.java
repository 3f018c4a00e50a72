package oracle.iam.platform.kernel;

import java.util.List;

/**
 * Thrown by an event whose result asks for immediate child processes: the parent process waits
 * (CHILDACTIVE) and the child processes are handed to the caller to run.
 */
public class ImmediateChildException extends ProcessException {
    private static final long serialVersionUID = 1L;

    private final Id eventId;
    /**
     * Transient, so after serialization the receiver sees null here, while the message still holds
     * the count.
     */
    private final transient List<? extends Process> childProcesses;
    private final boolean executeInSequence;

    public ImmediateChildException(Id processId, Id eventId, List<? extends Process> childProcesses,
                                   boolean executeInSequence) {
        // A null child list is counted as 0 in the message instead of failing.
        super(processId, "Process " + processId + " event " + eventId + " waits for "
              + (null == childProcesses ? 0 : childProcesses.size()) + " immediate child processes", null);
        this.eventId = eventId;
        this.childProcesses = childProcesses;
        this.executeInSequence = executeInSequence;
    }

    public Id getEventId() {
        return eventId;
    }

    public List<? extends Process> getChildProcesses() {
        return childProcesses;
    }

    public boolean shouldExecuteInSequence() {
        return executeInSequence;
    }
}
