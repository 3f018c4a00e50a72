/*
 * Implements DiscoveryConfig as an MDS metadata element bean, so each setting lives as a child
 * element in the config namespace rather than in a Java field. Setters set the named child and
 * record it in a fixed node array slot from 0 to 5. Getters look the child up by name and return
 * its value or null. _populateNodeArray rebuilds the slots from children that already exist. The
 * slot numbers, the element names in the methods and the _DiscoveryConfig array all use the same
 * order.
 */
package oracle.iam.platform.config;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.ConfigId;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;
import oracle.mds.type.TypeKey;

public class DiscoveryConfigImpl extends MElementBeanImpl implements DiscoveryConfig {
	/**
	 * Built once when the class loads and passed through intern() before being cached here.
	 */
	private static TypeKey sTypeKey = initTypeKey().intern();

	private static TypeKey initTypeKey() {
		// The element path has a single entry, the DiscoveryConfig element itself.
		List elmNamePath = new ArrayList();
		elmNamePath.add(QualifiedName.getQualifiedName("http://www.oracle.com/schema/oracle/iam/platform/config", "DiscoveryConfig"));
		TypeKey key = TypeKey.createTypeKey("http://www.oracle.com/schema/oracle/iam/platform/config", "DiscoveryConfig", elmNamePath);
		return key;
	}

	public static TypeKey _getStaticTypeKey() {
		return sTypeKey;
	}

	/**
	 * Uses the class's own root element name and static type key. The other two constructors pass
	 * every argument straight to the superclass.
	 */
	public DiscoveryConfigImpl(MDSReference baseDocRef, MDSInstance instance) {
		super(baseDocRef, "http://www.oracle.com/schema/oracle/iam/platform/config", "DiscoveryConfig",
				instance, _getStaticTypeKey());
	}

	public DiscoveryConfigImpl(MDSReference baseDocRef, String namespace, String qname, ElementDef elemDef, XmlKey staticKey,
			ConfigId configId) {
		super(baseDocRef, namespace, qname, elemDef, staticKey, configId);
	}

	public DiscoveryConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public void setDirectDBConfigParams(DirectDBConfigParams value) {
		// value must be an MElementBeanImpl, or the cast throws ClassCastException. It is attached
		// as child "directDBConfigParams" and then stored in slot 0.
		super._setChild((MElementBeanImpl) value, "http://www.oracle.com/schema/oracle/iam/platform/config",
				"directDBConfigParams", 0);
		super._setNodeArrayValue(0, value);
	}

	public DirectDBConfigParams getDirectDBConfigParams() {
		DirectDBConfigParams obj = (DirectDBConfigParams) super._getChildByName("directDBConfigParams",
				"http://www.oracle.com/schema/oracle/iam/platform/config");

		return obj;
	}

	public void setBIPublisherURL(String value) {
		// Gets the simple child for position 1 from the superclass and sets its value. It then
		// records the child in slot 1 so the node array matches the element tree.
		MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config",
				"bIPublisherURL", _getStaticTypeKey(), 1);

