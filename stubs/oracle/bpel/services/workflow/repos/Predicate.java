// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.repos): a task-query filter
// built from column clauses joined by AND/OR.
package oracle.bpel.services.workflow.repos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.query.model.ClauseType;
import oracle.bpel.services.workflow.query.model.PredicateType;
import oracle.bpel.services.workflow.query.model.ValueListType;

public class Predicate {

    public static final int OP_EQ = 0;
    public static final int AND = 7;
    public static final int OR = 8;
    public static final int OP_IN = 9;

    private final List<ClauseType> clauses = new ArrayList<ClauseType>();
    private Predicate left;
    private int logicalOperator;
    private Predicate right;

    public Predicate(Column column, int operator, Object value) throws WorkflowException {
        clauses.add(clause(null, column, operator, value));
    }

    public Predicate(Predicate left, int logicalOperator, Predicate right) throws WorkflowException {
        checkLogical(logicalOperator);
        this.left = left;
        this.logicalOperator = logicalOperator;
        this.right = right;
    }

    public void addClause(int logicalOperator, Column column, int operator, Object value) throws WorkflowException {
        checkLogical(logicalOperator);
        if (left != null) {
            throw new WorkflowException("Clauses cannot be added to a joined predicate");
        }
        clauses.add(clause(logicalOperator, column, operator, value));
    }

    /** A clause list is given as the left side of its type; a joined predicate as both sides. */
    public PredicateType getPredicateType() {
        PredicateType type = new PredicateType();
        if (left == null) {
            PredicateType lhs = new PredicateType();
            lhs.getClause().addAll(clauses);
            type.setLhs(lhs);
        } else {
            type.setLhs(left.getPredicateType());
            type.setLogicalOperator(logicalOperator);
            type.setRhs(right.getPredicateType());
        }
        return type;
    }

    private static ClauseType clause(Integer join, Column column, int operator, Object value) throws WorkflowException {
        ClauseType clause = new ClauseType();
        clause.setJoinOperator(join);
        clause.setColumn(column.getName());
        clause.setOperator(operator);
        if (operator == OP_IN) {
            if (!(value instanceof Collection)) {
                throw new WorkflowException("IN needs a list of values");
            }
            ValueListType values = new ValueListType();
            values.getValue().addAll((Collection<?>) value);
            clause.setValueList(values);
        } else if (operator == OP_EQ) {
            clause.setValue(value);
        } else {
            // Only EQ and IN are accepted in this stub; the real Predicate also takes other
            // comparison operators, such as greater-than and LIKE.
            throw new WorkflowException("Unsupported operator " + operator);
        }
        return clause;
    }

    private static void checkLogical(int logicalOperator) throws WorkflowException {
        if (logicalOperator != AND && logicalOperator != OR) {
            throw new WorkflowException("Unsupported logical operator " + logicalOperator);
        }
    }
}
