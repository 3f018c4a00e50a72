/*
 * Holds one batch's keys, status, note and four event counters as a serializable bean. The keys
 * and texts are objects that stay null until set, while the counters are primitives that start at
 * zero. Callers change the counters either through the setters or one step at a time through the
 * decrement and increment methods.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * A batch of reconciliation events of a job, with its event counts (persistent).
 */
public class ReconBatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long rbKey;

    protected Long rjKey;

    protected String rbBatchStatus;

    protected String rbNote;

    /**
     * The four counters are primitive longs, so a freshly built batch reports zero for each rather
     * than null.
     */
    protected long rbEvtOpenCnt;

    protected long rbEvtManLkCnt;

    protected long rbEvtAutoLkCnt;

    protected long rbEvtFailedCnt;

    public Long getRbKey() {
        return rbKey;
    }

    public void setRbKey(Long value) {
        this.rbKey = value;
    }

    public Long getRjKey() {
        return rjKey;
    }

    public void setRjKey(Long value) {
        this.rjKey = value;
    }

    public String getRbBatchStatus() {
        return rbBatchStatus;
    }

    public void setRbBatchStatus(String value) {
        this.rbBatchStatus = value;
    }

    public String getRbNote() {
        return rbNote;
    }

    public void setRbNote(String value) {
        this.rbNote = value;
    }

    public long getRbEvtOpenCnt() {
        return rbEvtOpenCnt;
    }

    public void setRbEvtOpenCnt(long value) {
        this.rbEvtOpenCnt = value;
    }

    public long getRbEvtManLkCnt() {
        return rbEvtManLkCnt;
    }

    public void setRbEvtManLkCnt(long value) {
        this.rbEvtManLkCnt = value;
    }

    public long getRbEvtAutoLkCnt() {
        return rbEvtAutoLkCnt;
    }

    public void setRbEvtAutoLkCnt(long value) {
        this.rbEvtAutoLkCnt = value;
    }

    public long getRbEvtFailedCnt() {
        return rbEvtFailedCnt;
    }

    public void setRbEvtFailedCnt(long value) {
        this.rbEvtFailedCnt = value;
    }

    /**
     * One event fewer is open.
     */
    public void decRbEvtOpenCnt() {
        // Changes only the open count, so moving one event from open to manually linked takes this
        // call and incRbEvtManLkCnt together; for example, open 5 and manual 2 become 4 and 3.
        rbEvtOpenCnt--;
    }

    /**
     * One event more was linked manually.
     */
    public void incRbEvtManLkCnt() {
        rbEvtManLkCnt++;
    }
}
