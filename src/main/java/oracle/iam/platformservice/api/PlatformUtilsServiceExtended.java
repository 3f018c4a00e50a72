package oracle.iam.platformservice.api;

import java.util.Set;

import oracle.iam.platformservice.exception.InvalidCacheCategoryException;
import oracle.iam.platformservice.exception.PlatformServiceException;

/**
 * Server-side utils contract. Each method takes the public call's arguments plus ctx, the wrapped
 * caller context string produced by ContextManager.wrapContext on the client; the delegate may
 * pass null when wrapping fails, so implementations must be ready for a null ctx.
 */
public interface PlatformUtilsServiceExtended {
 /**
  * void downloadJars(java.util.Set jarNames)
  *
  *@return void
  */
 void downloadJarsx(java.util.Set jarNames, String ctx) throws PlatformServiceException;

/**
  * void updateJars(java.util.Set jarNames)
  *
  *@return void
  */
 void updateJarsx(java.util.Set jarNames, String ctx);

/**
  * void deleteResourceBundles(java.util.Set bundleKeys)
  *
  *@return void
  */
 void deleteResourceBundlesx(java.util.Set bundleKeys, String ctx) throws PlatformServiceException;

/**
  * void downloadResourceBundles(java.util.Set bundleKeys)
  *
  *@return void
  */
 void downloadResourceBundlesx(java.util.Set bundleKeys, String ctx) throws PlatformServiceException;

/**
  * void uploadResourceBundles(java.util.Set bundleKeys)
  *
  *@return void
  */
 void uploadResourceBundlesx(java.util.Set bundleKeys, String ctx) throws PlatformServiceException;

/**
  * void purgeCache(java.lang.String cacheCategoryName)
  *
  *@return void
  */
 void purgeCachex(java.lang.String cacheCategoryName, String ctx) throws InvalidCacheCategoryException;

/**
  * boolean hasCache(java.lang.String cacheCategoryName)
  *
  *@return boolean
  */
 boolean hasCachex(java.lang.String cacheCategoryName, String ctx);

/**
  * void uploadJars(java.util.Set jarNames)
  *
  *@return void
  */
 void uploadJarsx(java.util.Set jarNames, String ctx) throws PlatformServiceException;

/**
  * void deleteJars(java.util.Set jarNames)
  *
  *@return void
  */
 void deleteJarsx(java.util.Set jarNames, String ctx) throws PlatformServiceException;

}
