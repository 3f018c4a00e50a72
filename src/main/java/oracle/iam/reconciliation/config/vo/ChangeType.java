package oracle.iam.reconciliation.config.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How a profile's events are collected: a regular (full) run or a change log.
 */
@XmlType(name = "changeType")
@XmlEnum
public enum ChangeType {
    /**
     * The constant names are the XML values, so renaming one changes the accepted XML.
     */
    REGULAR,
    CHANGELOG
}
