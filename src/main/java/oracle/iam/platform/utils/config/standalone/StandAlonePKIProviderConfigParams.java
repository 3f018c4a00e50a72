/*
 * Public-key settings for use outside the server, held as three independent fields: the keystore
 * settings, the key settings and the signature provider name. Each stays null until its setter
 * runs, and each getter returns what was set, without checks or defaults.
 */
package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyStoreConfigParams;
import oracle.iam.platform.config.KeysConfigParams;
import oracle.iam.platform.config.PKIProviderConfigParams;

/**
 * Public-key cryptography settings used outside the server.
 */
public class StandAlonePKIProviderConfigParams implements PKIProviderConfigParams {

    private KeyStoreConfigParams keyStoreConfigParams;

    private KeysConfigParams keysConfigParams;

    /**
     * Name of the signature provider; it has no default here, so it stays null unless set.
     */
    private String signatureProvider;

    public KeyStoreConfigParams getKeyStoreConfigParams() {
        return keyStoreConfigParams;
    }

    public void setKeyStoreConfigParams(KeyStoreConfigParams keyStoreConfigParams) {
        this.keyStoreConfigParams = keyStoreConfigParams;
    }

    public KeysConfigParams getKeysConfigParams() {
        return keysConfigParams;
    }

    public void setKeysConfigParams(KeysConfigParams keysConfigParams) {
        this.keysConfigParams = keysConfigParams;
    }

    public String getSignatureProvider() {
        return signatureProvider;
    }

    public void setSignatureProvider(String signatureProvider) {
        this.signatureProvider = signatureProvider;
    }
}
