/*
 * Mutable holder for one attribute of a custom object class, filled through setters and
 * addProperty. Attributes are compared by physical name only, so sets and map keys treat names
 * that differ only in case as one attribute.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An attribute of a custom object class: its LDAP (physical) and logical names, data type,
 * description and further properties by name.
 */
public class AttributeInfo {

    private String physicalName;

    private String logicalName;

    private String dataType;

    private String description;

    /**
     * Insertion-ordered, so properties come back in the order they were added; adding a name again
     * replaces its value but keeps its place.
     */
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public String getPhysicalName() {
        return physicalName;
    }

    public void setPhysicalName(String physicalName) {
        this.physicalName = physicalName;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String logicalName) {
        this.logicalName = logicalName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addProperty(String name, String value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    /**
     * Returns the live map, not a copy: changes made through it alter this attribute.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Attributes are the same when their physical names are, ignoring case.
     */
    public boolean equals(Object obj) {
        return obj instanceof AttributeInfo && physicalName != null
               && physicalName.equalsIgnoreCase(((AttributeInfo) obj).physicalName);
    }

    /**
     * The name is lower-cased before hashing, so names that equals treats as equal, ignoring case,
     * land in the same bucket.
     */
    public int hashCode() {
        return physicalName == null ? 0 : physicalName.toLowerCase().hashCode();
    }
}
