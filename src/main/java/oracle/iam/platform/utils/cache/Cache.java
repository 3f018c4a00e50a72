package oracle.iam.platform.utils.cache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.config.CacheCategoriesConfig;
import oracle.iam.platform.config.CacheCategoryConfig;
import oracle.iam.platform.config.CacheConfig;
import oracle.iam.platform.utils.Configuration;

/**
 * This class provide methods for storing and retrieving data from provider's
 * cache.
 * */

public class Cache {
	// expected to be seconds
	private static final int EXPIRATION_TIME = 4 * 60 * 60;

	private XLCacheProvider xlCache;
	/**
	 * Filled only by the constructor, which runs once during class initialization. Categories with
	 * no entry here fall back to defaultCacheInfo.
	 */
	private static Map<String, CacheInfo> cacheCategories = new HashMap<String, CacheInfo>();
	// categories to be dealt with
	public static final String OBJECT_ADAPTERS = "DataObjectEventHandlers";
	public static final String PROCESS_DEFINITION = "ProcessDefinition";
	public static final String EMAIL_DEFINITION = "EmailDefinition";
	public static final String LINGUISTIC_SORT = "LinguisticSort";
	public static final String RULE_DEFINITION = "RuleDefinition";
	public static final String LOOKUP_DEFINITION = "LookupDefinition";
	public static final String FORM_DEFINITION = "FormDefinition";
	public static final String COLUMN_MAP = "ColumnMap";
	public static final String SDC_COLUMN_NAMES = "UserDefinedColumns";
	public static final String OBJECT_DEFINITION = "ObjectDefinition";
	public static final String NO_NEED_TO_FLUSH = "NoNeedToFlush";
	public static final String USER_GROUPS = "UserGroups";
	public static final String META_DATA = "MetaData";
	public static final String LOOKUP_VALUES = "LookupValues";
	public static final String ADAPTER_INFORMATION = "AdapterInformation";
	public static final String IT_RESOURCE_KEY = "ITResourceKey";
	public static final String ORG_NAMES = "OrgnizationName";
	public static final String RECORD_EXISTS = "RecordExists";
	public static final String RECONCILIATION = "Reconciliation";

	// UMP Related Categories
	public static final String SERVER_PROPERTIES = "ServerProperties";
	public static final String SYSTEM_PROPERTIES = "SystemProperties";
	public static final String STORED_PROC_API = "StoredProcAPI";
	public static final String COLUMN_META_DATA = "ColumnMetaData";

	// Resource Object
	public static final String API = "API";
	public static final String CUSTOM_RES_BUNDLE = "CustomResourceBundle";
	public static final String XL_CUSTOM_DEFAULT_BUNDLE = "CustomDefaultBundle";
	public static final String XL_CONNECTOR_RESOURCE_BUNDLE = "ConnectorResourceBundle";

	// connector framework
	public static final String GENERIC_CONNECTOR = "GenericConnector";
	public static final String GC_PROVIDERS = "GCProviders";
	// Plugin Repository
	public static final String PLUGIN_FRAMEWORK = "PluginFramework";

	// User Details
	public static final String USER_DETAILS = "User";
	public static final String USER_CONFIG = "UserConfig";

	// Callback Configuration
	public static final String CALLBACK_CONFIGURATION = "CallbackConfiguration";
	// AppInstance Configuration
	public static final String PROVISIONING_CONFIG_APPINSTANCE = "AppInstanceDetails";
	public static final String NOTIFICATION_TEMPLATE_DETAILS = "NotificationTemplateDetails";
	public static final String CATALOG = "Catalog";
	public static final String OES_POLICY_DEFINITION = "OESDefinition";
	public static final String SCHEDULER_TASK_DEFINITION = "SchedulerTaskDefinition";

	public static final String USER_STATUS = "UserStatus";
	public static final String LOCALE_CODE_LANG_MAPPING = "LocaleCodeLanguageMapping";

	// Tenant context awareness
	public static final String TENANT_REGISTRY = "TenantRegistry";
	
	public static final String USER_ORGANIZATION_MEMBERSHIP = "User_Organization_Membership";

	//Organization Tree cache category
	public static final String ORGANIZATION_CHAIN = "Organization_Chain";

