package oracle.iam.platform.entitymgr.vo;

/**
 * A search condition that can also say where to search: the search base and how deep below it
 * the search goes (for directory data providers).
 */
public class SearchRule extends SearchCriteria {
    private static final long serialVersionUID = 1L;

    /**
     * Both stay null unless set. Null means the search does not say where to search.
     */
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

    /**
     * Leaves the search base and search depth null.
     */
    public SearchRule(Object firstArgument, Object secondArgument, SearchCriteria.Operator operator) {
        super(firstArgument, secondArgument, operator);
    }

    public SearchRule(Object firstArgument, Object secondArgument, SearchCriteria.Operator operator,
                      String searchBase, SearchDepth searchDepth) {
        super(firstArgument, secondArgument, operator);
        this.searchBase = searchBase;
        this.searchDepth = searchDepth;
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
        // Unset parts are left out. For example "(uid = x) base ou=People SUBTREE_SCOPE".
        return super.toString() + (null == searchBase ? "" : " base " + searchBase)
               + (null == searchDepth ? "" : " " + searchDepth);
    }
}
