/*
 * Accepts a file during a directory listing only when its name contains oimOperationsDB, whatever
 * the directory is.
 */
package oracle.iam.DBUtil.BIPDSCreation;

import java.io.File;
import java.io.FilenameFilter;

class OimDsFileNameFilter implements FilenameFilter {

	String oimOperationsDB = "oimOperationsDB";

	public boolean accept(File dir, String name) {
		/* content filter */
		if (name.contains(oimOperationsDB)) {
			return true;
		}
		return false;

	}
}
