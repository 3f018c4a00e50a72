/*
 * Wraps a date for a context. The Timestamp constructor turns a Timestamp into a plain Date, and
 * wrap turns it back into a Timestamp for storage. toXML writes the millisecond count that the
 * String constructor parses.
 */
package oracle.iam.platform.context;

import java.sql.Timestamp;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A date value of a context; kept and written as milliseconds since the epoch.
 */
public class ContextAwareDate implements ContextAware {

    private static final long serialVersionUID = 1L;

    private final Date value;

    public ContextAwareDate(Date value) {
        this.value = value;
    }

    public ContextAwareDate(Timestamp value) {
        this.value = value == null ? null : new Date(value.getTime());
    }

    /**
     * ContextXML.read returns null for an empty value element before reaching this constructor.
     * Non-numeric text throws NumberFormatException, which ContextXML.read reports as
     * IllegalArgumentException; e.g. "86400000" is one day after the epoch.
     */
    public ContextAwareDate(String millis) {
        this.value = new Date(Long.parseLong(millis));
    }

    public Type getType() {
        return Type.DATE;
    }

    public Object getObjectValue() {
        return value;
    }

    public Object wrap() {
        return value == null ? null : new Timestamp(value.getTime());
    }

    public Element toXML(Document doc) {
        Element elem = doc.createElement("value");
        // A null date writes an empty value element, which reads back as null.
        if (value != null) {
            elem.appendChild(doc.createTextNode(Long.toString(value.getTime())));
        }
        return elem;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
