package oracle.iam.platform.utils;

/**
 * Direct database access settings of the configuration.
 */
public interface DirectDBConfig {
}
