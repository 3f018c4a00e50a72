// Stand-in for the policy store's resource-and-actions target of a policy
// (oracle.security.jps.service.policystore.info.resource).
package oracle.security.jps.service.policystore.info.resource;

import java.util.List;
import java.util.Set;

public interface ResourceActionsEntry {

    ResourceNameExpression getResourceNameExpression();

    String getResourceType();

    List<String> getActionList();

    Set<String> getActions();

    void setActions(List<String> actions);
}
