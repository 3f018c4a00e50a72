/*
 * Wraps a timestamp for a context and turns a Date argument into a Timestamp. toXML writes the
 * millisecond count, and the String constructor parses it back.
 */
package oracle.iam.platform.context;

import java.sql.Timestamp;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A timestamp value of a context; kept and written as milliseconds since the epoch.
 */
public class ContextAwareTimestamp implements ContextAware {

    private static final long serialVersionUID = 1L;

    private final Timestamp value;

    public ContextAwareTimestamp(Date value) {
        this.value = value == null ? null : new Timestamp(value.getTime());
    }

    public ContextAwareTimestamp(Timestamp value) {
        this.value = value;
    }

    public ContextAwareTimestamp(String millis) {
        // Only milliseconds are written, so finer nanoseconds are lost in a round trip; e.g. nanos
        // 123456789 come back as 123000000.
        this.value = new Timestamp(Long.parseLong(millis));
    }

    public Type getType() {
        // Reports DATE, like ContextAwareDate, so ContextInfo.fill stores it as a date. The class
        // name stored beside it tells the two apart.
        return Type.DATE;
    }

    public Object getObjectValue() {
        return value;
    }

    public Object wrap() {
        return value;
    }

    public Element toXML(Document doc) {
        Element elem = doc.createElement("value");
        if (value != null) {
            elem.appendChild(doc.createTextNode(Long.toString(value.getTime())));
        }
        return elem;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
