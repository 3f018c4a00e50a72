package oracle.iam.platform.config;

public interface PKIProviderConfigParams {
}
