package oracle.iam.platform.config;

import java.util.List;

/**
 * The cache settings of the categories that differ from the defaults.
 */
public interface CacheCategoriesConfig {

    /**
     * Each entry holds its own category name, enabled flag and expiration time.
     */
    List<CacheCategoryConfig> getCacheCategoryConfig();
}
