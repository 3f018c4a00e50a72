// Stand-in for the security services configuration file (jps-config.xml) binding: a service provider, named and typed, with its implementing class (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceProviderType {

    @XmlAttribute(name = "name", required = true)
    @XmlID
    protected String name;

    @XmlAttribute(name = "type", required = true)
    protected ServiceType type;

    @XmlAttribute(name = "class", required = true)
    protected String clazz;

    @XmlElement(name = "description")
    protected String description;

    @XmlElement(name = "property")
    protected List<PropertyType> property = new ArrayList<PropertyType>();

    /** Child elements this binding does not name, kept as they were read. */
    @XmlAnyElement
    protected List<Object> any = new ArrayList<Object>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PropertyType> getProperty() {
        return property;
    }
}
