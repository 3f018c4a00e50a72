// Stand-in for the policy store's boolean condition (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class BooleanExpressionEntry extends RuleExpressionEntry implements java.io.Serializable {

    public BooleanExpressionEntry(Expression expression) {
        super(expression);
    }

    public BooleanExpressionEntry(BuiltInFunctions function, TwoParameters<?> parameters) {
        super(parameters.toExpression(function));
    }
}
