/*
 * Lists the five operations a callback can report, with their lowercase XML names.
 * CompletionRequest carries one of them.
 */
package oracle.iam.asyncwsclient.impl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Operations a callback reports.
 */
@XmlType(name = "operation")
@XmlEnum
public enum Operation {

    @XmlEnumValue("add")
    ADD("add"),
    @XmlEnumValue("modify")
    MODIFY("modify"),
    @XmlEnumValue("delete")
    DELETE("delete"),
    @XmlEnumValue("suspend")
    SUSPEND("suspend"),
    @XmlEnumValue("resume")
    RESUME("resume");

    private final String value;

    Operation(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against the five values. "Modify", "" or null each throw
     * IllegalArgumentException carrying the input.
     */
    public static Operation fromValue(String v) {
        for (Operation c : Operation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
