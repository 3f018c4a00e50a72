package oracle.iam.platform.entitymgr.util;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.iam.platform.entitymgr.InvalidSearchCriteriaException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Turns search criteria into SQL conditions for the repositories that search their tables with
 * SQL. The first argument of a simple criterion is the column name, the second the value; a "*"
 * in a text value matches any text.
 * <p>
 * A column may hold keys that are shown to users through a resource bundle (key to shown text).
 * When such a bundle is given, a criterion also matches the rows whose key is shown with a text
 * that meets the criterion; for each simple criterion, in order, "true" or "false" followed by "~"
 * is added to the flags, telling whether the bundle gave keys for it. The rows found are then
 * checked again with removeDbKeyIfPresentInResBundle, which drops the rows that met the criterion
 * only through a key whose shown text does not meet it.
 */
public class SearchUtil {

    private SearchUtil() {
    }

    /**
     * @param criteria the criteria
     * @param resBundleMap the shown text of the keys, may be null
     * @param resBundleFlag receives the flags described above
     * @return the SQL condition
     */
    public static String searchcriteria(SearchCriteria criteria, Map<String, Object> resBundleMap,
                                        StringBuffer resBundleFlag) throws InvalidSearchCriteriaException {
        // A null criterion or operator is rejected here, before any recursion or flag is written.
        if (null == criteria || null == criteria.getOperator()) {
            throw new InvalidSearchCriteriaException("Invalid search criteria " + criteria);
        }
        SearchCriteria.Operator op = criteria.getOperator();
        // Each side is bracketed so the SQL keeps the nesting of the tree whatever SQL precedence
        // says, for example "((a = 1 AND b = 2) OR c = 3)". The first argument is always done
        // first, which fixes the order of the flags.
        if (SearchCriteria.Operator.AND == op || SearchCriteria.Operator.OR == op) {
            return "(" + searchcriteria(toCriteria(criteria.getFirstArgument()), resBundleMap, resBundleFlag) + " "
                   + op.name() + " "
                   + searchcriteria(toCriteria(criteria.getSecondArgument()), resBundleMap, resBundleFlag) + ")";
        }
        if (SearchCriteria.Operator.NOT == op) {
            return "NOT (" + searchcriteria(toCriteria(criteria.getFirstArgument()), resBundleMap, resBundleFlag) + ")";
        }
        // The column goes into the SQL text as is, so only a letter followed by letters, digits,
        // "_", "$", "#" or "." is accepted, for example "USR.USR_LOGIN".
        if (!(criteria.getFirstArgument() instanceof String)
                || !Pattern.matches("[A-Za-z][A-Za-z0-9_$#.]*", (String) criteria.getFirstArgument())) {
            throw new InvalidSearchCriteriaException("Invalid column " + criteria.getFirstArgument());
        }
        String column = (String) criteria.getFirstArgument();
        String condition = condition(column, op, criteria.getSecondArgument());
        List<String> keys = new ArrayList<String>();
        if (null != resBundleMap) {
            for (Map.Entry<String, Object> entry : resBundleMap.entrySet()) {
                // Shown texts are checked in Java with the same operator, so CONTAINS "adm" picks
                // the keys whose text contains "adm".
                if (matches(entry.getValue(), op, criteria.getSecondArgument())) {
                    keys.add(entry.getKey());
                }
            }
        }
        if (null != resBundleFlag) {
            // A flag is written for every simple criterion, "false~" even without a bundle, so
            // flag i always belongs to the i-th simple criterion.
            resBundleFlag.append(!keys.isEmpty()).append('~');
        }
        if (keys.isEmpty()) {
            return condition;
        }
        // Rows holding a matching key are added, for example "(STATUS = 'x' OR STATUS IN
        // ('k1','k2'))".
        StringBuilder in = new StringBuilder("(").append(condition).append(" OR ").append(column).append(" IN (");
        for (int i = 0; i < keys.size(); i++) {
            in.append(i > 0 ? "," : "").append(literal(keys.get(i)));
        }
        return in.append("))").toString();
    }

    /**
     * Drops the rows that met the criteria only through a key of the resource bundle whose shown
     * text does not meet them: each row is checked again with the shown text in place of the keys.
     * @param rows the rows found (maps of column to value), changed in place
     * @param resBundleMap the shown text of the keys
     * @param criteria the criteria the rows were searched with
     * @param flags the flags searchcriteria gave, split at "~"
     * @param index the index of the last flag
     */
    public static void removeDbKeyIfPresentInResBundle(Vector<?> rows, Map<String, Object> resBundleMap,
                                                       SearchCriteria criteria, String[] flags, int index)
        throws InvalidSearchCriteriaException {
        if (null == rows || null == resBundleMap || null == criteria || null == flags) {
            return;
        }
        boolean bundleUsed = false;
        // Flags 0 to index are read, bounded by the array length; when none is true the bundle
        // added no rows and all are kept.
        for (int i = 0; i <= index && i < flags.length; i++) {
            bundleUsed |= Boolean.parseBoolean(flags[i]);
        }
        if (!bundleUsed) {
            return;
        }
        Iterator<?> it = rows.iterator();
        while (it.hasNext()) {
            Object row = it.next();
            // Rows that are not maps are kept as found.
            if (row instanceof Map && !evaluate((Map<?, ?>) row, resBundleMap, criteria)) {
                it.remove();
            }
        }
    }

