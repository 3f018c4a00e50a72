/*
 * Converts between a plugin archive and a MigrationVO. exportObj builds a Plugin-typed VO that
 * carries the archive bytes and names PLUGIN_HANDLER, so the migration service routes it to that
 * provider. importObj reads the name and bytes back from a VO and registers the bytes through the
 * platform's PlatformService. pluginStore records which store the archive came from, but neither
 * conversion reads it.
 */
package oracle.iam.idmobj.vo;

import oracle.iam.platform.Platform;
import oracle.iam.platformservice.api.PlatformService;

/**
 * A plugin archive taken from the database store or the file store.
 */
public class PluginObject extends IDMRootObject {

    public static enum pluginStoreEnum {
        DB, FILE
    }

    private String pluginName;
    /**
     * The constructor does not set this field, so it stays null unless setPluginVersion is called.
     */
    private String pluginVersion;
    private byte[] fileContents;
    private pluginStoreEnum pluginStore;

    public PluginObject() {
    }

    public PluginObject(String pluginName, byte[] fileContents, pluginStoreEnum pluginStore) {
        this.pluginName = pluginName;
        this.fileContents = fileContents;
        this.pluginStore = pluginStore;
    }

    /**
     * The VO is named after the plugin and identified as "Id : name, Version : version" when the
     * version is known.
     */
    public MigrationVO exportObj() {
        // With name "p" and version "1.0" the identifier becomes "Id : p, Version : 1.0". With no
        // version it is just "p".
        String identifier = pluginName;
        if (pluginVersion != null) {
            identifier = MigrationConstants.idVersionIdentifierStringPattern.replace("<id>", pluginName)
                    .replace("<version>", pluginVersion);
        }
        MigrationVO vo = new MigrationVO(ObjectType.Plugin, identifier);
        vo.setObjectName(pluginName);
        vo.setObjectData(fileContents);
        vo.setMigrationHandler(MigrationConstants.PLUGIN_HANDLER);
        return vo;
    }

    /**
     * Registers the plugin archive the VO carries; false when it carries none.
     */
    public boolean importObj(MigrationVO migrationVO) throws Exception {
        // Overwrites this object's name and bytes from the VO even when the VO carries no data.
        pluginName = migrationVO.getObjectName();
        fileContents = migrationVO.getObjectData();
        if (fileContents == null) {
            return false;
        }
        // Runs only when bytes are present, and any exception from registration propagates to the
        // caller.
        Platform.getService(PlatformService.class).registerPlugin(fileContents);
        return true;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public byte[] getFileContents() {
        return fileContents;
    }

    public void setFileContents(byte[] fileContents) {
        this.fileContents = fileContents;
    }

    public pluginStoreEnum getPluginStore() {
        return pluginStore;
    }

    public void setPluginStore(pluginStoreEnum pluginStore) {
        this.pluginStore = pluginStore;
    }
}
