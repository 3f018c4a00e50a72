// Stand-in for the security services configuration file (jps-config.xml) binding: a context's reference to a service instance (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceInstanceRefType {

    /** The ServiceInstanceType referred to (the ref attribute names it). */
    @XmlAttribute(name = "ref", required = true)
    @XmlIDREF
    protected Object ref;

    public Object getRef() {
        return ref;
    }

    public void setRef(Object ref) {
        this.ref = ref;
    }
}
