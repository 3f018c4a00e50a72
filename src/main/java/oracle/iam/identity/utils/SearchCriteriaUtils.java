package oracle.iam.identity.utils;

import java.util.ArrayList;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Builds search criteria from parallel lists of attributes, values and comparators.
 */
public class SearchCriteriaUtils {

    /**
     * One criterion per list position, joined with the conjunction ("and" or "or", ignoring case;
     * anything else counts as "and"). A comparator is "equals", "not equals", or the text or the
     * name of a SearchCriteria operator. Empty lists give null.
     */
    public static SearchCriteria toSearchCriteria(ArrayList<String> attributes, ArrayList<String> values,
                                                  ArrayList<String> comparators, String conjunction) {
        SearchCriteria.Operator join = "or".equalsIgnoreCase(conjunction) ? SearchCriteria.Operator.OR
                                                                           : SearchCriteria.Operator.AND;
        SearchCriteria result = null;
        // Values and comparators must have at least as many entries as attributes, or get throws
        // IndexOutOfBoundsException; extra entries are ignored.
        for (int i = 0; i < attributes.size(); i++) {
            SearchCriteria criterion = new SearchCriteria(attributes.get(i), values.get(i), toOperator(comparators.get(i)));
            // The result nests to the left: criteria a, b, c with "or" give ((a OR b) OR c).
            result = (result == null) ? criterion : new SearchCriteria(result, criterion, join);
        }
        return result;
    }

    private static SearchCriteria.Operator toOperator(String comparator) {
        if ("equals".equalsIgnoreCase(comparator)) {
            return SearchCriteria.Operator.EQUAL;
        }
        if ("not equals".equalsIgnoreCase(comparator)) {
            return SearchCriteria.Operator.NOT_EQUAL;
        }
        // Operator text and enum name are both accepted, ignoring case; anything unmatched, null
        // included, reaches the throw below.
        for (SearchCriteria.Operator op : SearchCriteria.Operator.values()) {
            if (op.getValue().equalsIgnoreCase(comparator) || op.name().equalsIgnoreCase(comparator)) {
                return op;
            }
        }
        throw new IllegalArgumentException("Unknown comparator: " + comparator);
    }
}
