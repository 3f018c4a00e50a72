/*
 * Carries the oim-config settings kept in an MDS repository forward from an older release, as one
 * feature of a standalone upgrade run. doUpgrade copies connection and folder settings from the
 * input map into static fields, removes a reconciliation provider file from MDS when it is
 * present, and reloads LDAP event handlers. It then picks a chain of release-to-release steps from
 * the source version. No XmlConfig object is passed between steps: each step fetches its own,
 * edits it, marshals it into the import folder as oim-config.xml and calls importMDS before the
 * next step fetches again. The report and examine hooks do no work.
 */
package oracle.iam.oimupgrade.standalone.feature.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.config.jaxb.CacheCategoriesConfig;
import oracle.iam.config.jaxb.CacheCategoryConfig;
import oracle.iam.config.jaxb.CacheConfig;
import oracle.iam.config.jaxb.OAACGConfig;
import oracle.iam.config.jaxb.OAMConfig;
import oracle.iam.config.jaxb.SOAConfig;
import oracle.iam.config.jaxb.SchedulerConfig;
import oracle.iam.config.jaxb.XmlConfig;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.MDSUtil;
import oracle.iam.oimupgrade.standalone.utils.SyncEntityMetaData;
import oracle.iam.oimupgrade.standalone.utils.UpdateEventHandlers;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class OIMConfigUpgrade implements OIMUpgradable {
    /**
     * These static fields are filled by getParamsFromMap and read by every step and by both static
     * helpers; being static, they keep the last run's values across all instances in the same JVM.
     */
    private static String oimMDSUserName = null;
    private static String oimMDSJDBCUrl = null;
    private static String oimMDSApplicationName = null;
    private static String oimMDSSchemaPassword = null;
    private static String sourceVersion = null;
    private static String targetVersion = null;
    private static Logger m_logger = null;
    /**
     * Holds the map's loggingDirectory value; importDir and exportDir are built under it, and
     * every MDS helper gets it as its working folder.
     */
    private static String outputReportFolder;
    /**
     * Created anew in each doUpgrade call; the steps use it to fetch the config, merge, marshal
     * through getConfigUtil and import back into MDS.
     */
    MergeOIMConfig mergeOimConfigHandler;
    /**
     * Each step writes oim-config.xml into the md2/db folder below this path, and importMDS is
     * called right after that write.
     */
    private String importDir;
    private String exportDir;
    /**
     * The whole input map is kept here because updateBIPublisherURL, an instance method called
     * deep in the step chain, reads the BI server keys from it.
     */
    static Map<String,String> paramMap;
    /**
     * Composite names end in "!" and a version; the steps compare current values against these
     * exact strings and replace older versions with newer ones, so a composite the site renamed is
     * left alone.
     */
    public static final String DEFAULT_REQUEST_APPROVAL_2_0 =
        "default/DefaultRequestApproval!2.0";
    public static final String DEFAULT_OPERATIONAL_APPROVAL_2_0 =
        "default/DefaultOperationalApproval!2.0";
    public static final String DEFAULT_REQUEST_APPROVAL_3_0 =
        "default/DefaultRequestApproval!3.0";
    public static final String DEFAULT_OPERATIONAL_APPROVAL_3_0 =
        "default/DefaultOperationalApproval!3.0";
    private static final String DEFAULT_PROVIDE_INFORMATION_1_0 =
        "default/ProvideInformation!1.0";
    public static final String DEFAULT_REQUEST_APPROVAL_4_0 =
        "default/DefaultRequestApproval!4.0";
    public static final String DEFAULT_OPERATIONAL_APPROVAL_4_0 =
        "default/DefaultOperationalApproval!4.0";
    private static final String DEFAULT_PROVIDE_INFORMATION_2_0 =
        "default/ProvideInformation!2.0";
    public static final String DEFAULT_REQUEST_APPROVAL_5_0 =
            "default/DefaultRequestApproval!5.0";
    public static final String DEFAULT_OPERATIONAL_APPROVAL_5_0 =
            "default/DefaultOperationalApproval!5.0";
    private static final String DEFAULT_PROVIDE_INFORMATION_3_0 =
            "default/ProvideInformation!3.0";
    /**
     * Schemes for the BI Publisher URL; the SSL flag in the input map picks between them.
     */
    private static final String HTTP_PROTOCOL =
            "http";
    private static final String HTTPS_PROTOCOL =
            "https";
    public OIMConfigUpgrade() {
        super();
    }

    /**
     * Writes no report; the hook is implemented empty.
     */
    @Override
    public void preUpgradeReport(Connection connection, Map<String, String> map,
                                 Logger logger) {
    }

    /**
     * Returns true for every input without looking at the connection or the map.
     */
    @Override
    public boolean examine(Connection connection, Map<String, String> map,
                           Logger logger) {
        return true;
    }

    /**
     * Does nothing when performConfigUpgrade says the config upgrade is switched off for this
     * input map. Only OIMUpgradeException is caught, logged and rethrown; other runtime exceptions
     * leave the method without being logged here.
     */
    @Override
    public void doUpgrade(Connection connection, Map<String, String> map,
                          Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        //Check if config upgrade is disabled through inputFile
        if (ValidatorUpgradeUtil.performConfigUpgrade(map)) {
            try {
                // The handler is built from the raw map, before the static fields are filled.
                mergeOimConfigHandler = new MergeOIMConfig(map, m_logger);
                paramMap = map;
                // This must run before anything below, because loadLDAPEventHandler, the version
                // lookup and every step read the static fields it sets.
                getParamsFromMap(map);
                importDir = outputReportFolder + "/mds_import";
                exportDir = outputReportFolder + "/mds_export";

                ArrayList<String> listOfFiles = new ArrayList<String>();
                String mdsFile =
                    "/metadata/iam-features-reconciliation/entity-definition/RDBMSDataProvider.xml";
                listOfFiles.add(mdsFile);
                // MDSUtil takes its values straight from the map, including the map's importDir
                // key, not the importDir field built above from loggingDirectory.
                MDSUtil mdsUtil =
                    new MDSUtil(map.get("MDSSchemaOwner"), map.get("MDSSchemaPassword"),
                                map.get("MDSConnectionString"),
                                map.get("mdsApplication"), map.get("importDir"),
                                logger);
                // Remove RDBMSProvider if present as instance data
                if (mdsUtil.isMDSFileExist(mdsFile, "provider-definition",
                                           null)) {
                    // Only this one file is deleted, and only when isMDSFileExist finds it with a
                    // provider-definition element.
                    mdsUtil.deleteMDSData(listOfFiles);
                }

                // Runs for every source version and before the version is checked, so an unknown
                // version still reloads handlers before the exception is thrown.
                loadLDAPEventHandler();
                ReleaseVersionsEnum relVersionEnumVal =
                    ReleaseVersionsEnum.getEnumFromRelString(sourceVersion);
                // A version string that getEnumFromRelString does not resolve stops the upgrade
                // with an OIMUpgradeException.
                if (null == relVersionEnumVal) {
                    throw new OIMUpgradeException("Invalid source version");
                }
                // Each case runs every later step in release order. From R2, for example, the
                // chain is R2 to R2PS1, R2PS1 to R2PS2, then R2PS2 to R2PS3, three fetch, edit and
                // import rounds.
                switch (relVersionEnumVal) {
                case R1:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R1(11.1.1.3.0)");
                    upgradeDWToPS1(connection);
                    upgradePS1ToPS2(connection);
                    upgradeR2ToR2PS1(connection);
                    upgradeR2PS1ToR2PS2(connection);
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                // R1PS1 and R1PS2 run the same chain, starting at the PS1 to PS2 step.
                case R1PS1:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R1PS1(11.1.1.5.0)");
                    upgradePS1ToPS2(connection);
                    upgradeR2ToR2PS1(connection);
                    upgradeR2PS1ToR2PS2(connection);
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                case R1PS2:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R1PS2(11.1.1.7.0)");
                    upgradePS1ToPS2(connection);
                    upgradeR2ToR2PS1(connection);
                    upgradeR2PS1ToR2PS2(connection);
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                case R2:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R2(11.1.2.0.0)");
                    upgradeR2ToR2PS1(connection);
                    upgradeR2PS1ToR2PS2(connection);
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                case R2PS1:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R2PS1(11.1.2.1.0)");
                    upgradeR2PS1ToR2PS2(connection);
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                case R2PS2:
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          "Entering case for upgrade from R2PS2(11.1.2.2.0)");
                    upgradeR2PS2ToR2PS3(connection);
                    break;
                // Any other release value gets no config step, only the provider removal and
                // handler reload done above.
                default:
                    break;
                }
            } catch (OIMUpgradeException e) {
                // The error is logged here before being rethrown, so callers receive the same
                // exception object.
                WriteLog.write(m_logger, e);
                throw e;
            }
        }
    }

    /**
     * Writes no report; the hook is implemented empty.
     */
    @Override
    public void postUpgradeReport(Connection connection, Map<String, String> map,
                                  Logger logger) {
    }

    /**
     * Runs for R1 sources only. Unlike the later steps, it hands the whole config to merge instead
     * of editing an XmlConfig, then syncs entity metadata with entity.xsd.
     */
    private void upgradeDWToPS1(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Performing DW to PS1 config upgrade");
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Modifying oim-config");
        // The thin-driver prefix is always prepended here, so the map's connection string is
        // expected without it.
        mergeOimConfigHandler.merge(oimMDSUserName, oimMDSSchemaPassword,
                                    "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                                    oimMDSApplicationName, outputReportFolder);
        syncMetaDataEntityXSD();
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "DW to PS1 config upgrade is performed successfully");
    }

    /**
     * Ensures a scheduler section exists and names its user, then writes the config back to MDS.
     */
    private void upgradePS1ToPS2(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Performing PS1 to PS2 config upgrade");
        XmlConfig xmlConfig =
            mergeOimConfigHandler.getXmlConfig(oimMDSUserName,
                                               oimMDSSchemaPassword,
                                               "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                                               oimMDSApplicationName,
                                               outputReportFolder);
        SchedulerConfig schedulerConfig =
            xmlConfig.getSchedulerConfig();
        // A config without a scheduler section gets one.
        if (schedulerConfig == null) {
            schedulerConfig = new SchedulerConfig();
            xmlConfig.setSchedulerConfig(schedulerConfig);
        }
        // Set on every run, whatever user an existing scheduler section named.
        schedulerConfig.setSchedulerUser("oiminternal");
        // The marshalled file must exist in the import folder before importMDS is called on the
        // config path.
        mergeOimConfigHandler.getConfigUtil().marshal(xmlConfig,
                                                      importDir + "/md2/db",
                                                      "oim-config.xml");
        mergeOimConfigHandler.importMDS(MergeOIMConfig.OIM_CONFIG_PATH);

    }
    /**
     * Seeds the AppInstanceDetails cache category with expiration 14400 if it is absent, and
     * points both default SOA composites at version 2.0.
     */
    private void upgradeR2ToR2PS1(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Performing R2 to R2PS1 config upgrade");
        XmlConfig xmlConfig =
            mergeOimConfigHandler.getXmlConfig(oimMDSUserName,
                                               oimMDSSchemaPassword,
                                               "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                                               oimMDSApplicationName,
                                               outputReportFolder);
        CacheConfig cacheConfig = xmlConfig.getCacheConfig();
        // This step expects the cache section to be present; a missing categories list is made.
        CacheCategoriesConfig cacheCategoriesConfig =
            cacheConfig.getCacheCategoriesConfig();
        // A newly made categories list is attached to the cache config only inside the add branch
        // below, and it is always empty here, so it always gets added.
        if (cacheCategoriesConfig == null) {
            cacheCategoriesConfig = new CacheCategoriesConfig();
        }
        CacheCategoryConfig cacheCategoryConfig =
            new CacheCategoryConfig();
        cacheCategoryConfig.setName("AppInstanceDetails");
        cacheCategoryConfig.setExpirationTime(14400);
        cacheCategoryConfig.setEnabled(true);
        List<CacheCategoryConfig> ccList =
            cacheCategoriesConfig.getCacheCategoryConfig();
        boolean isAppInstConfigSeeded = false;
        // An entry counts as present if it equals the new entry or carries the name in any letter
        // case, e.g. appinstancedetails, so the category is never added twice.
        for(CacheCategoryConfig cacheConf: ccList){
            if(cacheConf.equals(cacheCategoryConfig) || "AppInstanceDetails".equalsIgnoreCase(cacheConf.getName())){
                isAppInstConfigSeeded = true;
            }
        }
        if(!isAppInstConfigSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(cacheCategoryConfig);
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        SOAConfig soaConfig =
            xmlConfig.getSOAConfig();
        // Both composites are overwritten with 2.0 whatever they held before, so a custom
        // composite name does not survive this step.
        soaConfig.setDefaultOperationApprovalComposite(DEFAULT_OPERATIONAL_APPROVAL_2_0);
        soaConfig.setDefaultRequestApprovalComposite(DEFAULT_REQUEST_APPROVAL_2_0);
        mergeOimConfigHandler.getConfigUtil().marshal(xmlConfig,
                                                      importDir + "/md2/db",
                                                      "oim-config.xml");
        mergeOimConfigHandler.importMDS(MergeOIMConfig.OIM_CONFIG_PATH);

    }

    /**
     * Seeds six cache categories, shortens the OAACG timeout, enables XE in OAM, moves 2.0
     * composites to 3.0, and copies the discovery front-end URL into the external front-end URL on
     * every run.
     */
    private void upgradeR2PS1ToR2PS2(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Performing R2PS1 to R2PS2 config upgrade");
        XmlConfig xmlConfig =
            mergeOimConfigHandler.getXmlConfig(oimMDSUserName,
                                               oimMDSSchemaPassword,
                                               "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                                               oimMDSApplicationName,
                                               outputReportFolder);
        CacheConfig cacheConfig = xmlConfig.getCacheConfig();
        CacheCategoriesConfig cacheCategoriesConfig =
            cacheConfig.getCacheCategoriesConfig();
        if (cacheCategoriesConfig == null) {
            cacheCategoriesConfig = new CacheCategoriesConfig();
        }
        // The list order fixes the indexes used below: 0 Catalog, 1 LocalizedResource, 2
        // User_Organization_Membership, 3 Organization_Chain, 4 NotificationTemplateDetails, 5
        // GCProviders.
        ArrayList<CacheCategoryConfig> addList =
            new ArrayList<CacheCategoryConfig>();
        CacheCategoryConfig cacheCategoryConfig =
            new CacheCategoryConfig();
        cacheCategoryConfig.setName("Catalog");
        cacheCategoryConfig.setExpirationTime(14400);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        cacheCategoryConfig =
                new CacheCategoryConfig();
        cacheCategoryConfig.setName("LocalizedResource");
        cacheCategoryConfig.setExpirationTime(14400);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        cacheCategoryConfig =
                new CacheCategoryConfig();
        cacheCategoryConfig.setName("User_Organization_Membership");
        cacheCategoryConfig.setExpirationTime(3600);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        cacheCategoryConfig =
                new CacheCategoryConfig();
        cacheCategoryConfig.setName("Organization_Chain");
        cacheCategoryConfig.setExpirationTime(3600);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        cacheCategoryConfig =
                new CacheCategoryConfig();
        cacheCategoryConfig.setName("NotificationTemplateDetails");
        cacheCategoryConfig.setExpirationTime(3600);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        cacheCategoryConfig =
                new CacheCategoryConfig();
        cacheCategoryConfig.setName("GCProviders");
        cacheCategoryConfig.setExpirationTime(3600);
        cacheCategoryConfig.setEnabled(true);
        addList.add(cacheCategoryConfig);
        List<CacheCategoryConfig> ccList =
            cacheCategoriesConfig.getCacheCategoryConfig();
        boolean isCatalogConfigSeeded = false;
        boolean isLocalizedResourceConfigSeeded = false;
        boolean isOrgMembershipConfigSeeded = false;
        boolean isOrgChainConfigSeeded = false;
        boolean isNotificationTemplateDetailsSeeded = false;
        boolean isGCProvidersSeeded = false;
        // Each existing entry is compared against every candidate; a flag is set when the entry's
        // name matches that category in any case, or when the entry equals any of the six
        // candidates. An existing list holding only Catalog sets just the Catalog flag, so the
        // other five are added.
        for(CacheCategoryConfig cacheConf: ccList){
            for(CacheCategoryConfig addConf: addList) {
                if (cacheConf.equals(addConf) || "Catalog".equalsIgnoreCase(cacheConf.getName())) {
                    isCatalogConfigSeeded = true;
                }
                if (cacheConf.equals(addConf) || "LocalizedResource".equalsIgnoreCase(cacheConf.getName())) {
                    isLocalizedResourceConfigSeeded = true;
                }
                if (cacheConf.equals(addConf) || "User_Organization_Membership".equalsIgnoreCase(cacheConf.getName())) {
                    isOrgMembershipConfigSeeded = true;
                }
                if (cacheConf.equals(addConf) || "Organization_Chain".equalsIgnoreCase(cacheConf.getName())) {
                    isOrgChainConfigSeeded = true;
                }
                if (cacheConf.equals(addConf) || "NotificationTemplateDetails".equalsIgnoreCase(cacheConf.getName())) {
                    isNotificationTemplateDetailsSeeded = true;
                }
                if (cacheConf.equals(addConf) || "GCProviders".equalsIgnoreCase(cacheConf.getName())) {
                    isGCProvidersSeeded = true;
                }
            }
        }
        // Start: Catalog config data seeding
        if(!isCatalogConfigSeeded){
            // Each missing category is appended on its own, so a partial list is filled in without
            // duplicating entries already there.
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(0));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: Catalog config data seeding

        // Start: LocalizedResource config data seeding
        if(!isLocalizedResourceConfigSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(1));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: LocalizedResource config data seeding

        // Start: User_Organization_Membership config data seeding
        if(!isOrgMembershipConfigSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(2));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: User_Organization_Membership config data seeding

        // Start: Organization_Chain config data seeding
        if(!isOrgChainConfigSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(3));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: Organization_Chain config data seeding

        // Start: NotificationTemplateDetails config data seeding
        if(!isNotificationTemplateDetailsSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(4));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: NotificationTemplateDetails config data seeding

        // Start: GCProviders config data seeding
        if(!isGCProvidersSeeded){
            cacheCategoriesConfig.getCacheCategoryConfig().add(addList.get(5));
            cacheConfig.setCacheCategoriesConfig(cacheCategoriesConfig);
        }
        // End: GC Providers config data seeding

        // Start: OAACG Config upgrade -response time update
        OAACGConfig oaacgConfig = xmlConfig.getOaacgConfig();
        // Only the exact timeout 300 is changed, to 240. Any other value is kept as the site set
        // it, and a config without an OAACG section is left without one.
        if(null != oaacgConfig && 300 == oaacgConfig.getResponseTimeout()){
            oaacgConfig.setResponseTimeout(240);
        }
        // End: OAACG Config upgrade -response time update

        //Start: update XE enabled if OAM configured false or not configured
        OAMConfig oamConfig = xmlConfig.getOAMConfig();
        // A missing OAM section is not created; only an existing section with XE off is switched
        // on. These messages go to standard output, not to the upgrade log.
        if(null == oamConfig) {
            System.out.println("OAM config is null");
        }else{
            System.out.println("OAM config is not null");
            if(!oamConfig.isXEEnabled()) {
                System.out.println("setting XE true");
                oamConfig.setXEEnabled(true);
            }
        }

        //End: update XE enabled if OAM configured false or not configured

        // OOB approval automation related seeding
        SOAConfig soaConfig = xmlConfig.getSOAConfig();
        // Only an exact 2.0 value moves to 3.0. From R2 the composite reads 2.0 after the previous
        // step, becomes 3.0 here and 5.0 in the next step.
        if(DEFAULT_OPERATIONAL_APPROVAL_2_0.equals(soaConfig.getDefaultOperationApprovalComposite())){
            soaConfig.setDefaultOperationApprovalComposite(DEFAULT_OPERATIONAL_APPROVAL_3_0);
        }
        if(DEFAULT_REQUEST_APPROVAL_2_0.equals(soaConfig.getDefaultRequestApprovalComposite())){
            soaConfig.setDefaultRequestApprovalComposite(DEFAULT_REQUEST_APPROVAL_3_0);
        }
        // The provide-information composite is set to 1.0 on every run, which the R2PS3 step then
        // recognizes and moves to 3.0.
        soaConfig.setDefaultProvideInformationComposite(DEFAULT_PROVIDE_INFORMATION_1_0);
        //End: OOB approval automation related seeding

        // Start: backward compatibility update for discovery config
        xmlConfig.getDiscoveryConfig().setOimExternalFrontEndURL(xmlConfig.getDiscoveryConfig().getOimFrontEndURL());
        //End: backward compatibility update for discovery config
        mergeOimConfigHandler.getConfigUtil().marshal(xmlConfig,
                                                      importDir + "/md2/db",
                                                      "oim-config.xml");
        // Writes the edited config back so the following step, if any, fetches these changes.
        mergeOimConfigHandler.importMDS(MergeOIMConfig.OIM_CONFIG_PATH);

    }
    /**
     * Moves known approval composites to 5.0, fills the BI Publisher URL, sets the SSO login id
     * attribute and fills an empty tap endpoint.
     */
    private void upgradeR2PS2ToR2PS3(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                "Performing R2PS2 to R2PS3 config upgrade");
        XmlConfig xmlConfig =
                mergeOimConfigHandler.getXmlConfig(oimMDSUserName,
                        oimMDSSchemaPassword,
                        "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                        oimMDSApplicationName,
                        outputReportFolder);
        SOAConfig soaConfig = xmlConfig.getSOAConfig();

        //Start: OOB approval automation config upgrade
        if(DEFAULT_OPERATIONAL_APPROVAL_3_0.equals(soaConfig.getDefaultOperationApprovalComposite()) ||
           DEFAULT_OPERATIONAL_APPROVAL_4_0.equals(soaConfig.getDefaultOperationApprovalComposite())){
            soaConfig.setDefaultOperationApprovalComposite(DEFAULT_OPERATIONAL_APPROVAL_5_0);
        }
        if(DEFAULT_REQUEST_APPROVAL_3_0.equals(soaConfig.getDefaultRequestApprovalComposite()) ||
            DEFAULT_REQUEST_APPROVAL_4_0.equals(soaConfig.getDefaultRequestApprovalComposite())){
            soaConfig.setDefaultRequestApprovalComposite(DEFAULT_REQUEST_APPROVAL_5_0);
        }
        // Only the two known older names move to 3.0; any other provide-information composite is
        // kept.
        if(DEFAULT_PROVIDE_INFORMATION_1_0.equals(soaConfig.getDefaultProvideInformationComposite()) ||
           DEFAULT_PROVIDE_INFORMATION_2_0.equals(soaConfig.getDefaultProvideInformationComposite())){
            soaConfig.setDefaultProvideInformationComposite(DEFAULT_PROVIDE_INFORMATION_3_0);
        }
        // Runs before marshalling so the new URL is part of the written config.
        updateBIPublisherURL(xmlConfig);
        // Set on every run, whatever attribute was configured before.
        xmlConfig.getSsoConfig().setLoginIdAttribute("User Login");
        // Start: oim-config upgrade for ssoTapEndpoint
        String ssoTapEndpoint = xmlConfig.getSsoConfig().getTapEndpointUrl();
        if (ssoTapEndpoint != null) {
            String ssoLogMessage = "Existing ssoTapEndpoint value is " + ssoTapEndpoint;
            WriteLog.writeMessage(m_logger,ODLLevel.NOTIFICATION,ssoLogMessage);
        }
        else
        {
            WriteLog.writeMessage(m_logger,ODLLevel.NOTIFICATION,"xmlConfig.getSsoConfig().getTapEndpointUrl() is returning a null object");
        }
        // A null, empty or literal "null" value in any case gets "@tapEndpointUrl"; a
        // whitespace-only value is kept, since isEmpty does not trim.
        if(null ==ssoTapEndpoint || ssoTapEndpoint.isEmpty() || ssoTapEndpoint.equalsIgnoreCase("null"))
        {
            WriteLog.writeMessage(m_logger,ODLLevel.NOTIFICATION,"Setting tapEndpointUrl");
            xmlConfig.getSsoConfig().setTapEndpointUrl("@tapEndpointUrl");
        }
        // End: oim-config upgrade for ssoTapEndpoint

        //End: OOB approval automation config upgrade
        mergeOimConfigHandler.getConfigUtil().marshal(xmlConfig,
                importDir + "/md2/db",
                "oim-config.xml");
        mergeOimConfigHandler.importMDS(MergeOIMConfig.OIM_CONFIG_PATH);

    }
    /**
     * Rebuilds the BI Publisher URL only when it is null, blank after trimming, the text "null" in
     * any case, or contains "localhost" in any case. With bipServerSSLEnabled "TRUE" and
     * bipServerSSLPort 9502 it becomes the https scheme, host, a colon and 9502. A missing host or
     * port key turns into the text "null" through string concatenation.
     */
    private void updateBIPublisherURL(XmlConfig xmlConfig){
        String biPublisherURL = xmlConfig.getDiscoveryConfig().getBIPublisherURL();
        String newbiPublisherURL = null;
        if(null == biPublisherURL || "".equals(biPublisherURL.trim()) || biPublisherURL.equalsIgnoreCase("null") || biPublisherURL.toUpperCase().contains("LOCALHOST")){
            String bipServerSSLEnabled = paramMap.get("bipServerSSLEnabled");
            String bipHost = paramMap.get("bipServerHostName");
            String bipPort = paramMap.get("bipServerPort");
            String bipSSLPort = paramMap.get("bipServerSSLPort");
            // Any value other than "true" in some letter case, including a missing key, selects
            // plain http and the non-SSL port.
            if("true".equalsIgnoreCase(bipServerSSLEnabled)){
                newbiPublisherURL = HTTPS_PROTOCOL + "://" + bipHost + ":" + bipSSLPort;
            }else{
                newbiPublisherURL = HTTP_PROTOCOL + "://" + bipHost + ":" + bipPort;
            }
            xmlConfig.getDiscoveryConfig().setBIPublisherURL(newbiPublisherURL);
        }
    }
    /**
     * Reloads LDAP event handlers into MDS using the static settings, so getParamsFromMap must
     * already have run. A missing MDSConnectionString makes the startsWith call throw
     * NullPointerException.
     */
    private static void loadLDAPEventHandler() throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Loading LDAP Event Handlers");
        String MDSUrl = oimMDSJDBCUrl;
        UpdateEventHandlers loadEventHandlers =
            new UpdateEventHandlers(m_logger);
        // The prefix is added only when absent, so both prefixed and bare connection strings work
        // here.
        if (!MDSUrl.startsWith("jdbc:oracle:thin:@"))
            MDSUrl = "jdbc:oracle:thin:@" + MDSUrl;
        loadEventHandlers.update(oimMDSUserName, oimMDSSchemaPassword,
                                 MDSUrl, oimMDSApplicationName,
                                 outputReportFolder);
    }

    /**
     * Passes the connection string exactly as it sits in the map, with no thin-driver prefix
     * added.
     */
    private static void syncMetaDataEntityXSD() throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION,
                              "Syncing Entity MetaData with entity.xsd");
        SyncEntityMetaData syncEntityMetaData =
            new SyncEntityMetaData(m_logger);
        syncEntityMetaData.sync(oimMDSUserName, oimMDSSchemaPassword,
                                oimMDSJDBCUrl,
                                oimMDSApplicationName, outputReportFolder);
    }

    /**
     * Copies dirPath/fileName to dirPath/newName line by line when the source exists; a missing
     * source does nothing. println writes the platform line separator, so line endings may differ
     * from the source.
     */
    private void createBackupXML(String dirPath, String fileName,
                                 String newName) {

        try {
            File f = new File(dirPath + "/" + fileName);
            if (f.exists()) {
                new File(dirPath + "/" + newName).createNewFile();
                String line;
                BufferedReader br = new BufferedReader(new FileReader(f));
                PrintWriter pr =
                    new PrintWriter(dirPath + "/" + newName);
                // Each line is flushed as it is written, so a failure part-way leaves the lines
                // copied so far in the backup.
                while ((line = br.readLine()) != null) {
                    pr.println(line);
                    pr.flush();
                }
                pr.close();
                br.close();
            }
        } catch (IOException e) {
            // IOException is printed and swallowed, so callers cannot tell whether the backup was
            // made.
            e.printStackTrace();
        }
    }

    /**
     * Copies the run settings into the static fields. A missing key leaves its field null, and the
     * steps then pass or concatenate that null as it is.
     */
    private void getParamsFromMap(Map<String, String> map) {
        sourceVersion = map.get("sourceVersion");
        targetVersion = map.get("targetVersion");
        oimMDSUserName = map.get("MDSSchemaOwner");
        oimMDSJDBCUrl = map.get("MDSConnectionString");
        oimMDSApplicationName = map.get("mdsApplication");
        oimMDSSchemaPassword = map.get("MDSSchemaPassword");
        outputReportFolder = map.get("loggingDirectory");
    }
}
