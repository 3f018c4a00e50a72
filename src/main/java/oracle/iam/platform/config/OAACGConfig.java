package oracle.iam.platform.config;

/**
 * Settings of the access-control governance integration.
 */
public interface OAACGConfig {
}
