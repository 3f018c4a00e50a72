// Stand-in for the metadata repository's configuration (oracle.mds.config). The tree passes null
// for the type and customization settings (first and third arguments).
package oracle.mds.config;

public class MDSConfig {

    private final PConfig persistenceConfig;

    public MDSConfig(Object typeConfig, PConfig persistenceConfig, Object customizationConfig) {
        this.persistenceConfig = persistenceConfig;
    }

    public PConfig getPConfig() {
        return persistenceConfig;
    }
}
