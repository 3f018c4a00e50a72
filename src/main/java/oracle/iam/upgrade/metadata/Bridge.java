/*
 * JAXB-bound root Bridge element holding one Params child, marked required in the schema, which
 * JAXB reads and writes directly on the field because field access is set.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "params"
})
@XmlRootElement(name = "Bridge")
public class Bridge {

    @XmlElement(name = "Params", required = true)
    protected Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params value) {
        this.params = value;
    }

}
