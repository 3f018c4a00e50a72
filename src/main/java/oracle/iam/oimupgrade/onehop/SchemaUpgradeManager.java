/*
 * Runs the database schema stage of an upgrade. init builds the ordered lists of scripts for each
 * version hop from the upgrade metadata and sequence files. examine checks database prerequisites,
 * and isAlreadyUpgraded reads the schema version registry. upgrade runs grants, SYS scripts, hop
 * scripts, stored procedures, template seeding and a final compile. init must run first, because
 * upgrade reads the script lists and stored-procedure folder that populateSchemaVO stores in the
 * shared SchemaUpgradeVO; the DBA connection carries grants, registry checks and, once its session
 * points at the application schema, most scripts, while the schema connection handles the version
 * insert, template seeding and some checks.
 */
package oracle.iam.oimupgrade.onehop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.logging.UpgradeLogger;
import oracle.iam.oimupgrade.onehop.util.SchemaUpgrader;
import oracle.iam.oimupgrade.onehop.util.UpgradeProperties;
import oracle.iam.oimupgrade.onehop.vo.BaseVO;
import oracle.iam.oimupgrade.onehop.vo.SchemaUpgradeVO;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.rcu.LoadNotificationTemplate;
import oracle.iam.rcu.LoadTemplateDataLogger;
import oracle.iam.upgrade.metadata.SchemaUpgrade;
import oracle.iam.upgrade.metadata.UpgradeScripts;
import oracle.ias.mrua.plugin.BasePlugin;
import oracle.ias.update.plugin.UpgradePlugin;
import oracle.ias.version.SchemaVersion;

/**
 * Specialises UpgradeManager for schema work; connections, upgrade properties, metadata and the VO
 * are taken from the base class after init has run.
 */
public class SchemaUpgradeManager extends UpgradeManager {
	
	/**
	 * True by default and reset in upgrade() from the plugin's type; progressText and
	 * progressPercent forward to upgradeplugin only while it is true.
	 */
	boolean isUpgradeplugin = true;
	/**
	 * upgrade() sets one of these two fields, depending on whether the plugin is an UpgradePlugin
	 * or only a BasePlugin; a plugin of neither type leaves both null.
	 */
	BasePlugin baseplugin = null;
	UpgradePlugin upgradeplugin = null;
	

