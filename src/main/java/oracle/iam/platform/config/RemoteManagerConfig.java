package oracle.iam.platform.config;

public interface RemoteManagerConfig {
}
