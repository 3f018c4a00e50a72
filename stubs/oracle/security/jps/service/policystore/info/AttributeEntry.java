// Stand-in for the policy store's attribute definition (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class AttributeEntry<T extends DataType> implements java.io.Serializable {

    public enum AttributeCategory {
        DYNAMIC, RESOURCE
    }

    private final String name;
    private final String displayName;
    private final String description;
    private final Class<T> type;
    private final AttributeCategory category;
    private final boolean singleValued;

    public AttributeEntry(String name, String displayName, String description, Class<T> type,
            AttributeCategory category, boolean singleValued) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.type = type;
        this.category = category;
        this.singleValued = singleValued;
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

    public Class<T> getType() {
        return type;
    }

    public AttributeCategory getCategory() {
        return category;
    }

    public boolean isSingleValued() {
        return singleValued;
    }

    public String toString() {
        return name;
    }
}
