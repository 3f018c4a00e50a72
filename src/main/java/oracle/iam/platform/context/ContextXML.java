package oracle.iam.platform.context;

import java.lang.reflect.Constructor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes and reads one value as an XML element with a class attribute, in the form that
 * ContextManager reads: the child is either a text element (String constructor) or a
 * large-string-value element holding one element (Element constructor). A value that is not
 * ContextAware is written with an empty class and read back as its string.
 */
final class ContextXML {

    private ContextXML() {
    }

    static Element write(Document doc, String elementName, Object value) {
        Element elem = doc.createElement(elementName);
        if (value instanceof ContextAware) {
            elem.setAttribute("class", value.getClass().getName());
            elem.appendChild(((ContextAware) value).toXML(doc));
        } else {
            // An empty class marks a value that is not ContextAware; read returns its text as a
            // String.
            elem.setAttribute("class", "");
            Element text = doc.createElement("value");
            // A null value becomes the text "null" and reads back as that string.
            text.appendChild(doc.createTextNode(String.valueOf(value)));
            elem.appendChild(text);
        }
        return elem;
    }

    /**
     * Reads back a value written by write; null when the element holds no value.
     */
    static Object read(Element elem) {
        String className = elem.getAttribute("class");
        // Assumes the value element is the first child, as write produces it.
        Node child = elem.getFirstChild();
        if (child == null) {
            return null;
        }
        Node content = child.getFirstChild();
        try {
            if (className.length() == 0) {
                // An empty value element gives an empty string here, whereas the ContextAware
                // branch gives null.
                return content == null ? "" : content.getNodeValue();
            }
            // With initialize set to false, no static initializer runs before the check that the
            // class is ContextAware.
            Class<?> clazz = Class.forName(className, false, ContextXML.class.getClassLoader());
            if (!ContextAware.class.isAssignableFrom(clazz)) {
                throw new ClassNotFoundException(className);
            }
            // The wrapper name, not the class, picks the constructor: Element for large values,
            // String for text.
            if ("large-string-value".equals(child.getNodeName())) {
                Constructor<?> ctor = clazz.getConstructor(Element.class);
                // content is the wrapped list or map element; a non-element there fails the cast
                // and is reported below.
                return ctor.newInstance((Element) content);
            }
            if (content == null) {
                return null;
            }
            Constructor<?> ctor = clazz.getConstructor(String.class);
            return ctor.newInstance(content.getNodeValue());
        } catch (Exception e) {
            // Any failure, from loading the class through running the constructor, surfaces as
            // IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("Cannot read context value of class " + className, e);
        }
    }

    /**
     * Wraps an element in a large-string-value element.
     */
    static Element large(Document doc, Element content) {
        Element elem = doc.createElement("large-string-value");
        elem.appendChild(content);
        return elem;
    }
}
