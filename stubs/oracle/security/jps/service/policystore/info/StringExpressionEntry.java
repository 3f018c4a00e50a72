// Stand-in for the policy store's function-over-one-string condition (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class StringExpressionEntry<T extends DataType> extends RuleExpressionEntry implements java.io.Serializable {

    public StringExpressionEntry(BuiltInFunctions function, OneParameter<?> parameter) {
        super(parameter.toExpression(function));
    }
}
