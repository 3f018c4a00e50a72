// Stand-in for an element of the metadata repository's element tree (oracle.mds.melement): its
// name, its text value and its child elements.
package oracle.mds.melement;

import java.util.ArrayList;
import java.util.List;

public abstract class MElementBase implements MNode {

    private final String namespace;
    private final String localName;
    private Object value;
    private final List<MNode> children = new ArrayList<MNode>();

    protected MElementBase(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public short getNodeType() {
        return 1;
    }

    public String _getLocalName() {
        return localName;
    }

    public String _getNamespaceURI() {
        return namespace;
    }

    public Object _getElementValue() {
        return value;
    }

    public void _setValue(Object value) {
        this.value = value;
    }

    protected List<MNode> _childList() {
        return children;
    }
}
