// Stand-in for a list of nodes of the metadata repository's element tree (oracle.mds.melement).
package oracle.mds.melement;

import java.util.List;

public class MNodeList {

    private final List<MNode> nodes;

    public MNodeList(List<MNode> nodes) {
        this.nodes = nodes;
    }

    public int length() {
        return nodes.size();
    }

    public MNode item(int index) {
        return nodes.get(index);
    }
}
