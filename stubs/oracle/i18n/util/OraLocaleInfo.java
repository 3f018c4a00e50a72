// Stand-in for the globalization library's locale helper (oracle.i18n.util), over java.util.Locale.
package oracle.i18n.util;

import java.util.Locale;

public class OraLocaleInfo {

    private OraLocaleInfo() {
    }

    /** Reads "en", "en_US", "en-US" or "zh_Hant_TW" style strings. */
    public static Locale getLocaleFromString(String locale) {
        return Locale.forLanguageTag(locale.trim().replace('_', '-'));
    }
}
