/*
 * Loads the platform configuration once per instance from the MDS document /file/oim-config.xml
 * and serves each configuration section from it. The constructor opens an MDS session, resolves
 * the metadata object and keeps its XmlConfig bean. Every getter then reads from that one bean, so
 * all of them depend on construction having succeeded. Most getters return the section object
 * directly, while the direct-DB and crypto getters wrap their parameter sections in new adapter
 * objects on each call. The login-ID attribute is worked out once and cached in a static field
 * shared by all instances.
 */
package oracle.iam.platform.utils.config;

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
import oracle.mds.core.BeanMetadataObject;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.MDSException;

/**
 * 
 * This class implement's Configuration interface methods. <br/>
 * This class calls framework API's to fetch the each component details
 * 
 */
public class StandAloneConfigurationImpl implements Configuration
{
	/**
	 * Set by the constructor from the MDS read; construction fails if that read fails.
	 */
	private XmlConfig						config				= null;
	/**
	 * Shared by every instance of the class and filled on the first getLoginIdAttribute call;
	 * later instances reuse it even if their own SSO settings differ.
	 */
	private static String					loginIdAttribute	= null;

	/**
	 * Constructor for the class
	 */
	public StandAloneConfigurationImpl()
	{
		try
		{
			System.getProperty("XL.HomeDir");
			MDSInstance mdsInstance = Platform.getMDSInstance();
			// The session is created with both arguments null and is used only for the single
			// lookup below.
			MDSSession session = mdsInstance.createSession(null, null);
			String moName = "/file/oim-config.xml";
			MOReference moRef = MOReference.create(moName);
			MetadataObject mdObject = session.getMutableMO(moRef);
			// The object for this document must be bean-backed and its bean must be an XmlConfig;
			// any other type fails here with ClassCastException, which the MDSException handler
			// below does not catch.
			BeanMetadataObject beanMO = (BeanMetadataObject) mdObject;
			config = (XmlConfig) beanMO.getBean();
			UtilsLogger.LOGGER.log(Level.FINE, "Xml Configuration instance is obtained from beanMO!!");
		}
		catch (MDSException e)
		{
			// Only the cause is logged, so the MDSException's own message does not reach the log;
			// construction then fails with the exception attached.
			Throwable rootCause = e.getCause();
			UtilsLogger.LOGGER.log(Level.WARNING, "Exception occured while reading the file", rootCause);
			throw new IllegalStateException("Unable to read oim-config.xml from MDS", e);
		}
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getCacheConfig()
	 */
	public CacheConfig getCacheConfig()
	{
		return config.getCacheConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getPluginConfig()
	 */
	public PluginConfig getPluginConfig()
	{
		return config.getPluginConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getSchedulerConfig()
	 */
	public SchedulerConfig getSchedulerConfig()
	{
		return config.getSchedulerConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getADPClassLoaderConfig()
	 */		
	public ADPClassLoaderConfig getADPClassLoaderConfig()
	{
		return config.getADPClassLoaderConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getDeploymentConfig()
	 */
	public DeploymentConfig getDeploymentConfig()
	{
		return config.getDeploymentConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getDirectDBConfig()
	 */
	public DirectDBConfig getDirectDBConfig()
	{
		// Direct-DB parameters sit under the discovery section, not at the top level of the bean.
		// A fresh DirectDBConfigImpl wraps them on every call, so two calls never return the same
		// instance.
		DirectDBConfigParams directDBConfigParams = config.getDiscoveryConfig().getDirectDBConfigParams();
		DirectDBConfigImpl directDBConfig = new DirectDBConfigImpl(directDBConfigParams);
		return directDBConfig;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getCryptoConfig()
	 */
	public CryptoConfig getCryptoConfig()
	{
		// As with getDirectDBConfig, each call builds a new CryptoConfigImpl around the bean's
		// crypto parameters.
		CryptoConfigParams crytoConfigParams = config.getCryptoConfigParams();
		CryptoConfigImpl cryptoConfig = new CryptoConfigImpl(crytoConfigParams);
		return cryptoConfig;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getDiscoveryConfig()
	 */
	public DiscoveryConfig getDiscoveryConfig()
	{
		return config.getDiscoveryConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getLoginMapper()
	 */
	public String getLoginMapper()
	{
		return config.getLoginMapper();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getRunAsUser()
	 */
	public String getRunAsUser()
	{
		return config.getRunAsUser();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getBPELConfig()
	 */
	public BPELConfig getBPELConfig()
	{
		// BPELConfig builds its view from this object, so it sees the same loaded bean as the
		// other getters.
		return BPELConfig.getBPELConfig(this);
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getMiscellaneousConfig()
	 */
	public MiscellaneousConfig getMiscellaneousConfig() {
		return config.getMiscellaneousConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getSSOConfig()
	 */
	public SSOConfig getSSOConfig() {		
		return config.getSsoConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getRemoteManagerConfig()
	 */
	public RemoteManagerConfig getRemoteManagerConfig() {
		return config.getRemoteManagerConfig();
	}
	
	/**
	 * Returned exactly as stored in the bean, with no default applied.
	 */
	public String getCallbackOwsmSecurityPolicy() {
		return config.getCallbackOwsmSecurityPolicy();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getSOAConfig()
	 */
	@Override
	public SOAConfig getSOAConfig() {
		return config.getSOAConfig();
	}

	@Override
	public NotificationConfig getNotificationConfig() {
		return config.getNotificationConfig();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.platform.utils.Configuration#getOAACGConfig()
	 */
	@Override
	public OAACGConfig getOAACGConfig() {
		return this.config.getOaacgConfig();
	}
	
	public String getLoginIdAttribute()
	{
		// The SSO attribute wins only when SSO is enabled and the attribute is non-null and
		// non-empty; otherwise the fixed default is used. For example, SSO enabled with attribute
		// mail gives mail, while SSO enabled with an empty attribute gives User Login. Once set,
		// the value is returned on every later call.
		if (loginIdAttribute == null)
		{
			String ssoLoginIdAttribute = config.getSsoConfig().getLoginIdAttribute();
			if (config.getSsoConfig().isSsoEnabled() && ssoLoginIdAttribute != null && !"".equals(ssoLoginIdAttribute))
			{
				loginIdAttribute = ssoLoginIdAttribute;
			}
			else
			{
				loginIdAttribute = "User Login";
			}
		}
		return loginIdAttribute;
	}
}
