/*
 * Serializable bean pairing an event key with a matched user key, plus an optional reference to
 * the event.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * A user matched to a reconciliation event (persistent).
 */
public class ReconUserMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long usrKey;

    /**
     * Set independently of reKey: neither setter updates the other, so callers keep the key and
     * the object in step.
     */
    protected ReconEvent reconEvent;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getUsrKey() {
        return usrKey;
    }

    public void setUsrKey(Long value) {
        this.usrKey = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
