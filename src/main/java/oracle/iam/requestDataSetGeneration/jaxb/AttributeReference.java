/*
 * JAXB binding for an attribute-reference element of a request data set document. It keeps the
 * name, attr-ref, type, widget and scim XML attributes as strings, and nested attribute-reference
 * elements as a list of this same class, so references form a tree. Field access lets JAXB fill
 * the fields directly, and getAttributeReference creates the list on first read so children can be
 * added to it.
 */
package oracle.iam.requestDataSetGeneration.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An attribute reference of a request data set document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class AttributeReference implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds child references in document order; setting null drops them all, and the getter then
     * starts a new empty list.
     */
    @XmlElement(name = "attribute-reference")
    protected List<AttributeReference> attributeReference;

    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Kept as plain text; nothing here looks up or checks what it refers to.
     */
    @XmlAttribute(name = "attr-ref")
    protected String attrRef;

    @XmlAttribute(name = "type")
    protected String type;

    @XmlAttribute(name = "widget")
    protected String widget;

    @XmlAttribute(name = "scim")
    protected String scim;

    public List<AttributeReference> getAttributeReference() {
        if (attributeReference == null) {
            attributeReference = new ArrayList<AttributeReference>();
        }
        return attributeReference;
    }

    public void setAttributeReference(List<AttributeReference> value) {
        this.attributeReference = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAttrRef() {
        return attrRef;
    }

    public void setAttrRef(String value) {
        this.attrRef = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String value) {
        this.widget = value;
    }

    public String getScim() {
        return scim;
    }

    public void setScim(String value) {
        this.scim = value;
    }
}
