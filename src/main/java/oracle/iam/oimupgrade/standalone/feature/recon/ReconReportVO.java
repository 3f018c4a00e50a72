/*
 * A serializable record of one resource object in the reconciliation upgrade report. It holds the
 * object, profile and staging names, a success flag, and the exception that caused a failure.
 * Setting a failure also clears the flag, so the order of the setter calls decides the final
 * state.
 */
package oracle.iam.oimupgrade.standalone.feature.recon;

import java.io.Serializable;

/**
 * One resource object in the reconciliation upgrade report. setFailure records the error and marks the entry as failed.
 */
public class ReconReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String objectName;
    private String profileName;
    private String resourceType;
    private String stagingTableName;
    private String stagingEntityDefName;
    /**
     * This defaults to false, so an entry counts as failed until setSuccessful(true) is called.
     */
    private boolean successful;
    private Exception failure;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getStagingTableName() {
        return stagingTableName;
    }

    public void setStagingTableName(String stagingTableName) {
        this.stagingTableName = stagingTableName;
    }

    public String getStagingEntityDefName() {
        return stagingEntityDefName;
    }

    public void setStagingEntityDefName(String stagingEntityDefName) {
        this.stagingEntityDefName = stagingEntityDefName;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Calling this with true after setFailure marks the entry successful while keeping the
     * recorded exception, so call order matters.
     */
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public Exception getFailure() {
        return failure;
    }

    /**
     * A null argument clears the failure but still marks the entry unsuccessful.
     */
    public void setFailure(Exception failure) {
        this.failure = failure;
        this.successful = false;
    }

    /**
     * The message of the failure, or null when there is none.
     */
    public String getFailureMessage() {
        // This can also be null when the exception itself has no message.
        return failure == null ? null : failure.getMessage();
    }
}
