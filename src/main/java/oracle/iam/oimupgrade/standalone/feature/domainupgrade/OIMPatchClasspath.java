/*
 * Applies domain-level changes in one upgrade step: it creates two JDBC data sources offline,
 * updates the JPS configuration for WLS servers, and sets up the JRF web services asynchronous JMS
 * resources. The map constructor copies the upgrade properties into static fields, and every other
 * method reads those fields, so it must run before doUpgrade. doUpgrade first calls patchDomain.
 * It then applies the async JMS setup through a cluster Ant target or a domain template, and for a
 * non-clustered deployment it targets the JMS module to the OIM server. Each caught exception is
 * logged and rethrown as an OIMUpgradeException.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.JPSConfigUpdate;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.python.util.InteractiveInterpreter;

public class OIMPatchClasspath implements OIMUpgradable {

	static InteractiveInterpreter interpreter = null;

	/**
	 * All state is static, so every instance shares it, and the values from the most recently
	 * constructed map instance are the ones every method sees.
	 */
	private static String oimSchemaUsername;
	private static String oimSchemaPassword;
	private static String jdbcURL;
	private static String sourceVersion;
	private static String targetVersion = "11.1.1.5.0";
	private static Logger m_logger;

	/**
	 * Leaves the shared fields as they are, so doUpgrade on this instance works only if a map
	 * constructor has already run; otherwise upgProperties is null and the first map read fails.
	 */
	public OIMPatchClasspath() {

	}

	/**
	 * Starts empty and is passed to patchDomain in that state on the first doUpgrade call.
	 * doUpgrade later sets it to the async template jar path, and runClusterScript replaces that
	 * with the cluster script path.
	 */
	private static String templateLocation = "";
	private static String domainLocation = "";
	private static String oimHomeDir = "";
	private static String outputReportFolder;
	private static String lineSeparator = null;
	private static HashMap<String, String> upgProperties = null;
	private static String mw_home = "";
	private static String oimClusterName = "";

	/**
	 * The map is kept by reference, so later changes to it are visible to every method. The schema
	 * password is not read here; only getParamsFromMap sets it.
	 */
	public OIMPatchClasspath(HashMap<String, String> map, Logger logger) {

		upgProperties = map;
		outputReportFolder = upgProperties.get("loggingDirectory");
		oimHomeDir = upgProperties.get("OIMHomeDirectory");
		m_logger = logger;
		jdbcURL = upgProperties.get("jdbcURL");
		oimSchemaUsername = upgProperties.get("OIMSchemaOwner");
		domainLocation = upgProperties.get("domainHome");
		lineSeparator = System.getProperty("line.separator");
		mw_home = upgProperties.get("middlewareHome");
	}


	private void updateDatasource() throws OIMUpgradeException {



		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" START: updateDatasource()");

		// Nothing is ever appended, so the last AntUtil argument is always the empty string.
		StringBuffer buf = new StringBuffer();

		// Create an AntUtil instance for this particular target
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimHomeDir
				+ File.separator + "server" + File.separator + "upgrade",
				upgProperties, "UpdateDatasource", buf.toString());
		antUtil.setProperty("ssl_args", upgProperties.get("ssl_args"));

		String targetServerNames = upgProperties.get("SOA_TARGET");
		String weblogic_url = upgProperties.get("weblogic_Protocol") + "://"
				+ upgProperties.get("adminHostMachine") + ":"
				+ upgProperties.get("adminport");
		antUtil.setProperty("WEBLOGIC_URL", weblogic_url);
		antUtil.setProperty("WEBLOGIC_USR_NAME",
				upgProperties.get("adminUsername"));
		antUtil.setProperty("WEBLOGIC_USR_PASSWORD",
				upgProperties.get("adminPassword"));
		antUtil.setProperty("DS_NAME", "oimOperationsDB");
		antUtil.setProperty("TARGET_SERVER_NAME", targetServerNames);

		// Execute ant task
		if (OSValidator.isWindows()) {
			AntUtil.runTarget("updateDatasource-win");
		} else {
			AntUtil.runTarget("updateDatasource-unix");
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: updateDatasource()");

	}//end of the updateDatasource() method

	/**
	 * Creates the ApplicationDB and soaOIMLookupDB data sources in the domain
	 * if they do not exist yet.
	 *
	 */

	public void patchDomain(String dwDomain, String dwtops1ExtendTemplate)
			throws OIMUpgradeException {


		// A true result from checkDataSourceCreation leads to creation; false is only logged as an
		// existing data source. The check reads domainHome from the map, while creation uses
		// dwDomain, which is the same value when called from doUpgrade.
		if (OfflineUpgradeUtil.checkDataSourceCreation(
				upgProperties.get("domainHome"), "ApplicationDB")) {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO,
					"Creating ApplicationDB Datasource");
			try {
				OfflineUpgradeUtil.createDataSource(m_logger, dwDomain,
						"ApplicationDB", "jdbc/ApplicationDBDS",
						"oimApplicationDBDS",
						upgProperties.get("OIM_TARGET"), "0", "0", "50");
			} catch (NullPointerException e) {
				// Only a NullPointerException is wrapped here; any other runtime exception from
				// createDataSource propagates unchanged.
				e.printStackTrace();
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(
						"Error in creating ApplicationDB Datasource", e);
			}
		} else {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO,
					"ApplicationDB Datasource already exists");
		}
		if (OfflineUpgradeUtil.checkDataSourceCreation(
				upgProperties.get("domainHome"), "soaOIMLookupDB")) {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO,
					"Creating soaOIMLookupDB Datasource");
			// Unlike the ApplicationDB branch, this call has no try block, so its failures reach
			// the caller as thrown.
			OfflineUpgradeUtil.createDataSource(m_logger, dwDomain,
					"soaOIMLookupDB", "jdbc/soaOIMLookupDB",
					"soaOIMLookupDB",
					upgProperties.get("SOA_TARGET"), "20", "20", "20");
			// Starting JPSConfig Update only when Server Type is WLS
			if ("WLS".equalsIgnoreCase(upgProperties.get("serverType"))) {
				
			
				// The JPS update runs only when soaOIMLookupDB was created in this same call and
				// serverType equals "WLS" ignoring case. If patchDomain is rerun after the data
				// source exists, the JPS update is skipped.
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "JPS Context Update Starts...");
				try {
					JPSConfigUpdate util = new JPSConfigUpdate();
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain Directory... "+upgProperties.get("domainHome"));
					// For domainHome "/dom" on Unix, the directory passed is
					// "/dom/config/fmwconfig" and the file name is jps-config.xml.
					util.updateJPSConfig(
							upgProperties.get("domainHome") + File.separator
									+ "config" + File.separator + "fmwconfig",
							"jps-config.xml", m_logger);
				} catch (Exception e) {
					WriteLog.write(m_logger, e);
					throw new OIMUpgradeException(
							"Error in Updating idstore.oim to new JNDI name jdbc/soaOIMLookupDB",
							e);
				}
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "JPS Context Update Ends...");
			}
		} else {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO,
					"soaOIMLookupDB Datasource already exists");
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain patching completed");
	}

	/**
	 * This method does the upgrade
	 */
	@Override
	public void doUpgrade(Connection conn, Map<String, String> map, Logger logger)
			throws OIMUpgradeException {

		// The conn, map and logger parameters are not read; everything comes from the static
		// fields set by the constructor, including the logger.
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" START: OIMPatchClassPath.doUpgrade()");

		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				"oimHome directory: " + oimHomeDir);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				"domainlocation:" + domainLocation);

		sourceVersion = upgProperties.get("sourceVersion");
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				"sourceVersion: " + sourceVersion);

		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				"Patching domain for OIM " + sourceVersion
						+ " based deployment");
		patchDomain(domainLocation, templateLocation);

		// Code for config jms
		templateLocation = mw_home
				+ "/oracle_common/common/templates/applications/oracle.jrf.ws.async_template_11.1.1.jar";

		// The async setup is applied only when neither JMS module file exists under config/jms. If
		// either the plain or the oim_cluster variant is present, the setup counts as already
		// applied.
		if (!(UpgradeUtil.ifFileExists(domainLocation
				+ "/config/jms/jrfwsasyncjmsmodule-jms.xml"))
				&& !(UpgradeUtil.ifFileExists(domainLocation
						+ "/config/jms/jrfwsasyncjmsmodule_oim_cluster-jms.xml"))) {
			// IS_OIM_CLUSTER must equal "true" exactly, case included, to take the cluster branch.
			// A missing key makes equals throw a NullPointerException, which the catch below turns
			// into an OIMUpgradeException.
			try {
				// OIM cluster deployment
				if (upgProperties.get("IS_OIM_CLUSTER").equals("true")) {
					WriteLog.writeMessage(
							m_logger,
							ODLLevel.INFO,
							"Oracle JRF Web Services Asynchronous Services - 11.1.1.0 Template  will be applied");
					// With middlewareHome "/mw", the script path becomes
					// "/mw/oracle_common/webservices/bin/jrfws-async-createUDDs.py".
					String scriptLocation = upgProperties
							.get("middlewareHome")
							+ "/oracle_common/webservices/bin/jrfws-async-createUDDs.py";
					runClusterScript(domainLocation, scriptLocation);
				} else {
					WriteLog.writeMessage(
							m_logger,
							ODLLevel.INFO,
							"Oracle JRF Web Services Asynchronous Services - 11.1.1.0 Template will be applied");
					// Adds the template at the path built from mw_home, which the constructor
					// loaded from the same middlewareHome key.
					OfflineUpgradeUtil.addTemplate(m_logger, domainLocation,
							templateLocation, "JRF_WsAsync");
				}
			} catch (Exception e) {
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(
						"Error in applying Oracle JRF Web Services Asynchronous Services setup",
						e);
			}
		} else {
			WriteLog.writeMessage(
					m_logger,
					ODLLevel.INFO,
					"Oracle JRF Web Services Asynchronous Services - 11.1.1.0 Template already applied");
		}

		try {
			// Non-cluster deployment: target the JMS module to the OIM server
			if (!upgProperties.get("IS_OIM_CLUSTER").equals("true")) {
				String OIMServerName = upgProperties.get("OIM_TARGET");
				runJMSModuleTargetScript(domainLocation, OIMServerName);
			}
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(
					"Error in targeting JMS module to OIM server", e);
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" END: OIMPatchClassPath.doUpgrade()");

	}

	/**
	 * Sets domain_home, OIMServerName and ssl_args as Ant properties for the JMSModuleTargetScript
	 * context, then runs the Windows or Unix variant of the JMSModuleTarget target.
	 */
	private void runJMSModuleTargetScript(String domainHome,
			String OIMServerName) throws OIMUpgradeException {

		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" START: OIMPatchClassPath.runJMSModuleTargetScript()");

		// Backslashes become forward slashes before the path is set as an Ant property;
		// "C:\oim\dom" becomes "C:/oim/dom".
		domainHome = domainHome.replace('\\', '/');

		StringBuffer buf = new StringBuffer();
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : "
				+ domainHome);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "OIM Server Name : "
				+ OIMServerName);

		// Create an AntUtil instance for this particular target
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimHomeDir
				+ File.separator + "server" + File.separator + "upgrade",
				upgProperties, "JMSModuleTargetScript", buf.toString());

		// Set some properties
		antUtil.setProperty("domain_home", domainHome);
		antUtil.setProperty("OIMServerName", OIMServerName);
		antUtil.setProperty("ssl_args", upgProperties.get("ssl_args"));

		// Execute ant task
		if (OSValidator.isWindows()) {
			AntUtil.runTarget("JMSModuleTarget-win");
		} else {
			AntUtil.runTarget("JMSModuleTarget-unix");
		}


		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" END: OIMPatchClassPath.runJMSModuleTargetScript()");

	}

	/**
	 * Runs the JRFWSASYNCJMSMODULE_JMS Ant target, passing the domain home and the OIM cluster
	 * name, plus ssl_args. The script path is normalized and logged.
	 */
	private void runClusterScript(String domainHome, String scriptLocation)
			throws OIMUpgradeException {

		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" START: OIMPatchClassPath.runClusterScript()");

		domainHome = domainHome.replace('\\', '/');
		// Overwrites the shared templateLocation field with the normalized script path, so later
		// readers see the script rather than the template jar.
		templateLocation = scriptLocation.replace('\\', '/');
		// In clustered mode OIM_TARGET is read as the cluster name and passed to Ant as the
		// cluster property.
		oimClusterName = upgProperties.get("OIM_TARGET");

		StringBuffer buf = new StringBuffer();
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : "
				+ domainHome);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "scriptLocation : "
				+ scriptLocation);

		// Create an AntUtil instance for this particular target
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimHomeDir
				+ File.separator + "server" + File.separator + "upgrade",
				upgProperties, "JRFWSASYNCJMSMODULE_JMS", buf.toString());

		antUtil.setProperty("ssl_args", upgProperties.get("ssl_args"));

		// Set some properties
		antUtil.setProperty("domain_home", domainHome);
		antUtil.setProperty("cluster", oimClusterName);

		// Execute ant task
		if (OSValidator.isWindows()) {
			AntUtil.runTarget("JRFWSASYNCJMSMODULE_JMS-win");
		} else {
			AntUtil.runTarget("JRFWSASYNCJMSMODULE_JMS-unix");
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" END: OIMPatchClassPath.runClusterScript()");

	}

	/**
	 * Copies the given template jar to a backup named with an _orig suffix in the OIM home's
	 * common/templates/applications directory, then deletes the original. It removes temp/META-INF
	 * under the logging directory and, if the delete succeeded, packs the temp folder's contents
	 * into a new upgrade jar in that same directory.
	 */
	private void prepareTemplatePatchedJar(String templateLocation)
			throws OIMUpgradeException {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" START: OIMPatchClassPat.prepareTemplatePatchedJar()");
		String templateJarDirectoryPath = oimHomeDir + File.separator
				+ "common" + File.separator + "templates" + File.separator
				+ "applications" + File.separator;
		try {
			File orignalTemplateJar = new File(templateLocation);
			File orignalTemplateJarRenamed = new File(templateJarDirectoryPath
					+ "oracle.oim_11.1.1.3.0_template_ps1_upgrade_r2_orig.jar");
			UpgradeUtil.copyFile(orignalTemplateJar,
					orignalTemplateJarRenamed);
			File temp = new File(outputReportFolder + File.separator + "temp");
			String templateExractDir = temp.getAbsolutePath();
			// File.delete reports failure by returning false rather than throwing; a false result
			// skips packing and only logs an error.
			boolean success = orignalTemplateJar.delete();
			if (UpgradeUtil.ifFileExists(outputReportFolder + File.separator
					+ "temp" + File.separator + "META-INF")) {
				try {
					UpgradeUtil.delete(new File(outputReportFolder
							+ File.separator + "temp" + File.separator
							+ "META-INF"));
				} catch (IOException e) {
					WriteLog.write(m_logger, e);
					throw new OIMUpgradeException(
							"An error occured while deleting the meta-inf directory");
				}
			}
			// The new jar is built only after the backup copy exists, so the original content
			// stays available under the _orig name.
			if (success) {
				File folder = new File(templateExractDir);
				File[] files = folder.listFiles();
				UpgradeUtil
						.createJarArchive(
								new File(
										templateJarDirectoryPath
												+ "oracle.oim_11.1.1.3.0_template_ps1_upgrade_r2.jar"),
								folder, files);
			} else {
				WriteLog.writeMessage(
						m_logger,
						ODLLevel.ERROR,
						"oracle.oim_11.1.1.3.0_template_ps1_upgrade_r2.jar could not be renamed.");
			}
		} catch (IOException e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(
					"An error occured while updating details for data source ApplicationDBDS");
		} catch (SecurityException e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(
					"An error occured while accessing temp directory");
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(
					"An error occured while copying oracle.oim_11.1.1.3.0_template_ps1_upgrade_r2.jar");
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,
				" END: OIMPatchClassPat.prepareTemplatePatchedJar()");
	}

	/**
	 * Reads the OIM home, domain home and schema connection parameters from
	 * the given map.
	 */
	private void getParamsFromMap(Map<String, String> map) {
		oimHomeDir = map.get("OIMHomeDirectory");
		domainLocation = map.get("domainHome");
		oimSchemaUsername = map.get("OIMSchemaOwner");
		oimSchemaPassword = map.get("OIMSchemaPassword");
		jdbcURL = map.get("jdbcURL");
	}


	/**
	 * No report is produced for this step.
	 */
	@Override
	public void preUpgradeReport(Connection dbConn, Map<String, String> map,
			Logger m_logger) {
	}

    /**
     * Reports true regardless of the connection or map contents.
     */
    @Override
    public boolean examine(Connection conn, Map<String, String> map, Logger m_logger) {
        return true;
    }

	/**
	 * No post-upgrade report is produced for this step.
	 */
	@Override
	public void postUpgradeReport(Connection dbConn, Map<String, String> map,
			Logger m_logger) {
	}

}
