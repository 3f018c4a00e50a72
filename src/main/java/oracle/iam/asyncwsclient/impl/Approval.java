/*
 * Maps the three approval outcomes to and from the lowercase strings JAXB writes for them;
 * fromValue reverses value().
 */
package oracle.iam.asyncwsclient.impl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of the approval of a request.
 */
@XmlType(name = "approval")
@XmlEnum
public enum Approval {

    @XmlEnumValue("approved")
    APPROVED("approved"),
    @XmlEnumValue("rejected")
    REJECTED("rejected"),
    @XmlEnumValue("aborted")
    ABORTED("aborted");

    private final String value;

    Approval(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Approved" or null throws IllegalArgumentException
     * carrying the given value.
     */
    public static Approval fromValue(String v) {
        for (Approval c : Approval.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