		child._setValue(value);
		super._setNodeArrayValue(1, child);
	}

	public String getBIPublisherURL() {
		String obj = null;

		// Looks the child up by local name and namespace. When the element is absent the method
		// returns null, not an empty string.
		MElementBase namedChild = super._getChildByName("bIPublisherURL",
				"http://www.oracle.com/schema/oracle/iam/platform/config");
		if (namedChild != null) {
			// The cast assumes the stored element value is a String.
			obj = (String) namedChild._getElementValue();
		}

		return obj;
	}

	public void setOimFrontEndURL(String value) {
		// Same steps as setBIPublisherURL, using position and slot 2.
		MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config",
				"oimFrontEndURL", _getStaticTypeKey(), 2);

		child._setValue(value);
		super._setNodeArrayValue(2, child);
	}

	public String getOimFrontEndURL() {
		String obj = null;

		MElementBase namedChild = super._getChildByName("oimFrontEndURL",
				"http://www.oracle.com/schema/oracle/iam/platform/config");
		if (namedChild != null) {
			obj = (String) namedChild._getElementValue();
		}

		return obj;
	}

	public void setOimExternalFrontEndURL(String value) {
		MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config",
				"oimExternalFrontEndURL", _getStaticTypeKey(), 3);

		child._setValue(value);
		super._setNodeArrayValue(3, child);
	}

	public String getOimExternalFrontEndURL() {
		String obj = null;

		MElementBase namedChild = super._getChildByName("oimExternalFrontEndURL",
				"http://www.oracle.com/schema/oracle/iam/platform/config");
		if (namedChild != null) {
			obj = (String) namedChild._getElementValue();
		}

		return obj;
	}

	public void setOimJNDIURL(String value) {
		// Same steps again, using position and slot 4.
		MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config",
				"oimJNDIURL", _getStaticTypeKey(), 4);

		child._setValue(value);
		super._setNodeArrayValue(4, child);
	}

	public String getOimJNDIURL() {
		String obj = null;

		MElementBase namedChild = super._getChildByName("oimJNDIURL",
				"http://www.oracle.com/schema/oracle/iam/platform/config");
		if (namedChild != null) {
			obj = (String) namedChild._getElementValue();
		}

		return obj;
	}

	public void setBackOfficeURL(String value) {
		// Same steps again, using position and slot 5, the last slot.
		MElementBeanImpl child = super._setSimpleChild("http://www.oracle.com/schema/oracle/iam/platform/config",
				"backOfficeURL", _getStaticTypeKey(), 5);

		child._setValue(value);
		super._setNodeArrayValue(5, child);
	}

	public String getBackOfficeURL() {
		String obj = null;

		MElementBase namedChild = super._getChildByName("backOfficeURL",
				"http://www.oracle.com/schema/oracle/iam/platform/config");
		if (namedChild != null) {
			obj = (String) namedChild._getElementValue();
		}

		return obj;
	}

	/**
	 * Puts each recognised child element into its slot before the superclass step runs. For
	 * example, a child named "oimJNDIURL" in the config namespace goes to slot 4.
	 */
	public void _populateNodeArray() {
		MNodeList children = super._getChildren();
		if (children != null) {
			int numChildren = children.length();

			for (int i = 0; i < numChildren; i++) {
				MNode child = children.item(i);
				// Children whose node type is not 1 are skipped, and so are children without a
				// name.
				if (child.getNodeType() != 1) {
					continue;
				}
				String name = ((MElementBase) child)._getLocalName();
				String namespace = ((MElementBase) child)._getNamespaceURI();
				// A missing namespace becomes "", which never equals the config namespace, so such
				// a child gets no slot.
				if (namespace == null) {
					namespace = "";
				}

				if (name == null) {
					continue;
				}
				// Each check is a separate if; a name that matches none of them is left out of the
				// array.
				if ((name.equals("directDBConfigParams"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(0, child);
				}
				if ((name.equals("bIPublisherURL"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(1, child);
				}
				if ((name.equals("oimFrontEndURL"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(2, child);
				}
				if ((name.equals("oimExternalFrontEndURL"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(3, child);
				}
				if ((name.equals("oimJNDIURL"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(4, child);
				}
				if ((name.equals("backOfficeURL"))
						&& (namespace.equals("http://www.oracle.com/schema/oracle/iam/platform/config"))) {
					super._setNodeArrayValue(5, child);
				}
			}
		}

		// The superclass step runs only after slots 0 to 5 have been set here.
		super._populateNodeArray();
	}

	/**
	 * Element names in slot order, from index 0 for directDBConfigParams to index 5 for
	 * backOfficeURL.
	 */
	static final Object[] _DiscoveryConfig = { "directDBConfigParams", "bIPublisherURL", "oimFrontEndURL",
			"oimExternalFrontEndURL", "oimJNDIURL", "backOfficeURL" };

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	protected Object[] _getSchemaObject() {
		return _DiscoveryConfig;
	}
}
