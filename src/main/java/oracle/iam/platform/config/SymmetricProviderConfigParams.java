package oracle.iam.platform.config;

/**
 * The keystore and keys of the symmetric (database) encryption, and its signature provider.
 */
public interface SymmetricProviderConfigParams {

    KeyStoreConfigParams getKeyStoreConfigParams();

    void setKeyStoreConfigParams(KeyStoreConfigParams keyStoreConfigParams);

    KeysConfigParams getKeysConfigParams();

    void setKeysConfigParams(KeysConfigParams keysConfigParams);

    /**
     * As with the PKI provider, the signature provider is write-only here.
     */
    void setSignatureProvider(String signatureProvider);
}
