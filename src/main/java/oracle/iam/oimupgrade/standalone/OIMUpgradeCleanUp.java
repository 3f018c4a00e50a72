/*
 * Deletes the temp subdirectory of each of two configured directories, with all its contents, and
 * logs each removal. A null params map, a missing key or a temp directory that does not exist
 * means nothing is done for it.
 */
package oracle.iam.oimupgrade.standalone;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Removes the working files the upgrade leaves behind: the "temp" directories under the report
 * directory ("reportDir") and the logging directory ("loggingDirectory").
 */
public class OIMUpgradeCleanUp {

    private final Map<String, String> params;
    private final Logger logger;

    public OIMUpgradeCleanUp(Map<String, String> params, Logger logger) {
        this.params = params;
        this.logger = logger;
    }

    public void clean() {
        if (params == null) {
            return;
        }
        cleanTemp(params.get("reportDir"));
        cleanTemp(params.get("loggingDirectory"));
    }

    private void cleanTemp(String dir) {
        if (dir == null) {
            return;
        }
        File temp = new File(dir, "temp");
        if (temp.exists()) {
            delete(temp);
            if (logger != null) {
                logger.log(Level.INFO, "Removed temporary directory " + temp);
            }
        }
    }

    /**
     * Works depth first because File.delete fails on a directory that is not empty. listFiles is
     * null for plain files, which ends the recursion. Delete results are ignored, so a file that
     * cannot be removed leaves its parent directories in place without any error.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
