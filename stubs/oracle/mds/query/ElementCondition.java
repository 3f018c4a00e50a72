// Stand-in for the metadata repository query's condition on a document's elements
// (oracle.mds.query): the document holds an element of that name (with an attribute that meets
// the attribute condition, if one is given).
package oracle.mds.query;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ElementCondition extends Condition {

    private final QueryItem element;
    private final AttributeCondition attributeCondition;

    ElementCondition(QueryItem element, AttributeCondition attributeCondition) {
        this.element = element;
        this.attributeCondition = attributeCondition;
    }

    boolean matches(String absoluteName, Document document) {
        if (document == null) {
            return false;
        }
        NodeList all = document.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (element.matches(e) && (attributeCondition == null || attributeCondition.matches(e))) {
                return true;
            }
        }
        return false;
    }
}
