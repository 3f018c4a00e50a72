/*
 * Every database call builds a fresh JdbcTemplate on the operational data source, so the only
 * state kept between calls is the error list. The three exports share one private routine that
 * turns the criterion into SQL, keeps one row per built file name and optionally writes the files.
 * Imports of jars and bundles update a row first and insert only when nothing matched, while
 * plug-ins go through the platform service. Any per-entry failure, and any write failure during
 * export, is logged and added to the shared list, which lasts across calls until printErrorReport
 * logs and empties it.
 */
package oracle.iam.OIMMigration.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.OIMMigration.api.OIMMigrationService;
import oracle.iam.OIMMigration.vo.MigrationDO;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platformservice.api.PlatformService;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Moves the server's stored files between servers: the plug-in zips of PLATFORM_PLUGINS, the jars
 * of PLATFORM_JARS and the resource bundles of PLATFORM_RESOURCE_BUNDLES. An export selects by a
 * search criterion on the name (EQUAL, or any other operator taken as a '*' pattern), gives each
 * file as a MigrationDO (plug-ins as plugins/version/name.zip, jars as type/name, bundles by
 * name) and, given a directory, writes the files there too. An import takes a map of name to
 * MigrationDO (or bytes). Failures are collected for printErrorReport.
 */
public class OIMMigrationServiceImpl implements OIMMigrationService {

    private static final Logger LOGGER = Logger.getLogger(OIMMigrationServiceImpl.class.getName());

    /**
     * Shared by every call on this instance and guarded by synchronizing on the list itself;
     * entries pile up until printErrorReport clears them.
     */
    private final List<String> errors = new ArrayList<String>();

    /** The paths of the files under the directory, recursively. */
    public ArrayList listData(String dir) {
        ArrayList<String> files = new ArrayList<String>();
        // Only regular files are added, in listFiles order; directories are descended but not
        // listed themselves, and a path that is not a readable directory gives an empty list.
        list(new File(dir), files);
        return files;
    }

    public void importPlugins(HashMap expPluginsList) {
        // Each entry is handled on its own, so a failure is recorded and the loop moves on; the
        // key only names the entry in an error, and the zip bytes come from the value.
        for (Object entry : expPluginsList.entrySet()) {
            Map.Entry<?, ?> plugin = (Map.Entry<?, ?>) entry;
            try {
                Platform.getService(PlatformService.class).registerPlugin(content(plugin.getValue()));
            } catch (Exception e) {
                error("plug-in " + plugin.getKey(), e);
            }
        }
    }

    public List exportResourceBundles(SearchCriteria criteria, String exreportdir) {
        // Bundles export under their bare names, so their files land directly in the report
        // directory.
        return export("SELECT BUNDLE_NAME, BUNDLE_CONTENT FROM PLATFORM_RESOURCE_BUNDLES WHERE ", "BUNDLE_NAME",
                      criteria, exreportdir);
    }

    public List exportJars(SearchCriteria criteria, String exreportdir) {
        // The path is built in SQL, e.g. type T and name a.jar give T/a.jar, but the criterion
        // matches JAR_NAME alone.
        return export("SELECT JAR_TYPE || '/' || JAR_NAME, JAR_CONTENT FROM PLATFORM_JARS WHERE ", "JAR_NAME",
                      criteria, exreportdir);
    }

    public List exportPlugins(SearchCriteria criteria, String exreportdir) {
        // A null version becomes 0 and a null name falls back to the id, so plug-in X with neither
        // exports as plugins/0/X.zip; the criterion matches PLUGIN_ID, not this path.
        return export("SELECT 'plugins/' || COALESCE(PLUGIN_VERSION, '0') || '/' || COALESCE(PLUGIN_NAME, PLUGIN_ID) || '.zip',"
                      + " PLUGIN_ZIP FROM PLATFORM_PLUGINS WHERE ", "PLUGIN_ID", criteria, exreportdir);
    }

    public void importResourceBundles(HashMap expResbundleList) {
        JdbcTemplate jdbc = jdbc();
        for (Object entry : expResbundleList.entrySet()) {
            Map.Entry<?, ?> bundle = (Map.Entry<?, ?>) entry;
            try {
                // Only the last path segment of the key is kept, e.g. key a/b.properties stores as
                // b.properties.
                String name = new File(String.valueOf(bundle.getKey())).getName();
                byte[] content = content(bundle.getValue());
                // Zero rows updated means the bundle is new, so it is inserted; otherwise its
                // content is overwritten.
                if (jdbc.update("UPDATE PLATFORM_RESOURCE_BUNDLES SET BUNDLE_CONTENT = ? WHERE BUNDLE_NAME = ?", content, name) == 0) {
                    jdbc.update("INSERT INTO PLATFORM_RESOURCE_BUNDLES (BUNDLE_NAME, BUNDLE_CONTENT) VALUES (?, ?)", name, content);
                }
            } catch (Exception e) {
                error("resource bundle " + bundle.getKey(), e);
            }
        }
    }