    /**
     * Checks one row against the whole tree in Java, with bundle keys replaced by their shown
     * text.
     */
    private static boolean evaluate(Map<?, ?> row, Map<String, Object> resBundleMap, SearchCriteria criteria)
        throws InvalidSearchCriteriaException {
        SearchCriteria.Operator op = criteria.getOperator();
        if (SearchCriteria.Operator.AND == op) {
            return evaluate(row, resBundleMap, toCriteria(criteria.getFirstArgument()))
                   && evaluate(row, resBundleMap, toCriteria(criteria.getSecondArgument()));
        }
        if (SearchCriteria.Operator.OR == op) {
            return evaluate(row, resBundleMap, toCriteria(criteria.getFirstArgument()))
                   || evaluate(row, resBundleMap, toCriteria(criteria.getSecondArgument()));
        }
        if (SearchCriteria.Operator.NOT == op) {
            return !evaluate(row, resBundleMap, toCriteria(criteria.getFirstArgument()));
        }
        String column = String.valueOf(criteria.getFirstArgument());
        Object value = row.get(column);
        // Falls back to the upper-case column name, so a row keyed "USR_LOGIN" still matches a
        // criterion on "usr_login".
        if (null == value) {
            value = row.get(column.toUpperCase());
        }
        // A value that is a bundle key is judged by its shown text; any other value is judged as
        // it is.
        if (null != value && resBundleMap.containsKey(String.valueOf(value))) {
            value = resBundleMap.get(String.valueOf(value));
        }
        return matches(value, op, criteria.getSecondArgument());
    }

    /**
     * The arguments of AND, OR and NOT must themselves be criteria; null or anything else is
     * rejected.
     */
    private static SearchCriteria toCriteria(Object argument) throws InvalidSearchCriteriaException {
        if (!(argument instanceof SearchCriteria)) {
            throw new InvalidSearchCriteriaException("Invalid search criteria " + argument);
        }
        return (SearchCriteria) argument;
    }

    /**
     * Builds the SQL for one simple criterion, with the value put in as a literal.
     */
    private static String condition(String column, SearchCriteria.Operator op, Object value)
        throws InvalidSearchCriteriaException {
        switch (op) {
            case EQUAL:
                if (null == value) {
                    // "= NULL" is never true in SQL, so a null value needs IS NULL.
                    return column + " IS NULL";
                }
                // A "*" switches to LIKE, for example "ad*n" gives LIKE 'ad%n'.
                return hasWildcard(value) ? column + " LIKE " + likeLiteral(value, "", "")
                                          : column + " = " + literal(value);
            case NOT_EQUAL:
                if (null == value) {
                    return column + " IS NOT NULL";
                }
                return hasWildcard(value) ? column + " NOT LIKE " + likeLiteral(value, "", "")
                                          : column + " <> " + literal(value);
            case GREATER_THAN:
                // literal rejects a null value, so the ordering operators never compare with null.
                return column + " > " + literal(value);
            case GREATER_EQUAL:
                return column + " >= " + literal(value);
            case LESS_THAN:
                return column + " < " + literal(value);
            case LESS_EQUAL:
                return column + " <= " + literal(value);
            case BEGINS_WITH:
                // For example "adm" gives LIKE 'adm%'; a "*" inside the value also becomes "%".
                return column + " LIKE " + likeLiteral(value, "", "%");
            case DOES_NOT_BEGIN_WITH:
                return column + " NOT LIKE " + likeLiteral(value, "", "%");
            case ENDS_WITH:
                return column + " LIKE " + likeLiteral(value, "%", "");
            case DOES_NOT_END_WITH:
                return column + " NOT LIKE " + likeLiteral(value, "%", "");
            case CONTAINS:
                return column + " LIKE " + likeLiteral(value, "%", "%");
            case DOES_NOT_CONTAIN:
                return column + " NOT LIKE " + likeLiteral(value, "%", "%");
            case IN:
            case NOT_IN:
                // The value may be a collection, an array or a single value.
                List<Object> values = toList(value);
                if (values.isEmpty()) {
                    // "IN ()" is not valid SQL, so an empty list is rejected.
                    throw new InvalidSearchCriteriaException("No values for " + op + " on " + column);
                }
                StringBuilder in = new StringBuilder(column).append(SearchCriteria.Operator.IN == op ? " IN (" : " NOT IN (");
                for (int i = 0; i < values.size(); i++) {
                    in.append(i > 0 ? "," : "").append(literal(values.get(i)));
                }
                return in.append(")").toString();
            default:
                throw new InvalidSearchCriteriaException("Operator " + op + " is not supported");
        }
    }

