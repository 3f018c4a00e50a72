/*
 * Plain serializable holder of two strings, set and read through bean accessors; nothing is
 * checked, so the name or the value may be null or empty.
 */
package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * A name/value pair describing a user, duty or policy.
 */
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
