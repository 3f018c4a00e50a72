package oracle.iam.policyengine.vo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helpers for value objects: attribute paths, list flattening and value conversion.
 */
public class Util {

    /** Format that dates are written in and read back from. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * True when the string holds one of the path delimiters ".[]".
     */
    public static boolean isPath(String s) {
        // A null string counts as not a path instead of failing.
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // One delimiter anywhere is enough: "a[0]" and "x." are paths, "name" is not.
            if (ValueObject.PATH_DELIMS.indexOf(s.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits "a.b.c" into the object path "a.b" and the attribute "c". A path without a dot gives
     * an empty object path and the whole string as attribute.
     */
    public static void splitPathAroundLastDot(String path, StringBuilder voPath, StringBuilder atPath) {
        // "a.b.c" gives dot 3, so voPath gets "a.b" and atPath "c"; "a." gives an empty attribute.
        // Both builders are appended to, so text already in them stays.
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            atPath.append(path);
        } else {
            voPath.append(path, 0, dot);
            atPath.append(path.substring(dot + 1));
        }
    }

    /**
     * Adds the elements of the list to out, descending into nested lists.
     */
    public static void flattenList(List in, List out) {
        // A null list adds nothing; null elements inside a list are added as they are.
        if (in == null) {
            return;
        }
        // Order is kept depth-first: [1, [2, [3]], 4] adds 1, 2, 3, 4.
        for (Object o : in) {
            if (o instanceof List) {
                flattenList((List) o, out);
            } else {
                out.add(o);
            }
        }
    }

    /**
     * Numbers give their int value, strings are parsed; anything else, or a string that is not a
     * number, gives 0.
     */
    public static int getInt(Object v) {
        if (v instanceof Number) {
            // Fractions are truncated and longs wrap: 3.9 gives 3, 4294967297L gives 1.
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                // Trimming lets " 42 " parse; "4.5" or "3000000000" fail and give 0.
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Splits "a, b,c" into the trimmed items [a, b, c].
     */
    public static List<String> decodeCommaString(String s) {
        List<String> list = new ArrayList<String>();
        if (s == null) {
            return list;
        }
        // String.split drops trailing empties but keeps inner ones: "a,,b," gives [a, "", b], and
        // "" gives [""].
        for (String item : s.split(",")) {
            list.add(item.trim());
        }
        return list;
    }

    public static String dateToString(Date date) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. The offset is
        // written as e.g. "+0530", so parsing gives back the same instant to the millisecond.
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    public static Date stringToDate(String s) throws ParseException {
        // Text after a full match is ignored; a string that does not start with a match throws
        // ParseException.
        return new SimpleDateFormat(DATE_FORMAT).parse(s);
    }
}
