package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An event handler of a stage whose handlers always run synchronously; the sync attribute, if given, is true.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerTypeWithSyncTrue")
public class EventHandlerTypeWithSyncTrue extends EventHandlerType {

    /**
     * Null when the attribute is absent; nothing in this class sets it or checks that it is true.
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
