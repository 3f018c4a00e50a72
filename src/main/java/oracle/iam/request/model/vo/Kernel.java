/*
 * JAXB-bound holder for one orchestration child element. Field access makes JAXB read and write
 * the field itself, so the accessors serve only Java callers.
 */
package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The kernel orchestration of an execution unit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Kernel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the element is absent; the getter never creates one.
     */
    @XmlElement(name = "orchestration")
    protected Orchestration orchestration;

    public Orchestration getOrchestration() {
        return orchestration;
    }

    public void setOrchestration(Orchestration value) {
        this.orchestration = value;
    }
}
