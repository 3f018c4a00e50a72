/*
 * Drives a standalone middle-tier upgrade run from the command line, taking inputs from
 * oim_upgrade_input.properties, environment variables and password prompts. main reads the inputs
 * and sets up a per-mode log under LOG_HOME/logs/MT. It then prompts for passwords, opens the OIM
 * and MDS schema connections and builds the shared paramMap that the upgrade manager, utilities
 * and cleanup handler all read. When the manager's examine step passes, main prepares
 * authorization and policy backups, updates version and LDAP-sync metadata in MDS, runs the
 * upgrade, then reports and cleans up. The static fields are shared state written in a fixed
 * order, so the order of calls in main matters.
 */
package oracle.iam.oimupgrade.standalone;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.onehop.UpgradeManager;
import oracle.iam.oimupgrade.onehop.UpgradeManagerFactory;
import oracle.iam.oimupgrade.onehop.util.Autodiscovery;
import oracle.iam.oimupgrade.pendingTransactionReport.util.PasswordInputHandler;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeLogger;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.apache.tools.ant.input.InputRequest;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class is an entry point for the OIM upgrade process. This class contains the main method and helps start the
 * upgrade process.
 */
public class OIMONEHOPUpgrade
{
    /**
     * Wrapper created in main once the log folder is known; m_logger is its underlying logger and
     * is used by every other method, including getPasswords.
     */
    static UpgradeLogger logger = null;
    static Logger m_logger = null;

    /**
     * Install locations, each filled in getInputsFromPropertiesFile; for the home directories an
     * environment variable wins over the properties file entry.
     */
    static String WLServerDir = null, oimHomeDir = null, soaHomeDir = null;
    static String domainLocation = null, wasCellHome = null;
    static String wasHome = null, customProfilePath = null,
                 serverType = null, csfSeed = null, oim91Home = null, ssl_args = null;

    static String logHome = null;

    /**
     * Relative directory and file names; deltaDir and deltaDirPS1toPs2 are copied into paramMap as
     * delta file locations.
     */
    static String deltaJobsFile = "delta_jobs.xml", deltaDir = "deltadir";
    static String deltaDirPS1toPs2 = "deltadirps1ps2";
    static String middeWareHome = "", scriptHome = "";
    static String OOTBpoliciesHome = "";
    static OIMUpgrade dwps1UpgradeUtil = null;
    static String deltaPolicies = "_oes_policies.xml";

    /**
     * Taken from oim.jdbcurl and used as given for the OIM schema connection; only the MDS URL
     * goes through formatJdbcURL.
     */
    static String jdbcURL = null;


    static String logs = "logs";
    static String mt = "MT";
    static String outputReportFolder = null;

    /**
     * The owner names come from the input file, while the passwords are filled only by the
     * interactive prompts in getPasswords.
     */
    static String oimSchemaUsername = null;
    static String oimSchemaPassword = null;

    static String dbDriver = "oracle.jdbc.xa.client.OracleXADataSource";

    static String oimMDSSchemaPassword = null;
    static String oimMDSUserName = null;
    static String oimMDSJDBCUrl = null;
    static String oimMDSApplicationName = "oim";

    static String oimOPSSSchemaPassword = null;
    static String oimOPSSSchemaUserName = null;
    static String oimOPSSJDBCUrl = null;


    static String soaPortNumber = null;

    static String soaHostMachine = null;
    static String soaUserName = null;
    static String soaPassWord = null;
    static String adminUserName = null;
    static String adminPassWord = null;

    static String adminHostMachine = null;
    static String adminPortNumber = null;
    static String bootStrapPortNumber = null;
    static String soaBootStrapPortNumber = null;

    static String weblogicProtocol = null;
    static String soaProtocol = null;

    /**
     * Taken from the INPUT_MODE environment variable and left null when it is unset; "offline"
     * turns on the backups in main, and null or "online" makes getPasswords ask for admin, SOA and
     * OAM passwords.
     */
    static String mtRunningMode = null;
    
    //Bip params
	static String bipServerName = null;
	static String bipClusterName = null;
	static String bipServerHostName = null;
	static String bipServerPort = null;
	static String bipServerSSLPort = null;
	static String iSBIPServerSSLEnabled = null;
	static String bipJDBCUrl = null;
	static String bipDatasourceName = null;
	static String bipSchemaName = null;
	static String bipSchemaPassword = null;
    static String soaSchemaPassword = null;
	/**
	 * Fixed name always used as bipDatasourceName, whatever the input file says.
	 */
	static String BIP_DATASOURCE = "bip_datasource";
	
	static String oamAdminHost = null;
	static String oamAdminPort = null;
	static String oamAdminUserName = null;
	static String oamAdminPassword = null;
	static String oamTrustStoreLoc = null;
	static String oimTrustStoreLoc = null;
	static String oamTrustStoreType = null;
	static String oamTrustStorePwd = null;
	static String oamVersion = null;
    
    /**
     * Opened in main; oimConn goes to the upgrade manager, and mdsConn is used by
     * ifDocumentExistInMDS to look up MDS paths.
     */
    static Connection oimConn = null;
    static Connection mdsConn = null;
    static String msg = "";
    /**
     * Shared key/value settings built in populateMap and extended later (exportDir, importDir);
     * the same map instance goes to the upgrade manager, UpgradeUtil, OfflineUpgradeUtil and the
     * cleanup handler.
     */
    static HashMap<String, String> paramMap;
    /**
     * Loaded in main from oimupgrade.properties, not from the input file; populateMap reads the
     * patch entries from it, so it must be loaded first.
     */
    private static Properties properties;
    private static String sourceVersion;
    /**
     * Gets "_" plus the mode appended in main, e.g. "oimUpgradeReportDir_offline", before
     * populateMap builds reportDir and migrationDir paths from it.
     */
    private static String reportDir = "oimUpgradeReportDir";
    private static HashMap<String, String> upgProperties = null;
    /**
     * Assigned in updateXmlMDS; updateLDAPSyncArtifacts relies on it, which is why main calls
     * updateXmlMDS first.
     */
    static UpgradeUtil upgradeUtil = null;
    /**
     * Set in populateMap to <outputReportFolder>/<reportDir>/migrationDir and used by main for the
     * offline policy backup file.
     */
    private static String migrationDir = "";
    private static UpgradeManager upgradeManager = null;
	
