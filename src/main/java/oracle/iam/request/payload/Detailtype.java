/*
 * One name/value pair of the payload, bound to the child elements Name and Value, which the
 * package schema qualifies with its namespace.
 */
package oracle.iam.request.payload;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name/value pair of the approval payload.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detailtype")
public class Detailtype implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Element names are capitalised, and XML names are case-sensitive, so renaming them changes
     * the XML written and accepted.
     */
    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "Value")
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
