package oracle.iam.platform.config;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.type.TypeKey;

/**
 * Bean over the xmlConfig element (the root of /db/oim-config.xml) in the platform config
 * namespace. Each section is a child element named after its type with a lower-case first letter
 * where the type name starts with a single capital (cacheConfig, discoveryConfig), else the type
 * name itself (SSOConfig, SOAConfig); the other properties are simple child elements.
 */
public class XmlConfigImpl extends MElementBeanImpl implements XmlConfig {

	/**
	 * Only children in this namespace are found; a section in another namespace reads as absent.
	 */
	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public XmlConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public CacheConfig getCacheConfig() {
		// Each section cast needs the MDS type of that child to map to a bean of the interface, or
		// it raises ClassCastException. An absent section gives null.
		return (CacheConfig) super._getChildByName("cacheConfig", NAMESPACE);
	}

	public PluginConfig getPluginConfig() {
		return (PluginConfig) super._getChildByName("pluginConfig", NAMESPACE);
	}

	public SchedulerConfig getSchedulerConfig() {
		return (SchedulerConfig) super._getChildByName("schedulerConfig", NAMESPACE);
	}

	public ADPClassLoaderConfig getADPClassLoaderConfig() {
		// Element names must match the schema exactly. ADPClassLoaderConfig, SSOConfig, SOAConfig
		// and OAACGConfig keep their capitals.
		return (ADPClassLoaderConfig) super._getChildByName("ADPClassLoaderConfig", NAMESPACE);
	}

	public DeploymentConfig getDeploymentConfig() {
		return (DeploymentConfig) super._getChildByName("deploymentConfig", NAMESPACE);
	}

	public DiscoveryConfig getDiscoveryConfig() {
		return (DiscoveryConfig) super._getChildByName("discoveryConfig", NAMESPACE);
	}

	public CryptoConfigParams getCryptoConfigParams() {
		return (CryptoConfigParams) super._getChildByName("cryptoConfigParams", NAMESPACE);
	}

	public String getLoginMapper() {
		return getString("loginMapper");
	}

	public String getRunAsUser() {
		return getString("runAsUser");
	}

	public MiscellaneousConfig getMiscellaneousConfig() {
		return (MiscellaneousConfig) super._getChildByName("miscellaneousConfig", NAMESPACE);
	}

	/**
	 * The method is named getSsoConfig, but the element is SSOConfig.
	 */
	public SSOConfig getSsoConfig() {
		return (SSOConfig) super._getChildByName("SSOConfig", NAMESPACE);
	}

	public RemoteManagerConfig getRemoteManagerConfig() {
		return (RemoteManagerConfig) super._getChildByName("remoteManagerConfig", NAMESPACE);
	}

	public String getCallbackOwsmSecurityPolicy() {
		return getString("callbackOwsmSecurityPolicy");
	}

	public SOAConfig getSOAConfig() {
		return (SOAConfig) super._getChildByName("SOAConfig", NAMESPACE);
	}

	public NotificationConfig getNotificationConfig() {
		return (NotificationConfig) super._getChildByName("notificationConfig", NAMESPACE);
	}

	public OAACGConfig getOaacgConfig() {
		return (OAACGConfig) super._getChildByName("OAACGConfig", NAMESPACE);
	}

	/**
	 * The text of the simple child element, or null when the element is absent.
	 */
	private String getString(String name) {
		MElementBase namedChild = super._getChildByName(name, NAMESPACE);
		// The same null rule applies as in NotificationConfigImpl; the cast needs a String value.
		return namedChild == null ? null : (String) namedChild._getElementValue();
	}
}
