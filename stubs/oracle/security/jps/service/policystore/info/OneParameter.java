// Stand-in for the policy store's single function argument (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class OneParameter<T extends DataType> implements java.io.Serializable {

    private T value;

    public void setValueParameter(T value) {
        this.value = value;
    }

    Expression toExpression(RuleExpressionEntry.BuiltInFunctions function) {
        Expression e = new Expression(new FunctionEntry(function.name()));
        e.addExpressionComponent(value);
        return e;
    }
}
