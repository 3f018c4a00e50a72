// Stand-in for the policy store's policy domain (oracle.security.jps.service.policystore.info):
// a named set of policies, kept in memory.
package oracle.security.jps.service.policystore.info;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jps.service.policystore.PolicyObjectAlreadyExistsException;
import oracle.security.jps.service.policystore.PolicyObjectNotFoundException;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.entitymanager.ResourceManager;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;

public class PolicyDomainEntry implements java.io.Serializable, PolicyManager, ResourceManager {

    private final String name;
    private final Map<String, PolicyEntry> policies = new LinkedHashMap<String, PolicyEntry>();

    public PolicyDomainEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PolicyManager getPolicyManager() {
        return this;
    }

    public ResourceManager getResourceManager() {
        return this;
    }

    public synchronized List<PolicyEntry> getPolicies(PolicySearchQuery query) {
        List<PolicyEntry> result = new ArrayList<PolicyEntry>();
        for (PolicyEntry policy : policies.values()) {
            if (matches(query, policy)) {
                result.add(policy);
            }
        }
        return result;
    }

    private static boolean matches(PolicySearchQuery query, PolicyEntry policy) {
        List<String> values = new ArrayList<String>();
        switch (query.getPropertyName()) {
        case "DISPLAY_NAME":
            values.add(policy.getDisplayName());
            break;
        case "DESCRIPTION":
            values.add(policy.getDescription());
            break;
        case "RESOURCE_TYPE":
            for (ResourceActionsEntry ra : policy.getResourceActions()) {
                values.add(ra.getResourceType());
            }
            break;
        case "PRINCIPAL_NAME":
            for (PrincipalEntry p : policy.getPrincipals()) {
                values.add(p.getName());
            }
            break;
        default:
            values.add(policy.getName());
        }
        return query.matchesAny(values);
    }

    public synchronized PolicyEntry getPolicy(String policyName) throws PolicyStoreException {
        PolicyEntry policy = policies.get(policyName);
        if (policy == null) {
            throw new PolicyObjectNotFoundException(policyName);
        }
        return policy;
    }

    public synchronized PolicyEntry createPolicy(String policyName, String displayName, String description,
            PolicyRuleEntry rule, List<PrincipalEntry> principals, List<?> permissionSets,
            List<ResourceActionsEntry> resourceActions, List<?> codeSources, List<ObligationEntry> obligations,
            PolicyEntry.POLICY_SEMANTIC semantic) throws PolicyStoreException {
        if (policies.containsKey(policyName)) {
            throw new PolicyObjectAlreadyExistsException(policyName);
        }
        // Permission sets and code sources are dropped here, while the real policy store keeps
        // them with the policy.
        PolicyEntry policy = new PolicyEntry(policyName, displayName, description, rule, principals,
                resourceActions, obligations, semantic);
        policies.put(policyName, policy);
        return policy;
    }

    public synchronized void modifyPolicy(PolicyEntry policy) throws PolicyStoreException {
        if (!policies.containsKey(policy.getName())) {
            throw new PolicyObjectNotFoundException(policy.getName());
        }
        policies.put(policy.getName(), policy);
    }

    public synchronized void deletePolicy(String policyName) throws PolicyStoreException {
        if (policies.remove(policyName) == null) {
            throw new PolicyObjectNotFoundException(policyName);
        }
    }
}
