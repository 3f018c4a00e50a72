package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyStoreConfigParams;

/**
 * The public-key keystore used outside the server: file default-keystore.jks of type JKS, read with provider org.bouncycastle.jce.provider.BouncyCastleProvider unless
 * another provider is set.
 */
public class StandAlonePKIKeyStoreConfigParams implements KeyStoreConfigParams {

    /**
     * Name and type are fixed. Only the provider can change, and it is a class name kept as given.
     */
    private String name = "default-keystore.jks";

    private String type = "JKS";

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

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
