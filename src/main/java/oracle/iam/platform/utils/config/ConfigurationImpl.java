/*
 * Serves platform settings from one XmlConfig bean, loaded from the MDS document
 * /db/oim-config.xml when an instance is built. Most getters hand back a section of that bean
 * directly, while the direct-DB, crypto and BPEL getters wrap a section in a new helper object on
 * every call. The login ID attribute is worked out once and kept in a static field shared by all
 * instances.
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

/**
 *  This class is an implementation of the Configuration interface, backed by
 *  the XML configuration stored in MDS.
 */
public class ConfigurationImpl implements Configuration {

	/**
	 * Set only by a constructor that completes, so every getter can rely on it being non-null.
	 */
	private XmlConfig config = null;
	
	static private String loginIdAttribute = null;
	
	public ConfigurationImpl() {		

		// The field is assigned only after the cast succeeds; after any failure construction fails.
		XmlConfig config = null;
		  
		try {
			MDSInstance mdsInstance = Platform.getMDSInstance();			
			MDSSession session = mdsInstance.createSession(null, null);
			String moName = "/db/oim-config.xml";
			MOReference moRef = MOReference.create(moName);
			MetadataObject mdObject = session.getMutableMO(moRef);
			// Both casts can fail if the document holds another kind of object; that, like any MDS
			// error, lands in the catch below.
			BeanMetadataObject beanMO = (BeanMetadataObject)mdObject;			
			config = (XmlConfig) beanMO.getBean();
			this.config = config;
			UtilsLogger.LOGGER.log(Level.FINEST, "Xml Configuration instance is obtained from beanMO!!");
			
		} catch (Throwable e) { 
			// Only the cause is logged, which is null when the failure had none; the full
			// throwable stays attached to the IllegalStateException.
			Throwable rootCause = e.getCause();
			UtilsLogger.LOGGER.log(Level.WARNING, "IAM-0071000", rootCause);
			throw new IllegalStateException("Unable to read oim-config.xml from MDS", e);
		}
		
	}
	
	public CacheConfig getCacheConfig() {
		return this.config.getCacheConfig();
	}

	public PluginConfig getPluginConfig() {
		return this.config.getPluginConfig();
	}

	public SchedulerConfig getSchedulerConfig() {
		return this.config.getSchedulerConfig();
	}

	@Override
	public ADPClassLoaderConfig getADPClassLoaderConfig() {
		
		return this.config.getADPClassLoaderConfig();
	}
	
	public DeploymentConfig getDeploymentConfig() {
		return this.config.getDeploymentConfig();
	}
	
	public DirectDBConfig getDirectDBConfig() {
		
		// The direct-DB parameters are read from inside the discovery section, and each call wraps
		// them in a new DirectDBConfigImpl.
		DirectDBConfigParams directDBConfigParams = this.config.getDiscoveryConfig().getDirectDBConfigParams();
		DirectDBConfigImpl directDBConfigImpl = new DirectDBConfigImpl(directDBConfigParams);
		return directDBConfigImpl;
	}

	public CryptoConfig getCryptoConfig() {
		// Each call builds a new CryptoConfigImpl over the same parameters from the bean.
		CryptoConfigParams crytoConfigParams = this.config.getCryptoConfigParams();
		CryptoConfigImpl cryptoConfig = new CryptoConfigImpl(crytoConfigParams);
		return cryptoConfig;
	}
	
	public DiscoveryConfig getDiscoveryConfig() {
		return this.config.getDiscoveryConfig();
	}

	public String getLoginMapper() {
		return this.config.getLoginMapper();
	}

	public String getRunAsUser() {
		return this.config.getRunAsUser();
	}

	public BPELConfig getBPELConfig() {
		// Passes this instance, so the new BPELConfig reads the SOA and deployment sections
		// through the getters of this class.
		return BPELConfig.getBPELConfig(this);
	}
	
	public MiscellaneousConfig getMiscellaneousConfig() {
		return this.config.getMiscellaneousConfig();
	}


	public SSOConfig getSSOConfig() {
		
		return this.config.getSsoConfig();        
	}

	public RemoteManagerConfig getRemoteManagerConfig() {
		return this.config.getRemoteManagerConfig();
		
	}

	public String getCallbackOwsmSecurityPolicy() {
		return this.config.getCallbackOwsmSecurityPolicy();		
	}

	@Override
	public SOAConfig getSOAConfig() {
		
		return this.config.getSOAConfig();
		
	}

	@Override
	public NotificationConfig getNotificationConfig() {
		return this.config.getNotificationConfig();
	}

	@Override
	public OAACGConfig getOAACGConfig(){
		return this.config.getOaacgConfig();
		
	}
	
	/**
	 * Computed on the first call and cached statically, so later calls on any instance return that
	 * value even if the SSO settings change. The SSO attribute is used only when SSO is enabled
	 * and the attribute is non-empty; otherwise the result is "User Login". Example: SSO enabled
	 * with attribute "mail" gives "mail", while SSO disabled gives "User Login" whatever the
	 * attribute holds.
	 */
	public String getLoginIdAttribute() {	
		String loginIdAttr;
		
		// Default value is user's login.
		if (loginIdAttribute == null) {
			 
			 // The SSO section is read before the enabled check, so it must exist even when SSO is
			 // off.
			 String ssoLoginIdAttribute = config.getSsoConfig().getLoginIdAttribute();

			 if (!config.getSsoConfig().isSsoEnabled() || ssoLoginIdAttribute == null || "".equals(ssoLoginIdAttribute)){
				 loginIdAttr = "User Login";
			 } else {
				 loginIdAttr = ssoLoginIdAttribute;
			 }
			
			 loginIdAttribute = loginIdAttr;
		}
		
		return loginIdAttribute;
	
	}

}
