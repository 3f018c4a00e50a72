package oracle.iam.reconciliation.config.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of entity a reconciliation profile targets.
 */
@XmlType
@XmlEnum
public enum ResourceType {
    /**
     * The constant names are the XML values, so renaming one changes the accepted XML.
     */
    User,
    Account,
    Organization,
    Role,
    RoleRole,
    RoleUser
}
