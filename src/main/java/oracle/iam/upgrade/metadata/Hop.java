/*
 * Binds a Hop element that carries its own name as an attribute and one NextHop child element
 * naming a following step.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nextHop"
})
@XmlRootElement(name = "Hop")
public class Hop {

    // Only one NextHop string is held, so a Hop points to a single next step.
    @XmlElement(name = "NextHop", required = true)
    protected String nextHop;
    // Bound as the XML attribute name on the Hop tag rather than as a child element.
    @XmlAttribute(required = true)
    protected String name;

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String value) {
        this.nextHop = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
