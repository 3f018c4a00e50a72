// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query.model): a predicate as data,
// either a list of clauses or a left side joined to a right side.
package oracle.bpel.services.workflow.query.model;

import java.util.ArrayList;
import java.util.List;

public class PredicateType {

    private final List<ClauseType> clause = new ArrayList<ClauseType>();
    private PredicateType lhs;
    private Integer logicalOperator;
    private PredicateType rhs;

    public List<ClauseType> getClause() {
        return clause;
    }

    public PredicateType getLhs() {
        return lhs;
    }

    public void setLhs(PredicateType lhs) {
        this.lhs = lhs;
    }

    public Integer getLogicalOperator() {
        return logicalOperator;
    }

    public void setLogicalOperator(Integer logicalOperator) {
        this.logicalOperator = logicalOperator;
    }

    public PredicateType getRhs() {
        return rhs;
    }

    public void setRhs(PredicateType rhs) {
        this.rhs = rhs;
    }
}
