/*
 * Serializable bean pairing an event key with one matched role key; both are nullable Long values,
 * and no event object is held.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * A role matched to a reconciliation event (persistent).
 */
public class ReconRoleMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long ugpKey;

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public Long getUgpKey() {
        return ugpKey;
    }

    public void setUgpKey(Long value) {
        this.ugpKey = value;
    }
}
