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
 * Bean over the cacheCategoriesConfig element in the platform config namespace: one
 * cacheCategoryConfig child element for each category. The list returned is a new one each time.
 */
public class CacheCategoriesConfigImpl extends MElementBeanImpl implements CacheCategoriesConfig {

	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public CacheCategoriesConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public List<CacheCategoryConfig> getCacheCategoryConfig() {
		// Never null. The list is empty when the element has no matching children.
		List<CacheCategoryConfig> categories = new ArrayList<CacheCategoryConfig>();
		for (MNode child : _childList()) {
			MElementBase element = (MElementBase) child;
			// Both the local name and the namespace must match, so a cacheCategoryConfig element
			// from another namespace is skipped.
			if ("cacheCategoryConfig".equals(element._getLocalName()) && NAMESPACE.equals(element._getNamespaceURI())) {
				// If the repository built this element as some other bean type, the cast throws
				// ClassCastException.
				categories.add((CacheCategoryConfig) element);
			}
		}
		return categories;
	}
}