	/**
	 * Only names in this array get their own configured enabled flag and expiration time. Other
	 * configured names receive the global values.
	 */
	public static final String[] categories = { OBJECT_ADAPTERS,
			PROCESS_DEFINITION, EMAIL_DEFINITION, LINGUISTIC_SORT,
			RULE_DEFINITION, LOOKUP_DEFINITION, FORM_DEFINITION, COLUMN_MAP,
			SDC_COLUMN_NAMES, OBJECT_DEFINITION, NO_NEED_TO_FLUSH,
			USER_GROUPS, META_DATA, LOOKUP_VALUES, IT_RESOURCE_KEY,
			ADAPTER_INFORMATION, ORG_NAMES, RECORD_EXISTS, RECONCILIATION,
			SERVER_PROPERTIES, SYSTEM_PROPERTIES, STORED_PROC_API,
			COLUMN_META_DATA, API, CUSTOM_RES_BUNDLE, XL_CUSTOM_DEFAULT_BUNDLE,
			XL_CONNECTOR_RESOURCE_BUNDLE, GENERIC_CONNECTOR, GC_PROVIDERS,
			PLUGIN_FRAMEWORK, USER_DETAILS, USER_CONFIG,
			CALLBACK_CONFIGURATION, OES_POLICY_DEFINITION,
			SCHEDULER_TASK_DEFINITION, USER_STATUS, LOCALE_CODE_LANG_MAPPING,
			TENANT_REGISTRY, CATALOG, PROVISIONING_CONFIG_APPINSTANCE,
			USER_ORGANIZATION_MEMBERSHIP, ORGANIZATION_CHAIN,NOTIFICATION_TEMPLATE_DETAILS };

	public static final List<String> categoriesList = Arrays.asList(categories);

