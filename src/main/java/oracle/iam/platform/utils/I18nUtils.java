package oracle.iam.platform.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Locale-related helpers.
 */
public final class I18nUtils {

    private I18nUtils() {
    }

    /**
     * Parses the text with the given date pattern, e.g. "yyyy-MM-dd".
     */
    public static Date getDateObject(String value, String pattern) throws ParseException {
        // A new SimpleDateFormat is created on each call, since instances are not thread-safe. The
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern).parse(value);
    }
}
