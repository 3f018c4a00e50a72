/*
 * Accepts a file only when its name contains jazn, case-sensitively, so JAZN.xml is rejected.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.io.FilenameFilter;

class JaznFileNameFilter implements FilenameFilter {
    String jazn = "jazn";

    public boolean accept(File dir, String name) {
        return name.contains(jazn);
    }
}
