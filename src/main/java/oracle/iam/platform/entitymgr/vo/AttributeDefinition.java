package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An attribute of an entity type, with the metadata attached to it by category (for example the
 * "properties" of the attribute).
 */
public class AttributeDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private boolean required;
    private boolean multiValued;
    /**
     * One map per category. The maps are kept as given, not copied.
     */
    private final HashMap<String, Map<String, String>> attachedMetadata = new HashMap<String, Map<String, String>>();

    public AttributeDefinition(String name, String type, boolean required, boolean multiValued) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.multiValued = multiValued;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    /**
     * @param category the category of the metadata, for example "properties"
     * @return the metadata of that category by name, null when there is none
     */
    public Map<String, String> getAttachedMetadata(String category) {
        return attachedMetadata.get(category);
    }

    /**
     * Replaces the whole map of that category rather than merging into it.
     */
    public void setAttachedMetadata(String category, Map<String, String> metadata) {
        attachedMetadata.put(category, metadata);
    }

    public Map<String, Map<String, String>> getAllAttachedMetadata() {
        return attachedMetadata;
    }

    @Override
    public String toString() {
        // For example "Attribute Email String required multi-valued". A false flag adds nothing.
        return "Attribute " + name + " " + type + (required ? " required" : "") + (multiValued ? " multi-valued" : "");
    }
}
