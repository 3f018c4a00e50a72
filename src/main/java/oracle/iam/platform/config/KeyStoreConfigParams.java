package oracle.iam.platform.config;

/**
 * A keystore: its file name, type and security provider class.
 */
public interface KeyStoreConfigParams {

    String getName();

    String getType();

    String getProvider();

    /**
     * The provider is the only keystore setting that can be changed through this interface.
     */
    void setProvider(String provider);
}
