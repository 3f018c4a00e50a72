/*
 * Upgrades the OPSS security setup of a WebLogic domain during an offline OIM upgrade, running
 * each step as an Ant target from oim-upgrade-plugin.xml under the OIM home's server/upgrade
 * directory. doUpgrade first copies paths and credentials from the parameter map into fields,
 * several of them static and so shared by every instance. It then applies the OPSS template if
 * missing, runs the policy upgrade for 11.1.2 or later sources, runs upgradeOpss, reassociates the
 * security store to the database when not yet done, copies the refreshed JSE config and wallet
 * into the migration directory, and finally upgrades JRF. Failures in the policy, OPSS,
 * security-store and JRF steps are logged and rethrown as OIMUpgradeException, so later steps do
 * not run.
 */
package oracle.iam.oimupgrade.standalone.feature.stack;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.util.Autodiscovery;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.AuthorizationMAPIUtil;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JPSContextUpdate;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class OPSSUpgrade implements OIMUpgradable{

	/**
	 * Static, so every doUpgrade call or logger-taking constructor replaces the logger used by all
	 * instances.
	 */
	private static Logger m_logger = null;
	/**
	 * Set by doUpgrade before getParamsFromMap, which reads middlewareHome from this field rather
	 * than from its argument, so the field must be assigned first.
	 */
	static Map<String, String> paramMap = null;
	private static String mw_home = null;
	private static String oimOracleHome = null;
	/**
	 * Holds the domain home with backslashes turned into forward slashes.
	 */
	private static String domainDir = "";
	/**
	 * Derived in getParamsFromMap and rewritten with forward slashes by upgradeOPSS.
	 */
	private static String systemJaznLoc = null;
	private static String jpsCOnfigLoc = null;
	private static String migrationDir = null;
	private String serverType = null;
	private String outputReportFolder = null;
	private String sourceVersion = null;

	private String oimOPSSSchemaPassword = null;
	private String oimOPSSSchemaUserName = null;
	private String oimOPSSJDBCUrl = null;
	private String opssUrl = null;
	private String opssjdbcDriverName = null;
	private String opssUser = null;
	/**
	 * Separates the WLST statements that extendDomain puts into one script.
	 */
	static String lineSeparator = System.getProperty("line.separator");

	public OPSSUpgrade() {
		super();
	}

	public OPSSUpgrade(Logger logger) {
		super();
		m_logger = logger;
	}

	/**
	 * A template validation that still fails after extending is only logged as an error; the
	 * upgrade then carries on with the later steps.
	 */
	@Override
	public void doUpgrade(Connection connection, Map<String, String> map, Logger logger) throws OIMUpgradeException {
		m_logger = logger;
		paramMap = map;
		getParamsFromMap(paramMap);

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OPSSUpgrade.doUpgrade()");
		boolean domainExt = OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar", domainDir);
		if (!domainExt) {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Extending domain with OPSS template");
			extendDomain();

			domainExt = OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar", domainDir);
			if (domainExt)
				WriteLog.writeMessage(m_logger, ODLLevel.INFO,
						"Domain extend with OPSS template validated successfully");
			else
				WriteLog.writeMessage(m_logger, ODLLevel.ERROR, " Domain extend with OPSS template validation failed");
		} else
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain already extended with OPSS template, no need to apply template");

		// Versions are compared as numbers after turning the dots into zeros
		Double sVersion = Double.valueOf(this.sourceVersion.replace('.', '0'));
		// For example, "11.1.2.0.0" becomes 1101020000, while a source of "11.1.1.5.0" becomes
		// 1101010500, which is smaller, so the policy step is skipped.
		Double r2Version = Double.valueOf("11.1.2.0.0".replace('.', '0'));

		// The policy upgrade reads jps-config-jse.xml already present in the migration directory;
		// it runs before copyJSEtoMigrateDir refreshes that file later in this method.
		if (sVersion >= r2Version) {
			try {
				AuthorizationMAPIUtil policyUpg = new AuthorizationMAPIUtil(
						migrationDir + File.separator + "jps-config-jse.xml", domainDir, m_logger);
				policyUpg.upgrade();
			} catch (Exception e) {
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(e);
			}
		}

		try {
			upgradeOPSS();
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(e);
		}

		try {
			// True only for a WLS server whose domain is not yet reassociated; any other server
			// type yields false, so the skip message is logged.
			boolean reassoc = this.checkConfigSecurityStore();
			if (reassoc) {
				this.updateConfigSecurityStore();
				boolean reassoc1 = this.validateConfigSecurityStore();
				if (reassoc1)
					WriteLog.writeMessage(m_logger, ODLLevel.INFO,
							"Run ConfigSecurityStore validated successfully");
				else
					WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Run ConfigSecurityStore validation failed");
			} else
				WriteLog.writeMessage(m_logger, ODLLevel.INFO,
						"Run ConfigSecurityStore already done, skipping this step");

			// Runs whether or not reassociation was needed.
			copyJSEtoMigrateDir();
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(e);
		}

		try {
			upgradeJRF();
		} catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(e);
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "END: OPSSUpgrade.doUpgrade()");
	}

	/**
	 * Builds a WLST upgradeOpss(jpsConfig="...", jaznData="...") call and picks the Ant target by
	 * source version, by whether the domain is already reassociated, and by OS.
	 */
	private void upgradeOPSS() throws OIMUpgradeException

	{
		// The paths are placed inside double-quoted WLST arguments, where forward slashes avoid
		// backslash escape sequences.
		jpsCOnfigLoc = jpsCOnfigLoc.replace('\\', '/');
		systemJaznLoc = systemJaznLoc.replace('\\', '/');
		String db_ssl_args = "";
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OPSSUpgrade.upgradeOPSS()");
		StringBuffer buf = new StringBuffer();
		buf.append("upgradeOpss(");
		buf.append("jpsConfig=\"");
		buf.append(jpsCOnfigLoc);
		buf.append("\", ");
		buf.append("jaznData=\"");
		buf.append(systemJaznLoc);
		buf.append("\")");
		// Database SSL arguments for the opss store are appended after any ssl_args value from the
		// map.
		db_ssl_args = Autodiscovery.getDbSslArgs("opss");
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
				(HashMap) paramMap, "OPSS", buf.toString());
		antUtil.setProperty("ssl_args", paramMap.get("ssl_args") + db_ssl_args);
		antUtil.setProperty("JPSCONF", jpsCOnfigLoc);
		antUtil.setProperty("SYSJAZN", systemJaznLoc);
			
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());
		Double sVersion = Double.valueOf(this.sourceVersion.replace('.', '0'));
		Double r2Version = Double.valueOf("11.1.2.0.0".replace('.', '0'));
		
		// The r2 targets also get the domain home and the database connection properties. For a
		// source below 11.1.2 they are used only when the domain is already reassociated, which on
		// a first run is still false because reassociation happens later in doUpgrade.
		if ((sVersion >= r2Version) || validateConfigSecurityStore()){
			antUtil.setProperty("domainHome", domainDir);
			antUtil.setProperty("OPSSSchemaPassword", oimOPSSSchemaPassword);
			antUtil.setProperty("opssUrl", opssUrl);
			antUtil.setProperty("opssjdbcDriverName", opssjdbcDriverName);
			antUtil.setProperty("opssUser", opssUser);
			if (OSValidator.isWindows()){
				AntUtil.runTarget("upgradeOPSS-r2-win");
			}else{
				AntUtil.runTarget("upgradeOPSS-r2-unix");
			}
		}else{
			if (OSValidator.isWindows()){
				AntUtil.runTarget("upgradeOPSS-win");
			}else{
				AntUtil.runTarget("upgradeOPSS-unix");
			}
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: OPSSUpgrade.upgradeOPSS()");
	}

	/**
	 * Runs upgradeJRF on the domain with the domain home and ssl_args as Ant properties; the task
	 * is labelled UpgardeJRF.
	 */
	private void upgradeJRF() throws OIMUpgradeException {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OPSSUpgrade.upgradeJRF()");
		StringBuffer buf = new StringBuffer();
		buf.append("upgradeJRF(");
		buf.append(domainDir);
		buf.append(")");
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
				(HashMap) paramMap, "UpgardeJRF", buf.toString());
		antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
		antUtil.setProperty("domainHome", domainDir);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());
		if (OSValidator.isWindows()) {
			AntUtil.runTarget("upgradeJRF-win");
		} else {
			AntUtil.runTarget("upgradeJRF-unix");
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: OPSSUpgrade.upgradeJRF()");
	}

	/**
	 * Inverse of validateConfigSecurityStore: true when the domain's
	 * config/fmwconfig/jps-config.xml is not yet reassociated. An exception is logged and leaves
	 * false, so reassociation is skipped.
	 */
	private boolean checkConfigSecurityStore(){
		boolean ret = false;
		if ("WLS".equals(serverType)) {
			try {
				JPSContextUpdate util = new JPSContextUpdate();
				ret = !util.checkDomainReassoc(domainDir + File.separator + "config" + File.separator + "fmwconfig",
						"jps-config.xml", m_logger);
			} catch (Exception e) {
				WriteLog.write(m_logger, e);
			}
		}
		return ret;

	}
	/**
	 * Reassociates the domain's security store to an Oracle database with
	 * configureSecurityStore.py in create mode. Unlike the other steps it uses
	 * runTargetWithNoProcessing, and any exception from it is wrapped in OIMUpgradeException.
	 */
	private void updateConfigSecurityStore() throws OIMUpgradeException {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OPSSUpgrade.updateConfigSecurityStore()");
		StringBuffer buf = new StringBuffer();
		buf.append("configureSecurityStore.py");
		buf.append(" -d ");
		buf.append(domainDir);
		buf.append(" -m create");
		buf.append(" -t DB_ORACLE");
		buf.append(" -c IDM");
		buf.append(" -p");
		buf.append(")");
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
				(HashMap) paramMap, "configureSecurityStore", buf.toString());
		antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
		antUtil.setProperty("domainHome", domainDir);
		// The same map value goes through decryptWeblogicPassword here, while extendDomain passes
		// it through encryptWeblogicPassword, both keyed by the domain directory.
		antUtil.setProperty("OPSSSchemaPassword", Autodiscovery.decryptWeblogicPassword(oimOPSSSchemaPassword, domainDir));
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());
		
		try {
			if (OSValidator.isWindows())
				AntUtil.runTargetWithNoProcessing("configureSecurityStore-win");
			else
				AntUtil.runTargetWithNoProcessing("configureSecurityStore-unix");
		} catch (Exception e) {
			throw new OIMUpgradeException(e);
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: OPSSUpgrade.updateConfigSecurityStore()");
	}

	/**
	 * True only for a WLS server whose jps-config.xml reports reassociation; a non-WLS server type
	 * or an exception gives false.
	 */
	private boolean validateConfigSecurityStore() {
		boolean ret = false;
		if ("WLS".equals(serverType)) {
			try {
				JPSContextUpdate util = new JPSContextUpdate();
				ret = util.checkDomainReassoc(domainDir + File.separator + "config" + File.separator + "fmwconfig",
						"jps-config.xml", m_logger);
			} catch (Exception e) {
				WriteLog.write(m_logger, e);
			}
		}
		return ret;
	}



	/**
	 * Writes a four-statement WLST script (readDomain, addTemplate, updateDomain, closeDomain) and
	 * runs it through the applyOPSSTemplate target with the OPSS schema user, password and connect
	 * string as properties.
	 */
	private void extendDomain() throws OIMUpgradeException {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OPSSUpgrade.extendDomain()");

		StringBuffer buf = new StringBuffer();

		buf.append("readDomain('");
		buf.append(domainDir);
		buf.append("')");
		buf.append(lineSeparator);
		buf.append("addTemplate('");
		// oimOracleHome is joined here with a forward slash, so the value need not end with one.
		buf.append(oimOracleHome + "/common/templates/applications/oracle.opss_11.1.1.3.0_template.jar");
		buf.append("')");
		buf.append(lineSeparator);
		buf.append("updateDomain()");
		buf.append(lineSeparator);
		buf.append("closeDomain()");
		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
				(HashMap) paramMap, "extendOPSSDomain", buf.toString());
		antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
		antUtil.setProperty("domainHome", domainDir);
		antUtil.setProperty("oimHome", oimOracleHome);
		antUtil.setProperty("OPSSSchemaUser", oimOPSSSchemaUserName);
		antUtil.setProperty("OPSSSchemaPassword", Autodiscovery.encryptWeblogicPassword(oimOPSSSchemaPassword, domainDir));
		antUtil.setProperty("OPSSSchemaConnectString", oimOPSSJDBCUrl);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());
		if (OSValidator.isWindows()) {
			AntUtil.runTarget("applyOPSSTemplate-win");
		} else {
			AntUtil.runTarget("applyOPSSTemplate-unix");
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: OPSSUpgrade.extendDomain()");
	}

	/**
	 * Refreshes the migration directory from the domain: jps-config-jse.xml into its root and
	 * cwallet.sso into its bootstrap subdirectory, then calls OfflineUpgradeUtil.updateJPSConfig.
	 */
	private void copyJSEtoMigrateDir() throws OIMUpgradeException {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Copying updated jps-config-jse.xml to migration dir");
		String sourceLoc = domainDir + File.separator + OfflineUpgradeUtil.relativeLocationofJPSCONFIG;
		File file = new File(migrationDir + File.separator + "jps-config-jse.xml");
		// An existing copy is deleted first, so the file copied from the domain takes its place.
		if (file.exists())
			file.delete();
		UpgradeUtil.copyFile(new File(sourceLoc), file);
				
		String bootstrapSrcLoc = domainDir + File.separator + OfflineUpgradeUtil.relativeLocationofBootStrap + File.separator + "cwallet.sso";
		file = new File(migrationDir + File.separator + "bootstrap" + File.separator + "cwallet.sso");
		if (file.exists())
			file.delete();
	
		UpgradeUtil.copyFile(new File(bootstrapSrcLoc), file);
		OfflineUpgradeUtil.updateJPSConfig();
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void preUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {

	}

	/**
	 * Uses a local domainDir and leaves the fields untouched. Each check runs even after an
	 * earlier one fails, so a missing directory also fails the read and write checks and logs
	 * three messages.
	 */
	@Override
	public boolean examine(Connection connection, Map<String, String> map, Logger logger) {
		// domainHome must be in the map; a missing key ends in a NullPointerException here.
		String domainDir = map.get("domainHome").replace('\\', '/');
		boolean valid = true;
		File file = new File(domainDir);
		if (!file.exists()){
			WriteLog.writeMessage(logger, ODLLevel.SEVERE, "Provided domain directory " + domainDir + " doesnt exist");
			valid = false;
		}
		if (!file.canRead()){
			System.out.println("Domain present at "+domainDir + "does not have read permissions. Please give write permission on the Domain Directory and run again.");
			WriteLog.writeMessage(logger, ODLLevel.SEVERE, "Domain present at "+domainDir + "does not have read permissions. Please give write permission on the Domain Directory and run again.");
			valid = false;
		}
		if (!file.canWrite()){
			System.out.println("Domain present at "+domainDir + "does not have write permissions. Please give write permission on the Domain Directory and run again.");
			WriteLog.writeMessage(logger, ODLLevel.SEVERE, "Domain present at "+domainDir + "does not have write permissions. Please give write permission on the Domain Directory and run again.");
			valid = false;
		}
		return valid;
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {

	}

	/**
	 * Only the domain home is normalized to forward slashes; the other paths keep the form given
	 * in the map.
	 */
	public void getParamsFromMap(Map<String, String> map) {
		migrationDir = map.get("migrationDir");
		oimOracleHome = map.get("OIMHomeDirectory");
		serverType = map.get("serverType");
		outputReportFolder = map.get("reportDir");
		domainDir = map.get("domainHome").replace('\\', '/');
		mw_home = paramMap.get("middlewareHome");
		sourceVersion = map.get("sourceVersion");
		// With domainHome "C:\dom" on Windows this gives "C:/dom\config\fmwconfig\jps-config.xml",
		// mixed separators that upgradeOPSS turns into forward slashes.
		jpsCOnfigLoc = domainDir + File.separator + "config" + File.separator + "fmwconfig" + File.separator
				+ "jps-config.xml";
		// Points at the system-jazn-data.xml under the middleware home's oracle_common modules,
		// which upgradeOpss receives as jaznData.
		systemJaznLoc = mw_home + File.separator + "oracle_common" + File.separator + "modules" + File.separator
				+ "oracle.jps_11.1.1" + File.separator + "domain_config" + File.separator + "system-jazn-data.xml";

		oimOPSSSchemaUserName = map.get("OPSSSchemaUser");
		oimOPSSSchemaPassword = map.get("OPSSSchemaPassword");
		oimOPSSJDBCUrl = map.get("OPSSSchemaConnectString");
		opssUrl = map.get("opssUrl");
		opssjdbcDriverName = map.get("opssjdbcDriverName");
		opssUser = map.get("opssUser");
		
	}
}
