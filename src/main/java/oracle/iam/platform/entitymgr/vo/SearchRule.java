package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;

/**
 * A search condition of the public entity APIs: two arguments joined by an operator, with nested
 * search rules as arguments of AND, OR and NOT.
 */
public class SearchRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object firstArgument;
    private Object secondArgument;
    private SearchCriteria.Operator operator;
    private String searchBase;
    private SearchDepth searchDepth;

    /**
     * How deep below the search base a search goes.
     */
    public enum SearchDepth {
        OBJECT_SCOPE,
        ONELEVEL_SCOPE,
        SUBTREE_SCOPE
    }

    public SearchRule(Object firstArgument, Object secondArgument, SearchCriteria.Operator operator) {
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.operator = operator;
    }

    public SearchRule(Object firstArgument, Object secondArgument, SearchCriteria.Operator operator,
                      String searchBase, SearchDepth searchDepth) {
        this(firstArgument, secondArgument, operator);
        this.searchBase = searchBase;
        this.searchDepth = searchDepth;
    }

    public Object getFirstArgument() {
        return firstArgument;
    }

    public Object getSecondArgument() {
        return secondArgument;
    }

    public SearchCriteria.Operator getOperator() {
        return operator;
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
    }

    public SearchDepth getSearchDepth() {
        return searchDepth;
    }

    public void setSearchDepth(SearchDepth searchDepth) {
        this.searchDepth = searchDepth;
    }

    @Override
    public String toString() {
        return "(" + getFirstArgument() + " " + operator + " " + getSecondArgument() + ")";
    }
}
