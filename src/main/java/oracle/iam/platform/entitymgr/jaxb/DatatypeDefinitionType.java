/*
 * Binds a named data type to XML, with the name as an XML attribute and the java-class element
 * holding a class name as text. The class name stays a plain string, since nothing in this class
 * loads it or checks it.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data type of entity attributes and the class of its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datatype-definition-type")
public class DatatypeDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "java-class")
    protected String javaClass;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getJavaClass() {
        return javaClass;
    }

    public void setJavaClass(String value) {
        this.javaClass = value;
    }
}
