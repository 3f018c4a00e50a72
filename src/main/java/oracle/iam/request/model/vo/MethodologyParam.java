/*
 * Name/value pair mapped to two XML attributes of an anonymous schema type. JAXB fills the fields
 * directly and does not call the setters.
 */
package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A named value handed to the approval methodology of a request model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MethodologyParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the name attribute is missing; no default is applied.
     */
    @XmlAttribute(name = "name")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Held as the raw attribute text, with no parsing and no check against the name.
     */
    @XmlAttribute(name = "value")
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
