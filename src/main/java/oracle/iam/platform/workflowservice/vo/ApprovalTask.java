package oracle.iam.platform.workflowservice.vo;

import java.io.Serializable;

/**
 * An approval task and whom it is assigned to: a user, or a group ("Group") whose name is a role
 * name.
 */
public class ApprovalTask implements Serializable {

    /**
     * Changing it makes tasks serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String assignee;

    private String assigneeType;

    public ApprovalTask() {
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getAssigneeType() {
        return assigneeType;
    }

    public void setAssigneeType(String assigneeType) {
        this.assigneeType = assigneeType;
    }
}
