/*
 * Replaces the LDAP event handler document in MDS with the copy bundled on the classpath as
 * schema/EventHandlers.xml, but only when the MDS database already holds a path for that document.
 * update first checks the MDS_PATHS table over plain JDBC through isLDAPenabled. When a matching
 * row exists, it exports the current document, writes the bundled one into the import tree at the
 * same MDS path, and imports it. Without that row, only the working directories are created.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.jdbc.driver.OracleDriver;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UpdateEventHandlers {

	private static Logger m_logger = null;
	private String msg = "";
	private static String LDAP_EVENT_HANDLER_LOCATION = "/db/ldapMetadata/EventHandlers.xml";

	public UpdateEventHandlers(Logger logger) {
		this.m_logger = logger;
	}

	public void update(String mdsUserName, String mdsPassword,
			String mdsConnectString, String mdsApplicationName,
			String reportDir) throws OIMUpgradeException {
		String exportDir = reportDir + File.separator + "mds_export";
		String importDir = reportDir + File.separator + "mds_import";
		String sourceDir = reportDir + File.separator + "sourceDir";
		createDirectory(sourceDir);
		String targetDir = reportDir + File.separator + "targetDir";
		createDirectory(targetDir); 
		String mergeDir = reportDir + File.separator + "mergeDir";
		createDirectory(mergeDir);
		HashMap<String, String> upgProperties = new HashMap<String, String>();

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
		// The UpgradeUtil is built before this check but is used only when the LDAP path is found.
		boolean ldapEnabled = isLDAPenabled(mdsUserName, mdsPassword,
				mdsConnectString, mdsApplicationName);

		if (ldapEnabled) {
			m_logger.log(ODLLevel.NOTIFICATION,
					"This setup was detected as LDAP enabled, loading the new handlers");
			// After this export, the current document is read from exportDir/md2 plus the same
			// path into targetDoc below.
			upgradeUtil.exportMDS(LDAP_EVENT_HANDLER_LOCATION);
			InputStream in = this.getClass().getClassLoader()
					.getResourceAsStream("schema/EventHandlers.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			Document sourceDoc = null;
			Document targetDoc = null;
			try {
				// external entities are not resolved while parsing
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder builder = dbf.newDocumentBuilder();
				InputSource inSource = new InputSource(in);
				sourceDoc = builder.parse(inSource);
				String directory = CommonUtil
						.getDirectory(LDAP_EVENT_HANDLER_LOCATION);
				String fileName = CommonUtil
						.getFileName(LDAP_EVENT_HANDLER_LOCATION);
				// Writes the parsed bundled document into importDir/md2 under the handler's folder
				// and file name, the same MDS path that importMDS is given later.
				CommonUtil.write(sourceDoc, importDir + File.separator + "md2"
						+ File.separator + directory, fileName);
				// If no exported file exists at this path, FileInputStream throws and the
				// IOException branch rethrows, so the import below never runs.
				FileInputStream fi = new FileInputStream(exportDir
						+ File.separator + "md2"
						+ LDAP_EVENT_HANDLER_LOCATION);
				InputSource inTarget = new InputSource(fi);
				targetDoc = builder.parse(inTarget);
			} catch (ParserConfigurationException e) {
				msg = "Error in generating document  for  LDAP EventHandler";
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
			} catch (SAXException e) {
				msg = "Error in generating documentfor  LDAP EventHandler";
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
			} catch (IOException e) {
				msg = "Error in generating document for  LDAP EventHandler";
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
			}

			// Runs only after the bundled file has been written, and not at all when the setup
			// lacks the LDAP path.
			upgradeUtil.importMDS(LDAP_EVENT_HANDLER_LOCATION);
		}
	}

	private boolean isLDAPenabled(String mdsUserName, String mdsPassword,
			String mdsConnectString, String mdsApplicationName)
			throws OIMUpgradeException {
		boolean ldapEnabled = false;
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		int countMDSFilesRequired = 0;
		try {
			DriverManager.registerDriver(new OracleDriver());
			conn = DriverManager.getConnection(mdsConnectString, mdsUserName,
					mdsPassword);

			if (null != conn) {
				String query = "select count(*) as NO_OF_MDS_FILES from MDS_PATHS where PATH_FULLNAME='"
						+ LDAP_EVENT_HANDLER_LOCATION + "'";
				stmt = conn.createStatement();
				rs = stmt.executeQuery(query);

				// count(*) yields a single row, so this loop reads it once; any count above zero
				// marks LDAP as enabled.
				while (rs.next()) {
					countMDSFilesRequired = rs.getInt("NO_OF_MDS_FILES");
				}

				if (countMDSFilesRequired != 0) {
					ldapEnabled = true;
				}
			}
		} catch (SQLException e) {
			msg = "Error in making connection to MDS Schema ";
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		} finally {
			// The nested finally blocks make the statement and connection close attempts run even
			// when closing an earlier resource throws; each close failure is still rethrown as
			// OIMUpgradeException.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				msg = "Error in making connection to MDS Schema ";
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
			} finally {
				try {
					if (stmt != null) {
						stmt.close();
					}
				} catch (SQLException e) {
					msg = "Error in making connection to MDS Schema ";
					WriteLog.write(m_logger, e);
					throw new OIMUpgradeException(msg, e);
				} finally {
					try {
						if (conn != null) {
							conn.close();
						}
					} catch (SQLException e) {
						msg = "Error in making connection to MDS Schema ";
						WriteLog.write(m_logger, e);
						throw new OIMUpgradeException(msg, e);
					}
				}
			}
		}

		return ldapEnabled;
	}

	/**
	 * Creates the folder and any missing parents when absent; an existing folder is left as it is.
	 */
	private void createDirectory(String dirPath) {
		File f = new File(dirPath);
		if (!f.exists()) {
			f.mkdirs();
		}
	}
}
