package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A reconciliation event as returned by the event management service.
 */
public class ReconEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive key: the no-argument constructor leaves it 0 until setReKey is called.
     */
    private long reKey;

    public ReconEvent() {
    }

    public ReconEvent(long reKey) {
        this.reKey = reKey;
    }

    public long getReKey() {
        return reKey;
    }

    public void setReKey(long reKey) {
        this.reKey = reKey;
    }
}
