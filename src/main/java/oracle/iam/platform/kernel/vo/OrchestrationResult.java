package oracle.iam.platform.kernel.vo;

import java.io.Serializable;
import java.util.List;

import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.Process;

/**
 * What an orchestration gave back: the process that ran it, the action result and the process
 * status, with the failed sub-processes of a bulk orchestration.
 */
public class OrchestrationResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Id processId;
    private final Serializable result;
    private final OrchestrationEngine.ProcessStatus processStatus;
    /**
     * Null unless set after construction.
     */
    private List<Id> failedProcesses;

    public OrchestrationResult(Process process, Serializable result, OrchestrationEngine.ProcessStatus processStatus) {
        // Only the process id is kept, not the process; a null process leaves the id null.
        this.processId = null == process ? null : process.getProcessId();
        this.result = result;
        this.processStatus = processStatus;
    }

    /**
     * @return the numeric id of the process, 0 when there is none
     */
    public long getProcessId() {
        // Returns 0 for no process, so callers that must tell that apart use getProcessIdentity().
        return null == processId ? 0 : processId.getPrimitiveId();
    }

    public Id getProcessIdentity() {
        return processId;
    }

    public Serializable getResult() {
        return result;
    }

    public OrchestrationEngine.ProcessStatus getProcessStatus() {
        return processStatus;
    }

    public List<Id> getFailedProcesses() {
        return failedProcesses;
    }

    public void setFailedProcesses(List<Id> failedProcesses) {
        this.failedProcesses = failedProcesses;
    }
}
