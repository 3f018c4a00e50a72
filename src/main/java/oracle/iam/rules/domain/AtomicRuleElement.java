/*
 * Leaf of the rule tree. matches looks up one attribute in the entity's attribute map and tests it
 * against a stored value, and Rule combines such leaves under AND or OR.
 */
package oracle.iam.rules.domain;

import java.util.Map;

/**
 * Compares one entity attribute with a value. The operator "0" means equal and "1" means not
 * equal; values are compared as strings, ignoring case, and attribute names are matched ignoring
 * case.
 */
public class AtomicRuleElement extends RuleElement {

    private static final long serialVersionUID = 1L;

    public static final String OPERATOR_EQUALS = "0";
    public static final String OPERATOR_NOT_EQUALS = "1";

    private String attributeName;
    private String comparisonOperator;
    private String attributeValue;

    public AtomicRuleElement(String attributeName, String comparisonOperator, String attributeValue) {
        this.attributeName = attributeName;
        this.comparisonOperator = comparisonOperator;
        this.attributeValue = attributeValue;
    }

    /**
     * The first map key equal to the attribute name, ignoring case, supplies the value; a null map
     * or a missing key gives null. Null equals only a null stored value. Otherwise the value's
     * string form is compared, so an Integer 5 matches "5". Any operator other than "1", null
     * included, means equal.
     */
    public boolean matches(Map<String, Object> entityAttributes) {
        Object actual = null;
        if (entityAttributes != null) {
            for (Map.Entry<String, Object> entry : entityAttributes.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(attributeName)) {
                    actual = entry.getValue();
                    break;
                }
            }
        }
        boolean equal = (actual == null) ? attributeValue == null
                : attributeValue != null && String.valueOf(actual).equalsIgnoreCase(attributeValue);
        return OPERATOR_NOT_EQUALS.equals(comparisonOperator) ? !equal : equal;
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

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
