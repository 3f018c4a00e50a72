/*
 * Reads the pluginStoreConfig child of its metadata element and returns it as a PluginStoreConfig
 * bean. The cast needs the metadata layer to have built that child as a PluginStoreConfig.
 */
package oracle.iam.platform.config;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.type.TypeKey;

/**
 * Bean over the pluginConfig element in the platform config namespace: the section
 * pluginStoreConfig.
 */
public class PluginConfigImpl extends MElementBeanImpl implements PluginConfig {

	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	/**
	 * The arguments go straight to the metadata base class; this bean keeps no state of its own.
	 */
	public PluginConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public PluginStoreConfig getStoreConfig() {
		return (PluginStoreConfig) super._getChildByName("pluginStoreConfig", NAMESPACE);
	}
}
