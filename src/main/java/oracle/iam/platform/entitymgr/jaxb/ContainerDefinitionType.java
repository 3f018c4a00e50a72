/*
 * Binds a container definition to XML, with its name as an XML attribute and its description as a
 * child element. Both are plain strings that stay null when absent, and field access lets JAXB
 * fill them without the accessors.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A container entities are kept in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "container-definition-type")
public class ContainerDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "description")
    protected String description;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
