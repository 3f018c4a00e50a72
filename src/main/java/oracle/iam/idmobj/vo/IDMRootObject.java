package oracle.iam.idmobj.vo;

/**
 * An object that can be exported to, and imported from, a MigrationVO.
 */
public abstract class IDMRootObject {

    /**
     * Builds a VO carrying this object's data and the class that handles it.
     */
    public abstract MigrationVO exportObj() throws Exception;

    /**
     * Imports the object the VO describes; true when it was imported.
     */
    public abstract boolean importObj(MigrationVO migrationVO) throws Exception;
}