    /** Imports jars, each named type/name as exportJars gives them. */
    public void importPackage(HashMap expPackageList) {
        JdbcTemplate jdbc = jdbc();
        for (Object entry : expPackageList.entrySet()) {
            Map.Entry<?, ?> jar = (Map.Entry<?, ?>) entry;
            try {
                String path = String.valueOf(jar.getKey());
                // Splits at the first slash, so the name may itself hold slashes: T/lib/a.jar
                // gives type T and name lib/a.jar; a key without a slash is recorded as an error
                // and skipped.
                int slash = path.indexOf('/');
                if (slash < 0) {
                    throw new IllegalArgumentException("Not a type/name jar path: " + path);
                }
                String type = path.substring(0, slash);
                String name = path.substring(slash + 1);
                byte[] content = content(jar.getValue());
                // Same update-then-insert as bundles, matching on both type and name.
                if (jdbc.update("UPDATE PLATFORM_JARS SET JAR_CONTENT = ? WHERE JAR_TYPE = ? AND JAR_NAME = ?", content, type, name) == 0) {
                    jdbc.update("INSERT INTO PLATFORM_JARS (JAR_TYPE, JAR_NAME, JAR_CONTENT) VALUES (?, ?, ?)", type, name, content);
                }
            } catch (Exception e) {
                error("jar " + jar.getKey(), e);
            }
        }
    }

    /** For each kind asked for (Plugins, Jars, ResourceBundles), the names that can be exported. */
    public HashMap getExportList(HashMap exportRequest) {
        Map<String, String> queries = new LinkedHashMap<String, String>();
        queries.put("Plugins", "SELECT PLUGIN_ID FROM PLATFORM_PLUGINS ORDER BY PLUGIN_ID");
        queries.put("Jars", "SELECT JAR_TYPE || '/' || JAR_NAME FROM PLATFORM_JARS ORDER BY 1");
        queries.put("ResourceBundles", "SELECT BUNDLE_NAME FROM PLATFORM_RESOURCE_BUNDLES ORDER BY BUNDLE_NAME");
        HashMap<String, List<String>> available = new HashMap<String, List<String>>();
        for (Map.Entry<String, String> kind : queries.entrySet()) {
            // A null or empty request selects every kind; otherwise only kinds whose exact key is
            // present, and other keys are ignored.
            if (exportRequest == null || exportRequest.isEmpty() || exportRequest.containsKey(kind.getKey())) {
                available.put(kind.getKey(), jdbc().queryForList(kind.getValue(), String.class));
            }
        }
        return available;
    }

    /** Logs the failures collected since the last report, and forgets them. */
    public void printErrorReport() {
        // Holding the list's lock keeps error from adding entries while they are logged and
        // cleared.
        synchronized (errors) {
            for (String error : errors) {
                LOGGER.log(Level.SEVERE, error);
            }
            errors.clear();
        }
    }

    private List<MigrationDO> export(String select, String nameColumn, SearchCriteria criteria, String dir) {
        // Only the criterion's second argument and operator are read; a null criterion or null
        // value exports every row.
        Object value = criteria == null ? null : criteria.getSecondArgument();
        String sql;
        Object[] params;
        if (value == null) {
            sql = select + "1 = 1";
            params = new Object[0];
        } else if (criteria.getOperator() == SearchCriteria.Operator.EQUAL && String.valueOf(value).indexOf('*') < 0) {
            sql = select + nameColumn + " = ?";
            params = new Object[] { value };
        } else {
            sql = select + nameColumn + " LIKE ?";
            params = new Object[] { String.valueOf(value).replace('*', '%') };
        }
        List<MigrationDO> files = new ArrayList<MigrationDO>();
        // Keeps the first row for each built file name, so two plug-ins with the same name and
        // version yield one file and the later row is dropped.
        Set<String> names = new LinkedHashSet<String>();
        for (MigrationDO file : jdbc().query(sql, (rs, i) -> new MigrationDO(rs.getString(1), rs.getBytes(2)), params)) {
            if (names.add(file.getFileName())) {
                files.add(file);
            }
        }
        // Files are written only when a directory is given; a failed write is recorded and the
        // rest still written, and the returned list holds every file either way.
        if (dir != null) {
            for (MigrationDO file : files) {
                try {
                    File target = new File(dir, file.getFileName());
                    // Creates the type or plugins/version subdirectories the name implies; the
                    // parent is never null since the file sits under dir.
                    target.getParentFile().mkdirs();
                    Files.write(target.toPath(), file.getFileContent());
                } catch (IOException e) {
                    error("export of " + file.getFileName(), e);
                }
            }
        }
        return files;
    }

    private static void list(File file, List<String> files) {
        // listFiles gives null for a non-directory or on an I/O error, which ends this branch
        // quietly.
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                list(child, files);
            } else {
                files.add(child.getPath());
            }
        }
    }

    private static byte[] content(Object value) {
        // Any value other than a MigrationDO must be a byte array, or the cast throws
        // ClassCastException, which the import loops record as that entry's error.
        return value instanceof MigrationDO ? ((MigrationDO) value).getFileContent() : (byte[]) value;
    }

    private void error(String what, Exception e) {
        // The log keeps the full stack trace, but the report keeps only the message, which may be
        // null.
        LOGGER.log(Level.WARNING, what + " failed", e);
        synchronized (errors) {
            errors.add(what + ": " + e.getMessage());
        }
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(Platform.getOperationalDS());
    }
}
