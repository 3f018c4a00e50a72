/*
 * Names the two target kinds with capitalized XML values, "Identity" and "Role". Mode and
 * Operation use lowercase names instead.
 */
package oracle.iam.asyncwsclient.impl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Kinds of target a callback is about.
 */
@XmlType(name = "target")
@XmlEnum
public enum Target {

    @XmlEnumValue("Identity")
    IDENTITY("Identity"),
    @XmlEnumValue("Role")
    ROLE("Role");

    private final String value;

    Target(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only, so "identity", "" or null each throw IllegalArgumentException.
     */
    public static Target fromValue(String v) {
        for (Target c : Target.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
