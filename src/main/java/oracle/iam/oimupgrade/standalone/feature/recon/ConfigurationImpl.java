/*
 * Implements the platform Configuration interface by loading one metadata object by name from an
 * MDS session and casting its bean to XmlConfig. Most getters forward to that XmlConfig. The
 * DirectDB and crypto getters wrap parameter objects in new implementation objects on each call,
 * getBPELConfig always returns null, and getLoginIdAttribute computes its value once and caches it
 * in a static field. If the lookup fails, the constructor only logs a warning and config stays
 * null. The getters dereference config without a null check.
 */
package oracle.iam.oimupgrade.standalone.feature.recon;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.config.ADPClassLoaderConfig;
import oracle.iam.platform.config.CacheConfig;
import oracle.iam.platform.config.CryptoConfigParams;
import oracle.iam.platform.config.NotificationConfig;
import oracle.iam.platform.config.DeploymentConfig;
import oracle.iam.platform.config.DirectDBConfigParams;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.config.MiscellaneousConfig;
import oracle.iam.platform.config.OAACGConfig;
import oracle.iam.platform.config.PluginConfig;
import oracle.iam.platform.config.RemoteManagerConfig;
import oracle.iam.platform.config.SOAConfig;
import oracle.iam.platform.config.SSOConfig;
import oracle.iam.platform.config.SchedulerConfig;
import oracle.iam.platform.config.XmlConfig;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.CryptoConfig;
import oracle.iam.platform.utils.DirectDBConfig;
import oracle.iam.platform.utils.UtilsLogger;
import oracle.iam.platform.utils.config.BPELConfig;
import oracle.iam.platform.utils.config.CryptoConfigImpl;
import oracle.iam.platform.utils.config.DirectDBConfigImpl;
import oracle.mds.core.BeanMetadataObject;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.MDSException;

/**
 * Reads the configuration directly from the MDS where the configuration is
 * stored.
 */

public class ConfigurationImpl implements Configuration {

  private XmlConfig config = null;
  /**
   * Static, so the first computed value is shared by every instance of this class loaded by the
   * same class loader, even instances built from a different metadata object.
   */
  private static String loginIdAttribute = null;

  public ConfigurationImpl(String moName) {
    try {

      MDSInstance moInstance = Platform.getMDSInstance();
      MDSSession session =
        moInstance.createSession(null, null);

      MOReference moRef = MOReference.create(moName);

      // The object is fetched as mutable. The cast below assumes the named object is a bean-backed
      // metadata object whose bean is an XmlConfig. Any other type throws ClassCastException,
      // which the MDSException handler does not catch.
      MetadataObject mdObject = session.getMutableMO(moRef);

      BeanMetadataObject beanMO = (BeanMetadataObject) mdObject;

      config = (XmlConfig) beanMO.getBean();
      String msg = "";
      UtilsLogger.LOGGER.log(Level.FINE, msg);

    } catch (MDSException e) {

      // Only the cause is passed to the logger, not the MDSException itself, and the log message
      // is empty.
      Throwable rootCause = e.getCause();
      String msg = "";
      UtilsLogger.LOGGER.log(Level.WARNING, msg, rootCause);
    }

  }

  @Override
  public CacheConfig getCacheConfig() {

    return config.getCacheConfig();
  }

  @Override
  public PluginConfig getPluginConfig() {

    return config.getPluginConfig();
  }

  @Override
  public SchedulerConfig getSchedulerConfig() {
    return config.getSchedulerConfig();
  }

  @Override
  public ADPClassLoaderConfig getADPClassLoaderConfig() {
    return config.getADPClassLoaderConfig();
  }

  @Override
  public DeploymentConfig getDeploymentConfig() {

    return config.getDeploymentConfig();
  }

  @Override
  public DirectDBConfig getDirectDBConfig() {

    // The DirectDB parameters are read from the discovery section, not from a top-level entry, and
    // each call builds a new wrapper around them.
    DirectDBConfigParams directDBConfigParams =
      config.getDiscoveryConfig().getDirectDBConfigParams();
    DirectDBConfigImpl directDBConfig =
      new DirectDBConfigImpl(directDBConfigParams);

    return directDBConfig;
  }

  @Override
  public CryptoConfig getCryptoConfig() {
    CryptoConfigParams crytoConfigParams = config.getCryptoConfigParams();
    CryptoConfigImpl cryptoConfig = new CryptoConfigImpl(crytoConfigParams);

    return cryptoConfig;
  }

  @Override
  public DiscoveryConfig getDiscoveryConfig() {

    return config.getDiscoveryConfig();
  }

  @Override
  public String getLoginMapper() {

    return config.getLoginMapper();
  }

  @Override
  public String getRunAsUser() {
    return config.getRunAsUser();
  }

  @Override
  public BPELConfig getBPELConfig() {

    return null;
  }

  @Override
  public MiscellaneousConfig getMiscellaneousConfig() {
    return config.getMiscellaneousConfig();
  }

  @Override
  public SSOConfig getSSOConfig() {
    return config.getSsoConfig();
  }

  @Override
  public RemoteManagerConfig getRemoteManagerConfig() {
    return config.getRemoteManagerConfig();
  }

  @Override
  public String getCallbackOwsmSecurityPolicy() {
    return config.getCallbackOwsmSecurityPolicy();
  }
  
  @Override
  public SOAConfig getSOAConfig() {
    return config.getSOAConfig();
  }

  @Override
  public NotificationConfig getNotificationConfig() {
    return config.getNotificationConfig();
  }

  @Override
  public OAACGConfig getOAACGConfig() {
    return config.getOaacgConfig();
  }

  @Override
  public String getLoginIdAttribute() {

    // The value is computed on the first call only. If SSO is enabled and its login attribute is
    // non-empty, for example "mail", that attribute is kept. Otherwise, including when SSO is
    // disabled, "User Login" is kept. Later changes to the SSO settings are not picked up.
    if (loginIdAttribute == null) {
      String ssoLoginIdAttribute = config.getSsoConfig().getLoginIdAttribute();
      if (config.getSsoConfig().isSsoEnabled() && ssoLoginIdAttribute != null &&
          !"".equals(ssoLoginIdAttribute)) {
        loginIdAttribute = ssoLoginIdAttribute;
      } else {
        loginIdAttribute = "User Login";
      }
    }

    return loginIdAttribute;
  }


}
