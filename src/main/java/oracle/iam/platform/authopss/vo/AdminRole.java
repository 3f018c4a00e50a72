/*
 * Serializable value object describing an admin role, filled and read through plain getters and
 * setters with no validation. Its membership rule is paired with memRuleScopes, and the
 * evaluateMembershipRuleLater flag is read through the differently named getter
 * isDelayedEvaluationSet. Lists are stored and returned by reference.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * An admin role: its capabilities, whether it is scoped to organizations or custom, and the rule
 * (with the scopes it applies in) that gives users the role.
 */
public class AdminRole implements Serializable {

    /**
     * Kept at 1L; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null; AdminRoleMembership.getAdminRoleId passes it on as is.
     */
    private Long roleId;

    private String roleName;

    private String roleDisplayName;

    private String roleDescription;

    /**
     * scoped and custom start as false until their setters are called.
     */
    private boolean scoped;

    private boolean custom;

    /**
     * Read through isDelayedEvaluationSet, not a getter named after the field, so JavaBeans
     * introspection sees a write-only property evaluateMembershipRuleLater and a separate
     * read-only one, delayedEvaluationSet.
     */
    private boolean evaluateMembershipRuleLater;

    private SearchRule membershipRule;

    private List<Capability> capabilities;

    /**
     * Each entry names one organization scope for the membership rule; the field is null until
     * set.
     */
    private List<AdminRoleRuleScope> memRuleScopes;

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDisplayName() {
        return roleDisplayName;
    }

    public void setRoleDisplayName(String roleDisplayName) {
        this.roleDisplayName = roleDisplayName;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }

    public boolean isScoped() {
        return scoped;
    }

    public void setScoped(boolean scoped) {
        this.scoped = scoped;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * True when the membership rule is evaluated later rather than when it is saved.
     */
    public boolean isDelayedEvaluationSet() {
        return evaluateMembershipRuleLater;
    }

    public void setEvaluateMembershipRuleLater(boolean evaluateMembershipRuleLater) {
        this.evaluateMembershipRuleLater = evaluateMembershipRuleLater;
    }

    public SearchRule getMembershipRule() {
        return membershipRule;
    }

    public void setMembershipRule(SearchRule membershipRule) {
        this.membershipRule = membershipRule;
    }

    public List<Capability> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(List<Capability> capabilities) {
        this.capabilities = capabilities;
    }

    public List<AdminRoleRuleScope> getMemRuleScopes() {
        return memRuleScopes;
    }

    public void setMemRuleScopes(List<AdminRoleRuleScope> memRuleScopes) {
        this.memRuleScopes = memRuleScopes;
    }
}
