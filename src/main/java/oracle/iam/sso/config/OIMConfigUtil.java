package oracle.iam.sso.config;

/**
 * Helpers of the SSO configuration tool.
 */
public class OIMConfigUtil {

    private static final String[] SUPPORTED_DIRECTORY_TYPES = { "OUD", "OID", "OVD", "AD", "IPlanet", "Novell" };

    /**
     * True for the directory types an authenticator can be configured for (case ignored).
     */
    public static boolean isSupportedDirectoryType(String directoryType) {
        // Null gives false rather than throwing, and only case is ignored, so "oud" passes but "
        // OUD" with a space does not.
        if (directoryType == null) {
            return false;
        }
        for (String type : SUPPORTED_DIRECTORY_TYPES) {
            if (type.equalsIgnoreCase(directoryType)) {
                return true;
            }
        }
        return false;
    }
}