	/**
	 * Stores the mode chosen by the factory in the inherited upgradeMode field; connections and
	 * properties are supplied later through init.
	 */
	public SchemaUpgradeManager(UpgradeManagerFactory.UpgradeMode upgMode) {
		super();
		this.upgradeMode = upgMode;
	}
	
	
	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#init(java.sql.Connection, java.sql.Connection, java.util.Map, java.util.logging.Logger, java.lang.Object)
	 */
	@Override
	public boolean init(Connection conn, Connection DBAconn,
			Map<String, String> propertiesMap, Logger logger, Object plugin) throws OIMUpgradeException {
		
		boolean isSchemaVOInitializationSuccessful = false;
		// baseVO gets initialized from the super class call
		boolean isBaseIntializationSuccessFul = super.init(conn, DBAconn, propertiesMap, logger, plugin);
		
		// The schema-specific lists are built only on a successful base initialisation, because
		// populateSchemaVO works on the VO returned by getUpgradeVO and on the upgrade properties.
		if(isBaseIntializationSuccessFul){
			// call to populate the fields of schema
			isSchemaVOInitializationSuccessful = populateSchemaVO(getUpgradeVO());
		}

		
		// Both flags must hold; when the base init fails the second flag stays false, so the
		// result is false without populateSchemaVO having run.
		return isBaseIntializationSuccessFul && isSchemaVOInitializationSuccessful;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#examine()
	 */
	@Override
	public boolean examine() {
		Connection oimDBAConn = null;
		Connection oimSchemaConn = null;

		String msg = "";

		// status starts true and each failed check only clears it, so all prerequisites are
		// checked and logged in one pass rather than stopping at the first failure.
		boolean status = true;
		UpgradeLogger.info("Entering into the method examine...");
		try {
			oimDBAConn = this.getDBAConnection();
			oimSchemaConn = this.getConnection();
			// The base version read here decides which of the version-specific checks below apply.
			String version = this.getOIMBaseVersion(UpgradeManagerFactory.UpgradeMode.Schema);
			// First check Text exists on the DB or not
			boolean textInstalled = checkTextCatalog(oimDBAConn);
			if (!textInstalled) {
				UpgradeLogger.info("Oracle Text not installed..");
				status = false;
			}

			boolean checkXDBCheck = checkXDB(oimDBAConn);
			if (!checkXDBCheck) {
				UpgradeLogger.info("Oracle XDB not installed");
				status = false;
			}
			
			// Versions are compared as numbers after every dot becomes a zero: 11.1.2.2.0 becomes
			// 1101020200 and 9.1 becomes 901, so a 9.1 schema skips the password policy check
			// while 11.1.2.3.0 (1101020300) runs it.
			if (Double.valueOf(version.replace('.', '0')) >= Double.valueOf("11.1.2.2.0".replace('.', '0'))) {
				boolean checkPasswordPolicyExist = checkPasswordPolicy(oimSchemaConn);
				if (!checkPasswordPolicyExist) {
					UpgradeLogger.info("Password Policy does not exist on Top Org");
					status = false;
				}
			}
			// Only a base version string exactly equal to 9.1 requires the OSI utility marker row
			// in XSD; any other string, including 9.1.0, skips this check.
			if (version.equals("9.1")) {
				msg = "OIM OSI data upgrade utility status";
				UpgradeLogger.log(ODLLevel.NOTIFICATION, msg);
				boolean osiDataUpgradeUtility = checkOSIDataUpgradeUtilityStatus(oimSchemaConn);
				if (!osiDataUpgradeUtility) {
					msg = "OIM OSI data upgrade utility not applied";
					UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg, new Exception(msg));
					status = false;
				}

			} else {
				UpgradeLogger.info("Skipping OSI check as it is not required");
			}

		} catch (SQLException sqle) {
			// An SQL or other error, including the SQLException a check helper rethrows, is logged
			// as an incident and makes the whole examination return false instead of propagating;
			// checks after the failing one are not run.
			msg = "OIM_ERROR_SQL";
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg, sqle);
			status = false;
		} catch (Exception e) {
			msg = "OIM_ERROR_UNKNOWN";
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg, e);
			status = false;
		}

		return status;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#upgrade()
	 */
	@Override
	public boolean upgrade() throws OIMUpgradeException{
		
		// The plugin is read first so its type can decide, further down, whether progress calls
		// are forwarded.
		Object plugin = this.getUpgradeplugin();
		SchemaUpgrader schemaUpgraderHandler = null;
		Connection oimDBAConn = getDBAConnection();
		Connection oimSchemaConn = getConnection();
		

		
		try {

			
			// The handler starts on the schema connection and is moved to the DBA connection only
			// after that session has been switched to the application schema; a failure to
			// construct it is logged and rethrown before any database change.
			schemaUpgraderHandler = new SchemaUpgrader(oimSchemaConn, oimDBAConn, this.getUpgradeProperties().getOimSchemaName(), this.getLogger());
		} catch (Exception e) {
			String msg = "Error in Initializaing SchemaUpgrader";
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, e.getMessage(), e);
			throw new OIMUpgradeException(msg, e);
		}
		
		// An UpgradePlugin is checked first, so a plugin that is both types is treated as an
		// UpgradePlugin; this has to happen before the first progressText call, which reads
		// isUpgradeplugin.
		if (plugin instanceof UpgradePlugin) {
			this.upgradeplugin = (UpgradePlugin) plugin;
			isUpgradeplugin = true;
		} else {
			if (plugin instanceof BasePlugin) {
				this.baseplugin = (BasePlugin) plugin;
				isUpgradeplugin = false;
			}
		}
		
		
		// These lists and the stored-procedure folder are the ones populateSchemaVO stored during
		// init, already ordered hop by hop along the upgrade path.
		SchemaUpgradeVO schemaVO = (SchemaUpgradeVO) this.getUpgradeVO();
		List<String> spIndependentScripts = schemaVO.getSpIndepententScript();
		List<String> spDependentScripts = schemaVO.getSpDependentScripts();
		List<String> sysScripts = schemaVO.getSysScripts();
		String spLocation = schemaVO.getSpLocation();
		
		try {
			
			// grant all the required permissions to OIM User
			String oimSchemaName = this.getUpgradeProperties().getOimSchemaName();
			// Grants are issued first on the DBA connection so the scripts and stored procedures
			// that follow can use the flashback, scheduler, text and registry objects they name.
			grantPermissions(oimDBAConn, oimSchemaName);
			
			// insert OIM version in XSD table
			UpgradeUtil.insertSourceVersionInXSD(oimSchemaConn);
			
			
			// Run system scripts
			for (String scriptLocation : sysScripts){
				// SYS scripts run through loadScriptAsSys before the DBA session is switched, in
				// the order the hop sequence files listed them.
				progressText(scriptLocation);
				schemaUpgraderHandler.loadScriptAsSys(scriptLocation);
			}
			
			// check who is current user and schema
			checkCurrentUser(oimSchemaConn);
			
			// run the Alter session to set NLS_LENGTH_SEMANTICS to Char for the VARCHAR2 to use chars instead of bytes 
			// as limit
			alterSessionSet(oimDBAConn);
			
			// The DBA session has just been given CHAR length semantics and is now pointed at the
			// application schema, so unqualified objects created by the scripts below land in that
			// schema while the DBA user's privileges still apply; setConnection then routes
			// loadScript through this same session.
			changeDBUser(oimDBAConn, oimSchemaName);
			schemaUpgraderHandler.setConnection(oimDBAConn);
			// Logs the session user and current schema as evidence that the schema switch took
			// effect before any hop script runs.
			checkCurrentUser(oimDBAConn);
		
			// Run upgrade independent scripts after changing the db user
			
			progressText("OIM INSTALLING UPGRADE INDEPENDENT SCRIPTS");
			for (String scriptLocation : spIndependentScripts){
				progressText(scriptLocation);
				schemaUpgraderHandler.loadScript(scriptLocation);
			}
			// Progress uses fixed milestones: 60 after the independent scripts, 75 after the
			// stored procedures and 85 after the dependent scripts.
			progressPercent(60);
			
			// load all stored procedures used for upgrade
			progressText("OIM INSTALLING UPGRADE STORED PROCEDURES");
			// A slash is appended to the stored-procedure folder before loading; this step has to
			// precede the dependent scripts, which rely on these procedures.
			schemaUpgraderHandler.loadStoredProcedures(spLocation + "/", "Upgrade");
			progressPercent(75);
			// load all dependent scripts (that depend on the stored procedures)
			progressText("OIM INSTALLING UPGRADE DEPENDENT SCRIPTS");
			for (String scriptLocation : spDependentScripts){
				progressText(scriptLocation);
				schemaUpgraderHandler.loadScript(scriptLocation);
			}
			progressPercent(85);
		
			// Seed new notification templates
			seedNotificationTemplates(oimSchemaConn);		
			
			// compile schema
			schemaUpgraderHandler.loadScript(getUpgradeProperties().getOimHome() + File.separator + "server" + File.separator + "db" + File.separator + "oim" + File.separator +  "oracle" + File.separator +  "Upgrade" + File.separator +  "oim_upg_compile_schema.sql");
			
			// Update XSD tables
			schemaUpgraderHandler.loadScript(getUpgradeProperties().getOimHome() + File.separator + "server" + File.separator + "db" + File.separator + "oim" + File.separator +  "oracle" + File.separator +  "Upgrade" + File.separator +  "oim_upg_xsd_entries.sql");
			
			
		} catch (FileNotFoundException e) {

			// FileNotFoundException is caught before SQLException and the general case so a
			// missing script gets its own message; every branch wraps the cause in
			// OIMUpgradeException, so callers get either true or an exception, never false.
			String msg = "Upgrade Scripts not found";
			throw new OIMUpgradeException(msg, e);

		} catch (SQLException e) {
			e.printStackTrace();
			String msg = "SQL Exception in  running Upgrade Scripts";
			throw new OIMUpgradeException(msg, e);
		} catch (Exception e) {
			String msg = "Error in Schema Upgrade";
			e.printStackTrace();
			throw new OIMUpgradeException(msg, e);
		}
		// Reached only when every step above completed; all failures leave through the catch
		// blocks.
		return true;	
	}
	
	/**
	 * Loads notification templates from notification.zip under the server seed data directory
	 * through the schema connection, and writes the template loader's own log under
	 * server/upgrade/logs.
	 */
	private void seedNotificationTemplates(Connection oimSchemaConn) throws Exception{
		
		getUpgradeProperties();
		UpgradeProperties.getParamMap();
		String scriptHome = getUpgradeProperties().getOimHome() + File.separator + "server" + File.separator  + "seed_data" 
		+ File.separator + "Seed" + File.separator + "Template" + File.separator + "templates" + File.separator + "notification.zip";

		UpgradeLogger.log(ODLLevel.NOTIFICATION, "***********Seeding Notification Templates Begins **********");
		UpgradeLogger.log(ODLLevel.NOTIFICATION, "Notification Zip File:"+scriptHome);
		
		String logDirectory = getUpgradeProperties().getOimHome() + File.separator + "server"+ File.separator + "upgrade" + File.separator + "logs";
		
		// make sure the log directory exists before creating the template log file
		File logDir = new File(logDirectory);
		// mkdirs also creates any missing parent folders of the logs directory, so createLogFile
		// below gets an existing directory.
		if(!logDir.exists())
		{
			logDir.mkdirs();
		}
		LoadTemplateDataLogger.createLogFile(logDirectory);
		LoadNotificationTemplate lt = new LoadNotificationTemplate();
		LoadNotificationTemplate.setUpgradable(true);
		lt.loadTemplate(oimSchemaConn, scriptHome,true,"oracle");
		UpgradeLogger.log(ODLLevel.NOTIFICATION, "***********Seeding Notification Templates Completes**********");
		
	}
	
	/**
	 * Switches only this connection's session to character length semantics, so VARCHAR2(n)
	 * columns declared by later DDL on it hold n characters rather than n bytes; the setting ends
	 * with the session.
	 */
	private void alterSessionSet(Connection conn) throws SQLException{
		String query = "ALTER SESSION SET NLS_LENGTH_SEMANTICS = CHAR";
		
		Statement stmt = conn.createStatement();
		stmt.execute(query);
		stmt.close();
		conn.commit();
		UpgradeLogger.log(ODLLevel.NOTIFICATION, "***********ALTER SESSION SET NLS_LENGTH_SEMANTICS = CHAR is executed**********");
	}
	
	/**
	 * CURRENT_SCHEMA changes only the default schema used for unqualified names, not the session
	 * user or its privileges. The name is concatenated into the SQL, so it must be a plain schema
	 * identifier; null is rejected with a SQLException before anything is sent to the database.
	 */
	private void changeDBUser(Connection conn, String schemaName) throws SQLException{
		if(schemaName==null)
		{
			String msg="Schema Name found null while changing the session";
			throw new SQLException(msg);
		}
		String query = "ALTER SESSION SET CURRENT_SCHEMA = "+schemaName;
		
		Statement stmt = conn.createStatement();
		stmt.execute(query);
		stmt.close();
		conn.commit();
	}
	
	/**
	 * Diagnostic only: logs the session user from SELECT user and the current schema from
	 * SYS_CONTEXT('USERENV','CURRENT_SCHEMA'), which shows whether changeDBUser has taken effect
	 * on the connection given.
	 */
	private void checkCurrentUser(Connection conn) throws SQLException{
		String query1 = "SELECT user FROM DUAL";
		String query = "SELECT sys_context(?,? )  as schema_owner FROM DUAL";
		
		Statement stmt = conn.createStatement();
		Statement st1 = conn.prepareStatement(query1);
		PreparedStatement st = conn.prepareStatement(query);
		st.setString(1,"USERENV");
		st.setString(2, "CURRENT_SCHEMA");
		stmt.execute(query1);
        ResultSet rs = st1.executeQuery(query1);
        while (rs.next()) {
            String user = rs.getString("USER");
            UpgradeLogger.log(ODLLevel.INFO,"User Found is : "+user);
        }
        
        ResultSet rs1 = st.executeQuery();
        while (rs1.next()) {
            String schema_owner = rs1.getString("schema_owner");
            UpgradeLogger.log(ODLLevel.INFO,"Schema Owner is : "+schema_owner);
        }
		rs.close();
		rs1.close();
		stmt.close();
	}
	
	
	
	/**
	 * Forwards text only while isUpgradeplugin is true; when upgrade() found a BasePlugin, no
	 * progress text is shown.
	 */
	private void progressText(String displaytext){
		
		if(isUpgradeplugin){
			upgradeplugin.setProgressText(displaytext);
		}
		
	}
	
	/**
	 * Same gating as progressText; the percentage is passed through unchanged.
	 */
	private void progressPercent(int setPercent){
		
		if(isUpgradeplugin){
			upgradeplugin.setProgressPercent(setPercent);
		}
		
	}

	

	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#report()
	 */
	@Override
	public boolean report() throws OIMUpgradeException{
		return false;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#validate()
	 */
	@Override
	public boolean validate() {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see oracle.iam.oimupgrade.onehop.UpgradeManager#isAlreadyUpgraded()
	 */
	@Override
	public boolean isAlreadyUpgraded(){
		SchemaVersion sver = null;
		String compID = "OIM";
		Connection oimDBAConn = this.getDBAConnection();
		String oimSchemaName = this.getUpgradeProperties().getOimSchemaName();
		try {
			// The registry is read through the DBA connection, with the MRC namespace looked up
			// for the application schema and the MR namespace cleared before the OIM entry is
			// queried.
			sver = new SchemaVersion(oimDBAConn);
			sver.setMRCNamespace(sver.getMRCNamespaceForSchema(oimSchemaName));
			sver.setMRNamespace("","");
			String retStatus = sver.getStatusFromRegistry(compID);
			
			UpgradeLogger.log(ODLLevel.NOTIFICATION,"OIM_SCHEMA_STATUS : " + retStatus);
																	  
		    boolean isUpgraded = sver.schemaHasBeenUpgraded(compID,
		                                          oimSchemaName);
		    
		    String retVersion = this.getOIMBaseVersion(UpgradeManagerFactory.UpgradeMode.Schema);
		    UpgradeLogger.log(ODLLevel.NOTIFICATION,"OIM_SCHEMA_VERSION : " + retVersion);
		    
		    String TARGET_RELEASE_VERSION = this.getTargetVersion();
					    UpgradeLogger.log(ODLLevel.NOTIFICATION,"OIM_TARGET_VERSION : " + TARGET_RELEASE_VERSION);			    

		    // Three outcomes: a base version equal to the target with VALID status and the
		    // upgraded flag set returns true; a base version different from the target returns
		    // false; a matching version whose status is not VALID or whose flag is false also
		    // returns true. Both string tests ignore case, so valid passes.
		    if((retVersion.equalsIgnoreCase(TARGET_RELEASE_VERSION)) &&  (retStatus.equalsIgnoreCase("VALID")) && (isUpgraded)) {
		    	UpgradeLogger.info("Schema already upgraded");
		    	return true;
			} else if(!retVersion.equalsIgnoreCase(TARGET_RELEASE_VERSION)){
				return false;
			} else {
				UpgradeLogger.info("Enviornment is at leatest version, no need for upgarde");
				return true;
			}



		} catch (SQLException sqle) {
			// Any exception is logged and falls through to the final false, so an unreadable
			// registry does not cause the upgrade to be skipped.
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, "OIM_ERROR_SQL", sqle);
		} catch (Exception e) {
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, "OIM_ERROR_UNKNOWN", e);
		}

		return false;
	}
	

	
	/**
	 * Fills the VO's SYS, independent and dependent script lists and the stored-procedure folder
	 * from the schema upgrade metadata, following the VO's upgrade path one hop at a time. With no
	 * path the VO is left untouched and the method still returns true.
	 */
	private boolean populateSchemaVO(BaseVO baseVO) throws OIMUpgradeException{
		SchemaUpgradeVO schemaVO = (SchemaUpgradeVO) baseVO;
		
		UpgradePath path = schemaVO.getUpgPath();
		
		if(path!=null){
			UpgradeProperties upgProperties = this.getUpgradeProperties();
			
			String commonStoredProcs = "";
			List<String> sysScripts = new ArrayList<String>();
			List<String> independentscripts = new ArrayList<String>();
			List<String> dependentscripts = new ArrayList<String>();
			HashMap<String, UpgradeScripts> mapUpgScripts = new HashMap<String, UpgradeScripts>();
			SchemaUpgrade schemaupgrade = this.getUpgMetaDataUtil().getSchemaUpgadeMetadata();
			// check if upgrade properties values exists for these objects
			commonStoredProcs = schemaupgrade.getCommonSchemaUpgradeModules().getStoredProcedures();
			// $OIM_HOME is expanded by putting the home and a separator before the rest: with home
			// /u01/oim and value $OIM_HOME/db/sp the result is /u01/oim//db/sp, and the doubled
			// separator resolves like a single one on Unix file systems.
			if (commonStoredProcs.startsWith("$OIM_HOME"))
				commonStoredProcs = upgProperties.getOimHome() + File.separator + commonStoredProcs.substring("$OIM_HOME".length(), commonStoredProcs.length());
			UpgradeLogger.info("Stored Procedure Location : + " + commonStoredProcs);
			
			List<UpgradeScripts> upgradescripts = schemaupgrade.getUpgradeScripts();
			// map the upgrade scripts by their source version
			
			for(UpgradeScripts upgScript : upgradescripts){
				String fromVersion = upgScript.getFrom();
				UpgradeLogger.info(" Upgrade Script for Version : + " + fromVersion + " Loaded");
				mapUpgScripts.put(fromVersion, upgScript);
			} 
			
			UpgradeLogger.info(" Upgrade Path : + " + path.getUpgradePath());
			boolean isFileExist= true;
			// The path is walked in order, so earlier hops' scripts come first in every list; a
			// hop with no matching metadata entry contributes nothing.
			for(String hopVersion : path.getUpgradePath()){
				
				UpgradeLogger.info(" Computing SP indepdependent and dependent scripts for : + " + hopVersion);
				UpgradeScripts upgScript = mapUpgScripts.get(hopVersion);
				if(null!=upgScript){
					String sequenceIndependentScripts = upgScript.getStoredProcedureIndependentScripts();
					String sequenceDependentScripts = upgScript.getStoredProcedureDependentScripts();
					String sequneceSysScripts = upgScript.getSysScripts();
					String upgradeScriptFolder = upgScript.getScriptLocation();
					
					List<String> independentScriptSequence = readSequence(upgradeScriptFolder, sequenceIndependentScripts);
					independentscripts.addAll(independentScriptSequence);
					
					List<String> dependentScriptSequence = readSequence(upgradeScriptFolder, sequenceDependentScripts);
					dependentscripts.addAll(dependentScriptSequence);
					
					// SYS scripts are optional per hop and are read only when a sequence file is
					// named, while the independent and dependent sequences are read for every
					// matched hop.
					if(null != sequneceSysScripts){
						List<String> sysScriptSequence = readSequence(upgradeScriptFolder, sequneceSysScripts);
						if(null != sysScriptSequence)
							sysScripts.addAll(sysScriptSequence);
						
					}
				}
				
			}
			
			// The lists are stored only after all hops were read; a readSequence failure throws
			// OIMUpgradeException and leaves the VO as it was.
			schemaVO.setSpIndepententScript(independentscripts);
			schemaVO.setSpDependentScripts(dependentscripts);
			schemaVO.setSpLocation(commonStoredProcs);
			schemaVO.setSysScripts(sysScripts);
			
			
		}
		return true;
	}
	
	/**
	 * Reads a sequence file line by line and returns each line prefixed with the resolved script
	 * folder and a separator, in file order. Both arguments are trimmed and $OIM_HOME-expanded
	 * like the stored-procedure folder; lines are taken as they are, so a blank line yields an
	 * entry that ends in the separator.
	 */
	private List<String> readSequence(String upgradeScriptFolder, String sequenceScriptLocation) throws OIMUpgradeException{
		
	    UpgradeProperties upgProperties = this.getUpgradeProperties();
		List<String> sequenceOfScripts = new ArrayList<String>();
		upgProperties.getOimHome();
		
		//check if upgradeScriptFolder starts with $OIM_HOME
		upgradeScriptFolder = upgradeScriptFolder.trim();
		if(upgradeScriptFolder.startsWith("$OIM_HOME"))
			upgradeScriptFolder = upgProperties.getOimHome() + File.separator  + upgradeScriptFolder.substring("$OIM_HOME".length(), upgradeScriptFolder.length());
		
		sequenceScriptLocation = sequenceScriptLocation.trim();
		//check if sequenceScriptLocation starts with $OIM_HOME
		if(sequenceScriptLocation.startsWith("$OIM_HOME"))
			sequenceScriptLocation = upgProperties.getOimHome() + File.separator  + sequenceScriptLocation.substring("$OIM_HOME".length(), sequenceScriptLocation.length());
		
		File scriptFile =  new File(sequenceScriptLocation);
		
		try {

			BufferedReader input = new BufferedReader(new FileReader(scriptFile));
			String readScript =null;
			while((readScript = input.readLine()) != null){
				// For example, folder /u01/oim//db/upg and a line a.sql give
				// /u01/oim//db/upg/a.sql on Unix.
				sequenceOfScripts.add(upgradeScriptFolder + File.separator + readScript);
				if(readScript == null)
					break;
			}
				

		} catch (FileNotFoundException e) {
			// A missing sequence file and a read error are both logged and rethrown as
			// OIMUpgradeException, which populateSchemaVO and init pass on to their caller.
			String msg = " Uprgade Scripts not found";
			UpgradeLogger.severe(msg + sequenceScriptLocation);
			e.printStackTrace();
			throw new OIMUpgradeException(msg,e);
		} catch (IOException e) {
			String msg = "Error in reading the sequence of Uprgade Scripts";
			UpgradeLogger.severe(msg);
			e.printStackTrace();
			throw new OIMUpgradeException(msg,e);
		}
	      
	      return sequenceOfScripts;
		
	}
	
	 /**
	  * Passes only when dba_registry has exactly one XDB row and no object owned by XDB has a
	  * status other than VALID. A registry count of 0 or more than 1, or any invalid XDB object,
	  * logs the action to take and returns false; an SQL error is logged and replaced by a new
	  * SQLException with a fixed message.
	  */
	 private boolean checkXDB(Connection conn) throws SQLException {

	        UpgradeLogger.log(ODLLevel.INFO,"Checking Oracle XDB existence on DB for OIM Catalog");

	        String query = "select count(*) AS COUNT from dba_registry where comp_id = ?";
	        try {
	            PreparedStatement st = conn.prepareStatement(query);
	            st.setString(1, "XDB");
	            ResultSet rs = st.executeQuery();
	            while (rs.next()) {
	            	String textStatus = rs.getString("COUNT");
	            	// COUNT is read as a string, so the test is on the exact text 1.
	            	if(textStatus.equals("1")) {
	            		//Oracle XDB Exists on DB
	            		UpgradeLogger.log(ODLLevel.INFO,"Oracle XDB Exists on DB");
	            		//Verifying Oracle XDB installation
	            		String query1 = "select count(*) AS COUNT from dba_objects where owner = ? and status != ?";
	                    try {
	                        PreparedStatement st1 = conn.prepareStatement(query1);
	                        st1.setString(1, "XDB");
	                        st1.setString(2, "VALID");
	                        ResultSet rs1 = st1.executeQuery();
	                        while (rs1.next()) {
	                        	String textStatus1 = rs1.getString("COUNT");
	                        	if(textStatus1.equals("0")) {
	                        		//Oracle XDB installed properly on DB 
	                        		UpgradeLogger.log(ODLLevel.INFO,"Oracle XDB installed properly on DB ");
	                        	} else {
	                        		UpgradeLogger.log(ODLLevel.ERROR,"Error: Oracle XDB is installed on the database with some errors. Objects in CTXSYS schema are in unusable/invalid state.");
	                        		UpgradeLogger.log(ODLLevel.ERROR,"Action: Make sure all the objects in your CTXSYS schema are valid and then proceed with OIM schema install.");
	                        		return false;
	                        	}
	                        }
	                        rs1.close();
	                        st1.close();
	                    } catch (SQLException e) {
	                        String msg = "OIM_ERROR_SQL";
	                        UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
	                        throw new SQLException("Error in Oracle XDB verification");
	                    }
	            		
	            	} else {
	            		//Oracle XDB does not exist on DB
	            		UpgradeLogger.log(ODLLevel.ERROR,"Error: Oracle XDB is not installed on the Database.Oracle Text is required to use OIM Catalog feature.");
	            		UpgradeLogger.log(ODLLevel.ERROR,"Action: Install Oracle XDB on the database.Follow 'My Oracle Support' document ID 1292089.1 to install Oracle XDB and then proceed with OIM schema install.");
	            		return false;
	            	}
	                  
	            }
	            rs.close();
	            st.close();
	            return true;
	        } catch (SQLException e) {
	            String msg = "OIM_ERROR_SQL";
	            UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
	            throw new SQLException("Error in Oracle XDB Existence");
	        }

	    }
	 
	 /**
	  * Passes when exactly one act row named Top has a password policy key; zero or several such
	  * rows return false. examine calls it on the schema connection only for base versions from
	  * 11.1.2.2.0 up.
	  */
	 private boolean checkPasswordPolicy(Connection conn) throws SQLException{
	        UpgradeLogger.log(ODLLevel.INFO,"Checking Password Policy exist on Top Org");
	        String query = "Select Count(1) AS COUNT from act where ACT_NAME ='Top' And ACT_PASSWORD_POLICY_KEY IS Not Null ";
	        PreparedStatement st = null;
	        ResultSet rs = null;
	        try {
	           st = conn.prepareStatement(query);
	           rs = st.executeQuery();
	            while (rs.next()) {
	            	String textStatus = rs.getString("COUNT");
	            	if(textStatus.equals("1")) {
	            		//Password Policy exist on Top org.
	            		UpgradeLogger.log(ODLLevel.INFO,"Password Policy exist in Top org");
	            	} else {
	            		//Password Policy does not exist on Top org
	            		UpgradeLogger.log(ODLLevel.ERROR,"Error: Password Policy missing in Top org");
	            		return false;
	            	}
	            }
	          
	            return true;
	        } catch (SQLException e) {
	            String msg = "OIM_ERROR_SQL";
	            UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
	            throw new SQLException("Error in checkPasswordPolicy");
	        } finally{
	        	// The nested finally closes the statement even when closing the result set throws.
	        	try{
	        		if(rs != null)
	        			rs.close();
	        	}finally{
	        		if(st!=null){
	        			st.close();
	        		}
	        	}
	        }
	        
	 }
	// method to check if text catalog is installed on the database
	    private boolean checkTextCatalog(Connection conn) throws SQLException {

	        // Same two-step test as checkXDB, but for the CONTEXT registry entry and objects owned
	        // by CTXSYS: exactly one registry row and zero non-VALID CTXSYS objects are required,
	        // otherwise the action is logged and false returned.
	        UpgradeLogger.log(ODLLevel.INFO,"Checking Oracle Text component existence on DB for OIM Catalog");

	        String query = "select count(*) AS COUNT from dba_registry where comp_id = ?";
	        try {
	            PreparedStatement st = conn.prepareStatement(query);
	            st.setString(1, "CONTEXT");
	            ResultSet rs = st.executeQuery();
	            while (rs.next()) {
	            	String textStatus = rs.getString("COUNT");
	            	if(textStatus.equals("1")) {
	            		//Oracle Text Exists on DB
	            		UpgradeLogger.log(ODLLevel.INFO,"Oracle Text Exists on DB");
	            		//Verifying Oracle Text installation
	            		String query1 = "select count(*) AS COUNT from dba_objects where owner = ? and status != ?";
	                    try {
	                        PreparedStatement st1 = conn.prepareStatement(query1);
	                        st1.setString(1, "CTXSYS");
	                        st1.setString(2, "VALID");
	                        ResultSet rs1 = st1.executeQuery();
	                        while (rs1.next()) {
	                        	String textStatus1 = rs1.getString("COUNT");
	                        	if(textStatus1.equals("0")) {
	                        		//Oracle Text installed properly on DB 
	                        		UpgradeLogger.log(ODLLevel.INFO,"Oracle Text installed properly on DB ");
	                        	} else {
	                        		UpgradeLogger.log(ODLLevel.ERROR,"Error: Oracle TEXT is installed on the database with some errors. Objects in CTXSYS schema are in unusable/invalid state.");
	                        		UpgradeLogger.log(ODLLevel.ERROR,"Action: Make sure all the objects in your CTXSYS schema are valid and then proceed with OIM schema install.");
	                        		return false;
	                        	}
	                        }
	                        rs1.close();
	                        st1.close();
	                    } catch (SQLException e) {
	                        String msg = "OIM_ERROR_SQL";
	                        UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
	                        throw new SQLException("Error in Oracle Text verification");
	                    }
	            		
	            	} else {
	            		//Oracle Text does not exist on DB
	            		UpgradeLogger.log(ODLLevel.ERROR,"Error: Oracle TEXT is not installed on the Database.Oracle Text is required to use OIM Catalog feature.");
	            		UpgradeLogger.log(ODLLevel.ERROR,"Action: Install Oracle Text component on the database.Follow 'My Oracle Support' document ID 970473.1 to install Oracle Text and then proceed with OIM schema install.");
	            		return false;
	            	}
	                  
	            }
	            rs.close();
	            st.close();
	            return true;
	        } catch (SQLException e) {
	            String msg = "OIM_ERROR_SQL";
	            UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
	            throw new SQLException("Error in Oracle Text Existence");
	        }

	    }

	/**
	 * Uses a hierarchical query over gpg that follows gpg_ugp_key to the prior ugp_key; NOCYCLE
	 * lets the walk finish on a loop, and CONNECT_BY_ISCYCLE = 1 keeps only rows whose child is
	 * also an ancestor, with each group name looked up in ugp. Any such row makes the check log
	 * every name and return false; no rows returns true.
	 */
	private boolean checkLdapCyclicDependency(Connection conn) throws SQLException {

		UpgradeLogger.log(ODLLevel.INFO,"Checking cyclic dependency for group membership in OIM");

		boolean cyclicDependencyExists = false;
		String grpName = null;
		List<String> cyclicGroups = new ArrayList<String>();
		String query ="SELECT (Select ugp_name from ugp a where a.ugp_key=b.ugp_key) AS GROUP_NAME FROM gpg b\tWHERE   CONNECT_BY_ISCYCLE = 1 CONNECT BY NOCYCLE gpg_ugp_key = PRIOR ugp_key ";

		try {

			PreparedStatement st = conn.prepareStatement(query);

			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				cyclicDependencyExists = true;
				grpName = rs.getString("GROUP_NAME");
				cyclicGroups.add(grpName);
			}
			rs.close();
			st.close();

			if (cyclicDependencyExists) {
				UpgradeLogger.log(ODLLevel.ERROR,"****** Cyclic dependency detected for below groups ******");
				for (Object s: cyclicGroups){
					UpgradeLogger.log(ODLLevel.ERROR,"****** "+s.toString() + "****** ");
				}
				UpgradeLogger.log(ODLLevel.ERROR,"****** Please refer Upgrade documentation for resolving cyclic dependency of groups membership ******");
				return false;
			}
			UpgradeLogger.log(ODLLevel.INFO,"****** No cyclic dependency detected for groups membership ******");
			return true;
		} catch (SQLException e) {

			String msg = "OIM_ERROR_SQL";
			UpgradeLogger.log(ODLLevel.INCIDENT_ERROR, msg , e);
			throw new SQLException("Error in detecting cyclic dependency in group membership");
		}

	}
	
	 /**
	  * Returns true when at least one XSD row has code XL_OSI_UPGRADE and value UtilityCompleted;
	  * only the presence of a row matters, not how many there are.
	  */
	 public boolean checkOSIDataUpgradeUtilityStatus(final Connection conn) throws SQLException {
	    	
	    	boolean applied = false;
	    	String msg = "";
	    	StringBuffer query = new StringBuffer();
	    	query.append("SELECT XSD_KEY FROM XSD where XSD_CODE='XL_OSI_UPGRADE' AND XSD_VALUE='UtilityCompleted'");
	    	
	    	PreparedStatement ps = conn.prepareStatement(query.toString());
	    	ResultSet rs = ps.executeQuery();
	    	if (rs.next()) {
	    		applied = true;
	    		msg = "OIM OSI data upgrade utility is applied";
			}
	    	
	    	if(!applied){
	    		msg = "OIM OSI data upgrade utility is not applied";
        }
	    	
	    	UpgradeLogger.log(ODLLevel.NOTIFICATION, msg);
	    	return applied;
		}
	 
	 /**
	  * Issues each grant as its own statement on the DBA connection, in list order; the first
	  * failure throws SQLException and the remaining grants are not issued. The schema name is
	  * concatenated into every statement, so it must be a plain schema identifier.
	  */
	 private void grantPermissions(Connection oimDBAConn, String oimSchemaName) throws SQLException {
		UpgradeLogger.log(ODLLevel.INFO,"GRANTING RREQUIRED PERMISSSIONS TO OIM USER");
		List<String> sqlstatements = new ArrayList  <String>();
		sqlstatements.add("GRANT EXECUTE ON SYS.DBMS_FLASHBACK TO  " + oimSchemaName);
		sqlstatements.add("GRANT CREATE MATERIALIZED VIEW TO  " + oimSchemaName);
		sqlstatements.add("GRANT ALL ON SCHEMA_VERSION_REGISTRY TO  " + oimSchemaName);
		
		sqlstatements.add("GRANT CREATE SYNONYM TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_ADM TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_CLS TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_DDL TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_DOC TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_OUTPUT TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_QUERY TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_REPORT TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_THES TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON CTXSYS.CTX_ULEXER TO " + oimSchemaName);
		
		sqlstatements.add("GRANT CREATE JOB TO " + oimSchemaName);
		sqlstatements.add("GRANT EXECUTE ON DBMS_SCHEDULER TO " + oimSchemaName);
		sqlstatements.add("GRANT CTXAPP TO " + oimSchemaName);
		
		
		for (Object s: sqlstatements){
			PreparedStatement ps = oimDBAConn.prepareStatement(s.toString());
			ps.execute();
			ps.close();
		}
	 }

}
