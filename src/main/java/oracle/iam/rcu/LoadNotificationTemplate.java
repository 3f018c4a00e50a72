package oracle.iam.rcu;

import java.sql.Connection;
import java.util.logging.Level;

/**
 * Seeds the notification templates shipped in a zip file into the database.
 *
 * The layout of the shipped template files is not part of this code base, so loadTemplate
 * reports the seeding as not available rather than writing guessed rows.
 */
public class LoadNotificationTemplate {

    private static boolean upgradable;

    /**
     * When true, templates that already exist are replaced by the shipped ones.
     */
    public static void setUpgradable(boolean value) {
        upgradable = value;
    }

    public static boolean isUpgradable() {
        return upgradable;
    }

    public void loadTemplate(Connection connection, String templateZip, boolean seedOOTB, String dbType)
            throws Exception {
        LoadTemplateDataLogger.LOGGER.log(Level.SEVERE, "Notification template seeding is not available: " + templateZip);
        throw new Exception("Notification template seeding from " + templateZip + " is not available in this release");
    }
}
