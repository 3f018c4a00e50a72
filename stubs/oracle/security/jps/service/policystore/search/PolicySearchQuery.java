// Stand-in for the policy store query over policies (oracle.security.jps.service.policystore.search).
package oracle.security.jps.service.policystore.search;

import oracle.security.jps.search.SearchQuery;

public class PolicySearchQuery extends SearchQuery {

    public enum SEARCH_PROPERTY {
        NAME, DISPLAY_NAME, DESCRIPTION, RESOURCE_TYPE, PRINCIPAL_NAME
    }

    /**
     * This stub drops the comparator argument, unlike the real query, which keeps it.
     */
    public PolicySearchQuery(SEARCH_PROPERTY property, boolean negation, ComparatorType comparator, String value,
            MATCHER matcher) {
        super(property, negation, value, matcher);
    }
}
