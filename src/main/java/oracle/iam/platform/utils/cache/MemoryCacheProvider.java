/*
 * In-memory cache of values by key, each entry tagged with categories and an absolute expiry time.
 * Entries live in a concurrent map. Expiry is checked only when getFromCache reads a key, so an
 * expired entry stays in memory until it is read, removed, purged or replaced. A category purge
 * scans every entry.
 */
package oracle.iam.platform.utils.cache;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache held in this JVM's memory.
 */
public class MemoryCacheProvider implements XLCacheProvider {

    /**
     * One cached value with its categories and the time in milliseconds after which it is stale;
     * Long.MAX_VALUE means it never expires.
     */
    private static final class Entry {

        final Object value;

        final List<String> categories;

        final long expiresAt;

        Entry(Object value, List<String> categories, long expiresAt) {
            this.value = value;
            this.categories = categories;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

    public void putIntoCache(String key, Object value, String category, int expirationTime) {
        putIntoCache(key, value, new String[] { category }, expirationTime);
    }

    /**
     * An expiration time of zero or less keeps the entry until it is removed.
     */
    public void putIntoCache(String key, Object value, String[] categories, int expirationTime) {
        // A null key or value is dropped without error, which also keeps nulls out of
        // ConcurrentHashMap, which rejects them.
        if (key == null || value == null) {
            return;
        }
        // Seconds become milliseconds in long arithmetic, so large values don't overflow int; for
        // example, 60 stored at time T expires at T + 60000.
        long expiresAt = expirationTime > 0 ? System.currentTimeMillis() + expirationTime * 1000L : Long.MAX_VALUE;
        entries.put(key, new Entry(value, Arrays.asList(categories == null ? new String[0] : categories), expiresAt));
    }

    public Object getFromCache(String key) {
        if (key == null) {
            return null;
        }
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // remove(key, entry) deletes only this exact entry, so a newer value put by another thread
        // in the meantime survives.
        if (entry.expiresAt < System.currentTimeMillis()) {
            entries.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    public void removeFromCache(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    public void purgeCacheCategory(String category) {
        for (Iterator<Entry> it = entries.values().iterator(); it.hasNext();) {
            if (it.next().categories.contains(category)) {
                it.remove();
            }
        }
    }

    public void purgeCache() {
        entries.clear();
    }

    public void destroy() {
        entries.clear();
    }
}
