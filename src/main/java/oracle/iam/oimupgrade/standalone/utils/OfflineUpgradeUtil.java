/*
 * Static helpers for an offline domain upgrade: they read paths, versions and flags from a
 * parameter map, inspect the domain on disk, and hand most changes to targets of an Ant build
 * file, often with generated script text. initUtil must run first, because it fills the static
 * fields (logger, server type, source version, install and domain paths, flags) that most methods
 * read; the overloads that take a logger, paths and map as arguments do not use that state. The
 * policy methods share the migration directory: copyJAZNtoMigrationDirectory fills it with policy
 * files, the JPS config and the wallet, and updateJPSConfig, migrateJAZN and migrateAppPolicies
 * scan it with file-name filters. getAdminPassWord keeps a decrypted password in a static field
 * after the first call.
 */
package oracle.iam.oimupgrade.standalone.utils;

import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.util.Autodiscovery;
import oracle.iam.oimupgrade.onehop.util.OIMUpgradeConstants;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JPSContextUpdate;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JpsMigrationUtil;

/**
 * A bag of general Offline Domain Upgrade utility methods
 */
public class OfflineUpgradeUtil {

    /**
     * The map passed to initUtil; the Ant-driven methods cast it to HashMap and read connection,
     * SSL and target settings from it, so it must be a HashMap.
     */
    static Map<String, String> paramMap = null;
    /**
     * Platform line separator, appended after each command of the script text that addTemplate
     * builds.
     */
    static String lineSeparator = System.getProperty("line.separator");
    private static Logger m_logger = null;
    /**
     * Compared with "WLS" to choose WLS or WAS paths; initUtil and the JPS checks ignore case, but
     * copyJAZNtoMigrationDirectory needs exactly "WLS".
     */
    private static String serverType = null;
    static String middlewareHome = null;
    private static String oimOracleHome = null;
    /**
     * Source release in dotted form such as "11.1.1.7.0"; the policy-backup methods compare it
     * numerically and oimUpgradeDomainPackages matches it exactly.
     */
    private static String sourceVersion = null;
    private static String outputReportFolder = null;
    /**
     * Always the "temp" folder under the report directory; copyJAZNtoMigrationDirectory creates it
     * and unpacks the self-service EAR into it.
     */
    private static String tempDirectory = null;
    private static String migrationDir = null;
    /**
     * Held with forward slashes, because initUtil replaces every backslash in the configured
     * domain home.
     */
    private static String domainDir = null;
    private static String wasCellHome;
    /**
     * Absolute paths derived by initUtil from the home and domain directories and the relative
     * paths below; they stay null until initUtil runs.
     */
    static String locationOfOIMEAR = null;
    /**
     * Full path of the self-service EAR archive, which copyJAZNtoMigrationDirectory unpacks.
     */
    static String lolcationofSelfServiceEAR = null;
    static String locationBootStrapDir = null;
    /**
     * Computed for every server type, but read only when the server type is not "WLS".
     */
    static String locationBootStrapDirWas = null;
    static final String nameOfSelfServiceEAR = "oracle.iam.console.identity.self-service" + ".ear";
    static final String nameOfOIMEAR = "oim.ear";
    /**
     * Relative to the domain directory for WLS; the _WAS variants below are relative to the WAS
     * cell home instead.
     */
    public static String relativeLocationofBootStrap = "config/fmwconfig/bootstrap";
    static String relativeLocationofBootStrap_WAS = "fmwconfig/bootstrap";
    static String relativeLocationOfOIMEAR = "server/apps/oim.ear";
    static String relativeLocationOfOIMEAR_WAS = "server/apps/was/oim.ear";
    static String relativeLocationOfSelfServiceEAR = "server/apps/oracle.iam.console.identity.self-service.ear";
    static String relativeLocationOfSelfServiceEAR_WAS = "server/apps/was/" + "oracle.iam.console.identity.self-service.ear";
    public static String relativeLocationofJPSCONFIG = "config/fmwconfig/jps-config-jse.xml";
    static String relativeLocationofJPSCONFIG_WAS = "fmwconfig/" + "jps-config-jse.xml";
    /**
     * Held as text; only a case-insensitive "true" turns on the extra BI policy steps.
     */
    static String isBIPEnabled = null;
    private static final String DEFAULT_CONTEXT_NAME = "default";
    /**
     * Cache for getAdminPassWord: once set, later calls return it without querying the database.
     */
    private static String oimAdminPasswd = null;
    
    /**
     * Held as text; only a case-insensitive "true" enables the two-argument-free policy backup
     * methods, together with the source-version check.
     */
    private static String isPolicyBackupReqd = null;

    /**
     * Initializes Offline Upgrade Utility
     * @param logger
     * @param map
     */
    public static void initUtil(Logger logger, Map<String, String> map) {

        // Stores the logger and map, then derives every path from them; callers must pass a map
        // with "domainHome", since replace is called on it directly.
        m_logger = logger;
        paramMap = map;
        oimOracleHome = map.get("OIMHomeDirectory");
        sourceVersion = map.get("sourceVersion");
        serverType = map.get("serverType");
        outputReportFolder = map.get("reportDir");
        // Built by plain concatenation, so a missing "reportDir" yields a path starting with
        // "null".
        tempDirectory = outputReportFolder + File.separator + "temp";
        wasCellHome = map.get("wasCellHome");
        middlewareHome = map.get("middlewareHome");
        migrationDir = map.get("migrationDir");
        domainDir = map.get("domainHome").replace('\\', '/');

        // Any server type other than WLS, including null, gets the WAS EAR locations. Example:
        // OIMHomeDirectory "/u01/oim" on WLS gives "/u01/oim/server/apps/oim.ear".
        if ("WLS".equalsIgnoreCase(serverType)) {
            locationOfOIMEAR = oimOracleHome + File.separator + relativeLocationOfOIMEAR;
            lolcationofSelfServiceEAR = oimOracleHome + File.separator + relativeLocationOfSelfServiceEAR;
        } else {
            locationOfOIMEAR = oimOracleHome + File.separator + relativeLocationOfOIMEAR_WAS;
            lolcationofSelfServiceEAR = oimOracleHome + File.separator + relativeLocationOfSelfServiceEAR_WAS;
        }
        // Both bootstrap locations are computed on every call; copyJAZNtoMigrationDirectory picks
        // one by server type.
        locationBootStrapDir = domainDir + File.separator + relativeLocationofBootStrap;
        locationBootStrapDirWas = wasCellHome + File.separator + relativeLocationofBootStrap_WAS;

        isBIPEnabled = map.get("isBIPEnabled");
        isPolicyBackupReqd = map.get("isPolicyBackupReqd");
    }

