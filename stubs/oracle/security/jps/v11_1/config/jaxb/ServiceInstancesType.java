// Stand-in for the security services configuration file (jps-config.xml) binding: the service instances (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceInstancesType {

    @XmlElement(name = "serviceInstance")
    protected List<ServiceInstanceType> serviceInstance = new ArrayList<ServiceInstanceType>();

    public List<ServiceInstanceType> getServiceInstance() {
        return serviceInstance;
    }
}
