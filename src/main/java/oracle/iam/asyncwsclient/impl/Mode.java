/*
 * Maps the three modification modes to their lowercase XML names through XmlEnumValue, for use in
 * Modification.
 */
package oracle.iam.asyncwsclient.impl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How a modification applies its values to the attribute.
 */
@XmlType(name = "mode")
@XmlEnum
public enum Mode {

    @XmlEnumValue("add")
    ADD("add"),
    @XmlEnumValue("replace")
    REPLACE("replace"),
    @XmlEnumValue("delete")
    DELETE("delete");

    private final String value;

    Mode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive linear match. "Add", "" or null each throw IllegalArgumentException
     * with the input as message. Null gets there because equals(null) is false.
     */
    public static Mode fromValue(String v) {
        for (Mode c : Mode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
