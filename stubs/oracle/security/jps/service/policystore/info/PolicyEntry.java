// Stand-in for the policy store's policy (oracle.security.jps.service.policystore.info): who
// (principals) may do what (resource actions), under which rule, with which obligations.
package oracle.security.jps.service.policystore.info;

import java.util.ArrayList;
import java.util.List;

import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;

public class PolicyEntry implements java.io.Serializable {

    public enum POLICY_SEMANTIC {
        AND, OR
    }

    private final String name;
    private final String displayName;
    private final String description;
    private final List<PolicyRuleEntry> rules = new ArrayList<PolicyRuleEntry>();
    private final List<PrincipalEntry> principals = new ArrayList<PrincipalEntry>();
    private List<ResourceActionsEntry> resourceActions = new ArrayList<ResourceActionsEntry>();
    private final List<ObligationEntry> obligations = new ArrayList<ObligationEntry>();
    private final POLICY_SEMANTIC semantic;

    public PolicyEntry(String name, String displayName, String description, PolicyRuleEntry rule,
            List<PrincipalEntry> principals, List<ResourceActionsEntry> resourceActions,
            List<ObligationEntry> obligations, POLICY_SEMANTIC semantic) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        if (rule != null) {
            rules.add(rule);
        }
        if (principals != null) {
            this.principals.addAll(principals);
        }
        if (resourceActions != null) {
            this.resourceActions.addAll(resourceActions);
        }
        if (obligations != null) {
            this.obligations.addAll(obligations);
        }
        this.semantic = semantic;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public List<PolicyRuleEntry> getRules() {
        return rules;
    }

    public List<PrincipalEntry> getPrincipals() {
        return principals;
    }

    public void addPrincipal(PrincipalEntry principal) {
        principals.add(principal);
    }

    public List<ResourceActionsEntry> getResourceActions() {
        return resourceActions;
    }

    public void setResourceActions(List<ResourceActionsEntry> resourceActions) {
        this.resourceActions = resourceActions;
    }

    public List<ObligationEntry> getObligations() {
        return obligations;
    }

    public POLICY_SEMANTIC getSemantic() {
        return semantic;
    }
}
