/*
 * Serializable value object for one admin role membership. Scope ids are stored only as Long: the
 * String setters parse with Long.valueOf, and the String getters format back with toString, so a
 * non-numeric string throws NumberFormatException. The role id and name are derived from the
 * nested AdminRole and read as null when it is absent.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

/**
 * A user's membership in an admin role within an organization scope, with or without the
 * scope's hierarchy. Scope ids are kept as Long; the String forms convert.
 */
public class AdminRoleMembership implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long roleMembershipId;

    private String userId;

    private AdminRole adminRole;

    private Long scopeIdAsLong;

    /**
     * Reachable only through the String accessors; this class has no Long getter or setter for it.
     */
    private Long rootScopeIdAsLong;

    private boolean hierarchicalScope;

    public AdminRoleMembership() {
    }

    public Long getRoleMembershipId() {
        return roleMembershipId;
    }

    public void setRoleMembershipId(Long roleMembershipId) {
        this.roleMembershipId = roleMembershipId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AdminRole getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(AdminRole adminRole) {
        this.adminRole = adminRole;
    }

    public Long getAdminRoleId() {
        return adminRole == null ? null : adminRole.getRoleId();
    }

    public String getAdminRoleName() {
        return adminRole == null ? null : adminRole.getRoleName();
    }

    /**
     * A null scope id leaves the previous value in place.
     */
    public void setScopeId(String scopeId) {
        // Example: "42" stores 42L and getScopeId returns "42"; "007" comes back as "7"; " 42" or
        // "abc" throws NumberFormatException and leaves the old value.
        if (scopeId != null)
            this.scopeIdAsLong = Long.valueOf(scopeId);
    }

    public String getScopeId() {
        return scopeIdAsLong != null ? scopeIdAsLong.toString() : null;
    }

    public Long getScopeIdAsLong() {
        return scopeIdAsLong;
    }

    public void setScopeIdAsLong(Long scopeIdAsLong) {
        this.scopeIdAsLong = scopeIdAsLong;
    }

    public void setRootScopeId(String rootScopeId) {
        // Same rule as setScopeId: null keeps the previous root scope, and no other setter can
        // clear it.
        if (rootScopeId != null)
            this.rootScopeIdAsLong = Long.valueOf(rootScopeId);
    }

    public String getRootScopeId() {
        return rootScopeIdAsLong != null ? rootScopeIdAsLong.toString() : null;
    }

    public boolean isHierarchicalScope() {
        return hierarchicalScope;
    }

    public void setHierarchicalScope(boolean hierarchicalScope) {
        this.hierarchicalScope = hierarchicalScope;
    }
}
