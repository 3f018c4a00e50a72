// Stand-in for the upgrade framework's message lookup (oracle.ias.upgrade): formats a message of the
// plug-ins resource bundle.
package oracle.ias.upgrade;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleManager {

    private static final String PLUGINS_BUNDLE = "oracle.ias.upgrade.PluginsResources";

    private ResourceBundleManager() {
    }

    /** Without the bundle or the key, the key and its arguments are returned as they are. */
    public static String getPluginsString(String key, Object[] args) {
        try {
            String pattern = ResourceBundle.getBundle(PLUGINS_BUNDLE).getString(key);
            return args == null ? pattern : MessageFormat.format(pattern, args);
        } catch (MissingResourceException e) {
            return args == null || args.length == 0 ? key : key + " " + Arrays.toString(args);
        }
    }
}
