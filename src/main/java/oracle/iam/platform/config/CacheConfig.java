package oracle.iam.platform.config;

/**
 * Cache settings: on or off, the default expiration time in seconds, the cache provider's
 * properties and the settings of each category.
 */
public interface CacheConfig {

    boolean isEnabled();

    /**
     * In seconds. CacheConfigImpl returns 0 when the element is missing.
     */
    int getExpirationTime();

    XLCacheProviderProps getXLCacheProviderProps();

    CacheCategoriesConfig getCacheCategoriesConfig();
}
