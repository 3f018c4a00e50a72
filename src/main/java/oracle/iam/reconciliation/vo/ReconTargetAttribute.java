/*
 * Holds one stored target attribute of a reconciliation event and links such attributes into a
 * tree. Each child points to its parent through tadParentKey, and the parent lists the child in
 * childAttributes. tadParentKey has no setter, so addTadParentKey is what sets both sides of a
 * link together.
 */
package oracle.iam.reconciliation.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.reconciliation.dao.event.ReconEvent;

/**
 * A target attribute stored for a reconciliation event (persistent); child attributes refer to
 * their parent attribute.
 */
public class ReconTargetAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tadKey;
    private String tadName;
    private ReconEvent reconEvent;
    /**
     * Holds the parent attribute object itself; it stays null for an attribute that was never
     * added under a parent.
     */
    private ReconTargetAttribute tadParentKey;
    private List<ReconTargetAttribute> childAttributes = new ArrayList<ReconTargetAttribute>();

    public Long getTadKey() {
        return tadKey;
    }

    public void setTadKey(Long tadKey) {
        this.tadKey = tadKey;
    }

    public String getTadName() {
        return tadName;
    }

    public void setTadName(String tadName) {
        this.tadName = tadName;
    }

    public ReconEvent getReconEvent() {
        return reconEvent;
    }

    public void setReconEvent(ReconEvent reconEvent) {
        this.reconEvent = reconEvent;
    }

    public ReconTargetAttribute getTadParentKey() {
        return tadParentKey;
    }

    /**
     * Returns the live list, so adding to it directly skips setting the child's tadParentKey.
     */
    public List<ReconTargetAttribute> getChildAttributes() {
        return childAttributes;
    }

    /**
     * Makes this attribute the parent of the given child attribute.
     */
    public void addTadParentKey(ReconTargetAttribute child) {
        // Calling this twice with the same child lists that child twice. A child already under
        // another parent is repointed here but stays in the old parent's list.
        child.tadParentKey = this;
        childAttributes.add(child);
    }
}
