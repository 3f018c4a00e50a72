package oracle.iam.platform.utils;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Locale codes ("en", "fr_CA") of the server.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /**
     * The code of the server's default locale.
     */
    public static String getDefaultLocaleCode() {
        // Uses the Locale.toString form, e.g. "en_US". A script or variant adds further parts to
        // the code.
        return Locale.getDefault().toString();
    }

    /**
     * The codes of all locales the runtime supports.
     */
    public static Set<String> getAvailableLocaleCodes() {
        Set<String> codes = new TreeSet<String>();
        for (Locale locale : Locale.getAvailableLocales()) {
            String code = locale.toString();
            // The root locale has an empty code and is left out. The TreeSet sorts the codes and
            // drops duplicates.
            if (code.length() > 0) {
                codes.add(code);
            }
        }
        return codes;
    }
}
