/*
 * Accepts only file names containing "appPoliciesMigrate", for use with File.list or listFiles.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.io.FilenameFilter;

class AppPoliciesFileNameFilter implements FilenameFilter {

	String appPoliciesMigrate = "appPoliciesMigrate";

	public boolean accept(File dir, String name) {
		return (name.contains(appPoliciesMigrate));
	}
}
