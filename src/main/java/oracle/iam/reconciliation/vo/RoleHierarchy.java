package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A role hierarchy link a reconciliation event matched: the event, the role and its parent role.
 */
public class RoleHierarchy implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long reKey;
    private final Long ugpKey;
    private final Long parentUgpKey;

    /**
     * All three keys are boxed and stored as given, so any may be null. No setter exists, so they
     * never change.
     */
    public RoleHierarchy(Long reKey, Long ugpKey, Long parentUgpKey) {
        this.reKey = reKey;
        this.ugpKey = ugpKey;
        this.parentUgpKey = parentUgpKey;
    }

    public Long getReKey() {
        return reKey;
    }

    public Long getUgpKey() {
        return ugpKey;
    }

    public Long getParentUgpKey() {
        return parentUgpKey;
    }
}
