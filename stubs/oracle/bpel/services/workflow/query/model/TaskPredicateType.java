// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query.model): a view's task filter.
package oracle.bpel.services.workflow.query.model;

public class TaskPredicateType {

    private String assignmentFilter;
    private PredicateType predicate;

    public String getAssignmentFilter() {
        return assignmentFilter;
    }

    public void setAssignmentFilter(String assignmentFilter) {
        this.assignmentFilter = assignmentFilter;
    }

    public PredicateType getPredicate() {
        return predicate;
    }

    public void setPredicate(PredicateType predicate) {
        this.predicate = predicate;
    }
}
