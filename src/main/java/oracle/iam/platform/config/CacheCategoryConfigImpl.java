package oracle.iam.platform.config;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.type.TypeKey;

/**
 * Bean over a cacheCategoryConfig element in the platform config namespace: the simple children
 * name, enabled and expirationTime (seconds), read as CacheConfigImpl reads its own; a missing
 * value reads as null, false or 0.
 */
public class CacheCategoryConfigImpl extends MElementBeanImpl implements CacheCategoryConfig {

	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public CacheCategoryConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public String getName() {
		MElementBase namedChild = super._getChildByName("name", NAMESPACE);
		return namedChild == null ? null : String.valueOf(namedChild._getElementValue()).trim();
	}

	public boolean isEnabled() {
		MElementBase namedChild = super._getChildByName("enabled", NAMESPACE);
		// Only "true", in any letter case, enables the category. "yes" or "1" read as false.
		return namedChild != null && Boolean.parseBoolean(String.valueOf(namedChild._getElementValue()).trim());
	}

	public int getExpirationTime() {
		MElementBase namedChild = super._getChildByName("expirationTime", NAMESPACE);
		// Surrounding blanks are trimmed, so " 10 " reads as 10. Text that is not a whole number,
		// such as "30s", throws NumberFormatException.
		return namedChild == null ? 0 : Integer.parseInt(String.valueOf(namedChild._getElementValue()).trim());
	}
}