	private static String isBIPEnabled = null;
	
    /**
     * True when the OPSS template jar has not been applied to the domain; it then adds the OPSS
     * owner, URL and password inputs.
     */
    private static boolean readOPSSProp = false;
	public static String oimBaseDir = null;
	/**
	 * Holds only "true" or "false" after getInputsFromPropertiesFile, which maps anything else to
	 * "true".
	 */
	private static String isPolicyBackupReqd = null;
	

    /**
     * This is the main method which is the entry point
     * of OIM upgrade process. 
     * @param args
     */
    public static void main(String[] args) throws Exception
    {
		// Reads inputs before logging exists, so failures here go to standard output and are
		// rethrown unchanged.
		try {
			oimBaseDir = System.getenv("HOME_DIR");
			getInputsFromPropertiesFile();
		} catch (Exception e) {
			System.out.println("Error in reading the properties file" + e.getMessage()); 
			throw e;
		}
        try {


            // Log file location for MT
        outputReportFolder = 
            logHome + File.separator + logs + File.separator + mt;

            File outRepDir = new File(outputReportFolder);
            if (!outRepDir.exists()) {
                outRepDir.mkdirs();
            }

            // Stops the run without an exception if the folder cannot be written, since every log
            // and report path below lives under it.
            if (!outRepDir.canWrite()) {
                System.out.println("The log directory " + outputReportFolder + 
                                   "does not have write permission ");
                return;
            }


        // Each mode gets its own log name, e.g. INPUT_MODE=offline gives "OIMUpgrade_offline", and
        // a separate report directory; without a mode one combined log is used.
        if (mtRunningMode != null) {
            logger =
                    new UpgradeLogger(outputReportFolder, "OIMUpgrade_" + mtRunningMode);
            reportDir += "_" + mtRunningMode;
        } else {
            logger = 
                    new UpgradeLogger(outputReportFolder, "OIMUpgrade_combined");
        }

        if (null == logger.getLogger())
        {
                System.out.println("Problem in initiating Logger");
            return;
        }
        m_logger = logger.getLogger();
        
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "logger initiated");
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Log file can be found at : " + logger.getLogFileName());
        // Turned off so messages go only to this log's handlers for the run; main turns it back on
        // after cleanup on the success path.
        m_logger.setUseParentHandlers(false);

        // Must follow logger creation, because getPasswords may log a warning about the OAM trust
        // store.
        getPasswords();



        boolean examineRetVal = false;
        try
        {
            
            
            // Both connections are opened before the version query, and the OIM one is later
            // passed to the upgrade manager.
            oimConn = UpgradeUtil.validateAndGetConnection(oimSchemaUsername, oimSchemaPassword, jdbcURL, m_logger);
            
            mdsConn = UpgradeUtil.validateAndGetConnection(oimMDSUserName, oimMDSSchemaPassword, oimMDSJDBCUrl, m_logger);
            
            // Needed before populateMap, which copies sourceVersion into paramMap.
            sourceVersion = UpgradeUtil.getSourceVersion(oimConn);


            try
            {
                properties = new Properties();
                // A second properties file, read from the working directory and kept in the static
                // field for populateMap.
                properties.load(new FileInputStream("oimupgrade.properties"));
            }
            catch (IOException e)
            {
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("Error while loading the properties file");
            }
            paramMap = new HashMap<String, String>();
            try
            {
                populateMap();
            }
            catch (Exception e)
            {
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("Error while loading the properties file" + e);
            }
			
				
            System.setProperty("APPSERVER_TYPE", "wls");
            System.getProperties().setProperty("APPSERVER_TYPE", "wls");
            upgradeManager = UpgradeManagerFactory.getManager(UpgradeManagerFactory.UpgradeMode.MiddleTier);
            // Gets the OIM connection and the full parameter map; its alreadyUpgraded flag decides
            // whether anything runs.
            upgradeManager.init(oimConn, paramMap, m_logger, null);
			  
            if (upgradeManager.alreadyUpgraded)  
            {
                WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Upgrade not required");
                System.out.println("Upgrade not required for the enviornment");
                return;
            }

            // A false result returns early, after printing the log path, before any file or
            // metadata is touched.
            examineRetVal = upgradeManager.examine();

            if(examineRetVal == false)
            {
                if (logger != null)
                    System.out.println("Log file can be found at : " + logger.getLogFileName());
                return;
            }

            // Runs only after examine passed, so a failing check leaves these compiled files in
            // place.
            removePyFiles();

            String fileLocation = "";
            String destFileLoc = "";
			String fileName = "";
			// paramMap must hold both sourceVersion and targetVersion here, or split throws and
			// the outer catch handles it.
			String srcVrsn = paramMap.get("sourceVersion");
			String tarVrsn = paramMap.get("targetVersion");
			// The release is the text before the first dot: "11.1.1.7.0" gives "11", so any target
			// that also starts with "11." takes the minor-release branch.
			String srcRel = srcVrsn.split("\\.")[0];
			String tarRel = tarVrsn.split("\\.")[0];
			
            if(srcRel.equalsIgnoreCase(tarRel))
			{
			    WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Minor release Auth upgrade will run");
				OfflineUpgradeUtil.copyJAZNtoMigrationDirectory();
			    // Offline only: builds a time-stamped jazn.xml name, with the working copy in
			    // migrationDir and the destination under OIMUpgrade_backup.
			    if ("offline".equalsIgnoreCase(mtRunningMode)) {
                    String currTime = getCurrTimeForFileName();
					String backupLocation = outputReportFolder + File.separator + "OIMUpgrade_backup";
					fileName = "PolicyBackup" + currTime + "jazn.xml";
                    destFileLoc = backupLocation + File.separator + fileName; 
					fileLocation = migrationDir + File.separator + fileName;
                    OfflineUpgradeUtil.createFileForPolicyBackup(fileLocation);
			    }
				OfflineUpgradeUtil.updateJPSConfig();
            }
			else
			{
                 WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Major release Auth upgrade will run not be invoked");							
			}
			
            UpgradeUtil util = new UpgradeUtil(paramMap, m_logger);
            // The domain configuration backup and policy export run only offline; if the releases
            // differ, the three file variables are still empty strings here.
            if ("offline".equalsIgnoreCase(mtRunningMode)) {
                String time = getCurrTimeForFileName();
				util.backupDomainConfig("beforeOfflineMT" + time);
								// Export policies in offline mode
                OfflineUpgradeUtil.backupPolicies(fileName, fileLocation, destFileLoc);
			}

            // Must run before updateLDAPSyncArtifacts because it creates upgradeUtil and puts
            // exportDir and importDir into paramMap.
            updateXmlMDS();
            // LDAP-sync metadata is refreshed only when the source version is exactly one of these
            // two strings.
            if (sourceVersion.equals("11.1.1.5.0") ||
                sourceVersion.equals("11.1.1.7.0")) {
                try {
                    updateLDAPSyncArtifacts(getLdapArtifacts());
                } catch (Exception e) {
                    WriteLog.write(m_logger, e);
                    throw new OIMUpgradeException("Error while updating LDAP-SYNC metadata"+
                            "in MDS");
                }
            }

            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Examine method returned " + examineRetVal);
            // examineRetVal is true by now because the false case returned above; the second
            // domain backup is taken only after upgrade() succeeds offline.
            if (examineRetVal)
            {
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Calling doUpgrade to upgrade features...");

                upgradeManager.upgrade();
				if ("offline".equalsIgnoreCase(mtRunningMode)) {
                    // Same stamp format as getCurrTimeForFileName: whitespace and colons removed.
                    String time = "" + new Timestamp(System.currentTimeMillis());
	    		    time = time.replaceAll("\\s", "");
	    		    time = time.replaceAll(":", "");
				    util.backupDomainConfig("afterOfflineMT"+time);
				}
            }
        }
        catch (Exception e)
        {
            // Any failure in the upgrade block is logged, the cleanup handler runs with the
            // current paramMap, and the error is rethrown wrapped.
            WriteLog.write(m_logger, e);
            if (logger != null)
                System.out.println("Log file can be found at : " + logger.getLogFileName());

            OIMUpgradeCleanUp cleanUpHandler = new OIMUpgradeCleanUp(paramMap, m_logger);
            cleanUpHandler.clean();
            throw new OIMUpgradeException(e);
        }
        // Reached only on success; the report runs before cleanup, and parent handlers are
        // restored last.
        upgradeManager.report();
        System.out.println("Log file can be found at : " + logger.getLogFileName());
        OIMUpgradeCleanUp cleanUpHandler = new OIMUpgradeCleanUp(paramMap, m_logger);
        cleanUpHandler.clean();
        m_logger.setUseParentHandlers(true);
        }
        catch(Exception e) {
            WriteLog.write(m_logger, e);
            // This one message ends the run quietly after being logged; every other exception is
            // wrapped and rethrown.
            if (e.getMessage() != null && e.getMessage().contains("Please execute MT script in offline mode successfully first")) 
                       return;
           
            throw new OIMUpgradeException(e);
        }
    }
	
	 /**
     * This method replace single slash with double slash
     * @param fileName
     * @throws Exception
     */
	public static void replaceSlashes(String fileName) throws Exception
	{
		// Doubles each backslash that sits between a word or colon character and a word character,
		// because Properties.load treats a single backslash as an escape. For example, C:\oim\home
		// becomes C:\\oim\\home. The rewritten text goes to a temp file under HOME_DIR/temp, the
		// original is renamed to <name>.bak (an older .bak is deleted first), and the temp content
		// is copied back over the original name.
		oimBaseDir = System.getenv("HOME_DIR");
		File baseDir = new File(oimBaseDir + File.separator + "temp");
		if(!baseDir.exists()) {
            baseDir.mkdirs();
        }
		File tempFile = File.createTempFile("buffer", ".tmp", baseDir);
		File file = new File(fileName);
	
		File bakFile = new File(fileName + ".bak");
	
	
		FileWriter fw = new FileWriter(tempFile);
		Reader fr = new FileReader(file);
		BufferedReader br = new BufferedReader(fr);
		// Each line is written with "\n", so the rewritten file always uses Unix line endings.
		while (br.ready())
		{
			fw.write(br.readLine().replaceAll("([\\w:])(\\\\)(\\w)", "$1\\\\\\\\$3") + "\n");
		}
		fw.close();
		br.close();
		fr.close();
		try
		{
			// A failed backup only prints a message; the copy back over the original still
			// happens.
			if (bakFile.exists())
				bakFile.delete();
			if (!file.renameTo(bakFile))
				System.out.println("Could not take the back up");
		}
		catch (Exception e)
		{
			System.out.println("Could not take the back up of properties file");
		}
		UpgradeUtil.copyFile(tempFile, file);
	}
	
    /**
     * This method reads input values from properties file
     * @throws Exception
     */
    private static void getInputsFromPropertiesFile() throws Exception
    {
        // Fills the static input fields from oim_upgrade_input.properties and the environment; on
        // Windows the file is first rewritten by replaceSlashes. It throws when LOG_HOME is unset,
        // so a run cannot proceed without a log location.
        System.out.println("Getting the inputs from properties file..");

        Properties properties = new Properties();
        try
        {
        	if(OSValidator.isWindows()) {
        		replaceSlashes("oim_upgrade_input.properties");
        	}
        	properties.load(new FileInputStream("oim_upgrade_input.properties"));
        }
        catch (Exception e)
        {
            System.out.println("error occured while reading input properties " +
                               "from oim_upgrade_input.properties file " +
                               e.getMessage());
            throw e;
        }
        jdbcURL = properties.getProperty("oim.jdbcurl");

        oimSchemaUsername = properties.getProperty("oim.oimschemaowner");

        oimMDSJDBCUrl = properties.getProperty("oim.oimmdsjdbcurl");
        oimMDSUserName = properties.getProperty("oim.mdsschemaowner");

        soaHostMachine = properties.getProperty("oim.soahostmachine");
        soaPortNumber = properties.getProperty("oim.soaportnumber");
        soaUserName = properties.getProperty("oim.soausername");

        adminHostMachine = properties.getProperty("oim.adminhostname");
        adminPortNumber = properties.getProperty("oim.adminport");
        adminUserName = properties.getProperty("oim.adminUserName");
        domainLocation = properties.getProperty("oim.domain");
        bootStrapPortNumber = properties.getProperty("oim.bootstrapport");
        soaBootStrapPortNumber =
                properties.getProperty("soa.bootstrapport");

        // Relies on domainLocation read just above; the OPSS owner and URL are read only when the
        // template is not yet applied.
        readOPSSProp = 
                !OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar",
                                   domainLocation);

        if (readOPSSProp) {
            oimOPSSSchemaUserName = properties.getProperty("oim.opssschemaowner");
            oimOPSSJDBCUrl = properties.getProperty("oim.opssjdbcurl");
        }
        ssl_args =  System.getenv("SSL_ARGS");
		
		/* OAM configuration input parameters */
		oamAdminHost = properties.getProperty("oam.wls.admin.host");
		oamAdminPort = properties.getProperty("oam.wls.admin.port");
		oamAdminUserName = properties.getProperty("oam.admin.username");
		oamTrustStoreLoc = properties.getProperty("oam.admin.trust.store.loc");
		oamTrustStoreType = properties.getProperty("oam.admin.trust.store.type");
		oamVersion =  properties.getProperty("oam.version");
		
		/* WLS trust store location */
		oimTrustStoreLoc = properties.getProperty("wls.trustStore.loc");
		// For WL_HOME, MW_HOME, SOA_HOME, OIM_HOME, WAS_HOME and CUSTOM_PROFILE, a non-empty
		// environment variable overrides the file entry.
		if (!verifyEnvProperty("WL_HOME")) {
		          WLServerDir = properties.getProperty("wl.home");
		      } else {
		          WLServerDir = System.getenv("WL_HOME");
		      }
		if (!verifyEnvProperty("MW_HOME")) {
                  middeWareHome = properties.getProperty("oim.mw.home");
              } else {
                  middeWareHome = System.getenv("MW_HOME");
              }

        if (!verifyEnvProperty("LOG_HOME")) {
            throw new OIMUpgradeException("Log home not found");
        } else {
            logHome = System.getenv("LOG_HOME");
        }

        if (!verifyEnvProperty("SOA_HOME")) {
            soaHomeDir = properties.getProperty("soa.home");
        } else {
            soaHomeDir = System.getenv("SOA_HOME");
        }
        if (!verifyEnvProperty("OIM_HOME")) {
            oimHomeDir = properties.getProperty("oim.home");
        } else {
            oimHomeDir = System.getenv("OIM_HOME");
        }
        wasCellHome = properties.getProperty("wasCellHome");
        serverType = properties.getProperty("server.type");
        // Upper-cased so getPasswords can compare it with "WLS"; missing or empty input defaults
        // to "WLS".
        if (null != serverType && !"".equals(serverType)) {
            serverType = serverType.toUpperCase();
        } else {
            serverType = "WLS";
        }
        csfSeed = properties.getProperty("CSFSeed");
        oim91Home = properties.getProperty("oim91Home");
        if (!verifyEnvProperty("WAS_HOME")) {
            wasHome = properties.getProperty("ws.home");
        } else {
            wasHome = System.getenv("WAS_HOME");
        }
        if (!verifyEnvProperty("CUSTOM_PROFILE")) {
            customProfilePath = properties.getProperty("ws.custom.path");
        } else {
            customProfilePath = System.getenv("CUSTOM_PROFILE");
        }

        // When INPUT_MODE is unset or empty, mtRunningMode stays null, which main treats as the
        // combined run.
        if (verifyEnvProperty("INPUT_MODE")) {
            mtRunningMode = System.getenv("INPUT_MODE");
        }
		
		//Bip Input params
		bipServerName					=	properties.getProperty("bip.server.name") != null ? properties.getProperty("bip.server.name").trim(): null;
		bipClusterName 					=	properties.getProperty("bip.cluster.name") != null ? properties.getProperty("bip.cluster.name").trim():"bi_cluster";
		bipServerHostName				=	properties.getProperty("bip.server.host.name") != null ? properties.getProperty("bip.server.host.name").trim() : null;
		bipServerPort					= 	properties.getProperty("bip.server.port")!=null ? properties.getProperty("bip.server.port").trim():null; 
		bipServerSSLPort 				= 	properties.getProperty("bip.server.ssl.port")!=null ?properties.getProperty("bip.server.ssl.port").trim() : null;
		iSBIPServerSSLEnabled			=	properties.getProperty("bip.server.ssl.enabled")!=null? properties.getProperty("bip.server.ssl.enabled").trim() : null;		
		bipJDBCUrl						=	properties.getProperty("bip.jdbc.url")!=null ? properties.getProperty("bip.jdbc.url").trim():null;
		bipDatasourceName				=	BIP_DATASOURCE; // setting bip datasource name as default "bip_datasource"
		bipSchemaName				    =   properties.getProperty("bip.schema")!=null ? properties.getProperty("bip.schema").trim() : null;
		// Fixed to "true", so getPasswords always asks for the SOA and BIP schema passwords.
		isBIPEnabled					=	"true";
		isPolicyBackupReqd		    =   properties.getProperty("is.policy.backup.reqd")!=null ? properties.getProperty("is.policy.backup.reqd").trim() : "true";
		
		// Case-insensitive "true" or "false" is kept as written; any other value falls back to
		// "true".
		if("false".equalsIgnoreCase(isPolicyBackupReqd) || "true".equalsIgnoreCase(isPolicyBackupReqd)) {
			
		} else {
			isPolicyBackupReqd = "true";
		}
		
        
    }

    /**
     * Returns true only when the variable is set and non-empty; an empty string counts as unset.
     */
    private static boolean verifyEnvProperty(String envProp)
            throws Exception {
        boolean retVal = false;

        try {
            String envPropVal = System.getenv(envProp);

            if (null != envPropVal && !"".equals(envPropVal)) {
                retVal = true;
            }
        } catch (Exception e) {
            System.out.println("Error in verifying the Envproperty " + envProp +
                               " With the error :: " + e.getMessage());
            throw e;
        }
        return retVal;
    }

    /**
     * This method reads Schema passwords
     * @throws Exception
     */
    private static void getPasswords() throws Exception
    {
        // Prompts in a fixed order: OIM schema, then MDS, then admin, SOA and OAM only when the
        // mode is null or online, then OPSS if readOPSSProp is set, then SOA and BIP schema.
        System.out.println("Enter Passwords");
        PasswordInputHandler pwdInputHandler = new PasswordInputHandler();

        InputRequest request = new InputRequest("OIM Schema Password");
        pwdInputHandler.handleInput(request);
        oimSchemaPassword = request.getInput();

        InputRequest mdsPassword = new InputRequest("MDS Password");
        pwdInputHandler.handleInput(mdsPassword);
        oimMDSSchemaPassword = mdsPassword.getInput();

        if (mtRunningMode == null || mtRunningMode.equalsIgnoreCase("online")) {
            InputRequest weblogicPassword = null;
            // Only the prompt text changes with serverType; the answer is stored in adminPassWord
            // either way.
            if ("WLS".equalsIgnoreCase(serverType)) {
                weblogicPassword = new InputRequest("Weblogic Admin Password");
            } else {
                weblogicPassword =
                        new InputRequest("Websphere Admin Password");
            }


            pwdInputHandler.handleInput(weblogicPassword);
            adminPassWord = weblogicPassword.getInput();

            InputRequest soaPassword = null;
            soaPassword = new InputRequest("SOA Admin Password");


            pwdInputHandler.handleInput(soaPassword);
            soaPassWord = soaPassword.getInput();
			
			/* Obtaining OAM Administration Server hostname/credentials  START */
			String protocol = "http";
			// HTTPS is chosen only if the OAM trust store file exists; otherwise the location is
			// cleared and the port is treated as non-SSL.
			if(CommonUtil.fileExists(oamTrustStoreLoc)) {
				protocol = "https";
			} else {
				WriteLog.writeMessage(m_logger, ODLLevel.WARNING, oamTrustStoreLoc
						+ " location not found, hence assuming 'oam.wls.admin.port' value as non-ssl port. \n");
				oamTrustStoreLoc = null;
			}
			String oamAdminUrl = protocol+"://" + oamAdminHost + ":" + oamAdminPort;
	        
			// The OAM password is asked for only when this URL converts; for HTTPS the trust store
			// passcode comes from TRUST_PASSCODE and the type defaults to JKS.
			if(CommonUtil.converToURL(oamAdminUrl)!=null) {
				InputRequest oamAdminPwd = null;
				
				oamAdminPwd = new InputRequest("OAM '" + oamAdminUserName + "' Password");

				pwdInputHandler.handleInput(oamAdminPwd);
				oamAdminPassword = oamAdminPwd.getInput();

				if("https".equals(protocol)) {
					oamTrustStorePwd = System.getenv("TRUST_PASSCODE"); 
					if(oamTrustStoreType == null || "".equals(oamTrustStoreType.trim()))
						oamTrustStoreType = "JKS";
				}
			}
			
			/* Obtaining OAM Administration Server hostname/credentials  END */

        }
        //If OPSS WLS not Upgraded already
        if (readOPSSProp) {
            InputRequest opssPassword = new InputRequest("OPSS Schema Password");


            pwdInputHandler.handleInput(opssPassword);
            oimOPSSSchemaPassword = opssPassword.getInput();

        }
		
		//BIP Passwords
		if ("true".equalsIgnoreCase(isBIPEnabled)) {
			
			InputRequest soaSchemapassword = null;
		    soaSchemapassword = new InputRequest("SOA Schema Password");
		    pwdInputHandler.handleInput(soaSchemapassword);
		    soaSchemaPassword = soaSchemapassword.getInput();
			
			InputRequest bipSchemapassword = null;
	        bipSchemapassword = new InputRequest("BIP Schema Password");
	        pwdInputHandler.handleInput(bipSchemapassword);
	        bipSchemaPassword = bipSchemapassword.getInput();
		}

    }

    /**
     * This method creates paramMap which contains the user inputs
     * And sets values into paramMap
     */
    private static void populateMap() throws OIMUpgradeException
    {
        // Copies inputs, passwords and derived paths into paramMap, so it needs
        // getInputsFromPropertiesFile, getPasswords, the logger, sourceVersion and the
        // oimupgrade.properties object. Autodiscovery runs on the map and its failures become
        // OIMUpgradeException. OfflineUpgradeUtil.initUtil gets the map last, once every entry is
        // in place.
        paramMap.put("sourceVersion", sourceVersion);
        paramMap.put("schemaConnectionString", "oim");
        paramMap.put("jdbcURL", jdbcURL);

        paramMap.put("OIMSchemaOwner", oimSchemaUsername);
        paramMap.put("OIMSchemaPassword", oimSchemaPassword);

        paramMap.put("MDSJdbcUrl", oimMDSJDBCUrl);
        // Adds the thin-driver prefix if the MDS URL lacks it, while MDSJdbcUrl keeps the raw
        // value.
        paramMap.put("MDSConnectionString",
                     formatJdbcURL(oimMDSJDBCUrl));
        paramMap.put("MDSSchemaOwner", oimMDSUserName);
        paramMap.put("MDSSchemaPassword", oimMDSSchemaPassword);
        paramMap.put("mdsApplication", oimMDSApplicationName);

        paramMap.put("soaHostMachine", soaHostMachine);
        paramMap.put("soaPortNumber", soaPortNumber);

        paramMap.put("SOAUsername", soaUserName);
        paramMap.put("SOAPassword",
                     soaPassWord);
        paramMap.put("adminUsername", adminUserName);
        paramMap.put("adminPassword", adminPassWord);
        paramMap.put("adminHostMachine", adminHostMachine);
        paramMap.put("adminport", adminPortNumber);
        paramMap.put("loggingDirectory", outputReportFolder);
        paramMap.put("domainHome", domainLocation);
        paramMap.put("deltaFilesLocationDWtoPS1", deltaDir);
        paramMap.put("deltaFilesLocationPS1toPS2", deltaDirPS1toPs2);
        paramMap.put("WeblogicServerDirectory", WLServerDir);
        paramMap.put("OIMHomeDirectory", oimHomeDir);

        paramMap.put("middlewareHome", middeWareHome);
        paramMap.put("soaHome", soaHomeDir);

        paramMap.put("reportDir",
                     outputReportFolder + File.separator + reportDir);

        // Patch entries come from oimupgrade.properties; a missing key stores null under its map
        // key.
        paramMap.put("oim_ps1_config_patch",
                     properties.getProperty("oim.ps1.config.patch"));
        paramMap.put("oim_ps1_soacomposite_patch",
                     properties.getProperty("oim.ps1.soacomposite.patch"));
        paramMap.put("oim_ps1_seedscheduledtask_patch",
                     properties.getProperty("oim.ps1.seedscheduledtask.patch"));
        paramMap.put("oim_ps1_seedoespolicies_patch",
                     properties.getProperty("oim.ps1.seedoespolicies.patch"));
        paramMap.put("oim_ps1_namespace_patch",
                     properties.getProperty("oim.ps1.namespace.patch"));
        paramMap.put("oim_ps1_dbencryption_patch",
                     properties.getProperty("oim.ps1.dbencryption.patch"));

        paramMap.put("oim.domainextension.patch",
                     properties.getProperty("oim.domainextension.patch"));
        paramMap.put("oim.domainextension.jndiprovider.patch",
                     properties.getProperty("oim.domainextension.jndiprovider.patch"));
        paramMap.put("oim.domainextension.classpath.patch",
                     properties.getProperty("oim.domainextension.classpath.patch"));
        paramMap.put("oim.domainextension.opss.patch",
                     properties.getProperty("oim.domainextension.opss.patch"));
        paramMap.put("oim.domainextension.ear.patch",
                     properties.getProperty("oim.domainextension.ear.patch"));
        paramMap.put("oim.domainextension.jrf.patch",
                     properties.getProperty("oim.domainextension.jrf.patch"));

        migrationDir =
                outputReportFolder + File.separator + reportDir + File.separator +
                "migrationDir";
        paramMap.put("migrationDir", migrationDir);

        paramMap.put("metadataLocation",
                     oimHomeDir + "/server/upgrade/UpgradeMetadata.xml");
        paramMap.put("serverType", serverType);
        paramMap.put("wasCellHome", wasCellHome);

        paramMap.put("csfSeed", csfSeed);
        paramMap.put("oim91Home", oim91Home);
        paramMap.put("oimSourceHome", oim91Home);
        paramMap.put("DB_DRIVER", "oracle.jdbc.OracleDriver");

        paramMap.put("dbType", "ORACLE");

        // Built from the SOA host and port, e.g. host "soahost" and port "2809" give
        // corbaloc:iiop:soahost:2809.
        paramMap.put("soa_rmi_url_was",
                     "corbaloc:iiop:" + soaHostMachine + ":" + soaPortNumber);
        paramMap.put("wasHome", wasHome);
        paramMap.put("customProfilePath", customProfilePath);
        paramMap.put("bootstrapPort", bootStrapPortNumber);
        paramMap.put("soaBootstrapPort", soaBootStrapPortNumber);
        paramMap.put("logFileLocation", logger.getLogFileName());
        paramMap.put("mtRunningMode", mtRunningMode);

        paramMap.put("OPSSSchemaPassword", oimOPSSSchemaPassword);
        paramMap.put("OPSSSchemaUser", oimOPSSSchemaUserName);
        paramMap.put("OPSSSchemaConnectString", oimOPSSJDBCUrl);
		
		/* OAM Administration Server hostname/credentials */
		paramMap.put("oam.wls.admin.host", oamAdminHost);
		paramMap.put("oam.wls.admin.port", oamAdminPort);
		paramMap.put("oam.admin.username", oamAdminUserName);
		paramMap.put("oam.admin.password", oamAdminPassword);
		paramMap.put("oam.admin.trust.store.loc", oamTrustStoreLoc);
        paramMap.put("oam.admin.trust.store.passcode", oamTrustStorePwd);
		paramMap.put("oam.admin.trust.store.type", oamTrustStoreType);
		paramMap.put("oam.version", oamVersion);
		
		/* WLS trust store location */
		paramMap.put("wls.trustStore.loc", oimTrustStoreLoc);
		
        try {
            // A missing SSL_ARGS becomes the empty string, so the ssl_args entry is never null
            // when Autodiscovery runs.
            if (null == ssl_args) {
                ssl_args = "";
                paramMap.put("ssl_args", ssl_args);
            } else {
                paramMap.put("ssl_args", ssl_args);
            }

            // Autodiscovery works on the map in place; the two protocol entries are read back from
            // it right after the call.
            Autodiscovery.discoverProperties(paramMap, m_logger);
            weblogicProtocol = paramMap.get("weblogic_Protocol");
            soaProtocol = paramMap.get("soa_Protocol");

        } catch (Exception e) {
            System.out.println("Error in autodiscovery");
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "Error in autodiscovery");
            throw new OIMUpgradeException(e);
        }
		
		paramMap.put("bipServerName",		 bipServerName);
		paramMap.put("bipClusterName", 		 bipClusterName);		
		paramMap.put("bipServerHostName",	 bipServerHostName);
		paramMap.put("bipServerPort",	 	 bipServerPort);	
		paramMap.put("bipServerSSLPort",	 bipServerSSLPort); 
		paramMap.put("bipServerSSLEnabled",	 iSBIPServerSSLEnabled);	
		paramMap.put("bipJDBCUrl",	 		 bipJDBCUrl);
		paramMap.put("bipDatasourceName",	 bipDatasourceName);
		paramMap.put("bipSchemaName",	 bipSchemaName);
		paramMap.put("bipSchemaPassword",	 bipSchemaPassword);
        paramMap.put("soaSchemaPassword",     soaSchemaPassword);
		paramMap.put("isBIPEnabled",	 	 isBIPEnabled);
		paramMap.put("isPolicyBackupReqd",	 isPolicyBackupReqd);
        OfflineUpgradeUtil.initUtil(m_logger, paramMap);
    }

