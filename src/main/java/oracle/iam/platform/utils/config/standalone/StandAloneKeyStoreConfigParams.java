package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyStoreConfigParams;

/**
 * The database-key keystore used outside the server: file .xldatabasekey of type JCEKS, with the security provider
 * org.bouncycastle.jce.provider.BouncyCastleProvider registered unless another provider is set (a provider class that can be made by name on
 * this Java version).
 */
public class StandAloneKeyStoreConfigParams implements KeyStoreConfigParams {

    /**
     * Name and type have no setters; only the provider class name can change.
     */
    private String name = ".xldatabasekey";

    private String type = "JCEKS";

    private String provider = "org.bouncycastle.jce.provider.BouncyCastleProvider";

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Stores the class name as given; nothing here loads or checks it.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }
}
