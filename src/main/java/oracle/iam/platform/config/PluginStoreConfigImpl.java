package oracle.iam.platform.config;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.melement.MNode;
import oracle.mds.type.TypeKey;

/**
 * Bean over the pluginStoreConfig element in the platform config namespace: one registeredDir
 * child element for each registered plug-in directory. The list returned is a new one each time.
 */
public class PluginStoreConfigImpl extends MElementBeanImpl implements PluginStoreConfig {

	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public PluginStoreConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public List<String> getRegisteredDirs() {
		List<String> dirs = new ArrayList<String>();
		// Walks all children because _getChildByName returns one element, and every registeredDir
		// is wanted, in order.
		for (MNode child : _childList()) {
			// The cast assumes every child node is an element.
			MElementBase element = (MElementBase) child;
			if ("registeredDir".equals(element._getLocalName()) && NAMESPACE.equals(element._getNamespaceURI())) {
				// Trimming drops whitespace around a directory in the XML. An element with no
				// value gives the text "null" from String.valueOf.
				dirs.add(String.valueOf(element._getElementValue()).trim());
			}
		}
		return dirs;
	}
}
