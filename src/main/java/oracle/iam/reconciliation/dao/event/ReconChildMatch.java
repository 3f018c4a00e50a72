/*
 * Serializable bean tying an event key and a reconciliation table key to a user-data table key,
 * with an optional reference to the event object itself.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * A child-table row matched to a staged child row of a reconciliation event (persistent).
 */
public class ReconChildMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long reconTableKey;

    protected Long udTableKey;

    /**
     * Set independently of reKey: neither setter updates the other, so callers keep the key and
     * the object in step themselves.
     */
    protected ReconEvent reconEvent;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getReconTableKey() {
        return reconTableKey;
    }

    public void setReconTableKey(Long value) {
        this.reconTableKey = value;
    }

    public Long getUdTableKey() {
        return udTableKey;
    }

    public void setUdTableKey(Long value) {
        this.udTableKey = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
