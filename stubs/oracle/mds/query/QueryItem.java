// Stand-in for the metadata repository query's qualified name of an element or attribute
// (oracle.mds.query). A null namespace or name matches any.
package oracle.mds.query;

import org.w3c.dom.Node;

public class QueryItem {

    private final String namespace;
    private final String name;

    public QueryItem(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Whether a DOM node has this name; the namespace "" stands for no namespace. */
    boolean matches(Node node) {
        String nodeName = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        String nodeNamespace = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
        return (name == null || name.equals(nodeName)) && (namespace == null || namespace.equals(nodeNamespace));
    }
}
