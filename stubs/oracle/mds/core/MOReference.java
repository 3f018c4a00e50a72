// Stand-in for the metadata repository's reference to a metadata object (oracle.mds.core).
package oracle.mds.core;

public class MOReference {

    private final String absoluteName;

    private MOReference(String absoluteName) {
        this.absoluteName = absoluteName;
    }

    public static MOReference create(String absoluteName) {
        return new MOReference(absoluteName);
    }

    public String getAbsoluteName() {
        return absoluteName;
    }

    public String toString() {
        return absoluteName;
    }
}
