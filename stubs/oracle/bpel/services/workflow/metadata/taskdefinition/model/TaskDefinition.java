// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.metadata.taskdefinition.model): a human-task definition.
package oracle.bpel.services.workflow.metadata.taskdefinition.model;

public class TaskDefinition {

    private String id;
    private String targetNamespace;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }
}
