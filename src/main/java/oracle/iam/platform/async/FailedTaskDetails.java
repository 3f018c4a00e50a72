package oracle.iam.platform.async;

import java.io.Serializable;
import java.util.Date;

/**
 * The details of an asynchronous task that failed: a failed orchestration, by its process id, with
 * its entity type, operation, stage, retry count, dates and (in the details of one task) the reason
 * it failed.
 */
public class FailedTaskDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private long taskId;

    private String entityType;

    private String operation;

    private String stage;

    private int retryCount;

    private Date createdOn;

    private Date modifiedOn;

    /**
     * This may be null, since the reason is filled in only in the details of one task.
     */
    private String failureReason;

    /**
     * Every field is set only here, and the class has no setters.
     */
    public FailedTaskDetails(long taskId, String entityType, String operation, String stage, int retryCount,
                             Date createdOn, Date modifiedOn, String failureReason) {
        this.taskId = taskId;
        this.entityType = entityType;
        this.operation = operation;
        this.stage = stage;
        this.retryCount = retryCount;
        // The dates are kept as given and not copied, so later changes made to them by the caller
        // show through.
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
        this.failureReason = failureReason;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getOperation() {
        return operation;
    }

    public String getStage() {
        return stage;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getFailureReason() {
        return failureReason;
    }
}
