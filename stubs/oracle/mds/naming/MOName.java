// Stand-in for the metadata repository's metadata object name (oracle.mds.naming).
package oracle.mds.naming;

import oracle.mds.core.MDSReference;

public class MOName {

    private final String absoluteName;

    public MOName(String absoluteName) {
        this.absoluteName = absoluteName;
    }

    public MDSReference getMDSReference() {
        return new MDSReference(absoluteName);
    }

    /** The last segment of the name, the document's file name. */
    public String getLocalName() {
        return absoluteName.substring(absoluteName.lastIndexOf('/') + 1);
    }

    public String toString() {
        return absoluteName;
    }
}
