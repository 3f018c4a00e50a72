/*
 * Wraps a string for a context. toXML writes it as the text of a value element, and
 * ContextXML.read passes that text to the constructor.
 */
package oracle.iam.platform.context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A string value of a context.
 */
public class ContextAwareString implements ContextAware {

    private static final long serialVersionUID = 1L;

    private final String value;

    public ContextAwareString(String value) {
        this.value = value;
    }

    public Type getType() {
        return Type.STRING;
    }

    public Object getObjectValue() {
        return value;
    }

    public Object wrap() {
        return value;
    }

    public Element toXML(Document doc) {
        Element elem = doc.createElement("value");
        // A null string leaves the value element empty, which ContextXML.read returns as null.
        if (value != null) {
            elem.appendChild(doc.createTextNode(value));
        }
        return elem;
    }

    public String toString() {
        return value;
    }
}
