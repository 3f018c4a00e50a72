package oracle.iam.platform.config;

/**
 * Deployment settings: the application server and its initial context factory.
 */
public interface DeploymentConfig {

    /**
     * Both values are plain strings of the deployment section.
     */
    String getAppServerName();

    String getInitialContextFactory();
}
