package oracle.iam.platform.kernel;

import java.io.Serializable;
import java.util.List;

/**
 * A snapshot of the state of a process, with its children and failed (bulk) sub-processes.
 */
public class ProcessState implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Id parentId;
    private final Stage stage;
    private final OrchestrationEngine.ProcessStatus status;
    private final int retryCount;
    private final ChangeType changeType;
    private final long dependentProcessId;
    /**
     * Not final and not set by the constructor. Null until setChildren is called, and read as an
     * empty array until then.
     */
    private List<Id> children;
    private List<Id> failedProcesses;

    public ProcessState(Id parentId, Stage stage, OrchestrationEngine.ProcessStatus status, int retryCount,
                        ChangeType changeType, long dependentProcessId) {
        this.parentId = parentId;
        this.stage = stage;
        this.status = status;
        this.retryCount = retryCount;
        this.changeType = changeType;
        this.dependentProcessId = dependentProcessId;
    }

    public Id getParentId() {
        return parentId;
    }

    /**
     * @return the numeric id of the parent process, 0 when there is none
     */
    public long getParentProcessId() {
        return null == parentId ? 0 : parentId.getPrimitiveId();
    }

    public Stage getStage() {
        return stage;
    }

    public OrchestrationEngine.ProcessStatus getStatus() {
        return status;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public long getDependentProcessId() {
        return dependentProcessId;
    }

    /**
     * @return the numeric ids of the immediate and deferred child processes
     */
    public long[] getChildren() {
        return toPrimitiveIds(children);
    }

    /**
     * Stored as given, not copied, so later changes to the list show up in getChildren.
     */
    public void setChildren(List<Id> children) {
        this.children = children;
    }

    /**
     * @return the numeric ids of the sub-processes split off a bulk orchestration
     */
    public long[] getFailedProcesses() {
        return toPrimitiveIds(failedProcesses);
    }

    public void setFailedProcesses(List<Id> failedProcesses) {
        this.failedProcesses = failedProcesses;
    }

    /**
     * A null list gives an empty array, never null. The array keeps list order, and every entry
     * must be non-null or getPrimitiveId throws NullPointerException.
     */
    private static long[] toPrimitiveIds(List<Id> ids) {
        if (null == ids) {
            return new long[0];
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i).getPrimitiveId();
        }
        return result;
    }
}
