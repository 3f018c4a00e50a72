package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the oracle.iam.config.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{
  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package: oracle.iam.config.jaxb
   *
   */
  public ObjectFactory()
  {
  }

  /**
   * Create an instance of {@link SSOConfig }
   * 
   */
  public SSOConfig createSSOConfig()
  {
    return new SSOConfig();
  }

  /**
   * Create an instance of {@link XmlConfig }
   * 
   */
  public XmlConfig createXmlConfig()
  {
    return new XmlConfig();
  }

  /**
   * Create an instance of {@link DiscoveryConfig }
   * 
   */
  public DiscoveryConfig createDiscoveryConfig()
  {
    return new DiscoveryConfig();
  }

  /**
   * Create an instance of {@link CacheCategoriesConfig }
   * 
   */
  public CacheCategoriesConfig createCacheCategoriesConfig()
  {
    return new CacheCategoriesConfig();
  }

  /**
   * Create an instance of {@link KeyConfigParams }
   * 
   */
  public KeyConfigParams createKeyConfigParams()
  {
    return new KeyConfigParams();
  }

  /**
   * Create an instance of {@link KeysConfigParams }
   * 
   */
  public KeysConfigParams createKeysConfigParams()
  {
    return new KeysConfigParams();
  }

  /**
   * Create an instance of {@link RemoteManagerConfig }
   * 
   */
  public RemoteManagerConfig createRemoteManagerConfig()
  {
    return new RemoteManagerConfig();
  }

  /**
   * Create an instance of {@link OAMConfig }
   * 
   */
  public OAMConfig createOAMConfig()
  {
    return new OAMConfig();
  }

  /**
   * Create an instance of {@link XLCacheProviderProps }
   * 
   */
  public XLCacheProviderProps createXLCacheProviderProps()
  {
    return new XLCacheProviderProps();
  }

  /**
   * Create an instance of {@link CacheCategoryConfig }
   * 
   */
  public CacheCategoryConfig createCacheCategoryConfig()
  {
    return new CacheCategoryConfig();
  }

  /**
   * Create an instance of {@link SSLConfig }
   * 
   */
  public SSLConfig createSSLConfig()
  {
    return new SSLConfig();
  }

  /**
   * Create an instance of {@link Properties }
   * 
   */
  public Properties createProperties()
  {
    // Properties here is the type from this package, not java.util.Properties.
    return new Properties();
  }

  /**
   * Create an instance of {@link MiscellaneousConfig }
   * 
   */
  public MiscellaneousConfig createMiscellaneousConfig()
  {
    return new MiscellaneousConfig();
  }

  /**
   * Create an instance of {@link SchedulerConfig }
   * 
   */
  public SchedulerConfig createSchedulerConfig()
  {
    return new SchedulerConfig();
  }

  /**
   * Create an instance of {@link ADPClassLoaderConfig }
   * 
   */
  public ADPClassLoaderConfig createADPClassLoaderConfig()
  {
    return new ADPClassLoaderConfig();
  }

  /**
   * Create an instance of {@link Property }
   * 
   */
  public Property createProperty()
  {
    return new Property();
  }

  /**
   * Create an instance of {@link PluggableParam }
   * 
   */
  public PluggableParam createPluggableParam()
  {
    return new PluggableParam();
  }

  /**
   * Create an instance of {@link PluggableParams }
   * 
   */
  public PluggableParams createPluggableParams()
  {
    return new PluggableParams();
  }

  /**
   * Create an instance of {@link PluginConfig }
   * 
   */
  public PluginConfig createPluginConfig()
  {
    return new PluginConfig();
  }

  /**
   * Create an instance of {@link CacheConfig }
   * 
   */
  public CacheConfig createCacheConfig()
  {
    return new CacheConfig();
  }

  /**
   * Create an instance of {@link DirectDBConfigParams }
   * 
   */
  public DirectDBConfigParams createDirectDBConfigParams()
  {
    return new DirectDBConfigParams();
  }

  /**
   * Create an instance of {@link SOAConfig }
   * 
   */
  public SOAConfig createSOAConfig()
  {
    return new SOAConfig();
  }

  /**
   * Create an instance of {@link OAACGConfig }
   * 
   */
  public OAACGConfig createOAACGConfig()
  {
    return new OAACGConfig();
  }

  /**
   * Create an instance of {@link DeploymentConfig }
   * 
   */
  public DeploymentConfig createDeploymentConfig()
  {
    return new DeploymentConfig();
  }

  /**
   * Create an instance of {@link PluginStoreConfig }
   * 
   */
  public PluginStoreConfig createPluginStoreConfig()
  {
    return new PluginStoreConfig();
  }

  /**
   * Create an instance of {@link ConnectionProperties }
   * 
   */
  public ConnectionProperties createConnectionProperties()
  {
    return new ConnectionProperties();
  }

  /**
   * Create an instance of {@link CryptoConfigParams }
   * 
   */
  public CryptoConfigParams createCryptoConfigParams()
  {
    return new CryptoConfigParams();
  }

  /**
   * Create an instance of {@link SymmetricProviderConfigParams }
   * 
   */
  public SymmetricProviderConfigParams createSymmetricProviderConfigParams()
  {
    return new SymmetricProviderConfigParams();
  }

  /**
   * Create an instance of {@link PKIProviderConfigParams }
   * 
   */
  public PKIProviderConfigParams createPKIProviderConfigParams()
  {
    return new PKIProviderConfigParams();
  }

  /**
   * Create an instance of {@link KeyStoreConfigParams }
   * 
   */
  public KeyStoreConfigParams createKeyStoreConfigParams()
  {
    return new KeyStoreConfigParams();
  }

  /**
   * Create an instance of {@link NotificationConfig }
   * 
   */
  public NotificationConfig createNotificationConfig()
  {
    return new NotificationConfig();
  }
}
