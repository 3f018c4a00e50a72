package oracle.iam.idmobj.vo;

/**
 * Constants of object migration. For each object type there is a field named after the type in
 * upper case followed by HANDLER_SUFFIX, holding the class of its MigrationProvider.
 */
public class MigrationConstants {

    public static final String HANDLER_SUFFIX = "_HANDLER";

    /**
     * The Plugin entry of the HANDLER_SUFFIX scheme; MigrationServiceImpl loads it by name, so it
     * must stay a MigrationProvider with a no-argument constructor.
     */
    public static final String PLUGIN_HANDLER = "oracle.iam.idmobj.handlers.PluginMigrationImpl";

    /** Form of a plugin identifier: the placeholders are replaced by the plugin id and version. */
    public static final String idVersionIdentifierStringPattern = "Id : <id>, Version : <version>";

    /** Search attribute that holds the plugin id in the plugin store. */
    public static final String plugin_id_value = "pluginId";

    /** Extension of plugin files. */
    public static final String PluginExtension = ".zip";
}
