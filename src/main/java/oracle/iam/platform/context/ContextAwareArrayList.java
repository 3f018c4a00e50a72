/*
 * Holds a list of context values. toXML writes a list element of item children inside a
 * large-string-value element, so ContextXML.read rebuilds the list through the Element
 * constructor. Each item keeps its own class attribute.
 */
package oracle.iam.platform.context;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A list of context values.
 */
public class ContextAwareArrayList<T extends ContextAware> implements ContextAware {

    private static final long serialVersionUID = 1L;

    private final ArrayList<T> value;

    public ContextAwareArrayList(ArrayList<T> value) {
        this.value = value;
    }

    /**
     * Reads the list element that toXML writes.
     */
    @SuppressWarnings("unchecked")
    public ContextAwareArrayList(Element list) {
        // Only item elements are read, so whitespace text between items is skipped. An item whose
        // element holds no value reads as null and is still added, which keeps positions.
        this.value = new ArrayList<T>();
        NodeList items = list.getChildNodes();
        for (int i = 0; i < items.getLength(); i++) {
            Node node = items.item(i);
            if (node instanceof Element && "item".equals(node.getNodeName())) {
                value.add((T) ContextXML.read((Element) node));
            }
        }
    }

    public Type getType() {
        return Type.ARRAYLIST;
    }

    public Object getObjectValue() {
        return value;
    }

    /**
     * Returns the list itself. ContextInfo.fill skips ARRAYLIST values, so lists reach XML but are
     * never stored in the database.
     */
    public Object wrap() {
        return value;
    }

    public Element toXML(Document doc) {
        Element list = doc.createElement("list");
        // A null list writes an empty list element, which reads back as an empty list, not null.
        if (value != null) {
            for (T item : value) {
                list.appendChild(ContextXML.write(doc, "item", item));
            }
        }
        return ContextXML.large(doc, list);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
