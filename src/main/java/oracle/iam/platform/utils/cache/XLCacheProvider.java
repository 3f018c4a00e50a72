package oracle.iam.platform.utils.cache;

/**
 * A cache of objects by key. Each entry belongs to one or more categories (groups) and expires
 * after the given number of seconds.
 */
public interface XLCacheProvider {

    void putIntoCache(String key, Object value, String category, int expirationTime);

    /**
     * With several categories the entry belongs to each of them, so purging any one of those
     * categories removes it.
     */
    void putIntoCache(String key, Object value, String[] categories, int expirationTime);

    /**
     * The cached value, or null when there is none or it has expired.
     */
    Object getFromCache(String key);

    void removeFromCache(String key);

    /**
     * Removes every entry of the category.
     */
    void purgeCacheCategory(String category);

    void purgeCache();

    void destroy();
}
