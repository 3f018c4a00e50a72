package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyStoreConfigParams;

/**
 * The database-key keystore used outside the server: file .xldatabasekey of type JCEKS, read with provider com.sun.crypto.provider.SunJCE unless
 * another provider is set.
 */
public class StandAloneKeyStoreConfigParams implements KeyStoreConfigParams {

    private String name = ".xldatabasekey";

    private String type = "JCEKS";

    private String provider = "com.sun.crypto.provider.SunJCE";

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
