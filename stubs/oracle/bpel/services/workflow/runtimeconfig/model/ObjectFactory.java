// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.runtimeconfig.model): model factory.
package oracle.bpel.services.workflow.runtimeconfig.model;

public class ObjectFactory {

    public TaskDisplayInfoType createTaskDisplayInfo() {
        return new TaskDisplayInfoType();
    }
}