/**
 * Ten comma-separated names: four bare names followed by six RA_*.xml file names, each later
 * checked in MDS by updateLDAPSyncArtifacts.
 */
private static String getLdapArtifacts() {
    String ldapArtifacts =
        "LDAPUser,LDAPRole,LDAPRoleHierarchy,LDAPRoleMembership," +
        "RA_LDAPROLE.xml,RA_LDAPROLEHIERARCHY.xml,RA_LDAPROLEMEMBERSHIP.xml,"+
        "RA_LDAPUSER.xml,RA_MLS_LDAPROLE.xml,RA_MLS_LDAPUSER.xml";
    return ldapArtifacts;
}

/**
 * Counts mds_paths rows whose PATH_NAME equals docName through mdsConn, and returns true when the
 * count is above zero. The nested finally closes the statement even if closing the result set
 * throws.
 */
private static boolean ifDocumentExistInMDS(String docName) throws Exception {
    boolean exist = false;
    int count = 0;
    PreparedStatement ps = null;
    ResultSet rs = null;
    String docQuery =
        "select count(1) as count from mds_paths where PATH_NAME = ?";
    try {
        ps = mdsConn.prepareStatement(docQuery);
        ps.setString(1, docName);
        rs = ps.executeQuery();
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Verifying existence of  : " + docName +
                              " in MDS");
        if (rs.next()) {
            count = rs.getInt(1);
        }
        if (count > 0) {
            exist = true;
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                  "Doc : " + docName + " found in MDS");
        }
    } finally {
        try {
            if (rs != null) {
                rs.close();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }
    return exist;
}

/**
 * Runs after updateXmlMDS, since it uses upgradeUtil. For each name found in MDS, it copies
 * <oimHome>/server/metadata/db/<name> to <outputReportFolder>/mds_import/md2/db/<name> and imports
 * "/db/<name>". Names not in MDS are skipped, and any copy or import failure propagates to main.
 */
private static void updateLDAPSyncArtifacts(String ldapArtifacts) throws Exception {
    StringTokenizer st = new StringTokenizer(ldapArtifacts, ",");
    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                          " Count LDAP-SYNC Artifacts : " + st.countTokens());

    String docName = "";
    String sourcePath =
        oimHomeDir + File.separator + "server" + File.separator +
        "metadata" + File.separator + "db";
    String targetPath =
        outputReportFolder + File.separator + "mds_import" + File.separator +
        "md2" + File.separator + "db";

    File targetDir = new File(targetPath);
    if (!targetDir.exists()) {
        targetDir.mkdirs();
    }
    while (st.hasMoreTokens()) {
        docName = st.nextToken();
        if (ifDocumentExistInMDS(docName)) {
            WriteLog.writeMessage(m_logger,
                                  ODLLevel.INFO, "Importing docName : " +
                                  docName + " to MDS");

            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                  " Source file path : " + sourcePath +
                                  File.separator + docName);
            File source = new File(sourcePath + File.separator + docName);

            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                  " Target file path : " + targetPath +
                                  File.separator + docName);


            File target = new File(targetPath + File.separator + docName);

            UpgradeUtil.copyFile(source, target);
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                  "Successfully copied " + docName +
                                  " at targetPath");
            upgradeUtil.importMDS("/db/" + docName);

        }

    }
}

