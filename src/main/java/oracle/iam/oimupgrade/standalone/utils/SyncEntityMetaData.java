/*
 * Rewrites the Role, RoleCategory and Organization entity definitions in MDS so each entity-type
 * element carries child-entity="false". sync exports the three documents through UpgradeUtil, then
 * syncMetaData copies each exported file line by line into the import tree, passing every line
 * through processStr, and finally the three documents are imported back. The steps must run in
 * this order, because syncMetaData reads from reportDir/mds_export/md2 and writes to
 * reportDir/mds_import/md2 before any importMDS call. The static lineSeparator is set by sync and
 * used by syncMetaData.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;

public class SyncEntityMetaData {
	private static Logger m_logger = null;
	private String msg = "";
	private static String ROLE_XML_LOCATION = "/db/identity/entity-definition/Role.xml";
	private static String ROLECATEGORY_XML_LOCATION = "/db/identity/entity-definition/RoleCategory.xml";
	private static String ORGANIZATION_XML_LOCATION = "/db/identity/entity-definition/Organization.xml";
	/**
	 * Set on each sync call; syncMetaData appends it after every line, so that method must only
	 * run from inside sync.
	 */
	private static String lineSeparator = null;
	public SyncEntityMetaData(Logger logger) {
		this.m_logger = logger;
	}

	public void sync(String mdsUserName, String mdsPassword,
			String mdsConnectString, String mdsApplicationName,
			String reportDir) throws OIMUpgradeException {
		lineSeparator = System.getProperty("line.separator");
		String exportDir = reportDir + File.separator + "mds_export";
		String importDir = reportDir + File.separator + "mds_import";
		String sourceDir = reportDir + File.separator + "sourceDir";
		createDirectory(sourceDir);
		String targetDir = reportDir + File.separator + "targetDir";
		createDirectory(targetDir);
		String mergeDir = reportDir + File.separator + "mergeDir";
		createDirectory(mergeDir);
		// Properties passed to UpgradeUtil; exportDir and importDir are the parents of the md2
		// trees created below.
		HashMap<String, String> upgProperties = new HashMap<String, String>();

		// The md2 subfolders are created up front because syncMetaData builds every path under
		// exportDir/md2 and importDir/md2.
		File dirExport = new File(exportDir + "/md2");
		if (!dirExport.exists()) {
			dirExport.mkdirs();
		}

		File dirImport = new File(importDir + "/md2");
		if (!dirImport.exists()) {
			dirImport.mkdirs();
		}

		upgProperties.put("exportDir", exportDir);
		upgProperties.put("importDir", importDir);
		upgProperties.put("MDSSchemaOwner", mdsUserName);
		upgProperties.put("MDSSchemaPassword", mdsPassword);
		upgProperties.put("MDSConnectionString", mdsConnectString);
		upgProperties.put("mdsApplication", mdsApplicationName);

		UpgradeUtil upgradeUtil = new UpgradeUtil(upgProperties, m_logger);

		// All three exports finish before any rewrite, and all rewrites finish before any import.
		upgradeUtil.exportMDS(ROLE_XML_LOCATION);

		upgradeUtil.exportMDS(ROLECATEGORY_XML_LOCATION);

		upgradeUtil.exportMDS(ORGANIZATION_XML_LOCATION);

		syncMetaData(ROLE_XML_LOCATION, exportDir, importDir);

		syncMetaData(ROLECATEGORY_XML_LOCATION, exportDir, importDir);

		syncMetaData(ORGANIZATION_XML_LOCATION, exportDir, importDir);

		upgradeUtil.importMDS(ROLE_XML_LOCATION);

		upgradeUtil.importMDS(ROLECATEGORY_XML_LOCATION);

		upgradeUtil.importMDS(ORGANIZATION_XML_LOCATION);
	}

	/**
	 * Copies the exported file into the import tree in pieces under 4096 chars. A file already
	 * left by an earlier run is removed first, then each piece is appended.
	 */
	private void syncMetaData(String mds_path, String exportDir,
			String importDir) throws OIMUpgradeException {
		StringBuffer sb = new StringBuffer("");
		File f = new File(exportDir + File.separator + "md2" + mds_path);
		// The old import file must be deleted because every write below opens it in append mode; a
		// leftover copy would otherwise keep its content with the new text added at its end.
		new File(importDir + File.separator + "md2" + mds_path).delete();
		BufferedReader br;
		try {
			br = new BufferedReader(new FileReader(f));
			String str;
			try {
				while ((str = br.readLine()) != null) {
					str = processStr(str);
					// With 4000 chars buffered and a 200-char line, 4200 is not below 4096, so the
					// buffer is appended to the file and the line starts a fresh buffer; a single
					// line of 4096 chars or more is still kept whole in the next buffer.
					if (sb.length() + str.length() < 4096) {
						sb = sb.append(str);
						sb = sb.append(lineSeparator);
						continue;
					}
					
					try {
						// Parent folders under importDir/md2 are created before the append so the
						// writer can open the file.
						String dirName = CommonUtil.getDirectory(mds_path);
						CommonUtil.getFileName(mds_path);
						File dir = new File(importDir + File.separator + "md2"
								+ File.separator + dirName);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						File importFile = new File(importDir + File.separator
								+ "md2" + mds_path);
						BufferedWriter bw = new BufferedWriter(
								new FileWriter(importFile, true));
						bw.write(sb.toString());
						bw.flush();
						bw.close();
					} catch (IOException e) {
						msg = "Error in writing metadata :" + mds_path;
						WriteLog.write(m_logger, e);
						throw new OIMUpgradeException(msg, e);
					}

					sb = new StringBuffer("");
					sb = sb.append(str);
					sb = sb.append(lineSeparator);
				}
			} catch (IOException e) {
				msg = "Error in reading metadata :" + mds_path;
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
			}
		} catch (FileNotFoundException e) {
			msg = "Error in reading metadata :" + mds_path;
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}

		// Appends whatever is left in the buffer, which for a short file is the whole rewritten
		// content; a missing export file never reaches this point because FileNotFoundException is
		// rethrown.
		try {
			String dirName = CommonUtil.getDirectory(mds_path);
			CommonUtil.getFileName(mds_path);
			File dir = new File(importDir + File.separator + "md2"
					+ File.separator + dirName);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File importFile = new File(importDir + File.separator + "md2"
					+ mds_path);
			BufferedWriter bw = new BufferedWriter(new FileWriter(importFile,
					true));
			bw.write(sb.toString());
			bw.flush();
			bw.close();
		} catch (IOException e) {
			msg = "Error in writing metadata :" + mds_path;
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}

	}

	/**
	 * Only lines containing "<entity-type" and no "child-entity" are changed. Everything before the
	 * match, such as leading spaces, is dropped, e.g. `  <entity-type name="Role">` becomes
	 * `<entity-type child-entity="false" name="Role">`.
	 */
	private String processStr(String str) {
		int index;
		String returnString = str;
		if ((index = returnString.indexOf("<entity-type")) != -1) {
			// Lines that already have a child-entity attribute are kept as they are, so a second
			// run does not add the attribute twice.
			if(returnString.indexOf("child-entity") == -1) {
				index += "<entity-type".length();
				returnString = returnString.substring(index);
				returnString = "<entity-type child-entity=\"false\""
						+ returnString;
			}
		}
		return returnString;
	}

	private void createDirectory(String dirPath) {
		File f = new File(dirPath);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

}
