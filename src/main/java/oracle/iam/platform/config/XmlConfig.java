/*
 * Entry point to the server's XML configuration. Each section getter returns that section as its
 * own interface, while the login mapper, run-as user and callback security policy getters return
 * plain strings rather than sections.
 */
package oracle.iam.platform.config;

/**
 * The server's XML configuration document.
 */
public interface XmlConfig {

    CacheConfig getCacheConfig();

    PluginConfig getPluginConfig();

    SchedulerConfig getSchedulerConfig();

    ADPClassLoaderConfig getADPClassLoaderConfig();

    DeploymentConfig getDeploymentConfig();

    DiscoveryConfig getDiscoveryConfig();

    CryptoConfigParams getCryptoConfigParams();

    String getLoginMapper();

    String getRunAsUser();

    MiscellaneousConfig getMiscellaneousConfig();

    SSOConfig getSsoConfig();

    RemoteManagerConfig getRemoteManagerConfig();

    String getCallbackOwsmSecurityPolicy();

    SOAConfig getSOAConfig();

    OAACGConfig getOaacgConfig();

    NotificationConfig getNotificationConfig();
}
