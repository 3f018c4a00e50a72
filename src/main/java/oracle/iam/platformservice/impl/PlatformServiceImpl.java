package oracle.iam.platformservice.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ProcessNotInPrePostStageException;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.utils.resources.LRB;
import oracle.iam.platformservice.api.PlatformService;
import oracle.iam.platformservice.exception.PlatformServiceAccessDeniedException;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The platform service of the server. A registered plug-in zip goes to the plug-in framework at
 * once and is kept in PLATFORM_PLUGINS (db/platform.sql), one row per plug-in it holds, from where
 * registerStoredPlugins puts it back at start; unregistering removes the plug-in and its row.
 * Resource bundles are the properties files of PLATFORM_RESOURCE_BUNDLES, named
 * bundle[_locale].properties as the platform utilities service stores them. Registering,
 * unregistering and setting event results are for system administrators.
 */
public class PlatformServiceImpl implements PlatformService {

    private DataSource dataSource;

    /** The operational database, given by the application context for the start. */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Puts the plug-ins of the stored zips back into the plug-in framework at start. */
    public void registerStoredPlugins() throws PluginException {
        Set<String> done = new LinkedHashSet<String>();
        for (java.util.Map<String, Object> row : new JdbcTemplate(dataSource).queryForList("SELECT PLUGIN_ID, PLUGIN_ZIP FROM PLATFORM_PLUGINS")) {
            byte[] zip = (byte[]) row.get("PLUGIN_ZIP");
            if (done.add(new String(zip, java.nio.charset.StandardCharsets.ISO_8859_1))) {
                PluginFramework.registerPluginZip(zip);
            }
        }
    }

    public void registerPlugin(byte[] bytes) throws PlatformServiceAccessDeniedException, PluginException, IOException {
        registerPluginAndReturnStatus(bytes);
    }

    /** The status: for each plug-in registered, its id with its plug-in point and name. */
    public Hashtable<String, String[]> registerPluginAndReturnStatus(byte[] bytes)
        throws PlatformServiceAccessDeniedException, PluginException, IOException {
        checkAdministrator("register plug-ins");
        List<Plugin> plugins = PluginFramework.registerPluginZip(bytes);
        Hashtable<String, String[]> status = new Hashtable<String, String[]>();
        JdbcTemplate jdbc = jdbc();
        for (Plugin plugin : plugins) {
            jdbc.update("DELETE FROM PLATFORM_PLUGINS WHERE PLUGIN_ID = ?", plugin.getPluginID());
            jdbc.update("INSERT INTO PLATFORM_PLUGINS (PLUGIN_ID, PLUGIN_NAME, PLUGIN_VERSION, PLUGIN_POINT, PLUGIN_ZIP) VALUES (?, ?, ?, ?, ?)",
                        plugin.getPluginID(), plugin.getName(), plugin.getVersion(), plugin.getPluginPointID(), bytes);
            status.put(plugin.getPluginID(), new String[] { plugin.getPluginPointID(), plugin.getName() });
        }
        return status;
    }

    public void unRegisterPlugin(String pluginID) throws PlatformServiceAccessDeniedException, PluginException {
        unRegisterPluginAndReturnStatus(pluginID);
    }

    /** Unregisters, by its id, each stored plug-in of the given id or name that has the given version. */
    public void unRegisterPlugin(String pluginID, String version) throws PlatformServiceAccessDeniedException, PluginException {
        checkAdministrator("unregister plug-ins");
        List<String> ids = jdbc().queryForList("SELECT PLUGIN_ID FROM PLATFORM_PLUGINS WHERE (PLUGIN_ID = ? OR PLUGIN_NAME = ?) AND PLUGIN_VERSION = ?",
                                               String.class, pluginID, pluginID, version);
        if (ids.isEmpty()) {
            throw new PluginException("No plug-in " + pluginID + " is registered");
        }
        for (String id : ids) {
            unRegisterPluginAndReturnStatus(id);
        }
    }

