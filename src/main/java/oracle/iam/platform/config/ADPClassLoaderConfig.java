package oracle.iam.platform.config;

/**
 * Settings of the class loader for adapters.
 */
public interface ADPClassLoaderConfig {
}
