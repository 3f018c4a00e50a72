// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): the assignee of a rule action.
package oracle.bpel.services.workflow.user.model;

import oracle.bpel.services.workflow.common.model.PrincipleRefType;

public class RuleAssignmentType {

    private PrincipleRefType assignee;

    public PrincipleRefType getAssignee() {
        return assignee;
    }

    public void setAssignee(PrincipleRefType assignee) {
        this.assignee = assignee;
    }
}
