package oracle.iam.configservice.api;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers for locale codes ("en_US") and for multi-language values, which are maps from a locale
 * code, or "base" for the default text, to the text in that language.
 */
public final class LocaleUtil {

	private static final String BASE = "base";

	private LocaleUtil() {
	}

	/**
	 * The single string of a value: the "base" entry of a multi-language map, or its first
	 * non-null entry when there is no base; any other value as its string form.
	 */
	public static String getStringValue(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Map) {
			Map map = (Map) value;
			Object base = map.get(BASE);
			if (base != null) {
				return base.toString();
			}
			// With no base entry, the map's iteration order decides which language is taken.
			for (Iterator it = map.values().iterator(); it.hasNext();) {
				Object v = it.next();
				if (v != null) {
					return v.toString();
				}
			}
			return null;
		}
		return value.toString();
	}

	/**
	 * The locale of a code such as "en", "en_US" or "en_US_variant".
	 */
	public static Locale getLocaleFromCode(String code) {
		if (code == null) {
			return null;
		}
		// The limit of 3 keeps later underscores in the variant: "en_US_a_b" gives language en,
		// country US, variant "a_b".
		String[] parts = code.split("_", 3);
		if (parts.length == 1) {
			return new Locale(parts[0]);
		}
		if (parts.length == 2) {
			return new Locale(parts[0], parts[1]);
		}
		return new Locale(parts[0], parts[1], parts[2]);
	}
}
