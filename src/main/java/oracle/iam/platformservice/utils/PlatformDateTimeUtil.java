package oracle.iam.platformservice.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import oracle.iam.platform.context.ContextManager;

/**
 * Formats and parses dates in the locale of the current user.
 */
public class PlatformDateTimeUtil {

    /**
     * Date and time in the default style of the current user's locale; null for a null date.
     */
    public static String formatDate(Date date) {
        return formatDate(date, DateFormat.DEFAULT, false);
    }

    /**
     * style is one of the DateFormat styles; isDateOnly leaves the time out.
     */
    public static String formatDate(Date date, int style, boolean isDateOnly) {
        if (date == null) {
            return null;
        }
        return getFormat(style, isDateOnly).format(date);
    }

    public static Date parseDate(String value, int style, boolean isDateOnly) throws ParseException {
        // The text must match the style and isDateOnly it was formatted with, or ParseException is
        // thrown.
        return getFormat(style, isDateOnly).parse(value);
    }

    /**
     * A new DateFormat on each call, so no instance is shared between threads.
     */
    private static DateFormat getFormat(int style, boolean isDateOnly) {
        Locale locale = ContextManager.getResolvedLocale();
        // With no locale resolved in the context, the JVM default is used.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return isDateOnly ? DateFormat.getDateInstance(style, locale)
                : DateFormat.getDateTimeInstance(style, style, locale);
    }
}
