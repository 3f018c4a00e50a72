// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.task.model): a task assignee.
package oracle.bpel.services.workflow.task.model;

public interface IdentityType {

    String getId();
}
