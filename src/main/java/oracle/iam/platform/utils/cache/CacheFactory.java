package oracle.iam.platform.utils.cache;

/**
 * Hands out the cache provider: one in-memory cache per JVM.
 */
public final class CacheFactory {

    /**
     * Created when the class loads. Every caller in the JVM shares this single cache.
     */
    private static final XLCacheProvider PROVIDER = new MemoryCacheProvider();

    private CacheFactory() {
    }

    public static XLCacheProvider getCacheProvider() {
        return PROVIDER;
    }
}
