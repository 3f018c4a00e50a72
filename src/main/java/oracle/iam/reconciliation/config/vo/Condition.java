package oracle.iam.reconciliation.config.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Match outcome an action rule applies to.
 */
@XmlType
@XmlEnum
public enum Condition {
    /**
     * The constant names are the XML values, so renaming one breaks existing profile XML.
     */
    noMatch,
    singleMatch,
    multipleMatch,
    oneProcessMatch,
    multipleProcessMatch
}
