package oracle.iam.platform.config;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.type.TypeKey;

/**
 * Bean over the notificationConfig element in the platform config namespace; each property is a
 * simple child element of the same name.
 */
public class NotificationConfigImpl extends MElementBeanImpl implements NotificationConfig {

	/**
	 * Children are matched by this namespace as well as by name, so an element in another
	 * namespace reads as absent.
	 */
	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public NotificationConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public String getItrName() {
		return getString("itrName");
	}

	public String getWs_url() {
		return getString("ws_url");
	}

	public String getPolicies() {
		return getString("policies");
	}

	public String getKeystoreAlias() {
		return getString("keystoreAlias");
	}

	public String getCSFKey() {
		// The element name is CSFKey in capitals, unlike the other properties; lookups are
		// case-sensitive.
		return getString("CSFKey");
	}

	/**
	 * The text of the simple child element, or null when the element is absent.
	 */
	private String getString(String name) {
		MElementBase namedChild = super._getChildByName(name, NAMESPACE);
		// The cast holds only while the element value is a String; any other value type raises
		// ClassCastException.
		return namedChild == null ? null : (String) namedChild._getElementValue();
	}
}
