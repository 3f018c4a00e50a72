// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query.model): model factory.
package oracle.bpel.services.workflow.query.model;

public class ObjectFactory {

    public TaskPredicateType createTaskPredicateType() {
        return new TaskPredicateType();
    }
}
