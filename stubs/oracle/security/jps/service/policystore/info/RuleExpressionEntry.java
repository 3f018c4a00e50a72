// Stand-in for the policy store's rule condition (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public abstract class RuleExpressionEntry implements java.io.Serializable {

    public enum BuiltInFunctions {
        AND, OR, ATTRIBUTE_HAS_VALUE, BOOLEAN_EQUAL, STRING_IS_IN
    }

    private final Expression expression;

    protected RuleExpressionEntry(Expression expression) {
        this.expression = expression;
    }

    /** The expression this condition evaluates. */
    public Expression getExpressionComp() {
        return expression;
    }

    public String toString() {
        return String.valueOf(expression);
    }
}
