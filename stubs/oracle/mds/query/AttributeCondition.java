// Stand-in for the metadata repository query's condition on an element attribute (oracle.mds.query).
// Operators: = (equal), ~= (equal ignoring case), != (not equal), like (% and _ patterns).
package oracle.mds.query;

import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AttributeCondition {

    private final QueryItem attribute;
    private final String operator;
    private final String value;

    AttributeCondition(QueryItem attribute, String operator, String value) {
        this.attribute = attribute;
        this.operator = operator;
        this.value = value;
    }

    boolean matches(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node a = attributes.item(i);
            if (attribute.matches(a) && compare(a.getNodeValue())) {
                return true;
            }
        }
        return false;
    }

    private boolean compare(String actual) {
        switch (operator.trim().toLowerCase()) {
        case "~=":
            return actual.equalsIgnoreCase(value);
        case "!=":
            return !actual.equals(value);
        case "like":
            StringBuilder regex = new StringBuilder();
            for (char c : value.toCharArray()) {
                regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
            }
            return actual.matches(regex.toString());
        default:
            return actual.equals(value);
        }
    }
}
