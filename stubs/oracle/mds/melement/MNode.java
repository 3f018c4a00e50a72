// Stand-in for a node of the metadata repository's element tree (oracle.mds.melement).
package oracle.mds.melement;

public interface MNode {

    /** The node kind, numbered as in the DOM (1 for an element). */
    short getNodeType();
}
