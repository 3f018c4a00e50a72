package oracle.iam.idmobj.vo;

/**
 * Types of the objects that can be migrated.
 */
public enum ObjectType {
    /**
     * Each constant needs a matching field, such as PLUGIN_HANDLER, in MigrationConstants.
     */
    Plugin
}
