// Stand-in for the policy store query over application roles (oracle.security.jps.service.policystore.search).
package oracle.security.jps.service.policystore.search;

import oracle.security.jps.search.SearchQuery;

public class AppRoleSearchQuery extends SearchQuery {

    public enum SEARCH_PROPERTY {
        NAME, DISPLAY_NAME, DESCRIPTION
    }

    /**
     * This stub drops the comparator argument, unlike the real query, which keeps it.
     */
    public AppRoleSearchQuery(SEARCH_PROPERTY property, boolean negation, ComparatorType comparator, String value,
            MATCHER matcher) {
        super(property, negation, value, matcher);
    }
}
