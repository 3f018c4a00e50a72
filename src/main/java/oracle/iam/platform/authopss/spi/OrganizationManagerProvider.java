package oracle.iam.platform.authopss.spi;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Plug-in that answers organization questions for authorization.
 */
public interface OrganizationManagerProvider {

    /**
     * The keys of the users that satisfy the rule.
     */
    List<String> evaluateMembershipRule(SearchRule rule);

    /**
     * For each organization of the user, the chain of its parents.
     */
    Map<String, List<String>> getOrganizationChainForUser(String userKey);

    /**
     * The parent chain of one organization.
     */
    List<String> getOrganizationChainForOrg(String orgKey);

    /**
     * One combined list for all the given organizations.
     */
    List<String> getOrganizationChainForOrgs(List<String> orgKeys);

    /**
     * The organizations the user is a member of.
     */
    List<String> getOrganizationMembershipForUser(String userKey);

    /**
     * The organizations linked to the role.
     */
    List<String> getOrganizationsForRole(String roleKey);
}
