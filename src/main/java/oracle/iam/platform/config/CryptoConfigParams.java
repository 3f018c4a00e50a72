/*
 * Config interface pairing a PKI provider section with a symmetric provider section, each read and
 * replaced through its own getter and setter.
 */
package oracle.iam.platform.config;

/**
 * The configured cryptography: public-key and symmetric providers.
 */
public interface CryptoConfigParams {

    PKIProviderConfigParams getPKIProviderConfigParams();

    void setPKIProviderConfigParams(PKIProviderConfigParams pkiProviderConfigParams);

    SymmetricProviderConfigParams getSymmetricProviderConfigParams();

    void setSymmetricProviderConfigParams(SymmetricProviderConfigParams symmetricProviderConfigParams);
}
