// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.task.model): a task's system attributes.
package oracle.bpel.services.workflow.task.model;

import java.util.ArrayList;
import java.util.List;

public class SystemAttributesType {

    private String taskId;
    private String state;
    private String acquiredBy;
    private final List<IdentityTypeImpl> assigneeUsers = new ArrayList<IdentityTypeImpl>();
    private final List<IdentityType> assigneeGroups = new ArrayList<IdentityType>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAcquiredBy() {
        return acquiredBy;
    }

    public void setAcquiredBy(String acquiredBy) {
        this.acquiredBy = acquiredBy;
    }

    public List<IdentityTypeImpl> getAssigneeUsers() {
        return assigneeUsers;
    }

    public List<IdentityType> getAssigneeGroups() {
        return assigneeGroups;
    }
}
