package oracle.iam.idmobj.utils;

import java.util.regex.Pattern;

/**
 * Helpers of object migration.
 */
public class MigrationUtils {

    /**
     * True when the string, or the string without its extension, matches the pattern, in which
     * '*' stands for any characters; the match ignores case. For example "MyPlugin.zip" matches
     * "my*" and "MyPlugin".
     */
    public static boolean isStringMatchingPattern(String str, String pattern) {
        if (str == null || pattern == null) {
            return false;
        }
        StringBuilder regex = new StringBuilder();
        // Limit -1 keeps empty parts, so a trailing '*' still adds ".*": "my*" splits into "my"
        // and "".
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append(".*");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        Pattern p = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        if (p.matcher(str).matches()) {
            return true;
        }
        int dot = str.lastIndexOf('.');
        // dot > 0 skips a leading dot, so ".zip" is never tried as an empty name.
        return dot > 0 && p.matcher(str.substring(0, dot)).matches();
    }
}
