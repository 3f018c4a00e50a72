package com.selmedor.xl.cache;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.cache.Cache;

/**
 * Static access to the platform cache, by key within a category. Outside the server there is no
 * platform cache: nothing is found in it, put into it or purged from it, and it has no category
 * settings (null).
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * Outside the server this is always null, so every lookup misses and callers must build the
     * value themselves.
     */
    public static Object getCachedObject(String psKey, String psCategory) {
        return OIMEnv.isServer() ? Cache.getInstance().getFromCache(psKey) : null;
    }

    public static void putObjectIntoCache(String psKey, Object poValue, String psCategory) {
        if (OIMEnv.isServer()) {
            Cache.getInstance().putInCache(psKey, poValue, psCategory);
        }
    }

    public static void purgeCategory(String psCategory) {
        if (OIMEnv.isServer()) {
            Cache.getInstance().flushCategory(psCategory);
        }
    }

    public static Cache.CacheInfo getCacheInfo(String psCategory) {
        return OIMEnv.isServer() ? Cache.getInstance().getCacheInfo(psCategory) : null;
    }

    /**
     * Runs the query, or serves its rows from the cache under psCacheKey. The cached rows are a
     * copy, so changes to the returned data set do not reach the cache.
     */
    public static tcDataSet getSetCachedQuery(tcDataProvider poDataBase, String psQuery, String psCacheKey,
            String psCategory) throws tcDataSetException {
        // Whatever sits under psCacheKey must be a tcDataSetData; any other type under the same
        // key raises ClassCastException here.
        tcDataSetData cached = (tcDataSetData) getCachedObject(psCacheKey, psCategory);
        if (cached != null) {
            // Each hit gets its own copy, so a caller changing the rows never changes what the
            // next caller is served.
            return new tcDataSet(tcDataSet.copyData(cached));
        }
        tcDataSet moDataSet = new tcDataSet();
        moDataSet.setQuery(poDataBase, psQuery);
        moDataSet.executeQuery();
        // A copy is cached, not the data set's own rows, so later changes to moDataSet stay out of
        // the cache. If the query throws, nothing is cached.
        putObjectIntoCache(psCacheKey, moDataSet.copyData(), psCategory);
        return moDataSet;
    }
}
