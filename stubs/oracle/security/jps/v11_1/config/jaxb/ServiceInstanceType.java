// Stand-in for the security services configuration file (jps-config.xml) binding: a service instance, a configured use of a provider (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceInstanceType {

    @XmlAttribute(name = "name", required = true)
    @XmlID
    protected String name;

    /** The ServiceProviderType the instance uses (the provider attribute names it). */
    @XmlAttribute(name = "provider", required = true)
    @XmlIDREF
    protected Object provider;

    @XmlAttribute(name = "location")
    protected String location;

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

    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
