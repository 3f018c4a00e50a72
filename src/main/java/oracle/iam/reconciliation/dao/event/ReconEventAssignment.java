/*
 * Serializable bean naming an event key together with an administrator user key and a group key;
 * both assignee keys are nullable Long values, so either may be absent.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * Administrator user or group a reconciliation event is assigned to (persistent).
 */
public class ReconEventAssignment implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long reaAdminUsrKey;

    protected Long reaAdminGrpKey;

    /**
     * Stored independently of reKey: neither setter changes the other, so the caller keeps the two
     * consistent.
     */
    protected ReconEvent reconEvent;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getReaAdminUsrKey() {
        return reaAdminUsrKey;
    }

    public void setReaAdminUsrKey(Long value) {
        this.reaAdminUsrKey = value;
    }

    public Long getReaAdminGrpKey() {
        return reaAdminGrpKey;
    }

    public void setReaAdminGrpKey(Long value) {
        this.reaAdminGrpKey = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
