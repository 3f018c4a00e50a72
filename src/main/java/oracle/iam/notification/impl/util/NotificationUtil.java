package oracle.iam.notification.impl.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Helpers of the notification engine.
 */
public class NotificationUtil {

    private static final Logger LOGGER = SuperLogger.getLogger();

    /**
     * The preferences of a user (locale, time zone, email, ...), keyed by the names of
     * ContextManager.USERDETAILS. A null login, or the login of the logged-in user, gives the
     * logged-in user's preferences; another login gives that user's attributes. A user that
     * cannot be read gives an empty map (the failure is logged).
     */
    public static Map<String, Object> getUserPreferences(String userLogin) {
        Map<String, Object> preferences = new HashMap<String, Object>();
        // The login is compared ignoring case. The logged-in user's preferences come from the
        // context without reading the user. A null from getOIMUser never matches.
        if (userLogin == null || userLogin.equalsIgnoreCase(ContextManager.getOIMUser())) {
            for (ContextManager.USERDETAILS detail : ContextManager.USERDETAILS.values()) {
                preferences.put(detail.getKey(), ContextManager.getUserPreference(detail.getKey()));
            }
            return preferences;
        }
        Set<String> attrs = new HashSet<String>();
        for (ContextManager.USERDETAILS detail : ContextManager.USERDETAILS.values()) {
            attrs.add(detail.getKey());
        }
        try {
            // Only the USERDETAILS attributes are requested, so the map has exactly those keys
            // when the read succeeds.
            User user = Platform.getService(UserManagerInternal.class).getDetails(userLogin, attrs, true);
            for (String attr : attrs) {
                preferences.put(attr, user.getAttribute(attr));
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
        }
        return preferences;
    }

    /**
     * Notifications are sent only when the workflow (SOA) server is configured.
     */
    public static boolean getWorkflowEnabled() {
        // A missing configuration gives false rather than a NullPointerException.
        return Platform.getConfiguration() != null && Platform.getConfiguration().getSOAConfig() != null;
    }
}
