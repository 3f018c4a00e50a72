/*
 * Serializable bean pairing an event key with a matched organization key, plus an optional
 * reference to the event.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * An organization matched to a reconciliation event (persistent).
 */
public class ReconOrgMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long actKey;

    /**
     * Set independently of reKey: neither setter updates the other, so callers keep them in step.
     */
    protected ReconEvent reconEvent;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getActKey() {
        return actKey;
    }

    public void setActKey(Long value) {
        this.actKey = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
