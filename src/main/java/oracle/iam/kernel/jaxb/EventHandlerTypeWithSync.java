/*
 * Adds one optional sync attribute to the base handler binding.
 */
package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An event handler that may run synchronously (sync attribute).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerTypeWithSync")
public class EventHandlerTypeWithSync extends EventHandlerType {

    /**
     * A Boolean rather than a boolean, so an absent attribute stays null and can be told apart
     * from an explicit false.
     */
    @XmlAttribute(name = "sync")
    protected Boolean sync;

    public Boolean getSync() {
        return sync;
    }

    public void setSync(Boolean value) {
        this.sync = value;
    }
}
