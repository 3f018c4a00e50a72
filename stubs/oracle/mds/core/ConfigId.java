// Stand-in for the metadata repository's configured-element id (oracle.mds.core).
package oracle.mds.core;

public class ConfigId {

    private final String id;

    public ConfigId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
