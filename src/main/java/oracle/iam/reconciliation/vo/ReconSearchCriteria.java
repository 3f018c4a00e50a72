package oracle.iam.reconciliation.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Criteria for a reconciliation event search: a search criteria tree and the conjunction its
 * leaves are joined with.
 */
public class ReconSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Conjunctions for joining criteria.
     */
    public enum Operator {
        AND,
        OR
    }

    /**
     * Either field may be null. The no-argument constructor and the setters accept any value.
     */
    private SearchCriteria searchCriteria;
    private Operator conjunctionOp;

    public ReconSearchCriteria() {
    }

    /**
     * Both values are stored as given. Nothing here applies the operator to the criteria.
     */
    public ReconSearchCriteria(SearchCriteria searchCriteria, Operator conjunctionOp) {
        this.searchCriteria = searchCriteria;
        this.conjunctionOp = conjunctionOp;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public Operator getConjunctionOp() {
        return conjunctionOp;
    }

    public void setConjunctionOp(Operator conjunctionOp) {
        this.conjunctionOp = conjunctionOp;
    }
}
