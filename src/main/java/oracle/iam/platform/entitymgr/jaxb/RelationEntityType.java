/*
 * JAXB binding of one entity type in a relation: the name comes from the XML attribute of that
 * name, and the role and entity type come from child elements. With field access JAXB reads and
 * writes the fields directly, so the getters and setters serve Java callers only and check
 * nothing.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An entity type taking part in a relation, with its role.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relation-entity-type")
public class RelationEntityType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "role")
    protected String role;
    @XmlElement(name = "entity-type")
    protected String entityType;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        this.role = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
}