private static String formatJdbcURL(String jdbcURL) {
    if (null != jdbcURL &&
            !jdbcURL.startsWith("jdbc:oracle:thin:@"))
        jdbcURL = "jdbc:oracle:thin:@" + jdbcURL;
    return jdbcURL;
}

/**
 * Prepares mds_import and mds_export folders, imports the merge-class map shipped on the
 * classpath, then takes UpgradeVersionInfo.xml from the features zip. It saves an unmodified copy
 * to the export folder, sets its sourceVersion element to the current source version, and imports
 * the result through updateXML.
 */
private static void updateXmlMDS() throws OIMUpgradeException {
    String importDir = outputReportFolder + File.separator + "mds_import";
    String exportDir = outputReportFolder + File.separator + "mds_export";

    File importDirfile = new File(importDir + "/md2/metadata");
    File exportDirfile = new File(exportDir + "/md2/metadata");
    if (!importDirfile.exists()) {
        importDirfile.mkdirs();
    }
    if (!exportDirfile.exists()) {
        exportDirfile.mkdirs();
    }
    paramMap.put("exportDir", exportDir);
    paramMap.put("importDir", importDir);
    // Stored in the static field so updateLDAPSyncArtifacts can reuse the same instance with
    // exportDir and importDir already set.
    upgradeUtil = new UpgradeUtil(paramMap, m_logger);
    boolean notPresentInMDS = true;
    CommonUtil cu = new CommonUtil();
    // The file is placed so that its path under importDir/md2 matches the MDS document path
    // imported on the next line.
    cu.writeToFileSystemFromClassPath("metadata/mds-metadata-mergeclass-map.xml", importDir, "md2/metadata/iam-features-oimupgrade");

    upgradeUtil.importMDS("/metadata/iam-features-oimupgrade/mds-metadata-mergeclass-map.xml");
    DocumentBuilderFactory domFactory =
        DocumentBuilderFactory.newInstance();
    DocumentBuilder domBuilder = null;
    try {
        // Do not resolve external entities or DTDs
        domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        domFactory.setExpandEntityReferences(false);
        // An unsupported parser feature throws ParserConfigurationException, which ends the
        // upgrade with an MDS error.
        domBuilder = domFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
        WriteLog.write(m_logger, e);
        throw new OIMUpgradeException("An error occured while updating MDS");
    }
    String sourceVersionXSD = sourceVersion;

    if (notPresentInMDS) {
        FileInputStream fin = null;

        boolean xmlfound = false;
        ZipInputStream zin = null;
        try {
            fin =
                    new FileInputStream(oimHomeDir + "/server/features/iam-features-oimupgrade.zip");
            zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            // Stops with the stream positioned at the wanted entry, so the later parse reads only
            // that entry's content; if the entry is absent, nothing more is done.
            while ((ze = zin.getNextEntry()) != null) {
                if (ze.getName().equals("schema/UpgradeVersionInfo.xml")) {
                    xmlfound = true;
                    break;
                }

            }
        } catch (FileNotFoundException e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException("An error occured while updating MDS");
        } catch (IOException e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException("An error occured while updating MDS");
        }
        if (xmlfound) {
            String filestr =
                new StringBuilder().append(exportDir).append("/md2").append("/metadata/UpgradeVersionInfo.xml").toString();
            File f = new File(filestr);
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    WriteLog.write(m_logger, e);
                    throw new OIMUpgradeException("An error occured while updating MDS");
                }
            }
            Document document = null;
            try {
                document = domBuilder.parse(zin);
                // The export copy is written before the edit, so mds_export keeps the shipped
                // content and only the import copy carries the new sourceVersion.
                CommonUtil.write(document, exportDir + "/md2",
                       "metadata/UpgradeVersionInfo.xml");
                NodeList nl =
                    document.getElementsByTagName("sourceVersion");
                // Only the first sourceVersion element is changed; if there is none, item(0) is
                // null and the next call throws.
                Node n = nl.item(0);
                n.setTextContent(sourceVersionXSD);
                updateXML(importDir, document, upgradeUtil);
            } catch (SAXException e) {
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("An error occured while updating MDS");
            } catch (IOException e) {
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("An error occured while updating MDS");
            }
        }
    } else {
        try {

            String filestr =
                new StringBuilder().append(exportDir).append("/md2").append("/metadata/UpgradeVersionInfo.xml").toString();
            if (new File(filestr).exists()) {
                System.out.println("exists");
            } else {
                System.out.println("not exists");

            }
            Document document =
                domBuilder.parse(new File(filestr));
            NodeList nl = document.getElementsByTagName("sourceVersion");
            Node n = nl.item(0);
            System.out.println("text:" + n.getTextContent());
            if (n.getTextContent() == null ||
                    n.getTextContent().equals("")) {
                n.setTextContent(sourceVersionXSD);
                updateXML(importDir, document, upgradeUtil);
            } else {
                if (!n.getTextContent().equals(sourceVersionXSD)) {
                    n.setTextContent(sourceVersionXSD);
                    updateXML(importDir, document, upgradeUtil);

                }
            }
        } catch (SAXException e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException("An error occured while updating MDS");
        } catch (IOException e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException("An error occured while updating MDS");
        }

    }

}

