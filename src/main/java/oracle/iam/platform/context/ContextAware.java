package oracle.iam.platform.context;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A value that can be kept in a context and carried with it: to XML (ContextManager.wrapContext)
 * and to the database. Each implementation has a constructor taking the String that toXML writes
 * as text, or, when toXML writes an element, a constructor taking that Element.
 */
public interface ContextAware extends Serializable {

    /**
     * How the value is stored.
     */
    public enum Type {
        /**
         * ContextInfo stores only STRING, INTEGER, DATE and CLOB in the database; BLOB, HASHMAP
         * and ARRAYLIST values are skipped there.
         */
        STRING, DATE, CLOB, BLOB, INTEGER, HASHMAP, ARRAYLIST
    }

    /**
     * ContextAwareTimestamp also reports DATE, so both date kinds share one storage type.
     */
    Type getType();

    /**
     * The plain Java value.
     */
    Object getObjectValue();

    /**
     * The value as a plain Java object for storage: a String for CLOB, a byte array for BLOB, the
     * object value for the others.
     */
    Object wrap();

    /**
     * Writes the value as the child of a context-value element: a text element whose text the
     * String constructor reads back, or a large-string-value element holding one element that the
     * Element constructor reads back.
     */
    Element toXML(Document doc);
}
