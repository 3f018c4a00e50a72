/*
 * Serializable bean for one history entry of an event: its status, note and action text, the
 * modifier's key and a modification time, plus the event key and the event object.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;
import java.util.Date;

/**
 * A history entry of a reconciliation event (persistent).
 */
public class ReconHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has a getter but no setter, so only code with field access, such as subclasses or this
     * package, can fill it in; otherwise it stays null.
     */
    protected Long rhKey;

    protected Long reKey;

    protected String rhStatus;

    protected String rhNote;

    protected String rhActionPerformed;

    protected Long rhModifier;

    /**
     * java.util.Date is mutable, and the getter and setter hand over the same instance, so
     * changing a returned Date changes this entry.
     */
    protected Date rhModify;

    protected ReconEvent reconEvent;

    public Long getRhKey() {
        return rhKey;
    }

    public Long getReKey() {
        return reKey;
    }

    public void setReKey(Long value) {
        this.reKey = value;
    }

    public String getRhStatus() {
        return rhStatus;
    }

    public void setRhStatus(String value) {
        this.rhStatus = value;
    }

    public String getRhNote() {
        return rhNote;
    }

    public void setRhNote(String value) {
        this.rhNote = value;
    }

    public String getRhActionPerformed() {
        return rhActionPerformed;
    }

    public void setRhActionPerformed(String value) {
        this.rhActionPerformed = value;
    }

    public Long getRhModifier() {
        return rhModifier;
    }

    public void setRhModifier(Long value) {
        this.rhModifier = value;
    }

    public Date getRhModify() {
        return rhModify;
    }

    public void setRhModify(Date value) {
        this.rhModify = value;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent value) {
        this.reconEvent = value;
    }
}
