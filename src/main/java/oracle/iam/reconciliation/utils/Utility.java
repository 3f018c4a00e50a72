/*
 * Static string helpers: building SQL IN and NOT IN conditions split into groups of limited size,
 * joining arrays and collections with a separator, rendering a Throwable's stack trace as text,
 * and shaping a prefixed column name to at most 30 characters.
 */
package oracle.iam.reconciliation.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;

public class Utility {

    /**
     * Items are appended with their string form, unquoted. A new group opens every limit items,
     * and groups are joined with " or " for "in" and " and " for "not in". Example: items 1,2,3
     * with limit 2 and "in" gives " ( col in (1,2)  or col in  (3) )". With two or more items, a
     * limit of zero throws ArithmeticException at the modulo.
     */
    public static <T> String getInClause(Collection<T> set, String columnName,
            String operator, int limit) {
        StringBuilder buf = new StringBuilder();
        String concatOperator = null;
        if (operator.trim().equalsIgnoreCase("not in"))
            concatOperator = " and ";
        else if (operator.trim().equalsIgnoreCase("in"))
            concatOperator = " or ";
        // A null collection becomes a condition on the single value 0.
        if (set == null) {
            buf.append(" ( ").append(columnName).append(" ")
                    .append(operator)
                    .append(" (0) )");
            return buf.toString();
        }
        buf.append(" ( ").append(columnName).append(" ").append(operator)
                .append(" (");
        int i = 0;
        for (T object : set) {
            if (i > 0) {
                if (i % limit == 0)

                    buf.append(") ").append(concatOperator).append(columnName)
                            .append(" ").append(operator).append("  (");
                else
                    buf.append(",");
            }
            buf.append(object);
            i++;
        }
        // An empty collection still needs a value between the parentheses, so 0 is written, as in
        // the null case.
        if (i != 0)
            buf.append(") )");
        else
            buf.append("0 ) )");
        return buf.toString();
    }

    /**
     * @param alist         String[]
     * @param separator     String
     * @return              String
     *
     * Converts the String array to a delimited String list with the delimiter
     */
    public static String ArrayToString(String[] alist, String separator) {
        // Each element is followed by the separator, and the trailing one is cut off afterwards.
        // Example: {"a","b"} with "," builds "a,b," and returns "a,b". Null elements show as
        // "null", and a null separator joins with nothing.
        StringBuilder buf = new StringBuilder(0);
        if (null == alist) {
            return buf.toString();
        }

        for (String str : alist) {
            buf.append(str);
            if (null != separator)
                buf.append(separator);
        }
        // The length check matters: for an empty array, lastIndexOf of a non-empty separator
        // returns -1, and substring would throw.
        if (buf.length() > 0 && null != separator) {
            return buf.substring(0, buf.lastIndexOf(separator));
        }
        return buf.toString();
    }
    /**
     * @param alist         Collection<String>
     * @param separator     String
     * @return              String
     *
     * Converts the String Collection to a delimited String list with the delimiter
     */
    public static String listToString(Collection<String> alist,
            String separator) {
        // Same join as ArrayToString, in the collection's iteration order; a null collection gives
        // an empty string.
        StringBuilder buf = new StringBuilder(0);
        if (null == alist) {
            return buf.toString();
        }

        for (String str : alist) {
            buf.append(str);
            if (null != separator)
                buf.append(separator);
        }
        if (buf.length() > 0 && null != separator) {
            return buf.substring(0, buf.lastIndexOf(separator));
        }
        return buf.toString();
    }

    /**
     * @param t     Throwable 
     * @return      String
     *
     * Get the exception stack trace from the Throwable
     */
    public static String getExceptionTrace(Throwable t) {
        // A null Throwable gives an empty string instead of a trace.
        if (null == t)
            return "";
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Concatenates prefix and fldName and deletes every character that is not a letter, digit or
     * underscore. If anything was deleted or the name is longer than 30, the hex hashCode of
     * fldName alone (not the prefix) is appended, after trimming the name so that the total is at
     * most 30. Example: 28 characters after cleanup plus an 8-character hash is 36, so the last 6
     * are cut and the result has exactly 30. An unchanged name keeps its length and is only
     * uppercased.
     */
    public static String getUniqueNameForDB(final String fldName, final String prefix) {
        StringBuilder colName = new StringBuilder(prefix);
        colName.append(fldName);
        boolean hasChanges = false;
        int maxLen = 30;
        if(colName.length() > maxLen) {
            hasChanges = true;
        }
        for(int i=0; i < colName.length(); i++) {
            char c = colName.charAt(i);
            if(Character.isLetterOrDigit(c) || '_' == c)
                continue;
            // The next character shifts into position i, so the index is stepped back to test it
            // on the next pass.
            colName.replace(i, i+1, "");
            i--;
            hasChanges = true;
        }
        if(hasChanges) {
            String hashCode = Integer.toHexString((fldName).hashCode());
            int len = colName.length();
            if(len + hashCode.length() > maxLen) {
                // The start index reduces to maxLen minus the hash length, so the name is cut back
                // to make room for the hash.
                colName.delete(len - (len +hashCode.length()-maxLen), len);
            }
            colName.append(hashCode);
        }
        // Uppercasing comes after the hash is appended, so hex letters in the hash are uppercase
        // too.
        return colName.toString().toUpperCase();
    }

    /**
     * Produces the same text as getExceptionTrace, but calls printStackTrace on the argument with
     * no null check.
     */
    public static String getTrace(Exception e){
        StringWriter strWriter = new StringWriter();
        PrintWriter pw = new PrintWriter (strWriter, true);
        e.printStackTrace(pw);
        return strWriter.toString();
    }
}
