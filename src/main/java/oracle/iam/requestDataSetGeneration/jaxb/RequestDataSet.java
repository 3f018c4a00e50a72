/*
 * JAXB root binding for a request-data-set document: the name, entity and operation XML
 * attributes, plus lists of attribute-reference and attribute child elements. Field access means
 * JAXB reads and writes the fields directly, and the element namespace comes from the package's
 * XmlSchema setting. Both list getters create an empty list on first read, so callers can append
 * without a null check.
 */
package oracle.iam.requestDataSetGeneration.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request data set document: its attribute references and attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "request-data-set")
public class RequestDataSet implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Attribute references and attributes are kept in separate lists, so how the two kinds were
     * interleaved in the XML is lost on reading.
     */
    @XmlElement(name = "attribute-reference")
    protected List<AttributeReference> attributeReference;

    @XmlElement(name = "attribute")
    protected List<Attribute> attribute;

    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "entity")
    protected String entity;

    @XmlAttribute(name = "operation")
    protected String operation;

    public List<AttributeReference> getAttributeReference() {
        if (attributeReference == null) {
            attributeReference = new ArrayList<AttributeReference>();
        }
        return attributeReference;
    }

    public void setAttributeReference(List<AttributeReference> value) {
        this.attributeReference = value;
    }

    public List<Attribute> getAttribute() {
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return attribute;
    }

    public void setAttribute(List<Attribute> value) {
        this.attribute = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String value) {
        this.entity = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }
}
