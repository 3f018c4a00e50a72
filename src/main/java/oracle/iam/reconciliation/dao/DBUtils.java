package oracle.iam.reconciliation.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SQL of the reconciliation data access code by key and fills in its parameters.
 */
public class DBUtils {

    /**
     * The singleton is built eagerly. The query map is filled once in the constructor and only
     * read after that.
     */
    private static final DBUtils INSTANCE = new DBUtils();

    private final Map<String, String> queries = new HashMap<String, String>();

    private DBUtils() {
        // Events to retry, with the profile of their batch. Parameters: the change type left out;
        // two statuses retried for every event; then, per resource type, the type followed by its
        // retried statuses (for roles: the status and the reason pattern).
        queries.put("GET_RECONEVENTS_FOR_RETRY",
                "SELECT re.re_key, rb.rb_profile_name FROM recon_events re, recon_batches rb"
                        + " WHERE re.rb_key = rb.rb_key AND re.re_change_type <> ?"
                        + " AND (re.re_status IN (?, ?)"
                        + " OR (re.re_entity_type = ? AND re.re_status IN (?, ?))"
                        + " OR (re.re_entity_type = ? AND re.re_status = ?)"
                        + " OR (re.re_entity_type = ? AND re.re_status = ? AND re.re_reason LIKE ?)"
                        + " OR (re.re_entity_type = ? AND re.re_status IN (?, ?))"
                        + " OR (re.re_entity_type = ? AND re.re_status IN (?, ?))"
                        + " OR (re.re_entity_type = ? AND re.re_status = ?))");
    }

    public static DBUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @return the SQL stored under the key with each ? replaced, in order, by the text of the
     *         matching parameter; with quote, each value is written as a SQL string literal
     */
    public String getSQLQuery(String key, Object[] params, boolean quote) {
        String sql = queries.get(key);
        // An unknown key returns null. Null params returns the SQL with its ? marks left in place.
        if (sql == null || params == null) {
            return sql;
        }
        StringBuilder result = new StringBuilder();
        int param = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // Marks past the last parameter stay as ?, and extra parameters are ignored. For
            // example, "a = ? AND b = ?" with {1} gives "a = 1 AND b = ?".
            if (c == '?' && param < params.length) {
                String value = String.valueOf(params[param++]);
                // With quote, O'Brien becomes 'O''Brien'. A null parameter is written as the text
                // null, or 'null' when quoted.
                result.append(quote ? "'" + value.replace("'", "''") + "'" : value);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
