package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Criteria for a request search: a list of attribute expressions joined by one conjunction.
 */
public class RequestSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Conjunctions (AND, OR) and comparison operators; each maps by name to the operator of
     * SearchCriteria.
     */
    public enum Operator {
        AND,
        OR,
        EQUAL,
        NOT_EQUAL,
        GREATER_THAN,
        GREATER_EQUAL,
        LESS_THAN,
        LESS_EQUAL
    }

    private Operator conjunctionOp;
    private final List<SearchCriteria> expressions = new ArrayList<SearchCriteria>();
    /**
     * For each expression, the operator it is joined with; null means the conjunction.
     */
    private final List<SearchCriteria.Operator> joins = new ArrayList<SearchCriteria.Operator>();

    public Operator getConjunctionOp() {
        return conjunctionOp;
    }

    public void setConjunctionOp(Operator conjunctionOp) {
        this.conjunctionOp = conjunctionOp;
    }

    /**
     * Adds the expression "attribute op value".
     */
    public void addExpression(String attribute, Object value, Operator op) {
        // valueOf throws IllegalArgumentException when SearchCriteria.Operator has no constant of
        // this name. A null op throws NullPointerException.
        expressions.add(new SearchCriteria(attribute, value, SearchCriteria.Operator.valueOf(op.name())));
        // Keeps joins the same length as expressions, so index i in each list belongs together.
        joins.add(null);
    }

    /**
     * Adds a whole criteria block, joined to the other expressions with the given operator.
     */
    public void addExpression(SearchCriteria criteria, SearchCriteria.Operator join) {
        expressions.add(criteria);
        joins.add(join);
    }

    /**
     * @return the expressions joined with the conjunction (OR unless it is AND), or with the
     *         operator a block was added with; null when none was added
     */
    public SearchCriteria getSearchCriteria() {
        // Any conjunction other than AND, including null, joins with OR.
        SearchCriteria.Operator join = conjunctionOp == Operator.AND ? SearchCriteria.Operator.AND
                : SearchCriteria.Operator.OR;
        SearchCriteria result = null;
        for (int i = 0; i < expressions.size(); i++) {
            SearchCriteria expression = expressions.get(i);
            SearchCriteria.Operator op = joins.get(i) == null ? join : joins.get(i);
            // Folds left. With a, b, c and no block joins the result is ((a OR b) OR c). A block's
            // join applies between it and everything before it. The join of the first expression
            // is never used.
            result = result == null ? expression : new SearchCriteria(result, expression, op);
        }
        return result;
    }
}
