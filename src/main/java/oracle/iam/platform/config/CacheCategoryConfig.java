package oracle.iam.platform.config;

/**
 * Cache settings of one category.
 */
public interface CacheCategoryConfig {

    String getName();

    boolean isEnabled();

    /**
     * In seconds. CacheCategoryConfigImpl returns 0 when the element is missing.
     */
    int getExpirationTime();
}
