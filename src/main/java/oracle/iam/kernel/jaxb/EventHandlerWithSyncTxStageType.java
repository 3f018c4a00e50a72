/*
 * Extends the stage-aware transactional binding with the optional sync attribute, so one element
 * can carry tx, stage and sync together.
 */
package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A transactional, staged event handler that may run synchronously.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerWithSyncTxStageType")
public class EventHandlerWithSyncTxStageType extends EventHandlerWithTxStageType {

    /**
     * Null when the element has no sync attribute, which is distinct from false.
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
