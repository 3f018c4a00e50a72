/*
 * Wraps a whole number as a primitive long, so the value is never null. toXML writes its decimal
 * text, and the String constructor parses it back.
 */
package oracle.iam.platform.context;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A whole-number value of a context.
 */
public class ContextAwareNumber implements ContextAware {

    private static final long serialVersionUID = 1L;

    private final long value;

    public ContextAwareNumber(long value) {
        this.value = value;
    }

    public ContextAwareNumber(String value) {
        // Non-numeric text or a number outside the long range throws NumberFormatException, e.g.
        // "12.5".
        this.value = Long.parseLong(value);
    }

    public Type getType() {
        // Stored under INTEGER even though the value is a long.
        return Type.INTEGER;
    }

    public Object getObjectValue() {
        return Long.valueOf(value);
    }

    public Object wrap() {
        return Long.valueOf(value);
    }

    public Element toXML(Document doc) {
        Element elem = doc.createElement("value");
        elem.appendChild(doc.createTextNode(Long.toString(value)));
        return elem;
    }

    public String toString() {
        return Long.toString(value);
    }
}
