/*
 * Holds the operational database and metadata repository credentials in static fields, shared by
 * everything in the JVM. Each setter replaces one group of three values together. The getters
 * return null until the matching setter has run, so callers must set the details first.
 */
package oracle.iam.oimupgrade.standalone.feature.recon;

/**
 * Holds the connection details of the operational database and of the metadata repository for
 * the offline reconciliation upgrade.
 */
public class DBConnectInfo {

    private static String opUser;
    private static String opPassword;
    private static String opUrl;
    private static String mdsUser;
    private static String mdsPassword;
    private static String mdsUrl;

    /**
     * The user, password and URL of the operational database are replaced together, so a second
     * call overwrites all three.
     */
    public static void opDBConnetInfo(String user, String password, String url) {
        opUser = user;
        opPassword = password;
        opUrl = url;
    }

    /**
     * The repository's three values are set independently of the operational ones.
     */
    public static void mdsConnetInfo(String user, String password, String url) {
        mdsUser = user;
        mdsPassword = password;
        mdsUrl = url;
    }

    public static String getOpUser() { return opUser; }
    public static String getOpPassword() { return opPassword; }
    public static String getOpUrl() { return opUrl; }
    public static String getMdsUser() { return mdsUser; }
    public static String getMdsPassword() { return mdsPassword; }
    public static String getMdsUrl() { return mdsUrl; }
}