/**
 * Writes the document to <importDir>/md2/metadata/UpgradeVersionInfo.xml, creating the file if
 * needed, and imports it as /metadata/UpgradeVersionInfo.xml, the path relative to md2.
 */
private static void updateXML(String importDir, Document document,
                              UpgradeUtil upgradeUtil) throws OIMUpgradeException {
    File f =
        new File(importDir + "/md2/metadata/UpgradeVersionInfo.xml");
    if (!f.exists()) {
        try {
            f.createNewFile();
        } catch (IOException e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException("An error occured while updating XML");
        }
    }
    CommonUtil.write(document, importDir + "/md2",
           "metadata/UpgradeVersionInfo.xml");
    upgradeUtil.importMDS("/metadata/UpgradeVersionInfo.xml");


}

/**
 * Timestamp text "yyyy-mm-dd hh:mm:ss.f" loses its space and colons, e.g. "yyyy-mm-ddhhmmss.f", so
 * it can be used inside file names.
 */
private static String getCurrTimeForFileName() {
    String time = "" + new Timestamp(System.currentTimeMillis());
    time = time.replaceAll("\\s", "");
    time = time.replaceAll(":", "");
    return time;
}

	/**
	 * Deletes three compiled py class files under <middlewareHome>/oracle_common/common if they
	 * exist. A failure is only logged together with the paths to remove by hand, so it never stops
	 * the upgrade.
	 */
	private static void removePyFiles()
	{
        String[] fileList = null;
		try {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,"Removing py.class files from oracle common" );

            File classFile = null;
            fileList =
                new String[] {paramMap.get("middlewareHome") + File.separator + "oracle_common" + File.separator + "common" + File.separator + "wlst" +
                              File.separator + "jpsCmdHelp$py.class",
                              paramMap.get("middlewareHome") + File.separator + "oracle_common" + File.separator + "common" + File.separator + "wlst" +
                              File.separator + "jpsWlstCmd$py.class",
                              paramMap.get("middlewareHome") + File.separator + "oracle_common" + File.separator + "common" + File.separator +
                              "script_handlers" + File.separator + "Opss_handler$py.class"};
            // A missing file is skipped without a message; only actual deletions are logged.
            for (String fileName : fileList) {
                classFile = new File(fileName);
                if (classFile.exists()) {
                    classFile.delete();
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,"Removed " + fileName );
                }
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,"Completed removing py.class files from oracle common" );
			}
			catch (Exception e)
			{
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE,"Could not remove py.class files from oracle common" );
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "In case of failure in migrateSecurityStore.py, Remove the following files and re-run upgrade\n");
            for(String fileName : fileList){
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, fileName); 
            }
		}
	}
}
