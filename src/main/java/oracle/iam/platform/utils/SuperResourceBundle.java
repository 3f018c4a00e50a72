package oracle.iam.platform.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * A message bundle for one locale and time zone. Messages are looked up in the properties or
 * class bundle of the given base name and formatted with their arguments. Where the bundle or the
 * message has no text, a lookup gives the key followed by its arguments.
 */
public class SuperResourceBundle {

    private final Locale locale;

    private final TimeZone timeZone;

    private final ResourceBundle bundle;

    private boolean modifiable = true;

    public SuperResourceBundle(String baseName, Locale locale, TimeZone timeZone) {
        // A null locale or time zone falls back to the JVM defaults.
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        ResourceBundle found = null;
        try {
            // Uses the usual ResourceBundle lookup: a more specific bundle falls back to less
            // specific ones, then the default locale, then the base bundle.
            found = ResourceBundle.getBundle(baseName, this.locale);
        } catch (MissingResourceException e) {
            // no texts for this bundle: lookups give the key and its arguments
        }
        this.bundle = found;
    }

    /**
     * Marks the bundle as read-only.
     */
    public void unmodifiable() {
        modifiable = false;
    }

    /**
     * Returns the raw text of the message, or the key where there is none.
     */
    public String get(String key) {
        // containsKey also checks parent bundles, so getString never throws
        // MissingResourceException here.
        if (bundle != null && key != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return key;
    }

    /**
     * Returns the message formatted with the arguments. Where the message has no text, the key
     * followed by the arguments is returned, e.g. "IAM-1 [a, b]".
     */
    public String getString(String key, Object... args) {
        if (bundle != null && key != null && bundle.containsKey(key)) {
            String text = bundle.getString(key);
            // Without arguments the text is returned unformatted, so quotes and braces in it stay
            // as written. With arguments, MessageFormat treats them as syntax.
            if (args == null || args.length == 0) {
                return text;
            }
            MessageFormat format = new MessageFormat(text, locale);
            // Date and time placeholders are formatted in this bundle's time zone, not the JVM's.
            for (Object f : format.getFormats()) {
                if (f instanceof java.text.DateFormat) {
                    ((java.text.DateFormat) f).setTimeZone(timeZone);
                }
            }
            return format.format(args);
        }
        if (args == null || args.length == 0) {
            return key;
        }
        return key + " " + java.util.Arrays.toString(args);
    }
}
