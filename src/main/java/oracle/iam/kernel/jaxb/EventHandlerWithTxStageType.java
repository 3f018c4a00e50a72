/*
 * Adds the stage attribute to the transactional binding, and @XmlSeeAlso registers the
 * sync-capable subclass so JAXB can bind it through this type.
 */
package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A transactional event handler that names the stage it runs in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerWithTxStageType")
@XmlSeeAlso({ EventHandlerWithSyncTxStageType.class })
public class EventHandlerWithTxStageType extends EventHandlerWithTxType {

    // Free text, and the binding does not check it against any list of stages.
    @XmlAttribute(name = "stage")
    protected String stage;

    public String getStage() {
        return stage;
    }

    public void setStage(String value) {
        this.stage = value;
    }
}
