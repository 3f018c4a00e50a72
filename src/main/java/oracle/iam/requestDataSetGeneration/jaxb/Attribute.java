/*
 * JAXB binding for an attribute element of a request data set document. Name, type and widget come
 * from XML attributes, and nested attribute elements form a tree of this same class. JAXB reads
 * and writes the fields directly, and getAttribute creates the child list on first read so callers
 * can add to it.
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
 * An attribute of a request data set document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until getAttribute is called or a list is set; while it is null, no child elements are
     * written.
     */
    @XmlElement(name = "attribute")
    protected List<Attribute> attribute;

    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "type")
    protected String type;

    @XmlAttribute(name = "widget")
    protected String widget;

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
}
