package com.selmedor.xl.dataobj;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Splits a select statement into its select list, from, where, group by and order by portions.
 * Only keywords outside brackets and quotes count, so sub-queries stay inside their portion.
 * Portions the statement lacks are empty strings.
 */
public class tcQueryParser {

    private static final String[] KEYWORDS = { "SELECT", "FROM", "WHERE", "GROUP BY", "ORDER BY" };

    private final String isQuery;

    private final String[] iasPortions = new String[KEYWORDS.length];

    public tcQueryParser(String psQuery) {
        // Null is taken as an empty statement, giving five empty portions.
        isQuery = psQuery == null ? "" : psQuery;
        parse();
    }

    private void parse() {
        // starts[k] is the position just after keyword k, ends[k] where that keyword begins; -1 in
        // starts marks a keyword not found.
        int[] starts = new int[KEYWORDS.length];
        int[] ends = new int[KEYWORDS.length];
        for (int k = 0; k < KEYWORDS.length; k++) {
            starts[k] = -1;
        }
        // Matching uses the uppercase copy; portions are cut from isQuery at the same positions,
        // so their case is kept.
        String upper = isQuery.toUpperCase();
        int depth = 0;
        boolean quoted = false;
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (c == '\'') {
                // A doubled quote inside a literal toggles twice, leaving the state right after
                // it.
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (!quoted && depth == 0 && (i == 0 || !isWordChar(upper.charAt(i - 1)))) {
                for (int k = 0; k < KEYWORDS.length; k++) {
                    int end = matchKeyword(upper, i, KEYWORDS[k]);
                    // Only the first occurrence of each keyword counts; a later one stays inside
                    // the text of the portion it falls in.
                    if (end > 0 && starts[k] < 0) {
                        starts[k] = end;
                        ends[k] = i;
                        break;
                    }
                }
            }
        }
        for (int k = 0; k < KEYWORDS.length; k++) {
            if (starts[k] < 0) {
                iasPortions[k] = "";
                continue;
            }
            // A portion runs to the start of the nearest keyword found after it, or to the end: in
            // "select a from t where x=1" the from portion is "t".
            int end = upper.length();
            for (int j = 0; j < KEYWORDS.length; j++) {
                if (starts[j] > starts[k] && ends[j] < end) {
                    end = ends[j];
                }
            }
            iasPortions[k] = isQuery.substring(starts[k], end).trim();
        }
    }

    /** The position after the keyword at i (words separated by any white space), or -1. */
    private static int matchKeyword(String psUpper, int pnPos, String psKeyword) {
        int pos = pnPos;
        // The words of a two-word keyword may be separated by any run of white space, but at least
        // one: "GROUP  BY" matches, "GROUPBY" does not.
        StringTokenizer words = new StringTokenizer(psKeyword, " ");
        while (words.hasMoreTokens()) {
            String word = words.nextToken();
            if (!psUpper.startsWith(word, pos)) {
                return -1;
            }
            pos += word.length();
            if (words.hasMoreTokens()) {
                int skipped = pos;
                while (pos < psUpper.length() && Character.isWhitespace(psUpper.charAt(pos))) {
                    pos++;
                }
                if (pos == skipped) {
                    return -1;
                }
            }
        }
        // The keyword must end at a word boundary, so FROMAGE is not taken for FROM.
        if (pos < psUpper.length() && isWordChar(psUpper.charAt(pos))) {
            return -1;
        }
        return pos;
    }

    private static boolean isWordChar(char c) {
        // $ and # count as word characters, so they cannot mark a word boundary.
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }

    public String getQuery() {
        return isQuery;
    }

    public String getSelectPortion() {
        return iasPortions[0];
    }

    public String getFromPortion() {
        return iasPortions[1];
    }

    public String getWherePortion() {
        return iasPortions[2];
    }

    public String getGroupByPortion() {
        return iasPortions[3];
    }

    public String getOrderByPortion() {
        return iasPortions[4];
    }

    /**
     * The column as the select list names it, with its table qualifier if it has one.
     */
    public String getQualifiedName(String psColumn) {
        // The lookup runs against the whole statement, not just the select portion.
        return tcDataSet.getQualifiedName(psColumn, isQuery);
    }

    /**
     * The statement with a "with (nolock)" hint after each table of the from portion, for SQL
     * Server reads that must not wait for locks. A table followed by a join keyword gets the hint
     * before the keyword; sub-queries are left as they are.
     */
    public String getConvertedSqlServerQuery() {
        StringBuilder from = new StringBuilder();
        for (String part : splitTopLevel(getFromPortion())) {
            String s = part.trim();
            String upper = s.toUpperCase();
            // The words need spaces on both sides; only the first join keyword gets the hint
            // before it, and later tables in the same join chain get none.
            int join = firstOf(upper, new String[] { " LEFT ", " RIGHT ", " INNER ", " FULL ", " CROSS ", " JOIN " });
            if (from.length() > 0) {
                from.append(", ");
            }
            if (join >= 0) {
                from.append(s.substring(0, join)).append(" with (nolock)").append(s.substring(join));
            } else if (upper.indexOf("SELECT") < 0) {
                from.append(s).append(" with (nolock)");
            } else {
                from.append(s);
            }
        }
        // The statement is rebuilt from its portions with lowercase keywords; empty portions are
        // left out, and text before SELECT is not carried over.
        StringBuilder sql = new StringBuilder("select ").append(getSelectPortion()).append(" from ").append(from);
        if (getWherePortion().length() > 0) {
            sql.append(" where ").append(getWherePortion());
        }
        if (getGroupByPortion().length() > 0) {
            sql.append(" group by ").append(getGroupByPortion());
        }
        if (getOrderByPortion().length() > 0) {
            sql.append(" order by ").append(getOrderByPortion());
        }
        return sql.toString();
    }

    /** The text split at commas outside brackets and quotes; empty parts are skipped. */
    private static List<String> splitTopLevel(String psText) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        // One step past the end reads as a comma, so the last part is added too.
        for (int i = 0; i <= psText.length(); i++) {
            char c = i < psText.length() ? psText.charAt(i) : ',';
            if (c == '\'' && i < psText.length()) {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (c == ',' && (i == psText.length() || (!quoted && depth == 0))) {
                // Empty parts between two commas are skipped; parts of white space only are kept.
                if (i > start) {
                    parts.add(psText.substring(start, i));
                }
                start = i + 1;
            }
        }
        return parts;
    }

    private static int firstOf(String psText, String[] pasWords) {
        int best = -1;
        for (String word : pasWords) {
            int i = psText.indexOf(word);
            // The earliest position wins, whichever word it belongs to.
            if (i >= 0 && (best < 0 || i < best)) {
                best = i;
            }
        }
        return best;
    }
}
