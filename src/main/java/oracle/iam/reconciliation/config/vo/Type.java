package oracle.iam.reconciliation.config.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type of a staging field.
 */
@XmlType
@XmlEnum
public enum Type {
    /**
     * The constant names are the XML values of a staging field's type attribute.
     */
    String,
    Number,
    Date,
    ITResource
}