	/**
	 * Constructor for the Cache. The constructor private to implement
	 * singleton.
	 */
	private Cache() {
		xlCache = CacheFactory.getCacheProvider();

		Configuration config = Platform.getConfiguration();
		CacheConfig cacheConfig = config.getCacheConfig();
		// defaultCacheInfo can be used here because instance field initializers run before the
		// constructor body, even though the field is declared further down.
		defaultCacheInfo.cacheEnabled = cacheConfig.isEnabled();
		defaultCacheInfo.cacheExpirationTime = cacheConfig.getExpirationTime();

		CacheCategoriesConfig cacheCategoriesConfig = cacheConfig
				.getCacheCategoriesConfig();
		List<CacheCategoryConfig> cacheCategoryConfigList = null;
		// Without a categories section the map stays empty, and every category uses the global
		// enabled flag and expiration time.
		if (cacheCategoriesConfig != null) {
			cacheCategoryConfigList = cacheCategoriesConfig
					.getCacheCategoryConfig();
			for (CacheCategoryConfig cacheCategoryConfig : cacheCategoryConfigList) {
				String name = cacheCategoryConfig.getName();
				// Each category gets a fresh copy, so later changes to one category's settings
				// never alter defaultCacheInfo or another category.
				CacheInfo categoryInfo = defaultCacheInfo.copy();
				// Unlisted names still get an entry, but with the global values, not their own
				// configured ones.
				if (categoriesList.contains(name)) {
					categoryInfo.cacheEnabled = cacheCategoryConfig.isEnabled();
					categoryInfo.cacheExpirationTime = cacheCategoryConfig
							.getExpirationTime();
					cacheCategories.put(name, categoryInfo);
				} else {
					cacheCategories.put(name, categoryInfo);
				}
			}
		}
		// At JVM exit, getInstance returns this same fully built instance, so its provider is
		// destroyed.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				Cache.getInstance().destroy();
			}

		});
	}

	/**
	 * Static fields initialize in textual order. This must stay below cacheCategories and
	 * categoriesList, which the constructor reads, or it would see them as null.
	 */
	private static Cache cache = new Cache(); 

	/**
	 * Method that will provide object of this class. Implementation of cache
	 * depends on underlying cache provider.
	 * 
	 * @return Cache
	 * */
	public synchronized static Cache getInstance() {
		// The instance is created eagerly at class initialization, so this never returns null once
		// the class has loaded.
		return cache;
	}

	/**
	 * Method to put Object into Cache against particular key. Category data is
	 * used for grouping of data objects.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category) {
		// Unknown or null categories use defaultCacheInfo. A disabled category silently drops the
		// put.
		CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
			xlCache.putIntoCache(key, value, category,
					categoryCacheInfo.cacheExpirationTime);
		}
	}

	/**
	 * Method to put Object into Cache for the given key. Category data is used
	 * for grouping and expiration time in seconds.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * @param expirationTime
	 *            int (in seconds)
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category,
			int expirationTime) {
		// The explicit expiration overrides the category's own, but the category's enabled flag
		// still applies.
		CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
		xlCache.putIntoCache(key, value, category, expirationTime);
		}
	}

	/**
	 * Method to put Object into Cache for the given key. Category and group
	 * data are used for grouping of data objects.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * @param group
	 *            String
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category,
			String group) {
		CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
		// The category is always the first group, so flushCategory also removes this entry. For
		// example, category "LookupValues" with group "g1" gives {"LookupValues", "g1"}.
		String[] groups = { category, group };
			xlCache.putIntoCache(key, value, groups,
					categoryCacheInfo.cacheExpirationTime);
		}
	}

	/**
	 * Method to put Object into Cache for the given key. Category and group
	 * data are used for grouping of data objects and expirationTime.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * @param group
	 *            String
	 * @param expirationTime
	 *            int (in seconds)
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category,
			String group, int expirationTime) {
	CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
		String[] groups = { category, group };
		xlCache.putIntoCache(key, value, groups, expirationTime);
		}
	}

	/**
	 * Method to put Object into Cache for the given key. Category and string
	 * array groups data are used for grouping of data objects.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * @param groups
	 *            String[]
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category,
			String[] groups) {
	CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
		// One extra slot puts the category ahead of the caller's groups; for example, {"a", "b"}
		// becomes {category, "a", "b"}. A null groups array fails only when the category is
		// enabled.
		String[] cacheGroups = new String[groups.length + 1];
			cacheGroups[0] = category;
			System.arraycopy(groups, 0, cacheGroups, 1, groups.length);
			xlCache.putIntoCache(key, value, cacheGroups,
					categoryCacheInfo.cacheExpirationTime);
		}
	}

	/**
	 * Method to put Object into Cache for the given key with a specified
	 * expiration time (in seconds). Category and string array groups data are
	 * used for grouping of data objects.
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 * @param category
	 *            String
	 * @param groups
	 *            String[]
	 * @param expirationTime
	 *            int (in seconds)
	 * 
	 * @return void
	 */
	public void putInCache(String key, Object value, String category,
			String[] groups, int expirationTime) {
		CacheInfo categoryCacheInfo = getCacheInfo(category);
		if (categoryCacheInfo.cacheEnabled) {
		String[] cacheGroups = new String[groups.length + 1];
			cacheGroups[0] = category;
			System.arraycopy(groups, 0, cacheGroups, 1, groups.length);
			xlCache.putIntoCache(key, value, cacheGroups, expirationTime);
		}
	}

	/**
	 * Method that will return Object from Cache against particular key. This
	 * method will return null if key is not available in the Cache.
	 * 
	 * @param key
	 *            String
	 * 
	 * @return Object
	 */
	public Object getFromCache(String key) {
		// Reads ignore category settings, so entries stored before a category was disabled can
		// still be returned.
		return xlCache.getFromCache(key);
	}

	/***
	 * Method that will flush Object from Cache for a particular key. This
	 * method will not do anything if key is not available in the Cache. Group
	 * data will not be considered before deleting the Object. So even if other
	 * group also refers to this entry, it will be deleted by this method.
	 * 
	 * @param key
	 *            String
	 * 
	 * @return void
	 */
	public void flushEntry(String key) {
		xlCache.removeFromCache(key);
	}

	/**
	 * Method that will flush Objects from Cache for particular groups. This
	 * method will not do anything if particular group is not available in the
	 * Cache.
	 * 
	 * @param groups
	 *            String[]
	 * 
	 * @return void
	 */
	public void flushGroups(String[] groups) {
		for (String group : groups) {
			flushGroup(group);
		}
	}

	/**
	 * Method that will flush Objects from Cache for particular group. This
	 * method will not do anything if particular group is not available in the
	 * Cache.
	 * 
	 * @param group
	 *            String
	 * 
	 * @return void
	 */
	public void flushGroup(String group) {
		// Groups and categories go through the same provider purge, so a group name equal to a
		// category name flushes that whole category.
		xlCache.purgeCacheCategory(group);
	}

	/**
	 * Method that will flush Object from Cache for particular category. This
	 * method will not do anything if particular category is not available in
	 * the Cache.
	 * 
	 * @param category
	 *            String
	 * 
	 * @return void
	 */
	public void flushCategory(String category) {
		xlCache.purgeCacheCategory(category);
	}

	/**
	 * Method that will flush all Object from Cache. This method will not do
	 * anything if any key is not available in the Cache.
	 * 
	 * @return void
	 */
	public void flushAll() {
		xlCache.purgeCache();
	}

	public void destroy() {
		xlCache.destroy();
	}

	/**
	 * Inner class, so instances are tied to a Cache instance. Defaults are enabled and 14400
	 * seconds (4 * 60 * 60).
	 */
	public class CacheInfo {
		public boolean cacheEnabled = true;
		public int cacheExpirationTime = EXPIRATION_TIME;

		public CacheInfo copy() {
			CacheInfo ret_value = new CacheInfo();
			ret_value.cacheEnabled = cacheEnabled;
			ret_value.cacheExpirationTime = cacheExpirationTime;
			return ret_value;
		}
	}

	public CacheInfo defaultCacheInfo = new CacheInfo();

	public CacheInfo getCacheInfo(String category) {
		// Returns the shared object, not a copy. Changing its fields affects every later put for
		// that category, or for all unconfigured categories when it is the default.
		CacheInfo ret = cacheCategories.get(category);
		if (ret != null) {
			return ret;
		}
		return defaultCacheInfo;
	}
}
