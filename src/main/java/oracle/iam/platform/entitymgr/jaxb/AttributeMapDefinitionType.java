/*
 * Pairs an entity attribute name with a target field name, both bound as child elements. The
 * attribute-map lists of entity and relation definitions hold these pairs, whose two strings name
 * an attribute and a field.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps an entity attribute to the field it is kept in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attribute-map-definition-type")
public class AttributeMapDefinitionType {

    /**
     * Plain strings that stay null when their element is absent; nothing here checks that the
     * named attribute or field exists.
     */
    @XmlElement(name = "entity-attribute")
    protected String entityAttribute;
    @XmlElement(name = "target-field")
    protected String targetField;

    public String getEntityAttribute() {
        return entityAttribute;
    }

    public void setEntityAttribute(String value) {
        this.entityAttribute = value;
    }

    public String getTargetField() {
        return targetField;
    }

    public void setTargetField(String value) {
        this.targetField = value;
    }
}
