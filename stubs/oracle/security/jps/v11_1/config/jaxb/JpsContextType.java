// Stand-in for the security services configuration file (jps-config.xml) binding: a named context, the service instances it uses (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class JpsContextType {

    @XmlAttribute(name = "name", required = true)
    protected String name;

    @XmlElement(name = "serviceInstanceRef")
    protected List<ServiceInstanceRefType> serviceInstanceRef = new ArrayList<ServiceInstanceRefType>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ServiceInstanceRefType> getServiceInstanceRef() {
        return serviceInstanceRef;
    }
}
