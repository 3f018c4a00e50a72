package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;

/**
 * A search condition: two arguments joined by an operator. For a simple condition the first
 * argument is an attribute name and the second the value; for AND, OR and NOT the arguments are
 * themselves search criteria.
 */
public class SearchCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each operator carries the text toString uses for it.
     */
    public enum Operator {
        EQUAL("="),
        NOT_EQUAL("!="),
        GREATER_THAN(">"),
        GREATER_EQUAL(">="),
        LESS_THAN("<"),
        LESS_EQUAL("<="),
        BEGINS_WITH("begins with"),
        DOES_NOT_BEGIN_WITH("does not begin with"),
        ENDS_WITH("ends with"),
        DOES_NOT_END_WITH("does not end with"),
        CONTAINS("contains"),
        DOES_NOT_CONTAIN("does not contain"),
        IN("in"),
        NOT_IN("not in"),
        IN_HIERARCHY("in hierarchy"),
        AND("and"),
        OR("or"),
        NOT("not"),
        /**
         * The second argument holds the query text itself.
         */
        RAW_LDAP_QUERY("raw ldap query"),
        SCOPE("scope");

        private final String value;

        private Operator(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private Object firstArgument;
    private Object secondArgument;
    private Operator operator;

    /**
     * Nothing is checked, so the argument types must suit the operator.
     */
    public SearchCriteria(Object firstArgument, Object secondArgument, Operator operator) {
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.operator = operator;
    }

    public Object getFirstArgument() {
        return firstArgument;
    }

    public Object getSecondArgument() {
        return secondArgument;
    }

    public Operator getOperator() {
        return operator;
    }

    @Override
    public String toString() {
        // For example "(Last Name = Doe)". Nested criteria print inside their parents: "((a = 1)
        // and (b = 2))". A null operator prints as "null".
        return "(" + getFirstArgument() + " " + (null == getOperator() ? null : getOperator().getValue()) + " "
               + getSecondArgument() + ")";
    }
}
