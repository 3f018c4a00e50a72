/*
 * Serializable bean recording an event key with a matched role key and that role's parent role
 * key; it holds keys only and no event object.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;

/**
 * A role hierarchy link matched to a reconciliation event (persistent).
 */
public class ReconRoleHierarchyMatch implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long reKey;

    protected Long ugpKey;

    /**
     * Together with ugpKey, this states one child-to-parent link; either key may be null, since
     * both are Long objects.
     */
    protected Long parentUgpKey;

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

    public Long getParentUgpKey() {
        return parentUgpKey;
    }

    public void setParentUgpKey(Long value) {
        this.parentUgpKey = value;
    }
}
