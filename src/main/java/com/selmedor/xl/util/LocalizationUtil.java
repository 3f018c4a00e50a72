package com.selmedor.xl.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Translations of column values: for a locale and a column, a map from the value stored in the
 * database to the value shown in that locale. Maps are registered per locale and column; a
 * locale without a map of its own uses the map of its language.
 */
public final class LocalizationUtil {

    private static final LocalizationUtil instance = new LocalizationUtil();

    private final Map<String, Map> ioMaps = new HashMap<String, Map>();

    private LocalizationUtil() {
    }

    public static LocalizationUtil getInstance() {
        return instance;
    }

    public synchronized void setLocalizedColumnMap(Locale poLocale, String psColumn, Map poMap) {
        // Registering again for the same locale and column replaces the map. A null locale or
        // column throws NullPointerException.
        ioMaps.put(key(poLocale.toString(), psColumn), poMap);
    }

    public synchronized boolean isLocalizedColumnMapPresent(Locale poLocale, String psColumn) {
        return getLocalizedColumnMap(poLocale, psColumn) != null;
    }

    public synchronized Map getLocalizedColumnMap(Locale poLocale, String psColumn) {
        // Tries the exact locale first, then the language alone, so a fr_CA lookup falls back to a
        // map registered for fr.
        Map map = ioMaps.get(key(poLocale.toString(), psColumn));
        if (map == null) {
            map = ioMaps.get(key(poLocale.getLanguage(), psColumn));
        }
        return map;
    }

    private static String key(String psLocale, String psColumn) {
        // Column names are upper-cased, so they match in any case. For example, fr_CA and status
        // give the key fr_CA|STATUS.
        return psLocale + "|" + psColumn.toUpperCase();
    }
}
