// Stand-in for the policy store's policy manager (oracle.security.jps.service.policystore.entitymanager).
package oracle.security.jps.service.policystore.entitymanager;

import java.util.List;

import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.ObligationEntry;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PolicyRuleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;

public interface PolicyManager {

    List<PolicyEntry> getPolicies(PolicySearchQuery query) throws PolicyStoreException;

    PolicyEntry getPolicy(String name) throws PolicyStoreException;

    /**
     * Creates a policy. The permission sets and code sources lists (sixth and eighth arguments)
     * are not kept by this store.
     */
    PolicyEntry createPolicy(String name, String displayName, String description, PolicyRuleEntry rule,
            List<PrincipalEntry> principals, List<?> permissionSets, List<ResourceActionsEntry> resourceActions,
            List<?> codeSources, List<ObligationEntry> obligations, PolicyEntry.POLICY_SEMANTIC semantic)
            throws PolicyStoreException;

    void modifyPolicy(PolicyEntry policy) throws PolicyStoreException;

    void deletePolicy(String name) throws PolicyStoreException;
}
