package oracle.iam.callbacks.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Operations of the callback configuration: the WSDL operations a change maps to, and the
 * comparisons a policy filter makes.
 */
@XmlType(name = "Operation")
@XmlEnum
public enum Operation {
    /**
     * The first five name WSDL operations; the rest are filter comparisons.
     */
    @XmlEnumValue("add") ADD("add"),
    @XmlEnumValue("modify") MODIFY("modify"),
    @XmlEnumValue("delete") DELETE("delete"),
    @XmlEnumValue("suspend") SUSPEND("suspend"),
    @XmlEnumValue("resume") RESUME("resume"),
    @XmlEnumValue("equals") EQUALS("equals"),
    @XmlEnumValue("notEquals") NOT_EQUALS("notEquals"),
    @XmlEnumValue("contains") CONTAINS("contains"),
    @XmlEnumValue("notContains") NOT_CONTAINS("notContains"),
    @XmlEnumValue("startsWith") STARTS_WITH("startsWith"),
    @XmlEnumValue("endsWith") ENDS_WITH("endsWith"),
    /**
     * The strings must match the document exactly, including case; any other string maps to no
     * constant.
     */
    @XmlEnumValue("in") IN("in");

    private final String value;

    Operation(String value) {
        this.value = value;
    }

    /**
     * The name of the operation as the configuration document writes it.
     */
    public String value() {
        return value;
    }
}
