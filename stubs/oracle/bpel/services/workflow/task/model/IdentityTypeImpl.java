// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.task.model): a task assignee.
package oracle.bpel.services.workflow.task.model;

public class IdentityTypeImpl implements IdentityType {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
