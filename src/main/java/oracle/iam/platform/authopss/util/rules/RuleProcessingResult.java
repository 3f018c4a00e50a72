/*
 * Pairs two lists fixed at construction; the getters hand back the same list objects that were
 * passed in, so a caller that changes a returned list changes this result.
 */
package oracle.iam.platform.authopss.util.rules;

import java.util.List;

import oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy;

/**
 * The rule-based admin role memberships to add and to remove after a membership rule was
 * evaluated.
 */
public class RuleProcessingResult {

    private final List<AdminRoleMembershipWithoutHierarchy> membershipsToAdd;

    private final List<AdminRoleMembershipWithoutHierarchy> membershipsToRemove;

    /**
     * Either list may be null; it is stored as given, without a copy or check.
     */
    public RuleProcessingResult(List<AdminRoleMembershipWithoutHierarchy> membershipsToAdd,
                                List<AdminRoleMembershipWithoutHierarchy> membershipsToRemove) {
        this.membershipsToAdd = membershipsToAdd;
        this.membershipsToRemove = membershipsToRemove;
    }

    public List<AdminRoleMembershipWithoutHierarchy> getMembershipsToAdd() {
        return membershipsToAdd;
    }

    public List<AdminRoleMembershipWithoutHierarchy> getMembershipsToRemove() {
        return membershipsToRemove;
    }
}
