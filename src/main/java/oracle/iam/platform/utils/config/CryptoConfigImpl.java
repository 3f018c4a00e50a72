/*
 * Cryptography settings that pass every read and write of the PKI and symmetric provider
 * parameters to the wrapped CryptoConfigParams, so changes made here land in that shared object.
 * Passwords come from a new CSFCredentialProvider on each call.
 */
package oracle.iam.platform.utils.config;

import oracle.iam.platform.config.CryptoConfigParams;
import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.config.SymmetricProviderConfigParams;
import oracle.iam.platform.utils.CryptoConfig;
import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Cryptography settings backed by the configured parameters; passwords come from the credential
 * store.
 */
public class CryptoConfigImpl implements CryptoConfig {

    /**
     * Must not be null: every getter and setter dereferences it and would throw
     * NullPointerException.
     */
    private final CryptoConfigParams cryptoConfigParams;

    public CryptoConfigImpl(CryptoConfigParams cryptoConfigParams) {
        this.cryptoConfigParams = cryptoConfigParams;
    }

    public PKIProviderConfigParams getPKIProviderConfigParams() {
        return cryptoConfigParams.getPKIProviderConfigParams();
    }

    public void setPKIProviderConfigParams(PKIProviderConfigParams pkiProviderConfigParams) {
        cryptoConfigParams.setPKIProviderConfigParams(pkiProviderConfigParams);
    }

    public SymmetricProviderConfigParams getSymmetricProviderConfig() {
        return cryptoConfigParams.getSymmetricProviderConfigParams();
    }

    public void setSymmetricProviderConfig(SymmetricProviderConfigParams symmetricProviderConfig) {
        cryptoConfigParams.setSymmetricProviderConfigParams(symmetricProviderConfig);
    }

    /**
     * Any failure in the credential lookup, checked or not, is rethrown as an unchecked
     * SuperRuntimeException with the original as cause, so callers need not handle checked
     * exceptions.
     */
    public char[] getPassword(String key) {
        try {
            return new CSFCredentialProvider().getPassword(key);
        } catch (Exception e) {
            throw new SuperRuntimeException(e);
        }
    }
}
