/*
 * Binds one param element of a changed entity, with its name and value read from XML attributes.
 */
package oracle.iam.upgrade.changes.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A name/value pair of a changed entity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "param")
public class Param {

    /**
     * Stays null when the element has no name attribute; the same holds for value.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "value")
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

    /**
     * The parameter called value sets the value field, while setName stores into name.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
