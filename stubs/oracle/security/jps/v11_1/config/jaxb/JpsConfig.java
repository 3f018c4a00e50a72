// Stand-in for the security services configuration file (jps-config.xml) binding: the document element jpsConfig (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "jpsConfig")
@XmlAccessorType(XmlAccessType.FIELD)
public class JpsConfig {

    @XmlElement(name = "property")
    protected List<PropertyType> property = new ArrayList<PropertyType>();

    @XmlElement(name = "propertySets")
    protected PropertySetsType propertySets;

    /** Child elements this binding does not name, kept as they were read. */
    @XmlAnyElement
    protected List<Object> any = new ArrayList<Object>();

    @XmlElement(name = "serviceProviders")
    protected ServiceProvidersType serviceProviders;

    @XmlElement(name = "serviceInstances")
    protected ServiceInstancesType serviceInstances;

    @XmlElement(name = "jpsContexts")
    protected JpsContextsType jpsContexts;

    public List<PropertyType> getProperty() {
        return property;
    }

    public PropertySetsType getPropertySets() {
        return propertySets;
    }

    public void setPropertySets(PropertySetsType value) {
        this.propertySets = value;
    }

    public ServiceProvidersType getServiceProviders() {
        return serviceProviders;
    }

    public void setServiceProviders(ServiceProvidersType value) {
        this.serviceProviders = value;
    }

    public ServiceInstancesType getServiceInstances() {
        return serviceInstances;
    }

    public void setServiceInstances(ServiceInstancesType value) {
        this.serviceInstances = value;
    }

    public JpsContextsType getJpsContexts() {
        return jpsContexts;
    }

    public void setJpsContexts(JpsContextsType value) {
        this.jpsContexts = value;
    }
}
