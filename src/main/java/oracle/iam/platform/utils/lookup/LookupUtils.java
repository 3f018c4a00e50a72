package oracle.iam.platform.utils.lookup;

import oracle.iam.platform.utils.InvalidLookupQueryException;

/**
 * Checks of the SQL queries that fill lists of values.
 */
public final class LookupUtils {

    private static final String SELECT = "select";

    private LookupUtils() {
    }

    /**
     * Accepts only a single SELECT statement: the query must start with SELECT and hold no
     * statement separator.
     */
    public static void validateLookupQuery(String query) throws InvalidLookupQueryException {
        if (query == null || query.trim().length() == 0) {
            throw new InvalidLookupQueryException("The lookup query is empty");
        }
        String trimmed = query.trim();
        // The keyword must be followed by whitespace or end the query: "select*from t" and
        // "selection" are refused.
        if (!trimmed.regionMatches(true, 0, SELECT, 0, SELECT.length())
            || (trimmed.length() > SELECT.length() && !Character.isWhitespace(trimmed.charAt(SELECT.length())))) {
            throw new InvalidLookupQueryException("The lookup query is not a SELECT statement: " + query);
        }
        // Any semicolon is refused, even a single trailing one.
        if (trimmed.indexOf(';') >= 0) {
            throw new InvalidLookupQueryException("The lookup query holds more than one statement: " + query);
        }
    }
}
