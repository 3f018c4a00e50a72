/*
 * Server utilities for plugin jars, resource bundles and caches: jars and bundles are uploaded,
 * downloaded, updated or deleted as sets of names or keys, and caches are purged or looked up by
 * category name.
 */
package oracle.iam.platformservice.api;

import java.util.Set;
import oracle.iam.platformservice.exception.InvalidCacheCategoryException;
import oracle.iam.platformservice.exception.PlatformServiceException;
import oracle.iam.platform.annotations.Service;

/**
 * Platform utilities: cache purge, plugin and resource registration.
 */
@Service
public interface PlatformUtilsService {

    public void downloadJars(java.util.Set jarNames) throws PlatformServiceException;

    public void updateJars(java.util.Set jarNames);

    public void deleteResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException;

    public void downloadResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException;

    public void uploadResourceBundles(java.util.Set bundleKeys) throws PlatformServiceException;

    /**
     * Throws InvalidCacheCategoryException for a category name it does not accept; hasCache
     * answers whether a category exists.
     */
    public void purgeCache(java.lang.String cacheCategoryName) throws InvalidCacheCategoryException;

    public boolean hasCache(java.lang.String cacheCategoryName);

    public void uploadJars(java.util.Set jarNames) throws PlatformServiceException;

    public void deleteJars(java.util.Set jarNames) throws PlatformServiceException;
}
