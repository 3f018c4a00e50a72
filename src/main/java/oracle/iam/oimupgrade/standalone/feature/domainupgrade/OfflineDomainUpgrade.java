/*
 * Applies the offline domain changes of an upgrade, driven by a map of string parameters.
 * doUpgrade first copies map values into fields through getParamsFromMap. It then runs a fixed
 * chain of steps: JPS config update, domain package upgrade, setDomainEnv or JVM parameter
 * template, work manager template, module and SCIM deployments through Ant targets, the SSL
 * setting, jazn migration, and classpath patching by source release. Most steps check a condition
 * first and skip when the work is already done, and most failures are logged and rethrown as
 * OIMUpgradeException. examine separately checks domain reassociation in jps-config.xml.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.onehop.util.OIMUpgradeConstants;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.authorization.util.JPSContextUpdate;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class OfflineDomainUpgrade implements OIMUpgradable
{
  /**
   * The logger, paramMap, oimOracleHome and migrationDir are static, so every instance shares them
   * and each constructor, doUpgrade or examine call overwrites the values set by the last one.
   */
  private static Logger m_logger                 = null;
  static Map<String, String> paramMap            = null;
  private static String oimOracleHome                 = null;
  private String sourceVersion = null;
  private String serverType = null;
  private String outputReportFolder            = null;
  private String tempDirectory                 = null;
  private static String migrationDir                  = null;
  private String domainDir                     = null;
  private String wasCellHome                   = null;
  private String isBIPEnabled;

  /**
   * Leaves m_logger as whatever a previous instance set, so logging depends on doUpgrade or
   * examine assigning it.
   */
  public OfflineDomainUpgrade() {
  }



  public OfflineDomainUpgrade(Logger logger)
  {
    m_logger = logger;
  }

  /**
   * Precondition: the map must hold domainHome and sourceVersion, because getParamsFromMap and the
   * version comparisons call replace on those values.
   */
  @Override
  public void doUpgrade(Connection connection, Map<String, String> map,
                        Logger logger) throws OIMUpgradeException
  {
    m_logger = logger;
    paramMap = map;
    getParamsFromMap(paramMap);
    WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OfflineDomainUpgrade.doUpgrade()");
    try {
      // A true check means the JPS config still needs updating; a failed validation is only logged
      // at ERROR and the upgrade goes on.
      if (OfflineUpgradeUtil.checkJPSConfigXmlInDomain()) {
          OfflineUpgradeUtil.updateJPSConfigXmlInDomain();
          if (OfflineUpgradeUtil.validateJPSConfigXmlInDomain()) {
              WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                    "Update JPS config validated successfully");
          } else  {
              WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                                    "Update JPS config validation failed");
          }
      } else {
          WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                "Update JPS config already done, skipping this step");
      }
        } catch(Exception e) {
      WriteLog.write(m_logger, e);
      throw new OIMUpgradeException(e);
    }
    // Example: "11.1.1.5.0" becomes 110101050, which is below 110102000 from "11.1.2.0.0", so a
    // WLS source older than 11.1.2.0.0 gets the domain packages upgraded.
    try {
      // versions are compared numerically after turning the dots into zeros
      if ("WLS".equalsIgnoreCase(map.get("serverType")) &&
          Double.valueOf(sourceVersion.replace('.', '0')) <
          Double.valueOf("11.1.2.0.0".replace('.', '0'))) {
        OfflineUpgradeUtil.oimUpgradeDomainPackages(m_logger,domainDir);
      } else {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "No need to run target oimr1ps1_upgrade_package_dogwood_top_and_oim_suite ");
        
      }
        } catch(Exception e){
          WriteLog.write(m_logger,e); 
          // Unlike the other steps, a failure here is not rethrown; the manual commands are
          // printed to standard output and logged, and doUpgrade continues.
          String error_message ="If function oimUpgradeDomainPackage is failed,then run command: java -cp $MW_HOME/utils/config/10.3/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> oracle.dogwood.top:11.1.1.5.0,:11.1.2.2.0 and run command:java -cp $MW_HOME/utils/config/10.3/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> oracle.oim.suite:11.1.1.5.0,:11.1.2.2.0 ";
          System.out.println(error_message);
          WriteLog.writeMessage(m_logger, ODLLevel.INFO,
           "If function oimUpgradeDomainPackage is failed,then run command: java -cp $MW_HOME/utils/config/10.3/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> oracle.dogwood.top:11.1.1.5.0,:11.1.2.2.0 and run command:java -cp $MW_HOME/utils/config/10.3/config-launch.jar:$OIM_HOME/oaam/upgrade/com.oracle.cie.domain-update_1.0.0.0.jar com.oracle.cie.external.domain.DomainUpdater <DOMAIN_HOME> oracle.oim.suite:11.1.1.5.0,:11.1.2.2.0");   
        }    

      try {
          if ("WLS".equalsIgnoreCase(map.get("serverType"))) {
              // A true check means setDomainEnv still needs updating; otherwise only sources given
              // exactly as "11.1.2.1.0" or "11.1.2.0.0" get the JVM parameter template, and any
              // other version just logs a skip.
              if (OfflineUpgradeUtil.checkSetDomainEnv()) {
                  OfflineUpgradeUtil.updateSetDomainEnv();
                  if (OfflineUpgradeUtil.validateSetDomainEnv()) {
                      WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                            "Update setDomainEnv validated successfully");
                  } else  {
                      WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                                            "Update setDomainEnv validation failed");
                  }
              } else if (sourceVersion.equals("11.1.2.1.0") || sourceVersion.equals("11.1.2.0.0")){
                      // The template is checked before and after addTemplate, so a rerun does not
                      // apply it twice and the second check confirms that it took effect.
                      if (!OfflineUpgradeUtil.checkTemplateApplied(OIMUpgradeConstants.R2PS2_JVMParam_template,
                                      domainDir)) {
                          OfflineUpgradeUtil.addTemplate(m_logger,
                                                           domainDir,
                                                       oimOracleHome + File.separator + "server" +
                                                           File.separator + "upgrade" + File.separator +
                                                           OIMUpgradeConstants.R2PS2_JVMParam_template,
                                                       "JVMParams");
                          if (OfflineUpgradeUtil.checkTemplateApplied(OIMUpgradeConstants.R2PS2_JVMParam_template,
                                          domainDir)) {
                              WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                                    "JVM params added successfully");
                          } else {
                              WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                                                    "Add JVM params  failed");
                      }                   
                      
                  }
                  } else {
                      WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                            "Update setDomainEnv already done, skipping this step");           
          }
        }
            }catch (Exception e) {
                  WriteLog.write(m_logger, e);
                  throw new OIMUpgradeException(e);
            }

      try {
          // Example: "11.1.2.2.0" gives 110102020, equal to the bound, so that release is
          // included, while "11.1.2.3.0" gives 110102030 and skips the work manager template.
          if ("WLS".equalsIgnoreCase(map.get("serverType")) &&
              Double.valueOf(sourceVersion.replace('.', '0')) <=
              Double.valueOf("11.1.2.2.0".replace('.', '0'))) {

              if (!OfflineUpgradeUtil.checkTemplateApplied(OIMUpgradeConstants.R2PS3_workmanager_template,
                                      domainDir)) {
                  OfflineUpgradeUtil.addTemplate(m_logger,
                                                 domainDir,
                                                 oimOracleHome + File.separator + "server" +
                                                                       File.separator + "upgrade" +
                                                                       File.separator +
                                                                       OIMUpgradeConstants.R2PS3_workmanager_template,
                                                 "Workmanager");
                  if (OfflineUpgradeUtil.checkTemplateApplied(OIMUpgradeConstants.R2PS3_workmanager_template,
                                      domainDir)) {
                      WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                            "OIMWorkManager created successfully");
                  } else {
                      WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                                            "Create OIMWorkManager failed");
                  }
              } else {
                  WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                        "OIMWorkManager is already present, skipping this step");
              }
                  }
              }catch(Exception e){
              WriteLog.write(m_logger, e);
              throw new OIMUpgradeException(e);
              }
              try{
                  // Neither this call nor scimUpgrade is gated by server type here; each one
                  // checks the source version itself and does nothing above 11.1.2.2.0.
                  deployModulesOffline(map);
          }catch(Exception e){
              WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                              "Deploy SCIM Webapp failed");
              WriteLog.write(m_logger, e);
              throw new OIMUpgradeException(e); 
          }      
        
              try{
                  scimUpgrade(map);
          }catch(Exception e){
              WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                              "Deploy SCIM Webapp failed");
              WriteLog.write(m_logger, e);
              throw new OIMUpgradeException(e); 
          }
        try {
        if("WLS".equalsIgnoreCase(map.get("serverType")) && 
           Double.valueOf(sourceVersion.replace('.'
           , '0')) <= Double.valueOf("11.1.2.2.0".replace('.'
           , '0'))){
        OfflineUpgradeUtil.enableJsseSsl(map);
        }
       }
       catch (Exception e)
       {            
        WriteLog.write(m_logger, e);
        throw new OIMUpgradeException(e);
       }
              
    try
    {
      WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Runing migrate jazn");
      // migrateJAZN runs for every server type and version, while app policies migrate only when
      // isBIPEnabled equals "true", ignoring case.
      OfflineUpgradeUtil.migrateJAZN();
      WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Completed migrate jazn");
      if ("true".equalsIgnoreCase(isBIPEnabled)) {
          OfflineUpgradeUtil.migrateAppPolicies();
      }

      // The enum is looked up from the raw map value; a null result throws here and is caught
      // below, so it reaches the caller wrapped in a second OIMUpgradeException.
      ReleaseVersionsEnum relVersionEnumVal =
        ReleaseVersionsEnum.getEnumFromRelString(map.get("sourceVersion"));
      if (null == relVersionEnumVal) {
        throw new OIMUpgradeException("Invalid source version");
      }
      // Every listed release takes the same patchClasspath path; any other enum value falls to
      // default, which skips classpath patching and miscellaneous changes.
      switch (relVersionEnumVal)
      {
      case R1:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R1(11.1.1.3.0)");
        patchClasspath(connection, map, logger);
        break;
      case R1PS1:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R1PS1(11.1.1.5.0)");
        patchClasspath(connection, map, logger);
        break;
      case R1PS2:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R1PS2(11.1.1.7.0)");
        patchClasspath(connection, map, logger);
       break;
      case R2:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R2(11.1.2.0.0)");
        patchClasspath(connection, map, logger);
        break;
      case R2PS1:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R2PS1(11.1.2.1.0)");
        patchClasspath(connection, map, logger);
        break;
      case R2PS2:
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "Entering case for upgrade from R2PS1(11.1.2.2.0)");
          patchClasspath(connection, map, logger);
        break;
      default:
        break;
      }
    }
    catch (Exception e)
    {
        // This handler logs only a message, not the exception, so the cause is seen only through
        // the wrapped exception.
        WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                              "Exception while updating domain offline");
        throw new OIMUpgradeException(e);
    }
    WriteLog.writeMessage(m_logger, ODLLevel.INFO, "END: OfflineDomainUpgrade.doUpgrade()");
  }
    /**
     * Deploys the SCIM war through the deploySCIMWebapp Ant build in
     * <OIMHomeDirectory>/server/upgrade, only for sources up to 11.1.2.2.0. All properties are set
     * before the OS-specific offline deploy target runs.
     */
    private void scimUpgrade(Map<String, String> map) throws OIMUpgradeException {
              AntUtil util = null;
              String sourceVersion = map.get("sourceVersion");
              String oimHome = map.get("OIMHomeDirectory");
              if (Double.valueOf(sourceVersion.replace('.', '0')) <=
                  Double.valueOf("11.1.2.2.0".replace('.', '0'))) {
                  WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                        "Deploying SCIM webapp");
                  util =
                          new AntUtil("oim-upgrade-plugin.xml", oimHome + File.separator + "server" +
                                      File.separator + "upgrade",
                                      (HashMap)map, "deploySCIMWebapp");
                  util.setProperty("ssl_args", map.get("ssl_args"));
                  util.setProperty("domainHome",
                                   map.get("domainHome").replace('\\', '/'));
                  util.setProperty("SERVER_NAME", map.get("OIM_TARGET"));
                  util.setProperty("APP_NAME", "SCIM REST service for OIM");
                  util.setProperty("SOURCE_PATH",
                                   oimHome + "/server/apps/scim-oim-services.war");
                  util.setProperty("MODULE_TYPE", "WAR");
                  util.setProperty("DEPLOYMENT_ORDER", "57");

                  if (OSValidator.isWindows()) {
                      AntUtil.runTarget("deployAppOffline-win");
                  } else {
                      AntUtil.runTarget("deployAppOffline-unix");
                  }
                  WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                        "Deployed SCIM webapp successfully");
              }
          }

  /**
   * The config UI war is deployed to both the OIM and admin targets, joined as "oim,admin", and
   * the ipf jar goes to the admin target only; both use deployment order 300.
   */
  private void deployModulesOffline(Map<String, String> map) throws OIMUpgradeException {
          String serverName = "";
          serverName = map.get("OIM_TARGET") + "," + map.get("ADMIN_TARGET");
          deployModule(map, serverName, "oracle.idm.ids.config.ui#11.1.2@11.1.2",
                  "/modules/oracle.idm.ids.config.ui_11.1.2/oracle.idm.ids.config.ui.war",
                  "JAR", "300");
          serverName = map.get("ADMIN_TARGET");
          deployModule(map, serverName, "oracle.idm.ipf#11.1.2@11.1.2",
                  "/modules/oracle.idm.ipf_11.1.2/ipf.jar",
                  "JAR", "300");

  }

  /**
   * A general form of scimUpgrade: appName serves both as the Ant constructor argument and as
   * APP_NAME, and nothing is deployed when the source version is above 11.1.2.2.0.
   */
  private void deployModule(Map<String, String> map, String targetServer, String appName,
                          String modulePath, String moduleType,
                          String deploymentOrder) throws OIMUpgradeException {
      AntUtil util = null;
      String sourceVersion = map.get("sourceVersion");
      String oimHome = map.get("OIMHomeDirectory");
      if (Double.valueOf(sourceVersion.replace('.', '0')) <=
          Double.valueOf("11.1.2.2.0".replace('.', '0'))) {
          WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                "Deploying " + appName + " " +
                                moduleType);
          util =
                  new AntUtil("oim-upgrade-plugin.xml", oimHome + File.separator + "server" +
                              File.separator + "upgrade",
                              (HashMap)map, appName);
          util.setProperty("ssl_args", map.get("ssl_args"));
          util.setProperty("domainHome",
                           map.get("domainHome").replace('\\', '/'));
          util.setProperty("SERVER_NAME", targetServer);
          util.setProperty("APP_NAME", appName);
          // modulePath starts with "/", so it is appended directly to the OIM home path.
          util.setProperty("SOURCE_PATH",
                           oimHome + modulePath);
          util.setProperty("MODULE_TYPE", moduleType);
          util.setProperty("DEPLOYMENT_ORDER", deploymentOrder);

          if (OSValidator.isWindows()) {
              AntUtil.runTarget("deployAppOffline-win");
          } else {
              AntUtil.runTarget("deployAppOffline-unix");
          }
          WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                "Deployed " + appName + " " +
                                moduleType + "successfully");
      }
  }
  /**
   * OIMPatchClasspath runs only when the flag parses as true (Boolean.parseBoolean treats null or
   * any other text as false), and it is called with null for all three arguments.
   * miscUpgradeChanges runs in either case.
   */
  private void patchClasspath(Connection connection, Map<String, String> map, Logger logger) throws Exception
  {
      if (Boolean.parseBoolean(map.get("oim.domainextension.classpath.patch"))) {
          OIMPatchClasspath oimClassPathUpgHandler =
            new OIMPatchClasspath((HashMap)map, logger);
          oimClassPathUpgHandler.doUpgrade(null, null, null);
          // Logs the current thread's interrupt flag after the classpath handler returns.
          WriteLog.writeMessage(m_logger, ODLLevel.INFO, " IS THREAD INTERRUPTED" +
                                                         Thread.currentThread().isInterrupted());
      }
      OfflineUpgradeUtil.miscUpgradeChanges(m_logger,domainDir);
  }
  /**
   * Overwrites every field from the map on each call; tempDirectory is derived from reportDir, so
   * /u01/report gives /u01/report/temp, and domainHome must be present because replace is called
   * on it.
   */
  public void getParamsFromMap(Map<String, String> map)
  {
      oimOracleHome = map.get("OIMHomeDirectory");
      sourceVersion = map.get("sourceVersion");
      serverType  = map.get("serverType");
      outputReportFolder = map.get("reportDir");
      tempDirectory = outputReportFolder + File.separator + "temp";
      isBIPEnabled = map.get("isBIPEnabled");
      migrationDir = map.get("migrationDir");
      domainDir =  map.get("domainHome").replace('\\','/');
      wasCellHome = map.get("wasCellHome");
  }
  @Override
  public void preUpgradeReport(Connection connection,
                               Map<String, String> map,
                               Logger logger) {
  }

  /**
   * Returns true, meaning no blocker, unless the server type is exactly "WLS" or "WAS"
   * (case-sensitive here) and the source is 11.1.2.0.0 or later. In that case the result is
   * checkDomainReassoc on <domainHome>/config/fmwconfig or <wasCellHome>/fmwconfig, and any
   * exception gives false.
   */
  @Override
  public boolean examine(Connection connection, Map<String, String> map,
                         Logger logger) {
    m_logger = logger;
    getParamsFromMap(map);
    Boolean ret = true;
      WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                            "Server Type received in examine of Offline UpgradeUpgrade :: "+serverType);
    if ("WLS".equals(serverType) &&
        Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0'))) { 
      WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Offline Upgrade.Examine Starts..."); 
      try{        
              JPSContextUpdate util=new JPSContextUpdate();
              WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain Directory... "+domainDir);
              ret = util.checkDomainReassoc(domainDir+File.separator+"config"+File.separator+"fmwconfig", "jps-config.xml", logger); 
          }
          catch(Exception e){      
              WriteLog.write(m_logger,e);
              ret=false;
          }              
      WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Offline Upgrade.Examine Ends...");      
    } else if ("WAS".equals(serverType) &&
        Double.valueOf(sourceVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0'))) {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Offline Upgrade.Examine Starts..."); 
        try{        
                JPSContextUpdate util=new JPSContextUpdate();
                WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain Directory... "+wasCellHome);
                ret = util.checkDomainReassoc(wasCellHome+File.separator+"fmwconfig", "jps-config.xml", logger); 
            }
            catch(Exception e){      
                WriteLog.write(m_logger,e);
                ret=false;
            }              
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Offline Upgrade.Examine Ends..."); 
    }
    return ret;
  }

  @Override
  public void postUpgradeReport(Connection connection,
                                Map<String, String> map,
                                Logger logger) {
  }

}
