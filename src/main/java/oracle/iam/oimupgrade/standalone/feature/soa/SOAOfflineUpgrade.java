/*
 * Upgrade step that deploys composites when ValidatorUpgradeUtil.performSoaUpgrade approves the
 * parameter map. It copies connection, path and version settings from the map into fields and
 * passes them to CompositeDeployerItem. doUpgrade stores the logger and map first, because
 * getParamsFromMap reads domainHome from m_params and upgradeComposite passes m_params on. The
 * examine hook always returns true, and both report hooks do nothing.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class SOAOfflineUpgrade implements OIMUpgradable {

    /**
     * Static, so values from the latest doUpgrade are shared by every instance.
     */
    static String soaPortNumber = null;
    static String soaHostMachine = null;
    static String WLName = null;
    static String WLPassWord = null;
    static String outputReportFolder = null;
    static String oim11gHome = "";
    private static Logger m_logger = null;
    private static String sourceVersion;
    private static String targetVersion;
    private static String oimMDSUserName = null;
    private static String oimMDSJDBCUrl = null;
    private static String oimMDSApplicationName = null;
    private static String oimMDSSchemaPassword = null;
    private String serverType;
    private Map<String,String> m_params = new HashMap<String,String>();
    private String soaAutoDeployHome = null;


    @Override
    public void doUpgrade(Connection connection, Map<String, String> map,
                          Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "SOAOfflineUpgrade.doUpgrade start...");
        m_params = map;
        // When the check fails, nothing is read or deployed and no completion message is logged.
        if (ValidatorUpgradeUtil.performSoaUpgrade(map)) {
            getParamsFromMap(map);
            upgradeComposite();
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "SOAOfflineUpgrade.doUpgrade completes.");
        }
    }

    @Override
         public void preUpgradeReport(Connection connection, Map<String, String> map,
                                 Logger logger) {
    }

    @Override
    public boolean examine(Connection connection, Map<String, String> map,
                           Logger logger) {
        return true;
    }

    @Override
    public void postUpgradeReport(Connection connection,
                                  Map<String, String> map,
                                  Logger logger) {
    }

   /**
    * The port string is parsed here, so a missing or non-numeric soaPortNumber throws
    * NumberFormatException before any deployment. loggingDirectory serves as the extraction
    * workspace.
    */
   private void upgradeComposite() throws OIMUpgradeException {
        // The constructor is what installs m_params as the shared params map that deployComposites
        // reads for sourceVersion and serverType.
        CompositeDeployerItem cdi = new CompositeDeployerItem(m_logger, m_params);
        cdi.deployComposites(soaHostMachine, WLName, WLPassWord, Integer.parseInt(soaPortNumber), oim11gHome,
                             outputReportFolder, soaAutoDeployHome);
       WriteLog.writeMessage(m_logger, ODLLevel.INFO, "SOAOfflineUpgrade.upgradeComposite complete");
   }

    private void getParamsFromMap(Map<String, String> map) {
        sourceVersion = map.get("sourceVersion");
        targetVersion = map.get("targetVersion");
        soaHostMachine = map.get("soaHostMachine");
        WLName = map.get("SOAUsername");
        WLPassWord = map.get("SOAPassword");
        soaPortNumber = map.get("soaPortNumber");
        oim11gHome = map.get("OIMHomeDirectory");
        outputReportFolder = map.get("loggingDirectory");
        oimMDSUserName = map.get("MDSSchemaOwner");
        oimMDSJDBCUrl = map.get("MDSConnectionString");
        oimMDSApplicationName = map.get("mdsApplication");
        oimMDSSchemaPassword = map.get("MDSSchemaPassword");
        serverType = map.get("serverType");
        // domainHome comes from m_params, which doUpgrade has already set to the same map.
        String domainHome = m_params.get("domainHome");
         // The auto-deploy target is domainHome/soa/autodeploy, e.g. /u01/domain gives
         // /u01/domain/soa/autodeploy, and it is used only when serverType is WLS.
         soaAutoDeployHome = domainHome + File.separator + "soa" + File.separator + "autodeploy";
        m_logger.log(Level.INFO, "soaAutoDeployHome Location is ::" + soaAutoDeployHome);
   }
}