    /** The status: for each plug-in unregistered (by id or name), its id with its plug-in point and name. */
    public Hashtable<String, String[]> unRegisterPluginAndReturnStatus(String pluginID)
        throws PlatformServiceAccessDeniedException, PluginException {
        checkAdministrator("unregister plug-ins");
        List<Plugin> removed = PluginFramework.getPluginRegistry().unregister(pluginID);
        if (removed.isEmpty()) {
            throw new PluginException("No plug-in " + pluginID + " is registered");
        }
        Hashtable<String, String[]> status = new Hashtable<String, String[]>();
        for (Plugin plugin : removed) {
            jdbc().update("DELETE FROM PLATFORM_PLUGINS WHERE PLUGIN_ID = ?", plugin.getPluginID());
            status.put(plugin.getPluginID(), new String[] { plugin.getPluginPointID(), plugin.getName() });
        }
        return status;
    }

    public Properties LoadResourceBundleFromDB(String bundleID, String locale) throws Exception {
        Properties properties = new Properties();
        List<byte[]> rows = jdbc().query("SELECT BUNDLE_CONTENT FROM PLATFORM_RESOURCE_BUNDLES WHERE BUNDLE_NAME = ?",
                                         (rs, i) -> rs.getBytes(1), bundleFileName(bundleID, locale));
        if (!rows.isEmpty() && rows.get(0) != null) {
            properties.load(new ByteArrayInputStream(rows.get(0)));
        }
        return properties;
    }

    public void LoadResourceBundleToDB(Properties bundle, String bundleID, String locale) throws Exception {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        bundle.store(content, null);
        JdbcTemplate jdbc = jdbc();
        String name = bundleFileName(bundleID, locale);
        if (jdbc.update("UPDATE PLATFORM_RESOURCE_BUNDLES SET BUNDLE_CONTENT = ? WHERE BUNDLE_NAME = ?",
                        content.toByteArray(), name) == 0) {
            jdbc.update("INSERT INTO PLATFORM_RESOURCE_BUNDLES (BUNDLE_NAME, BUNDLE_CONTENT) VALUES (?, ?)",
                        name, content.toByteArray());
        }
    }

    public void setEventResult(long processId, long eventId, EventResult result)
        throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException {
        checkAdministrator("set event results");
        Platform.getService(OrchestrationEngine.class).setEventResult(processId, eventId, result);
    }

    public void setEventResult(long processId, String eventName, EventResult result)
        throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException {
        checkAdministrator("set event results");
        Platform.getService(OrchestrationEngine.class).setEventResult(processId, eventId(processId, eventName), result);
    }

    public void setEventResult(long processId, String eventName, EventFailedException failure)
        throws PlatformServiceAccessDeniedException, ProcessNotInPrePostStageException {
        checkAdministrator("set event results");
        Platform.getService(OrchestrationEngine.class).setEventResult(processId, eventId(processId, eventName), failure);
    }

    public String getLocalizedMessage(String key, Exception e, Object... properties) {
        return LRB.DEFAULT.getString(key, properties);
    }

    public String getLocalizedMessage(List<String> keys, Exception e, Object... properties) {
        List<String> messages = new ArrayList<String>();
        for (String key : keys) {
            messages.add(getLocalizedMessage(key, e, properties));
        }
        return String.join(" ", messages);
    }

    public boolean isSSOEnabled() {
        return Platform.getConfiguration().getSSOConfig().isSsoEnabled();
    }

    /** The server's configuration names no identity-store profile: there is none. */
    public String getIDSProfileName() {
        return null;
    }

    /** Entity configuration is read through the cache; flushing it makes the next read load it again. */
    public void reloadEntityConfig() throws PlatformServiceAccessDeniedException {
        checkAdministrator("reload the entity configuration");
        Cache.getInstance().flushCategory(Cache.META_DATA);
    }

    /** The id of the process's event of the given handler name; -1 when there is none. */
    private static long eventId(long processId, String eventName) {
        for (OrchestrationStep step : Platform.getService(OrchestrationEngine.class).getStatus(processId)) {
            if (eventName.equals(step.getEventName())) {
                return step.getEventId();
            }
        }
        return -1;
    }

    private static String bundleFileName(String bundleID, String locale) {
        return bundleID + (locale == null || locale.length() == 0 ? "" : "_" + locale) + ".properties";
    }

    private static void checkAdministrator(String what) throws PlatformServiceAccessDeniedException {
        String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        if (userKey == null || !AuthorizationServiceUtil.subjectHasSysAdminRole(userKey)) {
            throw new PlatformServiceAccessDeniedException("User " + userKey + " may not " + what);
        }
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(Platform.getOperationalDS());
    }
}