    private static boolean hasWildcard(Object value) {
        return value instanceof String && ((String) value).indexOf('*') >= 0;
    }

    private static String literal(Object value) throws InvalidSearchCriteriaException {
        if (null == value) {
            throw new InvalidSearchCriteriaException("Null value");
        }
        if (value instanceof Number) {
            // Numbers go unquoted; other values are quoted with each quote doubled, so O'Neil
            // gives 'O''Neil'.
            return value.toString();
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }

    private static String likeLiteral(Object value, String prefix, String suffix) throws InvalidSearchCriteriaException {
        if (null == value) {
            throw new InvalidSearchCriteriaException("Null value");
        }
        // Quotes are doubled before "*" turns into "%".
        return "'" + prefix + value.toString().replace("'", "''").replace('*', '%') + suffix + "'";
    }

    private static List<Object> toList(Object value) {
        List<Object> values = new ArrayList<Object>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (null != value && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else if (null != value) {
            values.add(value);
        }
        return values;
    }

    /**
     * Checks a value in Java the way the SQL condition checks it.
     */
    private static boolean matches(Object actual, SearchCriteria.Operator op, Object expected) {
        // Compared as text, so 5 and "5" match; a null value is never found, so NOT_IN holds for
        // it.
        if (SearchCriteria.Operator.IN == op || SearchCriteria.Operator.NOT_IN == op) {
            boolean found = false;
            for (Object each : toList(expected)) {
                found |= null != actual && String.valueOf(each).equals(String.valueOf(actual));
            }
            return (SearchCriteria.Operator.IN == op) == found;
        }
        // EQUAL holds only when both are null and NOT_EQUAL only when exactly one is; every other
        // operator is false on null.
        if (null == actual || null == expected) {
            if (SearchCriteria.Operator.EQUAL == op) {
                return null == actual && null == expected;
            }
            if (SearchCriteria.Operator.NOT_EQUAL == op) {
                return (null == actual) != (null == expected);
            }
            return false;
        }
        String a = actual.toString();
        String e = expected.toString();
        switch (op) {
            case EQUAL:
                // Goes through like, so a "*" in the value is a wildcard here as it is in the SQL.
                return like(a, e, false, false);
            case NOT_EQUAL:
                return !like(a, e, false, false);
            case BEGINS_WITH:
                return like(a, e, false, true);
            case DOES_NOT_BEGIN_WITH:
                return !like(a, e, false, true);
            case ENDS_WITH:
                return like(a, e, true, false);
            case DOES_NOT_END_WITH:
                return !like(a, e, true, false);
            case CONTAINS:
                return like(a, e, true, true);
            case DOES_NOT_CONTAIN:
                return !like(a, e, true, true);
            case GREATER_THAN:
                return compare(actual, expected) > 0;
            case GREATER_EQUAL:
                return compare(actual, expected) >= 0;
            case LESS_THAN:
                return compare(actual, expected) < 0;
            case LESS_EQUAL:
                return compare(actual, expected) <= 0;
            default:
                return false;
        }
    }

    private static int compare(Object actual, Object expected) {
        // Numeric only when one side is a Number and both parse; otherwise text, where "10" sorts
        // before "9".
        if (actual instanceof Number || expected instanceof Number) {
            try {
                // BigDecimal ignores scale here, so 2 and 2.0 compare equal.
                return new BigDecimal(actual.toString()).compareTo(new BigDecimal(expected.toString()));
            } catch (NumberFormatException ex) {
                // not both numbers: compared as text below
            }
        }
        // Case-sensitive comparison by character code.
        return actual.toString().compareTo(expected.toString());
    }

    private static boolean like(String actual, String pattern, boolean anyBefore, boolean anyAfter) {
        StringBuilder regex = new StringBuilder(anyBefore ? ".*" : "");
        // The -1 keeps trailing empty parts, so "ab*" gives ["ab", ""] and the trailing "*" still
        // adds ".*".
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            // Quoting makes characters such as "." or "(" in the value match only themselves.
            regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
        }
        if (anyAfter) {
            regex.append(".*");
        }
        // DOTALL lets ".*" cross line breaks; matches needs the whole value to fit, so CONTAINS
        // "dm" builds ".*dm.*" against "admin".
        return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(actual).matches();
    }
}
