/*
 * Holds one entity type name for a request template document; with field access, JAXB reads and
 * writes the name XML attribute straight into the field rather than through the accessors.
 */
package oracle.iam.request.template.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An entity type a request template applies to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityType")
public class EntityType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the XML element has no name attribute.
     */
    @XmlAttribute(name = "name")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
