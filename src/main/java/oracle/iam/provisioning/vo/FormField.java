/*
 * Describes one process-form field. The constructor fixes its name, key, label, type, default
 * value and encryption flag, which have no setters, while variant type, length and the property
 * map can be changed afterwards. Properties are looked up by name through getProperty, which
 * tolerates a map replaced by null.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A field of a process form: name, key, label, type, default value, whether it is encrypted, and
 * its properties.
 */
public class FormField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long key;
    private String label;
    private String type;
    private String defaultValue;
    private boolean encrypted;
    private String variantType;
    private long length;
    /**
     * Starts empty, so getProperty works on a new field without setProperties being called.
     */
    private HashMap<String, Object> properties = new HashMap<String, Object>();

    public FormField(String name, long key, String label, String type, String defaultValue, boolean encrypted) {
        this.name = name;
        this.key = key;
        this.label = label;
        this.type = type;
        this.defaultValue = defaultValue;
        this.encrypted = encrypted;
    }

    public String getName() {
        return name;
    }

    public long getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getVariantType() {
        return variantType;
    }

    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    /**
     * Replaces the map itself rather than merging into it, keeping the caller's map and allowing
     * null.
     */
    public void setProperties(HashMap<String, Object> properties) {
        this.properties = properties;
    }

    /**
     * @return the value of the named field property, or null when the field has no such property
     */
    public Object getProperty(String propertyName) {
        // The null check matters after setProperties(null): getProperty("x") then returns null
        // instead of throwing.
        return properties == null ? null : properties.get(propertyName);
    }
}
