package oracle.iam.oimupgrade.standalone.utils;

/**
 * Tells which operating system the upgrade runs on.
 */
public class OSValidator {

    /**
     * Read once at class load and lower-cased, so the "win" match ignores case.
     */
    private static final String OS = System.getProperty("os.name", "").toLowerCase();

    public static boolean isWindows() {
        return OS.indexOf("win") >= 0;
    }
}
