// Stand-in for the metadata repository's reference to a document (oracle.mds.core).
package oracle.mds.core;

public class MDSReference {

    private final String absoluteReference;

    public MDSReference(String absoluteReference) {
        this.absoluteReference = absoluteReference;
    }

    public String getAbsoluteReference() {
        return absoluteReference;
    }

    public MOReference getMOReference() {
        return MOReference.create(absoluteReference);
    }

    public String toString() {
        return absoluteReference;
    }
}
