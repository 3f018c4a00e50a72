/*
 * Groups an AdminRole with lists loaded alongside it: publications (typed as the base
 * EntityPublication, so any publication subclass fits), rule scopes, and the user ids assigned
 * statically. The role's capabilities are not copied here; they are read through the wrapped role.
 * All fields are plain references with no copying.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An admin role together with its publications, rule scopes and statically assigned users.
 */
public class AdminRoleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private AdminRole adminRole;

    private List<EntityPublication> adminRolePublication;

    /**
     * Separate from AdminRole.memRuleScopes; nothing in this class keeps the two lists in step.
     */
    private List<AdminRoleRuleScope> adminRoleRuleScopes;

    private List<String> userAssignedStatic;

    public AdminRoleVO() {
    }

    public AdminRoleVO(AdminRole adminRole) {
        this.adminRole = adminRole;
    }

    public AdminRole getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(AdminRole adminRole) {
        this.adminRole = adminRole;
    }

    /**
     * The capabilities of the admin role.
     */
    public List<Capability> getAdminRoleCapabilities() {
        // Returns null rather than failing when no role is set, which is the state after the
        // no-argument constructor.
        return adminRole == null ? null : adminRole.getCapabilities();
    }

    public List<EntityPublication> getAdminRolePublication() {
        return adminRolePublication;
    }

    public void setAdminRolePublication(List<EntityPublication> adminRolePublication) {
        this.adminRolePublication = adminRolePublication;
    }

    public List<AdminRoleRuleScope> getAdminRoleRuleScopes() {
        return adminRoleRuleScopes;
    }

    public void setAdminRoleRuleScopes(List<AdminRoleRuleScope> adminRoleRuleScopes) {
        this.adminRoleRuleScopes = adminRoleRuleScopes;
    }

    public List<String> getUserAssignedStatic() {
        return userAssignedStatic;
    }

    public void setUserAssignedStatic(List<String> userAssignedStatic) {
        this.userAssignedStatic = userAssignedStatic;
    }
}
