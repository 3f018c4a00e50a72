// Stand-in for the security services configuration file (jps-config.xml) binding: the service providers (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceProvidersType {

    @XmlElement(name = "serviceProvider")
    protected List<ServiceProviderType> serviceProvider = new ArrayList<ServiceProviderType>();

    public List<ServiceProviderType> getServiceProvider() {
        return serviceProvider;
    }
}
