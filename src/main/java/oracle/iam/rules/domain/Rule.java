/*
 * Composite rule element whose matches evaluates its child elements, atomic comparisons or nested
 * rules, under its operator, recursing through the tree.
 */
package oracle.iam.rules.domain;

import java.util.List;
import java.util.Map;

/**
 * A rule: its elements joined by AND or OR. A default rule has no elements and matches every
 * entity.
 */
public class Rule extends RuleElement {

    private static final long serialVersionUID = 1L;

    private String ruleID;
    private String operator = "AND";
    private boolean defaultRule;
    private List<RuleElement> ruleElements;

    /**
     * A default rule returns true, and a non-default rule with no elements returns false. Any
     * operator other than "OR", in any case, acts as AND. Evaluation stops at the first deciding
     * element: under AND the elements [true, false] give false at the second, and under OR [false,
     * true] give true at the second. Reaching the end gives true for AND and false for OR.
     */
    public boolean matches(Map<String, Object> entityAttributes) {
        if (defaultRule || ruleElements == null || ruleElements.isEmpty()) {
            return defaultRule;
        }
        boolean or = "OR".equalsIgnoreCase(operator);
        for (RuleElement element : ruleElements) {
            boolean elementMatches = element.matches(entityAttributes);
            if (or && elementMatches) {
                return true;
            }
            if (!or && !elementMatches) {
                return false;
            }
        }
        return !or;
    }

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public boolean isDefault() {
        return defaultRule;
    }

    public void setDefault(boolean defaultRule) {
        this.defaultRule = defaultRule;
    }

    public List<RuleElement> getRuleElements() {
        return ruleElements;
    }

    public void setRuleElements(List<RuleElement> ruleElements) {
        this.ruleElements = ruleElements;
    }
}
