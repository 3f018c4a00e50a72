package oracle.iam.oimupgrade.standalone.feature.request.utility.beans;

/**
 * Bean to hold the application instance and sdc metaData
 * 
 *
 */
public class AppInstanceMetaData {
    
    /**
     * App instance ID
     */
    private String applicationInstanceKey;
    
    /**
     * App instance name
     */
    private String applicationInstanceName;
    
    /**
     * Dataset name of the app instance
     */
    private String applicationInstanceDataset;
    
    /**
     * obj_key of the app instance
     */
    private String objectKey;
    
    /**
     * Name of the object of the app instance
     */
    private String objectName;
    
    /**
     * Service key name of the app instance
     */
    private String sdkName;
    
    /**
     * Service column name of the app instance
     */
    private String sdcName;
    
    /**
     * Encrypted field in the app instance
     */
    private String sdcLabel;

    /**
     * One instance is filled per row of the encrypted-field query, so an app instance with several
     * encrypted columns appears once per column and the same dataset name repeats across
     * instances.
     */
    public String getApplicationInstanceKey() {
        return applicationInstanceKey;
    }

    public void setApplicationInstanceKey(String applicationInstanceKey) {
        this.applicationInstanceKey = applicationInstanceKey;
    }

    public String getApplicationInstanceName() {
        return applicationInstanceName;
    }

    public void setApplicationInstanceName(String applicationInstanceName) {
        this.applicationInstanceName = applicationInstanceName;
    }

    public String getApplicationInstanceDataset() {
        return applicationInstanceDataset;
    }

    /**
     * Rows reaching the controller always have a dataset, because the query filters out null
     * datasets.
     */
    public void setApplicationInstanceDataset(String applicationInstanceDataset) {
        this.applicationInstanceDataset = applicationInstanceDataset;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdcName() {
        return sdcName;
    }

    public void setSdcName(String sdcName) {
        this.sdcName = sdcName;
    }

    public String getSdcLabel() {
        return sdcLabel;
    }

    /**
     * The controller matches this label against attribute reference names in the request dataset,
     * so it must hold the form column label exactly as the dataset names it.
     */
    public void setSdcLabel(String sdcLabel) {
        this.sdcLabel = sdcLabel;
    }

    @Override
    public String toString() {
        // The label printed here is not the class name; logs of the dataset list show this prefix
        // for each element.
        return "UpgradeUtilityAccountEncryptionBean [applicationInstanceKey=" + applicationInstanceKey
                + ", applicationInstanceName=" + applicationInstanceName + ", applicationInstanceDataset="
                + applicationInstanceDataset + ", objectKey=" + objectKey + ", objectName=" + objectName
                + ", sdkName=" + sdkName + ", sdcName=" + sdcName + ", sdcLabel=" + sdcLabel + "]";
    }
}
