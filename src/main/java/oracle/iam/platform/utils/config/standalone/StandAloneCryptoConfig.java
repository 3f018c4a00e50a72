/*
 * Cryptography settings for use outside the server. The PKI and symmetric provider parameters are
 * plain fields filled by setters, and both are null until set. Passwords come from a new
 * CSFCredentialProvider on each call.
 */
package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.config.SymmetricProviderConfigParams;
import oracle.iam.platform.utils.CryptoConfig;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.config.CSFCredentialProvider;

/**
 * Cryptography settings used outside the server, as they are set; passwords come from the
 * credential store of the standalone security configuration.
 */
public class StandAloneCryptoConfig implements CryptoConfig {

    private PKIProviderConfigParams pkiProviderConfigParams;

    private SymmetricProviderConfigParams symmetricProviderConfig;

    public PKIProviderConfigParams getPKIProviderConfigParams() {
        return pkiProviderConfigParams;
    }

    public void setPKIProviderConfigParams(PKIProviderConfigParams pkiProviderConfigParams) {
        this.pkiProviderConfigParams = pkiProviderConfigParams;
    }

    public SymmetricProviderConfigParams getSymmetricProviderConfig() {
        return symmetricProviderConfig;
    }

    public void setSymmetricProviderConfig(SymmetricProviderConfigParams symmetricProviderConfig) {
        this.symmetricProviderConfig = symmetricProviderConfig;
    }

    /**
     * Any failure is wrapped in an unchecked SuperRuntimeException with the original as cause, as
     * in the server-side settings.
     */
    public char[] getPassword(String key) {
        try {
            return new CSFCredentialProvider().getPassword(key);
        } catch (Exception e) {
            throw new SuperRuntimeException(e);
        }
    }
}
