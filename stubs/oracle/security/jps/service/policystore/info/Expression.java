// Stand-in for the policy store's condition expression (oracle.security.jps.service.policystore.info):
// a function applied to its components (values, attributes or nested expressions).
package oracle.security.jps.service.policystore.info;

import java.util.ArrayList;
import java.util.List;

public class Expression implements java.io.Serializable {

    private final FunctionEntry function;
    private final List<Object> components = new ArrayList<Object>();

    public Expression(FunctionEntry function) {
        this.function = function;
    }

    public FunctionEntry getFunction() {
        return function;
    }

    public void addExpressionComponent(Object component) {
        components.add(component);
    }

    public List<Object> getExpressionComponents() {
        return components;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(function.getName()).append('(');
        for (int i = 0; i < components.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object c = components.get(i);
            sb.append(c instanceof OpssString ? "'" + c + "'" : String.valueOf(c));
        }
        return sb.append(')').toString();
    }
}
