/*
 * A serializable carrier that MigrationServiceImpl, the providers and IDMRootObject
 * implementations pass between them. It has plain mutable fields with getters and setters and does
 * no validation.
 */
package oracle.iam.idmobj.vo;

import java.io.Serializable;

/**
 * An object to migrate: its type and name, the string that identifies it, its content, the class
 * that handles it and whether its import succeeded.
 */
public class MigrationVO implements Serializable {

    /**
     * Fixed so that serialized forms stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private ObjectType objectType;
    private String objectName;
    private String identifierString;
    /**
     * The array is stored and returned as given, not copied, so every holder of the VO shares it.
     */
    private byte[] objectData;
    /**
     * Fully qualified MigrationProvider class name. MigrationServiceImpl groups on it and rejects
     * any object where it is null.
     */
    private String migrationHandler;
    /**
     * False until setImportSuccessfull is called, because nothing else in this class sets it.
     */
    private boolean importSuccessfull;

    public MigrationVO() {
    }

    /**
     * Leaves the name, data and handler null, so callers such as PluginObject.exportObj set them
     * afterwards.
     */
    public MigrationVO(ObjectType objectType, String identifierString) {
        this.objectType = objectType;
        this.identifierString = identifierString;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getIdentifierString() {
        return identifierString;
    }

    public void setIdentifierString(String identifierString) {
        this.identifierString = identifierString;
    }

    public byte[] getObjectData() {
        return objectData;
    }

    public void setObjectData(byte[] objectData) {
        this.objectData = objectData;
    }

    public String getMigrationHandler() {
        return migrationHandler;
    }

    public void setMigrationHandler(String migrationHandler) {
        this.migrationHandler = migrationHandler;
    }

    public boolean isImportSuccessfull() {
        return importSuccessfull;
    }

    public void setImportSuccessfull(boolean importSuccessfull) {
        this.importSuccessfull = importSuccessfull;
    }
}
