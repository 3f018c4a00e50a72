/*
 * Holds a map of context values. toXML writes a map element of entry children inside a
 * large-string-value element, so ContextXML.read rebuilds the map through the Element constructor.
 * Each entry is named by its name attribute and carries its own class attribute.
 */
package oracle.iam.platform.context;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A map value of a context, e.g. the values handed to a service call ("APIContext").
 */
public class ContextAwareHashMap implements ContextAware {

    private static final long serialVersionUID = 1L;

    /**
     * Raw map, so keys and values may be of any type. Only ContextAware values keep their class
     * through XML.
     */
    private final HashMap value;

    public ContextAwareHashMap(HashMap value) {
        this.value = value;
    }

    /**
     * Reads the map element that toXML writes.
     */
    public ContextAwareHashMap(Element map) {
        this.value = new HashMap();
        NodeList entries = map.getChildNodes();
        for (int i = 0; i < entries.getLength(); i++) {
            Node node = entries.item(i);
            if (node instanceof Element && "entry".equals(node.getNodeName())) {
                Element entry = (Element) node;
                Object entryValue = ContextXML.read(entry);
                if (entryValue != null) {
                    // Keys come back as strings from the name attribute, so a non-string key
                    // returns as String.valueOf of that key. Entries that read as null are
                    // dropped.
                    value.put(entry.getAttribute("name"), entryValue);
                }
            }
        }
    }

    public Type getType() {
        return Type.HASHMAP;
    }

    public Object getObjectValue() {
        return value;
    }

    /**
     * ContextInfo.fill skips HASHMAP values, so maps reach XML but are never stored in the
     * database.
     */
    public Object wrap() {
        return value;
    }

    public Element toXML(Document doc) {
        Element map = doc.createElement("map");
        if (value != null) {
            for (Object o : value.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                // Null values are skipped, so a key mapped to null is absent after a round trip.
                if (e.getValue() == null) {
                    continue;
                }
                // A value that is not ContextAware is written with an empty class and read back as
                // its string, e.g. Integer 5 returns as "5".
                Element entry = ContextXML.write(doc, "entry", e.getValue());
                entry.setAttribute("name", String.valueOf(e.getKey()));
                map.appendChild(entry);
            }
        }
        return ContextXML.large(doc, map);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
