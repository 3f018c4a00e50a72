package oracle.iam.platform.config;

/**
 * The keystore and keys of the public-key cryptography, and its signature provider.
 */
public interface PKIProviderConfigParams {

    KeyStoreConfigParams getKeyStoreConfigParams();

    void setKeyStoreConfigParams(KeyStoreConfigParams keyStoreConfigParams);

    KeysConfigParams getKeysConfigParams();

    void setKeysConfigParams(KeysConfigParams keysConfigParams);

    /**
     * The signature provider can be set but has no getter in this interface.
     */
    void setSignatureProvider(String signatureProvider);
}
