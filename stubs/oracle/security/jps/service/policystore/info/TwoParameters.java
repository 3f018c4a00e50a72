// Stand-in for the policy store's two function arguments, an expression then a value
// (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class TwoParameters<T extends DataType> implements java.io.Serializable {

    private RuleExpressionEntry first;
    private T second;

    public void set1stExpressionParameter(RuleExpressionEntry first) {
        this.first = first;
    }

    public void set2ndValueParameter(T second) {
        this.second = second;
    }

    Expression toExpression(RuleExpressionEntry.BuiltInFunctions function) {
        Expression e = new Expression(new FunctionEntry(function.name()));
        e.addExpressionComponent(first.getExpressionComp());
        e.addExpressionComponent(second);
        return e;
    }
}
