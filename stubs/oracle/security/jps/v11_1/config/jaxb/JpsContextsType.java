// Stand-in for the security services configuration file (jps-config.xml) binding: the contexts and the name of the default one (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class JpsContextsType {

    @XmlAttribute(name = "default", required = true)
    protected String _default;

    @XmlElement(name = "jpsContext")
    protected List<JpsContextType> jpsContext = new ArrayList<JpsContextType>();

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public List<JpsContextType> getJpsContext() {
        return jpsContext;
    }
}
