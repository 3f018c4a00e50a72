package oracle.iam.platform.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.PropertyResourceBundle;

/**
 * The custom message texts kept as files under the XL.HomeDir/customResources directory.
 */
public final class OIMCustomResourceBundle {

    private static final String DIRECTORY = "customResources";

    private static final String BASE_NAME = "customResources";

    private OIMCustomResourceBundle() {
    }

    /**
     * The custom bundle of the locale: customResources_<lang>_<COUNTRY>.properties, else
     * customResources_<lang>.properties, else customResources.properties. Null when XL.HomeDir is
     * not set or none of the files can be read.
     */
    public static PropertyResourceBundle getBundle(Locale locale) {
        String home = System.getProperty("XL.HomeDir");
        if (home == null) {
            return null;
        }
        File dir = new File(home, DIRECTORY);
        // Tried from the most specific name to the least. For fr_CA the order is
        // customResources_fr_CA, then customResources_fr, then customResources. A locale with no
        // country gives "customResources_fr_.properties" as the first name.
        String[] names = {
            BASE_NAME + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties",
            BASE_NAME + "_" + locale.getLanguage() + ".properties",
            BASE_NAME + ".properties"
        };
        for (String name : names) {
            File file = new File(dir, name);
            if (!file.isFile()) {
                continue;
            }
            try (InputStream in = new FileInputStream(file)) {
                // The bundle has no parent, so a key missing from this file is not looked up in
                // the less specific files.
                return new PropertyResourceBundle(in);
            } catch (IOException e) {
                // An unreadable file is logged, and the next, less specific name is tried.
                UtilsLogger.LOGGER.log(java.util.logging.Level.WARNING, "Cannot read " + file, e);
            }
        }
        return null;
    }
}
