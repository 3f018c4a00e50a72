package oracle.iam.platform.config;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSReference;
import oracle.mds.melement.MElementBase;
import oracle.mds.melement.MElementBeanImpl;
import oracle.mds.type.TypeKey;

/**
 * Bean over the cacheConfig element in the platform config namespace: the simple children enabled
 * and expirationTime (seconds), and the sections XLCacheProviderProps and cacheCategoriesConfig.
 * The repository keeps an element's value as its text; a missing value reads as false or 0.
 */
public class CacheConfigImpl extends MElementBeanImpl implements CacheConfig {

	private static final String NAMESPACE = "http://www.oracle.com/schema/oracle/iam/platform/config";

	public CacheConfigImpl(MDSReference baseDocRef, String namespace, String qname, MDSInstance instance, TypeKey typeKey) {
		super(baseDocRef, namespace, qname, instance, typeKey);
	}

	public boolean isEnabled() {
		MElementBase namedChild = super._getChildByName("enabled", NAMESPACE);
		// Only "true", in any letter case, enables the cache. Any other text reads as false.
		return namedChild != null && Boolean.parseBoolean(String.valueOf(namedChild._getElementValue()).trim());
	}

	public int getExpirationTime() {
		MElementBase namedChild = super._getChildByName("expirationTime", NAMESPACE);
		// Parsed like the category setting: blanks are trimmed, and text that is not a whole
		// number throws NumberFormatException.
		return namedChild == null ? 0 : Integer.parseInt(String.valueOf(namedChild._getElementValue()).trim());
	}

	public XLCacheProviderProps getXLCacheProviderProps() {
		// Null when the section is missing. A child of this name built as another bean type throws
		// ClassCastException.
		return (XLCacheProviderProps) super._getChildByName("XLCacheProviderProps", NAMESPACE);
	}

	public CacheCategoriesConfig getCacheCategoriesConfig() {
		return (CacheCategoriesConfig) super._getChildByName("cacheCategoriesConfig", NAMESPACE);
	}
}
