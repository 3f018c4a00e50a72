package oracle.iam.platform.config;

/**
 * Settings of direct database access.
 */
public interface DirectDBConfigParams {
}
