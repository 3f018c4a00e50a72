package oracle.iam.rules.domain.repository;

import java.io.Serializable;

/**
 * A stored element of a rule: the rule it belongs to, its position and its comparison.
 */
public class RuleElementEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The class has only getters, so the fields are set without them, by deserialization for one.
     */
    private String ruleId;
    /**
     * The element's place among the elements of its rule.
     */
    private int elementIndex;
    private String attributeName;
    private String comparisonOperator;
    private String attributeValue;

    public String getRuleId() {
        return ruleId;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
