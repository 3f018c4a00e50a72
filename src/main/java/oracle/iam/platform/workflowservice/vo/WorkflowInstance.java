/*
 * Serializable holder for one started workflow instance, identified only by its instance id
 * string.
 */
package oracle.iam.platform.workflowservice.vo;

import java.io.Serializable;

/**
 * A started workflow instance, by its instance id.
 */
public class WorkflowInstance implements Serializable {

    private static final long serialVersionUID = 1L;

    private String instanceID;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }
}
