package oracle.iam.oimupgrade.standalone.utils;

import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

/**
 * Brings the namespaces of the documents in the metadata repository up to date.
 *
 * The old-to-new namespace mapping of the releases this step upgrades from is not part of this
 * code base, so the update methods refuse to run instead of changing documents blindly.
 */
public class MetadataSync {

    private final String mdsUser;
    private final String jdbcUrl;
    private final String mdsApplication;

    public MetadataSync(String mdsUser, String mdsPassword, String jdbcUrl, String mdsApplication, Logger logger) {
        this.mdsUser = mdsUser;
        this.jdbcUrl = jdbcUrl;
        this.mdsApplication = mdsApplication;
    }

    public void updateNameSpace() throws OIMUpgradeException {
        throw new OIMUpgradeException("Namespace update of metadata documents of " + mdsApplication + " (" + mdsUser + "@" + jdbcUrl
                + ") is not available in this release");
    }

    public void updateNotificationEventNameSpace() throws OIMUpgradeException {
        throw new OIMUpgradeException(
                "Namespace update of notification event documents is not available in this release");
    }
}
