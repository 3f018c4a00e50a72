// Stand-in for the policy store's plain resource-and-actions entry (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceNameExpression;

public class BasicResourceActionsEntry implements java.io.Serializable, ResourceActionsEntry {

    private final ResourceNameExpression expression;
    private List<String> actions;

    public BasicResourceActionsEntry(ResourceNameExpression expression, List<String> actions) {
        this.expression = expression;
        this.actions = actions == null ? new ArrayList<String>() : actions;
    }

    public ResourceNameExpression getResourceNameExpression() {
        return expression;
    }

    public String getResourceType() {
        return expression.getResourceType();
    }

    public List<String> getActionList() {
        return actions;
    }

    public Set<String> getActions() {
        return new LinkedHashSet<String>(actions);
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public String toString() {
        return expression + " " + actions;
    }
}
