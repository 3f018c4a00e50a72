/*
 * Wraps a profile's rules as repeated actionRule XML elements. The array starts empty, so
 * getActionRule gives a zero-length array when no rules were read.
 */
package oracle.iam.reconciliation.config.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The action rules of a profile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class ActionRules implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    private ActionRule[] actionRule = new ActionRule[0];

    protected ActionRules() {
    }

    /**
     * Stores the given array as is, null included.
     */
    public ActionRules(ActionRule[] actionRule) {
        this.actionRule = actionRule;
    }

    public ActionRule[] getActionRule() {
        return actionRule;
    }
}
