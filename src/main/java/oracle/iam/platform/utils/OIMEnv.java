package oracle.iam.platform.utils;

/**
 * Facts about the environment the code runs in. The data provider and the provisioning mode are
 * read from the system properties oim.dataprovider ("LDAP" or "DB", default "DB") and
 * oim.provisioning.mode ("ON" or "OFF", default "ON").
 */
public final class OIMEnv {

    private static final String DATA_PROVIDER_PROPERTY = "oim.dataprovider";

    private static final String PROVISIONING_MODE_PROPERTY = "oim.provisioning.mode";

    private static final String SERVER_CONTEXT_RESOURCE = "META-INF/applicationContext.xml";

    private OIMEnv() {
    }

    public static boolean isLDAPDataProvider() {
        return "LDAP".equalsIgnoreCase(System.getProperty(DATA_PROVIDER_PROPERTY, "DB"));
    }

    public static boolean isDBDataProvider() {
        return !isLDAPDataProvider();
    }

    /**
     * "ON" or "OFF".
     */
    public static String getProvisioningMode() {
        return System.getProperty(PROVISIONING_MODE_PROPERTY, "ON").toUpperCase();
    }

    public static boolean isProvisioningEnable() {
        return "ON".equals(getProvisioningMode());
    }

    /**
     * True inside the server, that is where the server's application context is on the classpath.
     */
    public static boolean isServer() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = OIMEnv.class.getClassLoader();
        }
        return loader.getResource(SERVER_CONTEXT_RESOURCE) != null;
    }
}
