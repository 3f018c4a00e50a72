/*
 * Runs the authorization step of the upgrade through the upgrade plug-in contract. examine checks
 * whether the source domain's jps-config.xml shows a reassociated policy store. preUpgradeReport
 * turns that check into an HTML report. doUpgrade first repoints the SOA workflow JPS context to
 * oim and then adds two trust properties to the trust.provider.embedded property set. Each entry
 * point first calls getParamsFromMap, which copies the upgrade parameters into static fields that
 * the later steps read. Those values, like the logger, are shared by every instance and replaced
 * by the most recent call.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization;

import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JPSContextUpdate;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JpsMigrationUtil;
import oracle.iam.oimupgrade.standalone.feature.domainupgrade.DomainUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.oimupgrade.standalone.utils.ZipUnzip;
import oracle.security.jps.v11_1.config.jaxb.PropertyType;

/**
 * To do authorization upgrade
 */
public class AuthorizationUpgrade implements OIMUpgradable {

    /**
     * Static state filled by getParamsFromMap; all instances share it and each call replaces it.
     */
    static String migrationDir = null;
    static String domainDir = null;
    static String wasCellHome = null;
    static String serverType = null;
    static String oimOracleHome = null;
    static String sourceVersion = null;
    /**
     * The EAR paths are joined to oimOracleHome by getParamsFromMap; the _WAS variants are chosen
     * whenever serverType is not WLS.
     */
    static String relativeLocationOfOIMEAR = "server/apps/oim.ear";
    static String relativeLocationOfOIMEAR_WAS = "server/apps/was/oim.ear";
    static String relativeLocationOfSelfServiceEAR =
            "server/apps/oracle.iam.console.identity.self-service.ear";
    static String relativeLocationOfSelfServiceEAR_WAS =
            "server/apps/was/oracle.iam.console.identity.self-service.ear";
    static String relativeLocationofJPSCONFIG = "config/fmwconfig/jps-config-jse.xml";
    static String relativeLocationofJPSCONFIG_WAS = "fmwconfig/jps-config-jse.xml";
    static final String nameOfSelfServiceEAR =
            "oracle.iam.console.identity.self-service.ear";
    static final String nameOfOIMEAR = "oim.ear";
    /**
     * Per-instance locations computed by getParamsFromMap from the static homes; both bootstrap
     * paths are set whatever the server type.
     */
    String locationOfOIMEAR = null;
    String lolcationofSelfServiceEAR = null;
    String locationBootStrapDir = null;
    String locationBootStrapDirWas = null;
    static String relativeLocationofBootStrap =
            "config/fmwconfig/bootstrap";
    static String relativeLocationofBootStrap_WAS =
            "fmwconfig/bootstrap";
    static String tempDirectory = null;
    static String outputReportFolder = null;
    /**
     * Static, so a logger passed to the constructor or to any entry method replaces the one used
     * by every instance, including the static unzip helper.
     */
    private static Logger m_logger = null;
    private static PrintStream output;

    /**
     * Admin and SOA connection values copied from the map by getParamsFromMap; weblogicProtocol is
     * set only when serverType is WLS, in any letter case.
     */
    static String adminHost = null;
    static String adminPort = null;
    static String user = null;
    static String adminPassword = null;
    static String soaHost = null;
    static String soaPort = null;
    static String soaUserName = null;
    static String soaPassword = null;
    static String soaServerName = null;
    static String weblogicProtocol = null;
    static String soaProtocol = null;
    static String middlewareHome = null;


    /**
     * Created anew on each doUpgrade call with the current logger.
     */
    private DomainUpgradeUtil domainUpgUtil;

    /**
     * Stores the logger statically; each entry method overwrites it again with its own logger
     * argument.
     */
    public AuthorizationUpgrade(Logger logger) {
        m_logger = logger;
    }

    /**
     * Leaves the static logger as it was, which is null until some constructor or entry method
     * sets it.
     */
    public AuthorizationUpgrade() {
        super();
    }

