/*
 * Serializable value object linking one admin role, by id, to one organization scope id, with the
 * hierarchicalScope flag. All ids are boxed and null until set, and nothing is validated.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

/**
 * An organization scope in which an admin role's membership rule grants the role.
 */
public class AdminRoleRuleScope implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long arrsKey;

    private Long adminRoleId;

    private Long scopeId;

    /**
     * Defaults to false when unset.
     */
    private boolean hierarchicalScope;

    public Long getArrsKey() {
        return arrsKey;
    }

    public void setArrsKey(Long arrsKey) {
        this.arrsKey = arrsKey;
    }

    public Long getAdminRoleId() {
        return adminRoleId;
    }

    public void setAdminRoleId(Long adminRoleId) {
        this.adminRoleId = adminRoleId;
    }

    public Long getScopeId() {
        return scopeId;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }

    public boolean isHierarchicalScope() {
        return hierarchicalScope;
    }

    public void setHierarchicalScope(boolean hierarchicalScope) {
        this.hierarchicalScope = hierarchicalScope;
    }
}
