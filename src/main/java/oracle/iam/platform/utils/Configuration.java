/*
 * Gives access to the server's configuration. Most sections are typed objects from the config
 * packages: cache, plug-ins, scheduler, deployment, SSO, SOA, notification and others. A few
 * settings are single strings, such as the login mapper, the run-as user, the callback security
 * policy and the login id attribute.
 */
package oracle.iam.platform.utils;

import oracle.iam.platform.config.ADPClassLoaderConfig;
import oracle.iam.platform.config.CacheConfig;
import oracle.iam.platform.config.DeploymentConfig;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.config.MiscellaneousConfig;
import oracle.iam.platform.config.NotificationConfig;
import oracle.iam.platform.config.OAACGConfig;
import oracle.iam.platform.config.PluginConfig;
import oracle.iam.platform.config.RemoteManagerConfig;
import oracle.iam.platform.config.SOAConfig;
import oracle.iam.platform.config.SSOConfig;
import oracle.iam.platform.config.SchedulerConfig;
import oracle.iam.platform.utils.config.BPELConfig;

/**
 * The server's configuration (bean "configurationInstance").
 */
public interface Configuration {

    CacheConfig getCacheConfig();

    PluginConfig getPluginConfig();

    SchedulerConfig getSchedulerConfig();

    ADPClassLoaderConfig getADPClassLoaderConfig();

    DeploymentConfig getDeploymentConfig();

    DirectDBConfig getDirectDBConfig();

    /**
     * Besides its provider settings, this section returns keystore and key passwords by name, so
     * code needing those goes through it.
     */
    CryptoConfig getCryptoConfig();

    DiscoveryConfig getDiscoveryConfig();

    String getLoginMapper();

    String getRunAsUser();

    BPELConfig getBPELConfig();

    MiscellaneousConfig getMiscellaneousConfig();

    SSOConfig getSSOConfig();

    RemoteManagerConfig getRemoteManagerConfig();

    String getCallbackOwsmSecurityPolicy();

    SOAConfig getSOAConfig();

    NotificationConfig getNotificationConfig();

    OAACGConfig getOAACGConfig();

    /**
     * A plain string, not a section object like most getters here.
     */
    String getLoginIdAttribute();
}
