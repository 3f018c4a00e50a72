/*
 * Adds an optional tx attribute to the base binding, and @XmlSeeAlso brings in the stage subclass,
 * which in turn brings in its sync subclass.
 */
package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * An event handler that may run in its own transaction (tx attribute).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerWithTxType")
@XmlSeeAlso({ EventHandlerWithTxStageType.class })
public class EventHandlerWithTxType extends EventHandlerType {

    // Null when the attribute is absent, which is distinct from an explicit false.
    @XmlAttribute(name = "tx")
    protected Boolean tx;

    public Boolean getTx() {
        return tx;
    }

    public void setTx(Boolean value) {
        this.tx = value;
    }
}
