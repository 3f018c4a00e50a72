package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlConfig", propOrder = { "cacheConfig", "pluginConfig", "schedulerConfig", "adpClassLoaderConfig", "deploymentConfig", "discoveryConfig",
    "cryptoConfigParams", "loginMapper", "runAsUser", "miscellaneousConfig", "ssoConfig", "remoteManagerConfig", "callbackOwsmSecurityPolicy",
    "soaConfig", "notificationConfig", "oaacgConfig", "oamConfig" })
public class XmlConfig
{
  // Every section of the document, named as the server stores them. Those without accessors are
  // kept as read.
  protected CacheConfig cacheConfig;

  // propOrder names fields, not elements, and fixes the written order. A mapped field left out of
  // it makes the JAXB context fail to build.
  protected PluginConfig pluginConfig;

  protected SchedulerConfig schedulerConfig;

  // Acronym sections carry explicit element names. The default, taken from the field, would be
  // lower camel case and would not match the stored document.
  @XmlElement(name = "ADPClassLoaderConfig")
  protected ADPClassLoaderConfig adpClassLoaderConfig;

  protected DeploymentConfig deploymentConfig;

  protected DiscoveryConfig discoveryConfig;

  protected CryptoConfigParams cryptoConfigParams;

  // Plain strings, each read and written as a simple text element. Null leaves the element out on
  // write.
  protected String loginMapper;

  protected String runAsUser;

  protected MiscellaneousConfig miscellaneousConfig;

  @XmlElement(name = "SSOConfig")
  protected SSOConfig ssoConfig;

  protected RemoteManagerConfig remoteManagerConfig;

  protected String callbackOwsmSecurityPolicy;

  @XmlElement(name = "SOAConfig")
  protected SOAConfig soaConfig;

  protected NotificationConfig notificationConfig;

  @XmlElement(name = "OAACGConfig")
  protected OAACGConfig oaacgConfig;

  @XmlElement(name = "OAMConfig")
  protected OAMConfig oamConfig;

  /**
   * Gets the value of the discoveryConfig property.
   */
  public DiscoveryConfig getDiscoveryConfig()
  {
    return discoveryConfig;
  }

  /**
   * Sets the value of the discoveryConfig property.
   */
  public void setDiscoveryConfig(DiscoveryConfig value)
  {
    // Null removes the section from the written document. The other setters behave the same way.
    this.discoveryConfig = value;
  }

  /**
   * Gets the value of the cacheConfig property.
   */
  public CacheConfig getCacheConfig()
  {
    return cacheConfig;
  }

  /**
   * Sets the value of the cacheConfig property.
   */
  public void setCacheConfig(CacheConfig value)
  {
    this.cacheConfig = value;
  }

  /**
   * Gets the value of the schedulerConfig property.
   */
  public SchedulerConfig getSchedulerConfig()
  {
    return schedulerConfig;
  }

  /**
   * Sets the value of the schedulerConfig property.
   */
  public void setSchedulerConfig(SchedulerConfig value)
  {
    this.schedulerConfig = value;
  }

  /**
   * Gets the value of the soaConfig property.
   */
  public SOAConfig getSOAConfig()
  {
    return soaConfig;
  }

  /**
   * Sets the value of the soaConfig property.
   */
  public void setSOAConfig(SOAConfig value)
  {
    this.soaConfig = value;
  }

  /**
   * Gets the value of the ssoConfig property.
   */
  public SSOConfig getSsoConfig()
  {
    return ssoConfig;
  }

  /**
   * Sets the value of the ssoConfig property.
   */
  public void setSsoConfig(SSOConfig value)
  {
    this.ssoConfig = value;
  }

  /**
   * Gets the value of the oaacgConfig property.
   */
  public OAACGConfig getOaacgConfig()
  {
    return oaacgConfig;
  }

  /**
   * Sets the value of the oaacgConfig property.
   */
  public void setOaacgConfig(OAACGConfig value)
  {
    this.oaacgConfig = value;
  }

  /**
   * Gets the value of the oamConfig property.
   */
  public OAMConfig getOAMConfig()
  {
    return oamConfig;
  }

  /**
   * Sets the value of the oamConfig property.
   */
  public void setOAMConfig(OAMConfig value)
  {
    this.oamConfig = value;
  }
}
