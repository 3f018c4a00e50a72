// Stand-in for the security services configuration file (jps-config.xml) binding: a named set of properties (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class PropertySetType {

    @XmlAttribute(name = "name", required = true)
    protected String name;

    @XmlElement(name = "property")
    protected List<PropertyType> property = new ArrayList<PropertyType>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PropertyType> getProperty() {
        return property;
    }
}
