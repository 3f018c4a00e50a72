package oracle.iam.platform.utils;

import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.config.SymmetricProviderConfigParams;

/**
 * The cryptography settings and the passwords of keystores and keys.
 */
public interface CryptoConfig {

    PKIProviderConfigParams getPKIProviderConfigParams();

    /**
     * The setters replace the provider parameters held by the configuration for every later
     * reader.
     */
    void setPKIProviderConfigParams(PKIProviderConfigParams pkiProviderConfigParams);

    SymmetricProviderConfigParams getSymmetricProviderConfig();

    void setSymmetricProviderConfig(SymmetricProviderConfigParams symmetricProviderConfig);

    /**
     * The password stored in the credential store under the given key (a keystore name or key
     * alias).
     */
    char[] getPassword(String key);
}
