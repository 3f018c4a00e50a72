/*
 * Pairs one Condition with one Action, bound to XML as two required attributes read straight from
 * the fields. The protected no-argument constructor lets JAXB build instances, and with no
 * setters, only construction or JAXB field access sets the values.
 */
package oracle.iam.reconciliation.config.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * What to do for one match outcome of a reconciliation event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class ActionRule implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlAttribute(required = true)
    private Condition condition;

    @XmlAttribute(required = true)
    private Action action;

    protected ActionRule() {
    }

    public ActionRule(Condition condition, Action action) {
        this.condition = condition;
        this.action = action;
    }

    public Condition getCondition() {
        return condition;
    }

    public Action getAction() {
        return action;
    }
}
