package oracle.iam.platform.config;

/**
 * Miscellaneous settings of the server.
 */
public interface MiscellaneousConfig {
}
