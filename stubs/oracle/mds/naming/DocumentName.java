// Stand-in for the metadata repository's document name (oracle.mds.naming).
package oracle.mds.naming;

public class DocumentName {

    private final String absoluteName;

    public DocumentName(String absoluteName) {
        this.absoluteName = absoluteName;
    }

    public String getAbsoluteName() {
        return absoluteName;
    }

    public String toString() {
        return absoluteName;
    }
}
