package oracle.iam.platform.config;

/**
 * Settings of the remote manager.
 */
public interface RemoteManagerConfig {
}
