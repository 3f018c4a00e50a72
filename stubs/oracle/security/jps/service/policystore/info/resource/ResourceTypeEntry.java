// Stand-in for the policy store's resource type (oracle.security.jps.service.policystore.info.resource).
package oracle.security.jps.service.policystore.info.resource;

import java.util.ArrayList;
import java.util.List;

import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.DataType;

public class ResourceTypeEntry implements java.io.Serializable {

    private final String name;
    private final String displayName;
    private final String description;
    private final List<String> validActions = new ArrayList<String>();
    private final List<AttributeEntry<? extends DataType>> validResourceAttributes =
            new ArrayList<AttributeEntry<? extends DataType>>();

    public ResourceTypeEntry(String name, String displayName, String description) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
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

    public List<String> getValidActions() {
        return validActions;
    }

    public void addValidAction(String action) {
        validActions.add(action);
    }

    public List<AttributeEntry<? extends DataType>> getValidResourceAttributes() {
        return validResourceAttributes;
    }
}
