package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataobj.tcDataSet;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The changes of a bulk update, kept as XML in a task's note: one element per changed attribute,
 * named by its "name" attribute, with the value before the change in an OldValue child and the
 * value after it in a NewValue child.
 *
 * <pre>
 * &lt;ChangeSet&gt;&lt;Change name="usr_first_name"&gt;&lt;OldValue&gt;Ann&lt;/OldValue&gt;&lt;NewValue&gt;Anna&lt;/NewValue&gt;&lt;/Change&gt;&lt;/ChangeSet&gt;
 * </pre>
 */
public class ChangeSet {

    private final Map<String, String> ioOldValues = new HashMap<String, String>();

    private final Map<String, String> ioNewValues = new HashMap<String, String>();

    public ChangeSet(String psXml) throws Exception {
        // Null or blank XML leaves both maps empty.
        if (psXml == null || psXml.trim().length() == 0) {
            return;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // A document declaring a DOCTYPE is refused with an exception.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(psXml.getBytes("UTF-8")));
        NodeList changes = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < changes.getLength(); i++) {
            Node node = changes.item(i);
            // Text and whitespace between elements are skipped; element names are not checked, so
            // any child element counts as a change.
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element change = (Element) node;
            // When a name appears twice, the later change overwrites the earlier one.
            String name = change.getAttribute("name");
            ioOldValues.put(name, childText(change, "OldValue"));
            ioNewValues.put(name, childText(change, "NewValue"));
        }
    }

    private static String childText(Element poParent, String psName) {
        // Searches all descendants and takes the first match; null means the element is absent,
        // while an empty element gives "".
        NodeList list = poParent.getElementsByTagName(psName);
        return list.getLength() == 0 ? null : list.item(0).getTextContent();
    }

    /**
     * The maps themselves are returned, so changes made by callers show here.
     */
    public Map getOldValues() {
        return ioOldValues;
    }

    public Map getNewValues() {
        return ioNewValues;
    }

    /**
     * Takes the new values of the changed attributes from the current row of the data set, which
     * holds the entity as it is now.
     */
    public void reinitNewValues(tcDataSet poDataSet) throws Exception {
        for (String name : ioNewValues.keySet()) {
            // Attributes the data set lacks keep the new value from the XML; a null column becomes
            // a null value.
            if (poDataSet.hasColumn(name)) {
                ioNewValues.put(name, poDataSet.isNull(name) ? null : poDataSet.getString(name));
            }
        }
    }
}
