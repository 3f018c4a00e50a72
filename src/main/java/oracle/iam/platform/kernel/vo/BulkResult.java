package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * The result of an action handler run on a bulk orchestration: the result for the entities that
 * succeeded and the records that failed.
 */
public class BulkResult implements HandlerResult {
    private static final long serialVersionUID = 1L;

    /**
     * The result for the entities that succeeded.
     */
    private Serializable result;
    /**
     * Null until set.
     */
    private FailedRecord[] failedRecord;
    private boolean processingWait;

    public BulkResult() {
    }

    public Serializable getResult() {
        return result;
    }

    public void setResult(Serializable result) {
        this.result = result;
    }

    public FailedRecord[] getFailedRecord() {
        return failedRecord;
    }

    public void setFailedRecord(FailedRecord[] failedRecord) {
        this.failedRecord = failedRecord;
    }

    @Override
    public boolean shouldProcessingWait() {
        return processingWait;
    }

    public void setProcessingWait(boolean processingWait) {
        this.processingWait = processingWait;
    }
}
