package oracle.iam.platform.config;

/**
 * Properties of the cache provider.
 */
public interface XLCacheProviderProps {

    /**
     * The address is kept as a string; no address object is built at this level.
     */
    String getMulticastAddress();
}
