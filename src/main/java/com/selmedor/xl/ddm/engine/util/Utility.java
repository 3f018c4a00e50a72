package com.selmedor.xl.ddm.engine.util;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Helpers of the deployment import and export engine.
 */
public final class Utility {

    private Utility() {
    }

    /**
     * The criteria an export search string stands for on the attribute: '*' at the start or end
     * is a wildcard ("ab*" begins with ab, "*ab" ends with ab, "*ab*" contains ab, "*" matches
     * everything); without one the value must be equal.
     */
    public static SearchCriteria getSearchCriteriaFromSearchString(String psAttribute, String psSearchString) {
        // Null counts as empty; the string is trimmed, so " ab* " acts as "ab*".
        String value = psSearchString == null ? "" : psSearchString.trim();
        boolean leading = value.startsWith("*");
        boolean trailing = value.endsWith("*");
        // All leading and trailing stars go: "**ab*" gives ab. Stars inside stay as literal text.
        String bare = value.replaceAll("^\\*+", "").replaceAll("\\*+$", "");
        SearchCriteria.Operator operator;
        // An empty or all-star string ends as CONTAINS with an empty value.
        if (bare.length() == 0 || (leading && trailing)) {
            operator = SearchCriteria.Operator.CONTAINS;
        } else if (trailing) {
            operator = SearchCriteria.Operator.BEGINS_WITH;
        } else if (leading) {
            operator = SearchCriteria.Operator.ENDS_WITH;
        } else {
            operator = SearchCriteria.Operator.EQUAL;
        }
        return new SearchCriteria(psAttribute, bare, operator);
    }
}
