/*
 * Copies files between the server's file system and two tables: jars go to PLATFORM_JARS, keyed by
 * type and file name, and resource bundles go to PLATFORM_RESOURCE_BUNDLES, keyed by file name.
 * Each public method walks its set and turns every entry into one SQL statement through execute or
 * query, while read and write handle the file side. Each statement takes and closes its own
 * connection from the operational data source. A failing entry stops the loop after the earlier
 * entries have already been handled.
 */
package oracle.iam.platformservice.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platformservice.api.PlatformUtilsService;
import oracle.iam.platformservice.exception.InvalidCacheCategoryException;
import oracle.iam.platformservice.exception.PlatformServiceException;
import oracle.iam.platformservice.vo.JarElement;

/**
 * Platform utilities of the server. Jars (JarElement: type and name) and resource bundles (their
 * names) are kept in the operational database (db/platformservice.sql). To upload, a name is the
 * path of a file on the server, stored under the file's own name; to download, it is the path the
 * stored content is written to; to update or delete, the stored entry is the one with the file
 * name of the given name.
 */
public class PlatformUtilsServiceImpl implements PlatformUtilsService {

    public void uploadJars(Set jarNames) throws PlatformServiceException {
        for (Object o : jarNames) {
            JarElement jar = (JarElement) o;
            // The trimmed name is the file to read, but only its last path element is stored. For
            // example, " /opt/lib/tasks.jar " is stored as tasks.jar, and a later call with any
            // path ending in tasks.jar reaches the same row.
            File file = new File(jar.name.trim());
            execute("INSERT INTO PLATFORM_JARS (JAR_TYPE, JAR_NAME, JAR_CONTENT) VALUES (?, ?, ?)",
                    jar.type, file.getName(), read(file));
        }
    }

    public void updateJars(Set jarNames) {
        try {
            for (Object o : jarNames) {
                JarElement jar = (JarElement) o;
                File file = new File(jar.name.trim());
                // The update count is not checked, so an entry with no stored row of that type and
                // file name changes nothing and raises no error.
                execute("UPDATE PLATFORM_JARS SET JAR_CONTENT = ? WHERE JAR_TYPE = ? AND JAR_NAME = ?",
                        read(file), jar.type, file.getName());
            }
        } catch (PlatformServiceException e) {
            // This method declares no checked exception, so a read or database failure surfaces
            // unchecked, carrying the original message and the underlying cause.
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
    }

    public void downloadJars(Set jarNames) throws PlatformServiceException {
        for (Object o : jarNames) {
            JarElement jar = (JarElement) o;
            File file = new File(jar.name.trim());
            // The stored content replaces whatever file is at the given path; an entry that is not
            // stored fails in write before any file is touched.
            write(file, query("SELECT JAR_CONTENT FROM PLATFORM_JARS WHERE JAR_TYPE = ? AND JAR_NAME = ?",
                              jar.type, file.getName()));
        }
    }

    public void deleteJars(Set jarNames) throws PlatformServiceException {
        for (Object o : jarNames) {
            JarElement jar = (JarElement) o;
            execute("DELETE FROM PLATFORM_JARS WHERE JAR_TYPE = ? AND JAR_NAME = ?",
                    jar.type, new File(jar.name.trim()).getName());
        }
    }

    public void uploadResourceBundles(Set bundleKeys) throws PlatformServiceException {
        for (Object o : bundleKeys) {
            // As with jars, the path is trimmed and only its file name, such as app_fr.properties,
            // becomes the bundle's key.
            File file = new File(((String) o).trim());
            execute("INSERT INTO PLATFORM_RESOURCE_BUNDLES (BUNDLE_NAME, BUNDLE_CONTENT) VALUES (?, ?)",
                    file.getName(), read(file));
        }
    }

    public void downloadResourceBundles(Set bundleKeys) throws PlatformServiceException {
        for (Object o : bundleKeys) {
            File file = new File(((String) o).trim());
            write(file, query("SELECT BUNDLE_CONTENT FROM PLATFORM_RESOURCE_BUNDLES WHERE BUNDLE_NAME = ?",
                              file.getName()));
        }
    }

    public void deleteResourceBundles(Set bundleKeys) throws PlatformServiceException {
        for (Object o : bundleKeys) {
            execute("DELETE FROM PLATFORM_RESOURCE_BUNDLES WHERE BUNDLE_NAME = ?",
                    new File(((String) o).trim()).getName());
        }
    }

    public void purgeCache(String cacheCategoryName) throws InvalidCacheCategoryException {
        // Only a category listed in Cache.categoriesList is flushed; an unknown name is reported
        // instead of being passed to the cache.
        if (!hasCache(cacheCategoryName)) {
            throw new InvalidCacheCategoryException("No cache category " + cacheCategoryName);
        }
        Cache.getInstance().flushCategory(cacheCategoryName);
    }

    public boolean hasCache(String cacheCategoryName) {
        return Cache.categoriesList.contains(cacheCategoryName);
    }

    private static byte[] read(File file) throws PlatformServiceException {
        try {
            // Reads the whole file into memory; a missing or unreadable file becomes a
            // PlatformServiceException naming the path.
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new PlatformServiceException("Cannot read " + file, e);
        }
    }

    private static void write(File file, byte[] content) throws PlatformServiceException {
        // query gives null both when no row matches and when the stored column is NULL, so either
        // case is reported by name and no file is written.
        if (content == null) {
            throw new PlatformServiceException("Not stored: " + file.getName());
        }
        try {
            // Files.write creates the file, or truncates an existing one, before writing.
            Files.write(file.toPath(), content);
        } catch (IOException e) {
            throw new PlatformServiceException("Cannot write " + file, e);
        }
    }

    private static void execute(String sql, Object... values) throws PlatformServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1, so values[0] binds the first placeholder;
                // values must follow the order of the placeholders.
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new PlatformServiceException(e.getMessage(), e);
        }
    }

    private static byte[] query(String sql, Object... values) throws PlatformServiceException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                // Only the first column of the first row is returned; any further rows are
                // ignored.
                return rs.next() ? rs.getBytes(1) : null;
            }
        } catch (SQLException e) {
            throw new PlatformServiceException(e.getMessage(), e);
        }
    }
}
