/*
 * Holds one field's name, type and required flag, all set by the constructor, with getters and a
 * readable toString.
 */
package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;

/**
 * A field (column) of the store of an entity type.
 */
public class FieldDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private boolean required;

    public FieldDefinition(String name, String type, boolean required) {
        this.name = name;
        this.type = type;
        this.required = required;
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

    @Override
    public String toString() {
        // For name "email", type "string" and required true this gives "Field email string
        // required"; when required is false the suffix is dropped.
        return "Field " + name + " " + type + (required ? " required" : "");
    }
}
