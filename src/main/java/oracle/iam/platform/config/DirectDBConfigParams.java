package oracle.iam.platform.config;

public interface DirectDBConfigParams {
}