    /**
     * Verifies if a datasource is already created or not
     * @param domainHome
     * @param fileName
     * @return true if no data source file matching the name is present yet
     */
    public static boolean checkDataSourceCreation(String domainHome, String fileName) throws OIMUpgradeException {
        // Returns true when the caller may create the data source: it scans
        // <domainHome>/config/jdbc and answers false on the first file whose name contains
        // fileName. The directory must exist, because the loop iterates the listFiles result
        // directly.
        String datasourceFileLocation = domainHome + File.separator + "config" + File.separator + "jdbc";
        File dir = new File(datasourceFileLocation);
        for (File file : dir.listFiles()) {
            // Substring match, so fileName "oimJMS" also matches a file named
            // "oimJMSStore-jdbc.xml".
            if (file.getName().contains(fileName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offline Upgrades Domain packages to correct version
     * @param domainHome
     */
    public static void oimUpgradeDomainPackages(Logger m_logger, String domainHome) throws OIMUpgradeException {
        // Runs the same Ant target twice, first for the dogwood top package and then for the OIM
        // suite package, each with a "<package>:<from>,:<to>" argument. Each run has its own
        // catch, so a failure in the first is logged and printed and the second still runs;
        // neither failure is thrown to the caller.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: " + "oimUpgradeDomainPackages()");
        String inputDogwoodTop = null;
        String inputOIMSuite = null;
        String packageName = null;
        // Only the two source versions listed set the inputs; any other sourceVersion leaves both
        // null, so findPackageName returns "NODATA" and a null input property is passed on.
        if (sourceVersion.equals("11.1.1.5.0")) {
            // Example result: "oracle.dogwood.top:11.1.1.5.0,:11.1.2.2.0", i.e. the package, the
            // source version, and the target version after ",:".
            inputDogwoodTop = "oracle.dogwood.top:" + "11.1.1.5.0" + "," + ":" + "11.1.2.2.0";
            inputOIMSuite = "oracle.oim.suite:" + "11.1.1.5.0" + "," + ":" + "11.1.2.2.0";
        } else if (sourceVersion.equals("11.1.1.7.0")) {
            inputDogwoodTop = "oracle.dogwood.top:" + "11.1.1.7.0" + "," + ":" + "11.1.2.2.0";
            inputOIMSuite = "oracle.oim.suite:" + "11.1.1.7.0" + "," + ":" + "11.1.2.2.0";
        }
        // One AntUtil, created for the build file in <OIM home>/server/upgrade, is reused for both
        // runs; only inputSourceVersion and packageName are reset between them.
        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, "oimUpgradeDomainPackages");
        antUtil.setProperty("domainHome", domainHome);
        try {

            // Example: "oracle.dogwood.top:11.1.1.7.0,:11.1.2.2.0" yields "oracle.dogwood.top".
            packageName = findPackageName(inputDogwoodTop);
            antUtil.setProperty("inputSourceVersion", inputDogwoodTop);
            antUtil.setProperty("packageName", packageName);
            AntUtil.runTarget("oimr1ps1_upgrade_package_dogwood_top_and_oim_suite");
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "oimUpgradeDomainPackages()");
        }

        catch (Exception e) {
            e.printStackTrace();
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "Failed while upgrading Package " + packageName);
            WriteLog.write(m_logger, e);
            // On failure the equivalent manual command, with the same package argument, is printed
            // so an operator can rerun that step by hand.
            System.out.println("Run Command: java -cp $MW_HOME/utils/config/" + "10.3" +
                               "/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar " +
                               "com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> " + inputDogwoodTop);
            System.out.println("Run Command: java -cp $MW_HOME/utils/config/" + "10.3" +
                               "/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar " +
                               "com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> " + inputDogwoodTop);
        }

        try {

            // The suite package run starts only after the first try block finishes, whether it
            // succeeded or not.
            packageName = findPackageName(inputOIMSuite);
            antUtil.setProperty("inputSourceVersion", inputOIMSuite);
            antUtil.setProperty("packageName", packageName);
            AntUtil.runTarget("oimr1ps1_upgrade_package_dogwood_top_and_oim_suite");
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "Upgrading Packgae of findPackageName");

        }

        catch (Exception e) {
            e.printStackTrace();
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "Failed while upgrading Package " + packageName);
            WriteLog.write(m_logger, e);
            System.out.println("Run Command: java -cp $MW_HOME/utils/config/" + "10.3" +
                               "/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar " +
                               "com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> " + inputOIMSuite);
            System.out.println("Run Command: java -cp $MW_HOME/utils/config/" + "10.3" +
                               "/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar " +
                               "com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> " + inputOIMSuite);
        }
    }

    /**
     * Finds the package name, i.e. the part before the first ':'
     * @param inputPackageName
     * @return the package name, or "NODATA" if the input is null
     */
    public static String findPackageName(String inputPackageName) {
        // Returns the text before the first ':'; an input with no ':' makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        String packageName = null;
        String search = ":";
        if (null != inputPackageName) {
            int rightIndex = inputPackageName.indexOf(search);
            packageName = inputPackageName.substring(0, rightIndex);
        } else
            packageName = "NODATA";
        return packageName;
    }

    /**
     * Creates Datasource
     * @param DS_NAME
     * @param jndiName
     * @param jdbcFile
     * @param targetServerName
     * @param InitialCapacity
     * @param MinCapacity
     * @param MaxCapacity
     */
    public static void createDataSource(Logger m_logger, String domainHome, String DS_NAME, String jndiName,
                                        String jdbcFile, String targetServerName, String InitialCapacity,
                                        String MinCapacity, String MaxCapacity) throws OIMUpgradeException {
        // Creates a JDBC data source by setting connection, pool and target properties on an
        // AntUtil and running the platform-specific target. The schema password is encrypted for
        // the given domain before it goes to Ant, and the URL is normalised to the thin-driver
        // form.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: " + "createDataSource()");
        // Backslashes become forward slashes so the path can be passed as script text on Windows
        // too.
        domainHome = domainHome.replace('\\', '/');
        StringBuffer buf = new StringBuffer();

        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : " + domainHome);
        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, DS_NAME, buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
        // Built but not passed to Ant in this method.
        String weblogic_url =
            paramMap.get("weblogic_Protocol") + "://" + paramMap.get("adminHostMachine") + ":" + paramMap.get("adminport");
        String url = paramMap.get("jdbcURL");
        // Strips the thin-driver prefix if present and adds it back, so "host:1521/svc" and the
        // full "jdbc:oracle:thin:@host:1521/svc" both give the same dbURL.
        url = url.replace("jdbc:oracle:thin:@", "");
        String dburl = "jdbc:oracle:thin:@" + url;
        antUtil.setProperty("domainHome", domainHome);
        antUtil.setProperty("IS_CLUSTER", paramMap.get("IS_OIM_CLUSTER"));
        antUtil.setProperty("DS_NAME", DS_NAME);
        antUtil.setProperty("TARGET_SERVER_NAME", targetServerName);
        antUtil.setProperty("jdbcFile", jdbcFile);
        antUtil.setProperty("jndiName", jndiName);
        // The password goes through Autodiscovery.encryptWeblogicPassword with the domain home, so
        // the target receives an encrypted form.
        antUtil.setProperty("dbPassword",
                            Autodiscovery.encryptWeblogicPassword(paramMap.get("OIMSchemaPassword"),
                                                                  domainHome));
        antUtil.setProperty("dbURL", dburl);
        antUtil.setProperty("dbDriver", "oracle.jdbc.OracleDriver");
        antUtil.setProperty("dbUser", paramMap.get("OIMSchemaOwner"));
        antUtil.setProperty("connectionTimeOut", "10000");
        antUtil.setProperty("InitialCapacity", InitialCapacity);
        antUtil.setProperty("MinCapacity", MinCapacity);
        antUtil.setProperty("MaxCapacity", MaxCapacity);

        // Each Ant-driven method in this file picks a "-win" or "-unix" target from OSValidator,
        // so both targets must exist in the build file.
        if (OSValidator.isWindows()) {
            AntUtil.runTarget("createDataSource-win");
        } else {
            AntUtil.runTarget("createDataSource-unix");

        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "createDataSource()");
    }

    /**
     * Validates JPS Config XML
     * @return
     */

    public static boolean validateJPSConfigXmlInDomain() {
        // Plain negation of checkJPSConfigXmlInDomain: true when that check reports no update is
        // needed.
        if (checkJPSConfigXmlInDomain())
            return false;
        else
            return true;
    }

    /**
     * Checks if JPS XML is correct
     * @return
     */

    public static boolean checkJPSConfigXmlInDomain() {
        // Returns true only on WLS when the policy store type read from
        // <domain>/config/fmwconfig/jps-config.xml is anything other than "policystore.db",
        // including null. Non-WLS servers, and any exception while reading, give false.
        String policy_type = null;
        if ("WLS".equalsIgnoreCase(serverType)) {
            try {
                JPSContextUpdate util = new JPSContextUpdate();

                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain Directory... " + domainDir);
                policy_type =
                    util.checkOimJPSConfig(domainDir + File.separator + "config" + File.separator + "fmwconfig", "jps-config" +
                                           ".xml", m_logger);
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Store type : " + policy_type);

                // A database-backed policy store ("policystore.db", any case) means no update is
                // reported; a file store or an unknown type means one is.
                if (policy_type != null && policy_type.equalsIgnoreCase("policystore.db"))
                    return false;
                else
                    return true;

            } catch (Exception e) {
                e.printStackTrace();
                WriteLog.write(m_logger, e);
            }


        }
        return false;
    }

    /**
     * Enables JSSE Ssl in weblogic
     * @param map
     */

    public static void enableJsseSsl(Map<String, String> map) throws OIMUpgradeException {
        // Reads home, target and cluster settings from the given map instead of the static fields,
        // but still logs through the logger stored by initUtil.
        String oimHome = map.get("OIMHomeDirectory");
        String targetServer = map.get("OIM_TARGET");
        String is_cluster = map.get("IS_OIM_CLUSTER");

        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Enable Jsse Ssl for server/cluster " + targetServer);
        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)map, "enableJsseSsl");
        antUtil.setProperty("ssl_args", map.get("ssl_args"));
        // Backslashes are replaced before the domain home goes to the Ant target, as in the other
        // Ant-driven methods.
        antUtil.setProperty("domainHome", map.get("domainHome").replace('\\', '/'));
        antUtil.setProperty("SERVER_NAME", targetServer);
        antUtil.setProperty("IS_CLUSTER", is_cluster);

        if (OSValidator.isWindows()) {
            AntUtil.runTarget("enableJsseSsl-win");
        } else {
            AntUtil.runTarget("enableJsseSsl-unix");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Enabled Jsse Ssl successfully");
    }

    /**
     * Updates JPS Config XML if required
     * @throws OIMUpgradeException
     */
    public static void updateJPSConfigXmlInDomain() throws OIMUpgradeException {

        // Does nothing on servers other than WLS; on WLS it updates
        // <domain>/config/fmwconfig/jps-config.xml and turns any failure into an
        // OIMUpgradeException.
        if ("WLS".equalsIgnoreCase(serverType)) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "JPS Context Update Starts...");

            try {
                JPSContextUpdate util = new JPSContextUpdate();
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain Directory... " + domainDir);

                util.updateJPSConfig(domainDir + File.separator + "config" + File.separator + "fmwconfig", "jps-config" +
                                     ".xml", m_logger);

            } catch (Exception e) {
                e.printStackTrace();
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException("Error in Updating JPS Config for missing OIM Context", e);
            }

            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "JPS Context Update Ends...");
        }
    }


    /**
     * Checks if a template is applied to a domain or not
     * @param templatename
     * @param domain
     * @return Verifies if template is applied or not
     */
    public static boolean checkTemplateApplied(String templatename, String domain) {
        // Reports whether the domain's init-info/domain-info.xml contains the template's file name
        // on any line. A missing or unreadable file is logged and treated as not applied.
        Boolean isTemplateApplied = false;
        // Only the part after the last '/' is searched for: "server/upgrade/tmpl.jar" becomes
        // "tmpl.jar". Backslash-separated paths are searched whole.
        if (templatename.lastIndexOf("/") != -1) {
            templatename = templatename.substring(templatename.lastIndexOf("/") + 1);
        }
        if (m_logger != null) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Checking is template applied : " + templatename);
        }
        String domainInfo = domain + File.separator + "init-info" + File.separator + "domain-info.xml";
        File domainInfoFile = new File(domainInfo);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(domainInfoFile));
            String currentLine;
            while ((currentLine = reader.readLine()) != null) {
                // Plain substring test: the first line containing the name ends the scan.
                if (currentLine.contains(templatename)) {
                    isTemplateApplied = true;
                    break;
                }
            }
            // Closed only on the normal path; an exception while reading skips this line.
            reader.close();
        } catch (Exception ex) {
            WriteLog.write(m_logger, ex);
        }
        if (m_logger != null) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Template applied : " + isTemplateApplied);
        }
        return isTemplateApplied;
    }

    /**
     * Adds given template to the domain
     * @param m_logger
     * @param domainHome
     * @param templateLocation
     * @param logname
     */
    public static void addTemplate(Logger m_logger, String domainHome, String templateLocation,
                                   String logname) throws OIMUpgradeException {
        // Builds a script text that reads the domain, adds the template, updates and closes the
        // domain, then exits, and passes it along with DOMAIN_HOME and TEMPLATE_LOCATION
        // properties to the add-template target. The caller's logname names the AntUtil run.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: " + "addTemplate()");
        domainHome = domainHome.replace('\\', '/');
        templateLocation = templateLocation.replace('\\', '/');
        StringBuffer buf = new StringBuffer();
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : " + domainHome);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "templateLocation : " + templateLocation);
        // Each command ends with the platform separator; for "/d/dom" and "/t/x.jar" the first
        // lines are readDomain('/d/dom') and addTemplate('/t/x.jar').
        buf.append("readDomain('");
        buf.append(domainHome);
        buf.append("')");
        buf.append(lineSeparator);
        buf.append("addTemplate('");
        buf.append(templateLocation);
        buf.append("')");
        buf.append(lineSeparator);
        buf.append("updateDomain()");
        buf.append(lineSeparator);
        buf.append("closeDomain()");
        buf.append(lineSeparator);
        buf.append("exit()");
        buf.append(lineSeparator);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());

        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, logname, buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
        antUtil.setProperty("DOMAIN_HOME", domainHome);
        antUtil.setProperty("TEMPLATE_LOCATION", templateLocation);
        if (OSValidator.isWindows()) {
            AntUtil.runTarget("addTemplate-win");
        } else {
            AntUtil.runTarget("addTemplate-unix");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "addTemplate()");
    }

    /**
     * Miscellaneous changes required by OIM Applications
     * @param m_logger
     * @param domainHome
     */
    public static void miscUpgradeChanges(Logger m_logger, String domainHome) throws OIMUpgradeException {
        // Passes an empty script text and sets only DOMAIN_HOME and OIM_TARGET before running the
        // misc-upgrade target.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: " + "miscUpgradeChanges()");
        domainHome = domainHome.replace('\\', '/');
        StringBuffer buf = new StringBuffer();
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : " + domainHome);

        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, "MiscUpgrade", buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
        antUtil.setProperty("DOMAIN_HOME", domainHome);
        antUtil.setProperty("OIM_TARGET", paramMap.get("OIM_TARGET"));
        if (OSValidator.isWindows()) {
            AntUtil.runTarget("miscUpgrade-win");
        } else {
            AntUtil.runTarget("miscUpgrade-unix");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "miscUpgradeChanges()");
    }

    /**
     * Change Version for changed application
     * @param m_logger
     * @param domainHome
     */
    public static void changeAppVersion(Logger m_logger, String domainHome) throws OIMUpgradeException {
        // Sets the target version from the map's "targetVersion" and runs the change-version
        // target; the script text is empty.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: " + "changeAppVersion()");
        domainHome = domainHome.replace('\\', '/');
        StringBuffer buf = new StringBuffer();
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "domainHome : " + domainHome);

        // Property names differ between targets: this one uses "domainHome", while addTemplate and
        // miscUpgradeChanges use "DOMAIN_HOME".
        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, "changeAppVersion", buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
        antUtil.setProperty("domainHome", domainHome);
        antUtil.setProperty("version", paramMap.get("targetVersion"));
        if (OSValidator.isWindows()) {
            AntUtil.runTarget("changeAppVersion-win");
        } else {
            AntUtil.runTarget("changeAppVersion-unix");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: " + "changeAppVersion()");
    }

    /**
     * Validates setDomainEnv
     * @return
     */

    public static boolean validateSetDomainEnv() {
        // True when the start-script template is already recorded in domain-info.xml.
        return checkTemplateApplied(OIMUpgradeConstants.R2PS2_StartScript_TEMPLATE, domainDir);
    }

    /**
     * Verifies if there is a need to update the setDomainEnv
     * @return
     */
    public static boolean checkSetDomainEnv() {
        // Returns true only when the domain needs the start-script template: it is not recorded in
        // domain-info.xml and bin/setOIMDomainEnv (.cmd on Windows, .sh elsewhere) does not exist.
        // Either one present gives false.
        String oimMemorySettingFile = null;
        Boolean isParamPresentInSetDomainEnv = false;
        Boolean isTemplateApplied = checkTemplateApplied(OIMUpgradeConstants.R2PS2_StartScript_TEMPLATE, domainDir);
        if (OSValidator.isWindows()) {
            oimMemorySettingFile = domainDir + File.separator + "bin" + File.separator + "setOIMDomainEnv.cmd";
        } else {
            oimMemorySettingFile = domainDir + File.separator + "bin" + File.separator + "setOIMDomainEnv.sh";
        }
        File f = new File(oimMemorySettingFile);
        if (f.exists()) {
            isParamPresentInSetDomainEnv = true;
        }
        if (isTemplateApplied || isParamPresentInSetDomainEnv) {
            return false;
        }
        return true;
    }

    /**
     * Updates setDomainEnv
     * @throws OIMUpgradeException
     */
    public static void updateSetDomainEnv() throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Update setDomainEnv Starts...");
        // Reads both homes from the map again, with forward slashes; the local oimOracleHome hides
        // the static field for the rest of this method.
        String domainHome = paramMap.get("domainHome");
        String oimOracleHome = paramMap.get("OIMHomeDirectory");
        String eol = System.getProperty("line.separator");
        StringBuffer wlstCommand = new StringBuffer();
        try {
            domainHome = domainHome.replace('\\', '/');
            oimOracleHome = oimOracleHome.replace('\\', '/');

            // Script differs from addTemplate's: it calls updateSetDomainEnv() instead of
            // updateDomain() and has no exit() line. The template path is <OIM
            // home>/server/upgrade/<start-script template>.
            wlstCommand.append("readDomain('" + domainHome + "')" + eol);
            wlstCommand.append("addTemplate('" + oimOracleHome + File.separator + "server" + File.separator + "upgrade" +
                               File.separator + OIMUpgradeConstants.R2PS2_StartScript_TEMPLATE + "')" + eol);
            wlstCommand.append("updateSetDomainEnv()" + eol);
            wlstCommand.append("closeDomain()" + eol);

            System.out.println(wlstCommand.toString());
            AntUtil antUtil =
                new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator +
                            "upgrade", (HashMap)paramMap, "Update_setDomainEnv", wlstCommand.toString());
            antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
            antUtil.setProperty("DOMAIN_HOME", domainHome);
            antUtil.setProperty("TEMPLATE_LOCATION",
                                oimOracleHome + File.separator + "server" + File.separator + "upgrade" + File.separator +
                                OIMUpgradeConstants.R2PS2_StartScript_TEMPLATE);
            // Runs the same add-template targets as addTemplate, with this script text and
            // TEMPLATE_LOCATION.
            if (OSValidator.isWindows()) {
                AntUtil.runTarget("addTemplate-win");
            } else {
                AntUtil.runTarget("addTemplate-unix");
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "setOIMDomainEnv updated successfully");
        } catch (Exception ex) {
            WriteLog.write(m_logger, ex);
            throw new OIMUpgradeException("An error occured while updating domain home with setOIMDomainEnv" +
                                          ".sh/cmd");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Update setDomainEnv Ends...");

    }

    /**
     * Method updates the JPS Config Directory
     * @throws OIMUpgradeException
     */
    public static void updateJPSConfig() throws OIMUpgradeException {
        // Registers each policy file found in the migration directory as a source context in the
        // copied jps-config-jse.xml there, keyed by file name with the full path as value. With BI
        // enabled, files passing the app-policies filter are added as well.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Updating the JPS Config Directory");
        String jpsConfig = migrationDir + File.separator + "jps-config-jse.xml";
        File migDir = new File(migrationDir);
        FilenameFilter filter = new JaznFileNameFilter();
        // listFiles returns null when the migration directory does not exist, so
        // copyJAZNtoMigrationDirectory must have created it first.
        File[] jaznFiles = migDir.listFiles(filter);

        Map<String, String> srcContexts = new HashMap<String, String>(jaznFiles.length);
        for (File file : jaznFiles) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Adding context :" + file.getName());
            srcContexts.put(file.getName(), file.getPath());
        }
        if ("true".equalsIgnoreCase(isBIPEnabled)) {
            FilenameFilter appPolicyfilter = new AppPoliciesFileNameFilter();
            File[] appPoliciesFiles = migDir.listFiles(appPolicyfilter);
            for (File file : appPoliciesFiles) {
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Adding context :" + file.getName());
                // Put with the file name as key, so a name already added by the first filter keeps
                // only the later path.
                srcContexts.put(file.getName(), file.getPath());
            }
        }

        try {
            JpsMigrationUtil.updateJpsConfig(jpsConfig, srcContexts);
        } catch (Exception e) {
            throw new OIMUpgradeException("Error in Updating JPS Config", e);
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Update of JPS Config Complete");
    }

    /**
     * Method updates the JPS config file for migratory contextx
     * @param logger
     * @param jpsConfigFileForUpdation
     * @param contextToBeAddedDir
     * @throws Exception
     */
    public static void updateJPSConfig(Logger logger, String jpsConfigFileForUpdation,
                                       String contextToBeAddedDir) throws Exception {
        // Same context registration as the no-argument updateJPSConfig, but with the caller's
        // config file and directory, the caller's logger, no BI files, and exceptions passed up
        // unchanged.
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Updating the JPS Config File");
        File policyBackupDir = new File(contextToBeAddedDir);
        FilenameFilter filter = new JaznFileNameFilter();
        File[] jaznFiles = policyBackupDir.listFiles(filter);

        Map<String, String> srcContexts = new HashMap<String, String>(jaznFiles.length);
        for (File file : jaznFiles) {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Adding context :" + file.getName());
            srcContexts.put(file.getName(), file.getPath());
        }

        JpsMigrationUtil.updateJpsConfig(jpsConfigFileForUpdation, srcContexts);

        WriteLog.writeMessage(logger, ODLLevel.INFO, "Update of JPS Config Complete");
    }

    /**
     * Writes an empty jazn-data XML document (a declaration and an empty root) at destFileLoc,
     * only when policy backup is enabled and the source is at least 11.1.2.0.0; otherwise it does
     * nothing.
     */
    public static void createFileForPolicyBackup(String destFileLoc) throws OIMUpgradeException {

        // Every '.' becomes '0' and the digits are compared as numbers: "11.1.2.0.0" gives
        // 1101020000, "11.1.1.7.0" gives 1101010700 (smaller, so false) and "11.1.2.3.0" gives
        // 1101020300 (true).
        boolean isSrcGreaterThanR2 =
            Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.',
                                                                                                   '0'));

        if (("true".equalsIgnoreCase(isPolicyBackupReqd)) && (isSrcGreaterThanR2)) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Creating base file for policy backup");
            try {
                // PrintWriter creates or truncates the file in UTF-8; the write fails if the
                // parent directory does not exist.
                PrintWriter writer = new PrintWriter(destFileLoc, "UTF-8");
                writer.println("<?xml version='1.0' encoding='utf-8'?>");
                writer.println("<jazn-data></jazn-data>");
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new OIMUpgradeException("Error while taking backup of policies. Please follow the steps \n 1) Manually take backup of policies.\n 2) In oim_upgrade_input.properties, add property is.policy.backup.reqd=false and run MT upgrade again.",
                                              e);
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Base file Created for policy backup");
        }
    }
    
    
    /**
     * Same base file, gated only by the passed flag with no source-version check; on failure it
     * throws the caller's message, and when skipped it logs why.
     */
    public static void createFileForPolicyBackup (String destFileLoc, String isPolicyBackupReqd, Logger logger, String errorMessage) throws Exception {
       
        if ("true".equalsIgnoreCase(isPolicyBackupReqd)) {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Creating base file for policy backup");
            try {
                PrintWriter writer = new PrintWriter(destFileLoc, "UTF-8");
                writer.println("<?xml version='1.0' encoding='utf-8'?>");
                writer.println("<jazn-data></jazn-data>");
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(errorMessage, e);
            }
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Base file Created for policy backup");
        } else {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "As isPolicyBackupReqd is: "+isPolicyBackupReqd+" , so policy backup is not required, not creating policy file for backup");
        }
        
    }

    /**
     * Exports the default policy store to fileName through the migrate script, then moves srcLoc
     * to destLoc by copying and deleting the source. It runs only when backup is enabled and the
     * source is 11.1.2.0.0 or later, using the same digit comparison as createFileForPolicyBackup.
     */
    public static void backupPolicies(String fileName, String srcLoc,
                               String destLoc) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Backup Required :: " + isPolicyBackupReqd);
        boolean isSrcGreaterThanR2 =
            Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.',
                                                                                                   '0'));
        if (("true".equalsIgnoreCase(isPolicyBackupReqd)) && isSrcGreaterThanR2) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Backup Starts...");
            String jpsConfig = migrationDir + File.separator + "jps-config-jse.xml";
            // The system property points the JPS libraries at the migration copy of
            // jps-config-jse.xml and stays set for the rest of the process.
            System.getProperties().setProperty("oracle.security.jps.config", jpsConfig);
            // Example: "-type policyStore -dst /r/backup.xml -configFile
            // <migration>/jps-config-jse.xml -src default -migrateIdStoreMapping true", so the
            // store's default context is the source.
            String commandLine =
                "-type policyStore -dst " + fileName + " -configFile " + jpsConfig + " -src default -migrateIdStoreMapping true";
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "commandLine is :: " + commandLine);

            try {
                // "backup" is the src argument, so the Ant log for this run is named
                // "MigrateJazn_backup".
                migrateSecurityStore(commandLine, "backup");
                File srcFile = new File(srcLoc);
                File destFile = new File(destLoc);
                UpgradeUtil.copyFile(srcFile, destFile);
                // Deletion happens only after the copy returns; a failed copy throws first and
                // leaves the source in place.
                srcFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                throw new OIMUpgradeException("Error while taking backup of policies. Please follow the steps \n 1) Manually take backup of policies.\n 2) In oim_upgrade_input.properties, add property is.policy.backup.reqd=false and run MT upgrade again.",
                                              e);
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Backup Ends...");
        }

    }

    
    /**
     * Runs the same export as the other backupPolicies, with the caller's JPS config, logger, map
     * and build file; it checks only the flag, not the source version, and does not move any file
     * afterwards.
     */
    public static void backupPolicies(String backupPolicyFileName, String backupPolicyFileWithPath,
                               String jpsConfigFilePath, String isPolicyBackupReqd, String errorMessage, Logger logger, Map<String, String> paramMap, String buildFileBaseDir, String buildFileName) throws Exception {
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Policy Backup Required :: " + isPolicyBackupReqd);
        if (("true".equalsIgnoreCase(isPolicyBackupReqd))) {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Policy Backup Starts...");
            System.getProperties().setProperty("oracle.security.jps.config", jpsConfigFilePath);
            String commandLine =
                "-type policyStore -dst " + backupPolicyFileName + " -configFile " + jpsConfigFilePath + " -src default -migrateIdStoreMapping true";
            WriteLog.writeMessage(logger, ODLLevel.INFO, "commandLine is :: " + commandLine);

            try {
                migrateSecurityStore(logger, commandLine, "backup", buildFileBaseDir, buildFileName, paramMap);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(errorMessage, e);
            }
            // backupPolicyFileWithPath is used only in this log line; the export itself writes to
            // backupPolicyFileName.
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Policy Backup Ends...Policies backedup in: "+backupPolicyFileWithPath);
        }

    }

    /**
     * Method migrates the JAZN files got from OIM Applications
     * @throws OIMUpgradeException
     */
    public static void migrateJAZN() throws OIMUpgradeException {
        // Imports each policy file in the migration directory into the default policy store, one
        // migrate-script run per file. Files are taken in HashMap key order, which is not fixed,
        // and the first failure stops the remaining files and is rethrown as an
        // OIMUpgradeException.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Migrate Jazn Starts...");
        String jpsConfig = migrationDir + File.separator + "jps-config-jse.xml";
        System.getProperties().setProperty("oracle.security.jps.config", jpsConfig);
        // Ends with "-src " so a file name can be appended: jazn-data-oim.xml gives "...
        // -configFile <cfg> -src jazn-data-oim.xml".
        String commandLine = "-type policyStore -dst default -configFile " + jpsConfig + " -src ";
        File migDir = new File(migrationDir);
        FilenameFilter filter = new JaznFileNameFilter();
        // The directory must exist; a null from listFiles stops this method before any run.
        File[] jaznFiles = migDir.listFiles(filter);

        Map<String, String> srcContexts = new HashMap<String, String>(jaznFiles.length);
        for (File file : jaznFiles) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Adding context :" + file.getName());
            srcContexts.put(file.getName(), file.getPath());
        }

        try {

            for (String src : srcContexts.keySet()) {
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Starting migration for context ...  " + src + "\n");
                // The file name, not the full path, is passed as the source context, matching the
                // keys that updateJPSConfig registers.
                migrateSecurityStore(commandLine + src, src);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new OIMUpgradeException("Error in MigratingSecurity Store", e);
        }
    }

    /**
     * Method to migrate JAZN files to the policy store. This method uses migrateSecurityStore.py to migrate
     * @param logger
     * @param jpsConfigPath
     * @param jaznsToMigrateDir
     * @param buildFileBaseDir
     * @param buildFileName
     * @param paramMap
     * @throws Exception
     */
    public static void migrateJAZN(Logger logger, String jpsConfigPath, String jaznsToMigrateDir,
                                   String buildFileBaseDir, String buildFileName,
                                   Map<String, String> paramMap) throws Exception {
        // Same per-file import as migrateJAZN(), with the caller's JPS config, directory, logger,
        // map and build file; the first failure is rethrown with the same message as a plain
        // Exception.
        WriteLog.writeMessage(logger, ODLLevel.INFO, "Migrate Jazn Starts...");
        System.getProperties().setProperty("oracle.security.jps.config", jpsConfigPath);
        String commandLine = "-type policyStore -dst default -configFile " + jpsConfigPath + " -src ";
        File migDir = new File(jaznsToMigrateDir);
        FilenameFilter filter = new JaznFileNameFilter();
        File[] jaznFiles = migDir.listFiles(filter);

        Map<String, String> srcContexts = new HashMap<String, String>(jaznFiles.length);
        for (File file : jaznFiles) {
            WriteLog.writeMessage(logger, ODLLevel.INFO, "Adding context :" + file.getName());
            srcContexts.put(file.getName(), file.getPath());
        }

        try {

            for (String src : srcContexts.keySet()) {
                WriteLog.writeMessage(logger, ODLLevel.INFO, "Starting migration for context ...  " + src + "\n");
                migrateSecurityStore(logger, commandLine + src, src, buildFileBaseDir, buildFileName, paramMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("Error in MigratingSecurity Store", e);
        }

    }

    /**
     * Migrates context to Security Store
     * @param commandLine
     * @param src
     * @throws OIMUpgradeException
     */
    private static void migrateSecurityStore(String commandLine, String src) throws OIMUpgradeException {
        // Runs one migrate-script invocation through the Ant build file in <OIM
        // home>/server/upgrade; the script text is "migrateSecurityStore.py " plus the options,
        // and the run is logged as "MigrateJazn_" plus src.
        StringBuffer buf = new StringBuffer();
        buf.append("migrateSecurityStore.py ");
        buf.append(commandLine);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "buffer : " + buf.toString());

        AntUtil antUtil =
            new AntUtil("oim-upgrade-plugin.xml", oimOracleHome + File.separator + "server" + File.separator + "upgrade",
                        (HashMap)paramMap, "MigrateJazn_" + src, buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));

        // The options also go in as a property, so the target receives them both in the script
        // text and as "options".
        antUtil.setProperty("options", commandLine);
        antUtil.setProperty("src", src);
        try {
            if (OSValidator.isWindows()) {
                // runTargetWithNoProcessing is used here, not runTarget as in the other methods;
                // any failure is wrapped in an OIMUpgradeException.
                AntUtil.runTargetWithNoProcessing("migrateJazn-win");
            } else {
                AntUtil.runTargetWithNoProcessing("migrateJazn-unix");
            }

        } catch (Exception e) {
            throw new OIMUpgradeException(e);

        }
    }
    
    /**
     * Migrates context to Security Store.
     * @param logger
     * @param commandLine
     * @param src
     * @param buildFileBaseDir
     * @param buildFileName
     * @param paramMap
     * @throws Exception
     */
    private static void migrateSecurityStore(Logger logger, String commandLine, String src, String buildFileBaseDir, String buildFileName,
                                            Map<String, String> paramMap) throws Exception {
        // Same as the other migrateSecurityStore, but with a caller-chosen build file and map, and
        // with failures passed up unwrapped.
        StringBuffer buf = new StringBuffer();
        buf.append("migrateSecurityStore.py ");
        buf.append(commandLine);
        WriteLog.writeMessage(logger, ODLLevel.INFO, "buffer : " + buf.toString());

        AntUtil antUtil =
            new AntUtil(buildFileName, buildFileBaseDir,
                        (HashMap)paramMap, "MigrateJazn_" + src, buf.toString());
        antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));

        antUtil.setProperty("options", commandLine);
        antUtil.setProperty("src", src);
        if (OSValidator.isWindows()) {
            AntUtil.runTargetWithNoProcessing("migrateJazn-win");
        } else {
            AntUtil.runTargetWithNoProcessing("migrateJazn-unix");
        }


    }

    /**
     * Copies JAZN Files to Migration Directory
     * @throws OIMUpgradeException
     */
    public static void copyJAZNtoMigrationDirectory() throws OIMUpgradeException {
        // Creates the temp, migration and migration/bootstrap directories when missing, since the
        // copies below write into them.
        File fTemp = new File(tempDirectory);
        if (!fTemp.exists())
            fTemp.mkdirs();
        File fMigration = new File(migrationDir);
        if (!fMigration.exists())
            fMigration.mkdirs();
        File fBootStrap = new File(migrationDir + File.separator + "bootstrap");
        if (!fBootStrap.exists())
            fBootStrap.mkdirs();

        // The self-service EAR is an archive and is unpacked first; unzip swallows errors, so a
        // failed unpack shows up as a failed copy of its jazn-data.xml below.
        unzip(lolcationofSelfServiceEAR, tempDirectory);


        // copies Jazn Data of self service
        UpgradeUtil.copyFile(new File(tempDirectory + File.separator + "META-INF" + File.separator + "jazn-data.xml"),
                             new File(migrationDir + File.separator + "jazn-data-self.xml"));

        // copies Jazn Data of oim
        UpgradeUtil.copyFile(new File(locationOfOIMEAR + File.separator + "META-INF" + File.separator + "jazn-data.xml"),
                             new File(migrationDir + File.separator + "jazn-data-oim.xml"));

        // copies JPS Config file
        String sourceLoc = null;
        // Exact, case-sensitive test: a serverType of "wls" takes the WAS source paths here even
        // though initUtil took the WLS EAR paths for it.
        if ("WLS".equals(serverType)) {
            sourceLoc = domainDir + File.separator + relativeLocationofJPSCONFIG;
        } else {
            sourceLoc = wasCellHome + File.separator + relativeLocationofJPSCONFIG_WAS;
        }
        // Copied as jps-config-jse.xml in the migration directory; updateJPSConfig, migrateJAZN,
        // migrateAppPolicies and backupPolicies all use this copy.
        UpgradeUtil.copyFile(new File(sourceLoc), new File(migrationDir + File.separator + "jps-config-jse.xml"));

        // Copy Cwallet File
        String bootstrapSrcLoc = null;
        if ("WLS".equals(serverType)) {
            bootstrapSrcLoc = locationBootStrapDir + File.separator + "cwallet.sso";
        } else {
            bootstrapSrcLoc = locationBootStrapDirWas + File.separator + "cwallet.sso";
        }
        // The wallet goes into migration/bootstrap next to the copied JPS config.
        UpgradeUtil.copyFile(new File(bootstrapSrcLoc),
                             new File(migrationDir + File.separator + "bootstrap" + File.separator + "cwallet.sso"));

        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "isBIPEnabled :: " + isBIPEnabled);
        if ("true".equalsIgnoreCase(isBIPEnabled)) {
            // Copies BI Jazn Data
            String srcBIpolicyLoc =
                (middlewareHome + File.separator + "oracle_bip" + File.separator + "bifoundation" +
                 File.separator + "admin" + File.separator + "provisioning" + File.separator +
                 "bi-policystore-systemrole.xml");
            String destBIpolicyLoc =
                migrationDir + File.separator + "bi-policystore-systemrole-jazn.xml";
            // The renamed copies sit in the migration directory that the file-name filters of
            // updateJPSConfig, migrateJAZN and migrateAppPolicies scan.
            UpgradeUtil.copyFile(new File(srcBIpolicyLoc), new File(destBIpolicyLoc));
            String srcOIMBIpolicyLoc =
                oimOracleHome + File.separator + "server" + File.separator + "reports" + File.separator +
                "oim-bi-policystore.xml";
            String destOIMBIpolicyLoc = migrationDir + File.separator + "oim-bi-policystore-appPoliciesMigrate.xml";
            UpgradeUtil.copyFile(new File(srcOIMBIpolicyLoc), new File(destOIMBIpolicyLoc));
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Migrate Jazn Ends...");
    }

    /**
     * Method to migrate App Policies
     * @throws OIMUpgradeException
     */

    public static void migrateAppPolicies() throws OIMUpgradeException {

        // Imports each file passing the app-policies filter into the default store as policies of
        // application "obi", without overwriting existing ones. One migrate-script run per file,
        // in unfixed HashMap order, and the first failure stops the rest.
        String jpsConfig = migrationDir + File.separator + "jps-config-jse.xml";
        System.getProperties().setProperty("oracle.security.jps.config", jpsConfig);
        // The file name is appended after "-src ", as in migrateJAZN.
        String commandLine =
            "-type appPolicies -srcApp obi -overWrite false -dst default -configFile " + jpsConfig + " -src ";
        File migDir = new File(migrationDir);
        FilenameFilter filter = new AppPoliciesFileNameFilter();
        File[] appPoliciesFiles = migDir.listFiles(filter);

        Map<String, String> srcContexts = new HashMap<String, String>(appPoliciesFiles.length);
        for (File file : appPoliciesFiles) {
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Adding context :" + file.getName());
            srcContexts.put(file.getName(), file.getPath());
        }

        try {

            for (String src : srcContexts.keySet()) {
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Starting migration for context ...  " + src + "\n");
                migrateSecurityStore(commandLine + src, src);
            }
        } catch (Exception e) {
            throw new OIMUpgradeException("Error in MigratingSecurity Store", e);
        }

    }
    
    /**
     * Unzips ZipFile
     * @param compositeZip
     * @param templocation
     */
    
    public static void unzip(String compositeZip, String templocation) {
        // Uses the logger stored by initUtil, so before initUtil the unzip has no logger.
        ZipUnzip zipUtil = new ZipUnzip(m_logger);
        // Existing files are overwritten. Any exception is logged and swallowed, so
        // callers cannot tell whether the unzip succeeded.
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        try {
            zipUtil.unZip(compositeZip, templocation);
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
        }
        return;
    }
    
    /**
     * Fetches OIM Admin Password from DB
     * @param connection
     * @return OIM Password
     * @throws OIMUpgradeException
     */
    public static String getAdminPassWord(Connection connection) throws OIMUpgradeException {
        // Returns the cached password when one exists; otherwise it reads usr_password for the
        // fixed login and decrypts it with tcCryptoUtil. Any failure, including a decryption
        // error, ends up as an OIMUpgradeException carrying the retrieval message.
        String AdminPass = "";
        String msg = "";
        // After one successful call the result comes from this cache and the connection argument
        // is ignored.
        if (null != oimAdminPasswd)
            return oimAdminPasswd;
        try {
            Statement stmt =
                connection.createStatement();
            ResultSet AdminPassSet =
                stmt.executeQuery("select usr_password from usr where usr_login='" +
                                  "XELSYSADM" + "'");
            // With several rows, the last row read wins; with none, AdminPass keeps its initial
            // value and is still passed to decrypt.
            while (AdminPassSet.next()) {
                AdminPass = AdminPassSet.getString("usr_password").trim();
            }
    
            // Always true here, because AdminPass starts non-null and trim never returns null.
            if (null != AdminPass) {
                try {
                    AdminPass =
                            tcCryptoUtil.decrypt(AdminPass, "DBSecretKey");
                    oimAdminPasswd = AdminPass;
                } catch (tcCryptoException e) {
                    msg = "Error in decrypting the system password";
                    WriteLog.writeMessage(m_logger, ODLLevel.ERROR, msg, e);
                    // Thrown inside the outer try, so the outer catch wraps it again with the
                    // retrieval message and logs it a second time.
                    throw new OIMUpgradeException(msg, e);
                }
    
            }
        } catch (Exception e) {
            msg = "Error while retreiving Admin Password";
            WriteLog.writeMessage(m_logger, ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e);
        }
        // Returns the cache field, which is set only after a successful decryption.
        return oimAdminPasswd;
    }
    
}
