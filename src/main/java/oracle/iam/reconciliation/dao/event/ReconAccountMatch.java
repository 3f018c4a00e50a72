/*
 * Mutable record tying a reconciliation event to a matched account: reKey and orcKey hold two keys
 * as nullable Longs, and reconEvent holds the event object. Nothing here keeps reKey in step with
 * that event, so set both together.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * An account matched to a reconciliation event (persistent).
 */
public class ReconAccountMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long orcKey;

    protected ReconEvent reconEvent;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getOrcKey() {
        return orcKey;
    }

    public void setOrcKey(Long value) {
        this.orcKey = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
