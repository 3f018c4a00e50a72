package oracle.iam.platform.utils;

import oracle.jrf.PortabilityLayerException;
import oracle.jrf.ServerPlatformSupportFactory;

/**
 * Facts about the environment the code runs in. The data provider and the provisioning mode are
 * read from the system properties oim.dataprovider ("LDAP" or "DB", default "DB") and
 * oim.provisioning.mode ("ON" or "OFF", default "ON").
 */
public final class OIMEnv {

    private static final String DATA_PROVIDER_PROPERTY = "oim.dataprovider";

    private static final String PROVISIONING_MODE_PROPERTY = "oim.provisioning.mode";

    private OIMEnv() {
    }

    public static boolean isLDAPDataProvider() {
        // Case is ignored, so "ldap" also counts. Every other value, including an unknown one,
        // means DB.
        return "LDAP".equalsIgnoreCase(System.getProperty(DATA_PROVIDER_PROPERTY, "DB"));
    }

    public static boolean isDBDataProvider() {
        return !isLDAPDataProvider();
    }

    /**
     * "ON" or "OFF".
     */
    public static String getProvisioningMode() {
        // Upper-cased, so "on" counts as ON. Any value other than ON turns provisioning off.
        return System.getProperty(PROVISIONING_MODE_PROPERTY, "ON").toUpperCase();
    }

    public static boolean isProvisioningEnable() {
        return "ON".equals(getProvisioningMode());
    }

    /**
     * True inside the server, that is where the application server's platform support answers. A
     * client run with the server's classes on its classpath is no server.
     */
    public static boolean isServer() {
        try {
            // Only whether the call throws matters; the returned instance is discarded.
            ServerPlatformSupportFactory.getInstance();
            return true;
        } catch (PortabilityLayerException e) {
            return false;
        }
    }
}
