/*
 * Value object for one process. The one-argument constructor sets only the id, the full
 * constructor sets every column, and the protected copy constructor re-keys an existing process
 * with new times. The event lists, the result and the running flag return fixed empty, null and
 * false values here, so any events or result come from a subclass that overrides those accessors.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import oracle.iam.platform.kernel.ChangeType;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.Stage;

/**
 * The data of a process as stored in its table row; also used as the filter of a process search,
 * where the null fields match anything.
 */
public class BasicProcess implements Process {
    private static final long serialVersionUID = 1L;

    protected Id processId;
    protected Id parentId;
    protected Id bulkParentId;
    protected String targetType;
    protected String operation;
    private Process.Status status;
    protected Stage stage;
    /**
     * Set from the stage passed to the constructor. The stage field is protected and can later be
     * changed by subclasses, while this keeps the stage the process began in.
     */
    protected Stage startStage;
    protected ChangeType changeType;
    protected int retryCount;
    /**
     * Boxed so that a filter can leave the times unset. FailedTaskManagerImpl turns them into Date
     * values, which read them as milliseconds since the epoch.
     */
    protected Long createdOn;
    protected Long modifiedOn;

    /**
     * Every other field stays null, and retryCount stays 0, so used as a search filter this
     * matches on the id alone.
     */
    public BasicProcess(Id processId) {
        this.processId = processId;
    }

    public BasicProcess(Id processId, String targetType, String operation, Process.Status status, Stage stage,
                        ChangeType changeType, Id parentId, Id bulkParentId, int retryCount, Long createdOn,
                        Long modifiedOn) {
        this.processId = processId;
        this.targetType = targetType;
        this.operation = operation;
        this.status = status;
        this.stage = stage;
        // A newly built process starts in the stage it was given.
        this.startStage = stage;
        this.changeType = changeType;
        this.parentId = parentId;
        this.bulkParentId = bulkParentId;
        this.retryCount = retryCount;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
    }

    /**
     * Copies the data of the given process under a new id and new times.
     */
    protected BasicProcess(Id processId, BasicProcess process, Long createdOn, Long modifiedOn) {
        // The delegated constructor sets startStage to the source's current stage, which is why
        // the next line overwrites it.
        this(processId, process.targetType, process.operation, process.status, process.stage,
             process.changeType, process.parentId, process.bulkParentId, process.retryCount, createdOn,
             modifiedOn);
        // Keeps the source's real start. For example, a source that began at VALIDATE and is now
        // at ACTION gives a copy with stage ACTION and startStage VALIDATE.
        this.startStage = process.startStage;
    }

    @Override
    public Id getProcessId() {
        return processId;
    }

    @Override
    public Id getParentId() {
        return parentId;
    }

    @Override
    public Id getBulkParentId() {
        return bulkParentId;
    }

    @Override
    public String getTargetType() {
        return targetType;
    }

    @Override
    public String getOperation() {
        return operation;
    }

    @Override
    public Process.Status getStatus() {
        return status;
    }

    /**
     * The status field is private, unlike the other fields, so subclasses can change it only
     * through this setter.
     */
    protected void setStatus(Process.Status status) {
        this.status = status;
    }

    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public Stage getStartStage() {
        return startStage;
    }

    @Override
    public ChangeType getChangeType() {
        return changeType;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public Long getCreatedOn() {
        return createdOn;
    }

    @Override
    public Long getModifiedOn() {
        return modifiedOn;
    }

    @Override
    public List<? extends Event> getEvents() {
        // Collections.emptyList is immutable, so callers cannot add events to the returned list.
        return Collections.emptyList();
    }

    @Override
    public List<? extends Event> getOutOfBandEvents() {
        return Collections.emptyList();
    }

    @Override
    public Serializable getResult() {
        return null;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public String toString() {
        // Leaves out startStage and the created and modified times.
        return new StringBuilder("Process ").append(processId)
                .append(" parent:").append(parentId)
                .append(" bulkParent:").append(bulkParentId)
                .append(" status:").append(status)
                .append(" type:").append(targetType)
                .append(" operation:").append(operation)
                .append(" stage:").append(stage)
                .append(" changetype:").append(changeType)
                .append(" retryCount:").append(retryCount).toString();
    }
}