    /**
     * This method performs the Authorization upgrade. <br> 1. Sets the SOA
     * JPS context name to oim. <br> 2. Updates the trust.provider.embedded
     * property set of jps-config.xml with the trust issuer and alias names.
     */
    @Override
    public void doUpgrade(Connection connection, Map<String, String> map,
                          Logger logger) throws OIMUpgradeException {
        // Uses the argument logger because the static one is only replaced on the next line.
        WriteLog.writeMessage(logger, ODLLevel.INFO, "inside function AuthorizationUpgrade.doUpgrade" );
        m_logger = logger;
        domainUpgUtil = new DomainUpgradeUtil(m_logger);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Authorization.doUpgrade start...");
        // Must run before the config path is built below, because serverType, domainDir and
        // wasCellHome are statics that it fills.
        getParamsFromMap(map);
        /* SOA JPS
         * config property change*/
        UpdateSoaJPSContextName soaJPSUpdate = new UpdateSoaJPSContextName();
        // The SOA step runs first; if it throws, the exception leaves doUpgrade and the trust
        // properties are not touched.
        soaJPSUpdate.updateSoaJPSContextName(map, logger);
        
        // The two properties to add are keyed by property name, so each name appears once in the
        // map passed to the JPS utility.
        HashMap<String, PropertyType> propertyMap = new HashMap<String, PropertyType>();
        String propertySetName = "trust.provider.embedded";
        PropertyType prop1 = new PropertyType();
        String property1Name1 = "trust.issuerName";
        prop1.setValue("www.oracle.com");
        prop1.setName(property1Name1);
        propertyMap.put(property1Name1, prop1);

        PropertyType prop2 = new PropertyType();
        String property1Name2 = "trust.aliasName";
        prop2.setValue("xell");
        prop2.setName(property1Name2);
        propertyMap.put(property1Name2, prop2);
        // Uses the WAS cell home for WAS and domainDir otherwise.
        String configFile = "WAS".equalsIgnoreCase(serverType) ?
            wasCellHome + File.separator + "fmwconfig" + File.separator + "jps-config.xml" :
            domainDir + File.separator + "config" + File.separator + "fmwconfig" +
            File.separator + "jps-config.xml";
        try {

            // Returns the properties the utility actually added, which are only logged; any
            // failure here is logged at SEVERE and rethrown as OIMUpgradeException with the cause
            // attached.
            HashMap<String, PropertyType> addedJPSProperties =JpsMigrationUtil.updateJPSProperties(configFile, propertySetName, propertyMap);
            String propertySetMessage =
                        propertySetName + " is updated";
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, propertySetMessage);
    
                    // An empty result just skips the per-property log lines.
                    if (addedJPSProperties.size() > 0) {
                        for (Map.Entry<String, PropertyType> entry :
                             addedJPSProperties.entrySet()) {
                            String key = entry.getKey();
                            PropertyType propObject = entry.getValue();
                            String propertyMessaage =
                                "Property name " + propObject.getName() + " and" +
                                " value " + propObject.getValue() + " is added";
    
                            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                                  propertyMessaage);
    
                        }
                    }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "updateJPSProperties function is exceuted");
        } catch (Exception e) {
           String msg =
                "Exception encountered while updating JPS Properties";
            m_logger.log(ODLLevel.SEVERE, msg, e);
            throw new OIMUpgradeException(msg, e);


        }

        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Authorization.doUpgrade ends...");
    }


    /**
     * Reads the upgrade parameters from the map and derives the locations
     * used by the upgrade.
     *
     * @param map Map<String,String>
     */
    public void getParamsFromMap(Map<String, String> map) {
        // Each value is a plain lookup, so a missing key leaves its field null; tempDirectory is
        // reportDir plus a temp subfolder, e.g. reportDir /r gives /r/temp.
        oimOracleHome = map.get("OIMHomeDirectory");
        sourceVersion = map.get("sourceVersion");
        serverType = map.get("serverType");
        outputReportFolder = map.get("reportDir");
        tempDirectory = outputReportFolder + File.separator + "temp";
        adminHost = map.get("adminHostMachine");
        adminPort = map.get("adminport");
        user = map.get("adminUsername");
        adminPassword = map.get("adminPassword");
        soaHost = map.get("soaHostMachine");
        soaPort = map.get("soaPortNumber");
        soaUserName = map.get("SOAUsername");
        soaPassword = map.get("SOAPassword");
        migrationDir = map.get("migrationDir");
        // A case-insensitive WLS selects the plain EAR paths, and any other value, null included,
        // selects the was subfolder; e.g. OIMHomeDirectory /u01/oim gives
        // /u01/oim/server/apps/oim.ear for WLS and /u01/oim/server/apps/was/oim.ear otherwise.
        if ("WLS".equalsIgnoreCase(serverType)) {
            weblogicProtocol = map.get("weblogic_Protocol");
            locationOfOIMEAR =
                    oimOracleHome + File.separator + relativeLocationOfOIMEAR;
            lolcationofSelfServiceEAR =
                    oimOracleHome + File.separator + relativeLocationOfSelfServiceEAR;
        } else {
            locationOfOIMEAR =
                    oimOracleHome + File.separator + relativeLocationOfOIMEAR_WAS;
            lolcationofSelfServiceEAR =
                    oimOracleHome + File.separator + relativeLocationOfSelfServiceEAR_WAS;
        }
        domainDir = map.get("domainHome");
        wasCellHome = map.get("wasCellHome");
        // Both bootstrap locations are built regardless of server type, from domainHome and
        // wasCellHome respectively.
        locationBootStrapDir =
                domainDir + File.separator + relativeLocationofBootStrap;
        locationBootStrapDirWas =
                wasCellHome + File.separator + relativeLocationofBootStrap_WAS;
        // Logs every derived location, which is where to look when a path is wrong; the passwords
        // read above are not part of this message.
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "oimOracleHome :: " + oimOracleHome +
                              ", sourceVersion :: " + sourceVersion +
                              ", outputReportFolder :: " + outputReportFolder +
                              ", tempDirectory :: " + tempDirectory +
                              ", migrationDir :: " + migrationDir +
                              ", locationOfOIMEAR :: " + locationOfOIMEAR +
                              ", lolcationofSelfServiceEAR :: " +
                              lolcationofSelfServiceEAR + ", domainDir :: " +
                              domainDir + ", wasCellHome :: " + wasCellHome +
                              ", serverType :: " + serverType +
                              ", locationBootStrapDir :: " +
                              locationBootStrapDir +
                              ", locationBootStrapDirWas :: " +
                              locationBootStrapDirWas);
    }

    private void grantPermissionsUpgrade(Map<String, String> map) throws OIMUpgradeException {

            WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: Grant Permissions for WLS");

            String oimHome = map.get("OIMHomeDirectory");
            String baseDir = oimHome + File.separator + "server" + File.separator + "upgrade";
            String strAdminHost = map.get("adminHostMachine");
            String strAdminPort = map.get("adminport");
            String serverURL =
                    weblogicProtocol + "://" + strAdminHost + ":" + strAdminPort;

            AntUtil antUtil =
                new AntUtil("oim-upgrade-plugin.xml", baseDir, (HashMap)map, "grantPermissionsUpgrade");

            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                  "About to call the target grantPermissionsWLSMDSmerge-unix");
            antUtil.setProperty("WLS_USER_NAME", map.get("adminUsername"));
            antUtil.setProperty("ssl_args", map.get("ssl_args"));
            antUtil.setProperty("WLS_USER_PASS", map.get("adminPassword"));
            antUtil.setProperty("WLS_SERVER_URL", serverURL);
            antUtil.setProperty("OIM_HOME", oimHome);
            if (OSValidator.isWindows()) {
                AntUtil.runTarget("grantPermissionsWLSMDSmerge-win");
            } else {
                AntUtil.runTarget("grantPermissionsWLSMDSmerge-unix");
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: Grant Permissions for WLS");

    }

    /*
     * Unzip the Zip file and inner zip files
     * @param compositeZip
     * @param templocation
     */
    private static void unzip(String compositeZip, String templocation) {

        ZipUnzip zipUtil = new ZipUnzip(m_logger);
        // Existing files are overwritten; unzip failures are logged and not rethrown.
        zipUtil.setMode(ZipUnzip.MODE_OVERWRITE);
        try {
            zipUtil.unZip(compositeZip, templocation);
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
        }


    }

    /**
     * This method examines whether the domain was reassociated, for WLS and
     * WAS source versions from 11.1.2.0.0 on.
     *
     * @param connection DB Connection
     * @param map Upgrade Parameters
     *
     *
     * @return boolean True if can proceed upgrade false if it shouldn't
     */
    @Override
    public boolean examine(Connection connection, Map<String, String> map,
                           Logger logger) {
        // Sets the logger and parameters itself, so examine works whether it is called alone or
        // from preUpgradeReport.
        m_logger = logger;
        getParamsFromMap(map);

        // Starts true, so a server type other than exactly WLS or WAS (a case-sensitive match
        // here), or a source version below 11.1.2.0.0, lets the upgrade proceed without any check.
        Boolean ret = true;
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Server Type received in examine of AuthorizationUpgrade :: " +
                              serverType);

        if ("WLS".equals(serverType)) {
            // Versions are compared as numbers after each dot becomes a zero: 11.1.2.0.0 becomes
            // 1101020000 and 11.1.1.7.0 becomes 1101010700, so the latter falls below the
            // threshold and is not checked.
            if (Double.valueOf(sourceVersion.replace('.', '0')) >=
                Double.valueOf("11.1.2.0.0".replace('.', '0'))) {

                WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                      "Authorization.Examine Starts...");
                try {
                    JPSContextUpdate util = new JPSContextUpdate();
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Domain Directory... " + domainDir);
                    // For WLS the check reads jps-config.xml under domainHome/config/fmwconfig;
                    // any exception counts as not reassociated and yields false.
                    ret =
                            util.checkDomainReassoc(domainDir + File.separator + "config" +
                            File.separator + "fmwconfig",
                                                    "jps-config.xml", logger);
                } catch (Exception e) {
                    WriteLog.write(m_logger, e);
                    ret = false;
                }
                WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                      "Authorization.Examine Ends...");
            }
        } else if ("WAS".equals(serverType)) {
            if (Double.valueOf(sourceVersion.replace('.', '0')) >=
                Double.valueOf("11.1.2.0.0".replace('.', '0'))) {

                WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                      "Authorization.Examine Starts...");
                try {
                    JPSContextUpdate util = new JPSContextUpdate();
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Domain Directory... " + wasCellHome);
                    // For WAS the file sits directly under wasCellHome/fmwconfig, with the same
                    // false-on-exception rule.
                    ret =
                            util.checkDomainReassoc(wasCellHome + File.separator + "fmwconfig",
                                                    "jps-config.xml", logger);
                } catch (Exception e) {
                    WriteLog.write(m_logger, e);
                    ret = false;
                }
                WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                      "Authorization.Examine Ends...");
            }
        }
        return ret;
    }

    /**
     * Writes the report only for source versions other than 11.1.1.3.0, 11.1.1.5.0 and 11.1.1.7.0;
     * for those three nothing is produced. The examine result is stored under one fixed
     * descriptive key.
     */
    @Override
    public void preUpgradeReport(Connection connection,
                                 Map<String, String> map, Logger logger) throws OIMUpgradeException {
       m_logger = logger;
       Map<String, Boolean> results = new HashMap<String, Boolean>();
       String sourceVersion = map.get("sourceVersion");
       boolean checkSourceVersion = "11.1.1.5.0".equals(sourceVersion) ||
                                    "11.1.1.7.0".equals(sourceVersion) || "11.1.1.3.0".equals(sourceVersion);
       if (!checkSourceVersion) {
           try {
               // Exceptions from examine or from writing the report are logged and rethrown with
               // only their message, so the original stack trace appears only in the log.
               Boolean isDomainReassociated = examine(connection, map, logger);
   
               results.put("Domain reassociated to DB based policy store",
                           isDomainReassociated);
   
               DomainReassocReport rptHandler =
                   new DomainReassocReport(m_logger, map);
               rptHandler.compileReport(results);
           } catch (Exception e) {
               WriteLog.write(m_logger, e);
               throw new OIMUpgradeException(e.getMessage());
           }
      }
    }

    /**
     * No post upgrade report is generated for authorization.
     *
     * @param connection JDBC connection to metadata repository
     * @param map Upgrade parameters
     */
    @Override
    public void postUpgradeReport(Connection connection,
                                  Map<String, String> map, Logger logger) {
    }

}
