package oracle.iam.oimupgrade.upgrade;

import java.util.HashMap;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.upgrade.metadata.CurrentRelease;
import oracle.iam.upgrade.metadata.SchemaVersion;

/**
 * Reads values out of the upgrade metadata.
 */
public class OimUpgradeParse {

    /**
     * Component name to schema version of the current release, for example "OIM" to its
     * version.
     */
    public static HashMap<String, String> getCurrentSchemaVersion(CurrentRelease currentRelease)
            throws OIMUpgradeException {
        // A missing release is an error, not an empty map.
        if (currentRelease == null) {
            throw new OIMUpgradeException("No current release in the upgrade metadata");
        }
        HashMap<String, String> versions = new HashMap<String, String>();
        // An empty schema version list gives an empty map.
        for (SchemaVersion schemaVersion : currentRelease.getSchemaVersion()) {
            // A component listed twice keeps its last version.
            versions.put(schemaVersion.getComponent(), schemaVersion.getVersion());
        }
        return versions;
    }
}
