package oracle.iam.request.approval.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The rules of an approval policy, kept as XML in the policy: conditions on the request's data
 * ("attribute operator value", the attribute a path such as "Requester.User Login"), all or any of
 * which must hold as the policy's rule criteria say.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "approval-rule")
public class ApprovalRule implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each condition element becomes one entry, in document order.
     */
    @XmlElement(name = "condition")
    protected List<RuleCondition> condition;

    /**
     * The live list; callers add to it directly.
     */
    public List<RuleCondition> getCondition() {
        // Created on first use, so this never returns null. A rule read from XML with no condition
        // element gives an empty list.
        if (condition == null) {
            condition = new ArrayList<RuleCondition>();
        }
        return condition;
    }

    /**
     * One condition: the attribute path, the operator (a name of SearchCriteria.Operator, such as
     * EQUAL) and the value.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RuleCondition implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlAttribute(name = "attribute")
        protected String attribute;

        @XmlAttribute(name = "operator")
        protected String operator;

        @XmlAttribute(name = "value")
        protected String value;

        /**
         * JAXB needs this no-argument constructor to build the class when reading XML.
         */
        public RuleCondition() {
        }

        /**
         * There are no setters, so only this constructor or JAXB's field access sets the values.
         */
        public RuleCondition(String attribute, String operator, String value) {
            this.attribute = attribute;
            this.operator = operator;
            this.value = value;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getOperator() {
            return operator;
        }

        public String getValue() {
            return value;
        }
    }
}
