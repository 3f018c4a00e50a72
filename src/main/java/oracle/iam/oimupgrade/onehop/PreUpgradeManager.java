/*
 * Builds and runs the pre-upgrade report for the one-hop upgrade. init runs the base
 * initialisation, then reads the pre-upgrade report metadata. If that metadata holds a
 * FeatureReportPlugins element, init gathers three sets of plugins into the PreUpgradeReportVO:
 * enabled common plugins, release-specific plugins for each hop of the upgrade path, and the
 * filtered plugins of a freshly initialised mid-tier manager. examine prints the run settings and
 * accepts or rejects the target version. report then loads each collected plugin class by
 * reflection and calls its preUpgradeReport method with the connection, the shared
 * UpgradeProperties parameter map and the logger, so it depends on init having filled the VO
 * first.
 */
package oracle.iam.oimupgrade.onehop;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.logging.UpgradeLogger;
import oracle.iam.oimupgrade.onehop.util.UpgradeMetadataUtil;
import oracle.iam.oimupgrade.onehop.util.UpgradeProperties;
import oracle.iam.oimupgrade.onehop.vo.BaseVO;
import oracle.iam.oimupgrade.onehop.vo.MidTierUpgradeVO;
import oracle.iam.oimupgrade.onehop.vo.PreUpgradeReportVO;
import oracle.iam.upgrade.metadata.CommonReportPlugins;
import oracle.iam.upgrade.metadata.FeatureReportPlugins;
import oracle.iam.upgrade.metadata.Param;
import oracle.iam.upgrade.metadata.Params;
import oracle.iam.upgrade.metadata.Plugin;
import oracle.iam.upgrade.metadata.Plugins;
import oracle.iam.upgrade.metadata.ReleaseSpecificReportPlugins;

public class PreUpgradeManager extends UpgradeManager {

    /**
     * Set by examine; it stays false until a target version check passes.
     */
    boolean preUpgradeReportExamineStatus = false;
    boolean preUpgradeReportValidateStatus = false;


    private UpgradeProperties upgProperties=null;
    Connection oimConn = null;
    /**
     * Static, so it is shared by all instances and rewritten on every isValidTargetVersion call;
     * it holds only the result of the most recent check.
     */
    private static boolean isValidTargetVersion = false;
    /**
     * Holds the merged list built in populatePreUpgradeVO and is reassigned from the VO in report.
     */
    private List<Plugin> metadataPreUpgradeReportpluginList; // this is  for prepare report
    private List<Plugin> executePreUpgradeReportPluginList;

    //Metadata related.
    FeatureReportPlugins featureReportPlugins = null;
    PreUpgradeReportVO preUpgradeReportVO= null;
    CommonReportPlugins coomonReportPlugins = null;
    ReleaseSpecificReportPlugins releaseSpecificReportPlugins = null;
    private UpgradeMetadataUtil upgMetaDataUtil = null;


    /**
     * Only records the mode; the connection, properties and plugin lists stay unset until init is
     * called.
     */
    public PreUpgradeManager(UpgradeManagerFactory.UpgradeMode upgMode) {

        upgradeMode = upgMode;

    }


    @Override

    public boolean init(Connection conn, Map<String, String> propertiesMap, Logger logger, Object plugin) throws OIMUpgradeException {
        boolean isPreUpgradeReportVOInitialized=false;
        boolean isBaseIntializationSuccessFul= super.init(conn,propertiesMap,logger,plugin);
        if(isBaseIntializationSuccessFul){
            // The VO from the base init must be a PreUpgradeReportVO, or the cast inside
            // populatePreUpgradeVO fails, the failure is logged and init returns false.
            isPreUpgradeReportVOInitialized=populatePreUpgradeVO(getUpgradeVO());
        }
        // True only when both the base init and the VO population succeed.
        return (isBaseIntializationSuccessFul && isPreUpgradeReportVOInitialized);
    }

    private boolean populatePreUpgradeVO(BaseVO basevo) throws OIMUpgradeException{
        try {
            UpgradeLogger.info("Entering from the method populatePreUpgradeVO...");

            // A VO of another type makes this cast throw, which the catch below turns into a false
            // return.
            preUpgradeReportVO = (PreUpgradeReportVO) basevo;

            // When the metadata has no FeatureReportPlugins element, the VO's filtered list is
            // left unset and the method still returns true.
            if (isPreUpgradeContent()) {
                //From PreUpgradeXML
                metadataPreUpgradeReportpluginList = getPreUpgradeReportPathPluginList();
                // add the middle tier plugins as well
                UpgradeManager upgradeManagerMT = UpgradeManagerFactory.getManager(UpgradeManagerFactory.UpgradeMode.MiddleTier);
                Connection connection=getConnection();
                getUpgradeProperties();
                upgradeManagerMT.init(connection,UpgradeProperties.getParamMap(), getLogger(),null);
                MidTierUpgradeVO mtVO = (MidTierUpgradeVO) upgradeManagerMT.getUpgradeVO();
                //all the pre upgrade reports will be added here.
                metadataPreUpgradeReportpluginList.addAll(mtVO.getFilteredPluginList());

                for (Plugin p : metadataPreUpgradeReportpluginList) {
                    getLogger().log(Level.INFO, "Pre Upgrade Plugin : " + p.getFeatureID());
                }
                preUpgradeReportVO.setFilteredPluginList(metadataPreUpgradeReportpluginList);
            }
        }
        catch(Exception e){
            // Any failure, including an OIMUpgradeException from the helpers, is logged and turned
            // into a false return rather than thrown.
            UpgradeLogger.severe("Error occured while populating PreUpgradeReportVO",e);
            return false;
        }

        UpgradeLogger.info("Exiting from the method populatePreUpgradeVO...");
        // Reached only when populating succeeded; a failure above returns false.
        return true;
    }

    private boolean isPreUpgradeContent() throws OIMUpgradeException {
        UpgradeLogger.info("Entering into the method isPreUpgradeContent...");
            try {
                //Process MetaData
                List<Object> contents = getUpgMetaDataUtil().getPreUpgradeReportMetadata().
                        getContent();
                // If several FeatureReportPlugins elements appear, the last one wins. The field is
                // not cleared first, so a value from an earlier call remains when none is found.
                for(Object content : contents){
                    if(content instanceof FeatureReportPlugins){
                        featureReportPlugins =  (FeatureReportPlugins)content;
                    }
                }

            } catch (Exception e) {
                UpgradeLogger.severe("Error occured while checking the content from PreUpgradeReport ",e);
                throw new OIMUpgradeException(e);
            }
                // The result depends only on whether a FeatureReportPlugins element was found.
                if (featureReportPlugins != null) return true;
                else return false;
        }

    private List<Plugin> getPreUpgradeReportPathPluginList() throws OIMUpgradeException {

        UpgradeLogger.info("Entering into the method getPreUpgradeReportPathPluginList...");

        List<Plugin> metadataXMlpluginList = new ArrayList<Plugin>();

        try {
            //FeatureReportPlugins
            CommonReportPlugins commonReportPlugins = featureReportPlugins.
                    getCommonReportPlugins();
            // Relies on featureReportPlugins having been set by isPreUpgradeContent, which
            // populatePreUpgradeVO checks first. A metadata element without common or
            // release-specific sections makes these calls throw, and the error is rethrown as
            // OIMUpgradeException.
            List<Plugin> commonPluginList = commonReportPlugins.getPlugin();
            List<Plugin> metadataXMlCommonReportPluginList = getCommonReportPluginsList(commonPluginList);
            metadataXMlpluginList.addAll(metadataXMlCommonReportPluginList);
            UpgradeLogger.info("commonnPlugin List... with RetVal as " + commonPluginList);


            //Release Specific Plugin list
            ReleaseSpecificReportPlugins releaseSpecificReportPlugins = featureReportPlugins.
                    getReleaseSpecificReportPlugins();
            List<Plugins> releaseSpecificReportPluginList = releaseSpecificReportPlugins.getPlugins();
            List<Plugin> metadataXMlRelSpecificReportPluginList = getReleaseSpecificReportPluginsList(releaseSpecificReportPluginList);

            metadataXMlpluginList.addAll(metadataXMlRelSpecificReportPluginList);
            UpgradeLogger.info("Release specific Plugin List... with RetVal as " + metadataXMlRelSpecificReportPluginList);

        } catch (Exception e) {
            UpgradeLogger.severe("Error occured while getting PreUpgradeManagerPreUpgradeReportPluginList ", e);
            throw new OIMUpgradeException(e);
        }

        UpgradeLogger.info("Exiting from the method PreUpgradeManeger.getPreUpgradeReportPathPluginList...");
        return metadataXMlpluginList;

    }

    private List<Plugin> getCommonReportPluginsList(List<Plugin> pluginList) throws OIMUpgradeException{

         // Common plugins get the same enabled and exclude filtering as release-specific ones, but
         // with no hop selection.
         return getReportFeatureList(pluginList);
    }

    private List<Plugin> getReleaseSpecificReportPluginsList(List<Plugins> pluginsList) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method getReleaseSpecificReportPluginsList...");
        List<Plugin> metadataRelSpecificReportPluginList = new ArrayList<Plugin>();
        try {

            // Keyed by each Plugins element's from version; if two elements share a from value,
            // the later one replaces the earlier.
            Map<String, Plugins> sourcePluginsMap = new HashMap<String, Plugins>();

            if (null != pluginsList) {
                for (Plugins plugins : pluginsList) {
                    sourcePluginsMap.put(plugins.getFrom(), plugins);
                }
            }

            UpgradePath path = preUpgradeReportVO.getUpgPath();

            // Walks the hops in path order, so plugins come out grouped by hop. Example: a path of
            // 11.1.1.5.0 then 11.1.1.7.0, with metadata only for 11.1.1.7.0, yields just that
            // group's enabled plugins; a hop with no entry adds nothing.
            for (String hopVersion : path.getUpgradePath() ) {
                Plugins plugins = sourcePluginsMap.get(hopVersion);
                if (null != plugins) {
                    List<Plugin> executePluginList = getReportFeatureList(plugins.getPlugin());
                    metadataRelSpecificReportPluginList.addAll(executePluginList);
                }
            }
        }catch (OIMUpgradeException e) {
            // Only OIMUpgradeException is caught here; other runtime exceptions, such as one from
            // a null upgrade path, pass straight to the caller.
            UpgradeLogger.severe("Error in PreUpgradeManager.getReleaseSpecificReportPluginsList ", e);
            throw new OIMUpgradeException(e);
        }

        UpgradeLogger.info( "Exiting from the method PreUpgradeManager.getReleaseSpecificReportPluginsList... with RetVal as " + metadataRelSpecificReportPluginList);
        return metadataRelSpecificReportPluginList;
    }

    // helper method which keeps the enabled plugins not excluded for the source version
    private List<Plugin> getReportFeatureList (List<Plugin> pluginList) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method getReportFeatureList...");
        String enabled = null;
        String serverSuported = null;
        List<Plugin> validPluginList = new ArrayList<Plugin>();
        Params otherParams = null;

        try {
            if (null != pluginList) {

                for (Plugin plugin : pluginList) {

                    serverSuported = null;
                    enabled = null;
                    otherParams = null;
                    String [] excludeValues = null;
                    boolean skipFeature = false;

                    // Read afresh for each plugin from the shared parameter map; if sourceVersion
                    // is absent, the substring call below throws and the whole list fails with
                    // OIMUpgradeException.
                    String sourceVersion =UpgradeProperties.getParamMap().get("sourceVersion");

                    serverSuported = plugin.getServer();
                    enabled = plugin.getEnabled();
                    otherParams = plugin.getParams();   //we will get Params
                    if(null != otherParams) {
                        List<Param> otherParamList = otherParams.getParam();  //may have multiple values
                        if(null!=otherParamList) {
                            for (Param otherParam : otherParamList) {
                                if (otherParam.getParamName().equals("excludeList") && (otherParam.getParamValue()!=null)) {
                                    excludeValues = otherParam.getParamValue().split(",");
                                    for (String excludeValue : excludeValues) {
                                        // Drops the last character of the source version and tests
                                        // each excluded entry against it as a prefix. Example:
                                        // sourceVersion 11.1.2.3.0 gives 11.1.2.3., so an
                                        // excludeList of 11.1.1.7.0,11.1.2.3.0 sets skipFeature.
                                        // Entries are not trimmed, so a space after a comma
                                        // prevents a match.
                                        if (excludeValue.startsWith(sourceVersion.substring(0,sourceVersion.length()-1)))
                                            skipFeature=true;
                                    }
                                }
                            }
                        }
                    }

                    UpgradeLogger.info("upgradeFeature received enabled :: " + enabled
                            + " Feature ID ::" + plugin.getFeatureID());

                    // A plugin is kept only when enabled is true in any letter case and no exclude
                    // entry matched; a missing enabled value drops it. The server value is read
                    // but does not affect the choice.
                    if ("true".equalsIgnoreCase(enabled) && !skipFeature) {
                        validPluginList.add(plugin);
                        UpgradeLogger.info("upgradeFeature recievd serverSuported :: " + plugin.getUpgradeClass()
                                + " Feature ID ::" + plugin.getFeatureID());
                    }
                }
            }
        }

        catch (Exception e) {
            UpgradeLogger.severe("Error in PreUpgradeManager.getReportFeatureList ", e);
            throw new OIMUpgradeException(e);
        }

        UpgradeLogger.info("Exiting from the method getUpgradeFeatureList... with RetVal as " + validPluginList);
        return validPluginList;
    }


    public static boolean isValidTargetVersion(String version) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method isValidTargetVersion...");
        isValidTargetVersion =false;
        try {

            if(!(version.startsWith("11.1.1.7.0") || version.startsWith("11.1.2.1.0") ||
                version.startsWith("11.1.1.5") || version.startsWith("11.1.2.0.0")||version.startsWith("11.1.2.2.0")||
                    version.startsWith("11.1.2.3.0")))
            {
                System.out.println("\n************************************************************************************");
                System.out.println("\n\n Invalid Target Version");
                System.out.println("\n\n************************************************************************************");

            }
            else
                isValidTargetVersion = true;
            }
        catch (Exception e) {
            e.printStackTrace();
            throw new OIMUpgradeException("Excpetion in Validating Target Version");
        }
        UpgradeLogger.info("Exiting from the method isValidTargetVersion...");
        return isValidTargetVersion;
    }

    public void printDataFromParamMap(){
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap = UpgradeProperties.getParamMap();
        Set keys = tempMap.keySet();
        // Keys are matched exactly and case-sensitively, so only these three entries are kept out
        // of the log; every other entry is logged with its value.
        String[] excludeVals= {"OIMSchemaPassword","mdsPassword","DBAPassword"};
        boolean found = false;
        Iterator i = keys.iterator();
        while(i.hasNext())
        {
            found =false;
            String key = (String)i.next();
            for (int j=0;j<excludeVals.length;j++ ) {
                if(key.equals(excludeVals[j])){
                    found =true;
                }
            }
            if(!found){
                getLogger().log(Level.INFO,"PreUpgradeMap Key : " + key + " PreUpgradeMap Value : " + tempMap.get(key));
            }

        }
    }

    @Override
    public boolean examine()  {
        UpgradeLogger.info("Enetering the method examine...");

         upgProperties = getUpgradeProperties();
        //Default is false
        preUpgradeReportExamineStatus=false;
        boolean validateTargetVersion = false;

        printDataFromParamMap();
        System.out.println("JDBC URL  : " + UpgradeProperties.getParamMap().get("jdbcURL"));


        //Print mds details only when check9x is false
        if(UpgradeProperties.getParamMap().get("check9x").equalsIgnoreCase("false")){
            System.out.println("MDS JDBC URL : " + UpgradeProperties.getParamMap().get("mdsConnection"));
        }

        System.out.println("Output Folder : " + UpgradeProperties.getParamMap().get("PreUpgradeReportDir"));
        System.out.println("Log directory is  : " + UpgradeProperties.getParamMap().get("PreUpgradeReportLogDir"));
        System.out.println("DBA User Name : " + UpgradeProperties.getParamMap().get("DBAUserName"));
        System.out.println("OIM Schema User Name : " + UpgradeProperties.getParamMap().get("OIMSchemaOwner"));
        if(UpgradeProperties.getParamMap().get("check9x").equalsIgnoreCase("false")){
            System.out.println("MDS Schema User Name : " + UpgradeProperties.getParamMap().get("mdsUserName"));
        }
        System.out.println("Metadata FileLocation is : " + UpgradeProperties.getParamMap().get("metadataLocation"));

        try {
            //check if target version is valid

           if(!isValidTargetVersion(UpgradeProperties.getParamMap().get("targetVersion"))) {

               System.out.println("\n************************************************************************************");
               System.out.println("\n\n Target Version is not valid Please provide valid target version");
               System.out.println("\n\n************************************************************************************");

               UpgradeLogger.info("Target Version is not valid Please provide valid target version");

              // Returns false right after the message, so the status stays false.
              return preUpgradeReportExamineStatus;
           }else{
               validateTargetVersion=true;
           }

        } catch (Exception e) {
            // An exception from the version check is only logged; validateTargetVersion stays
            // false, so examine returns false instead of throwing.
            UpgradeLogger.severe(e.getMessage());
        }
        preUpgradeReportExamineStatus= validateTargetVersion;
        UpgradeLogger.info("Exiting from the method examine...");
        return preUpgradeReportExamineStatus;

    }

    @Override
    public boolean upgrade() throws OIMUpgradeException {
        // Performs no work and always returns true.
        return true;
    }


    @Override
    public boolean report() throws OIMUpgradeException {
        boolean checkReportStatus = false;
        String sucMsg = null;
        try {
            // This local variable hides the field; the list is taken from the VO that init
            // populated.
            PreUpgradeReportVO preUpgradeReportVO = (PreUpgradeReportVO) getUpgradeVO();
            metadataPreUpgradeReportpluginList = preUpgradeReportVO.getFilteredPluginList();
            // Plugins run one at a time in list order; the first failure stops the loop, and no
            // success message is printed.
            for(Plugin p : metadataPreUpgradeReportpluginList){
                UpgradeLogger.info("Calling generatereport for feature :: " + p.getFeatureID());
                generateReport(p);
            }
            checkReportStatus = true;
        } catch (OIMUpgradeException e) {
            checkReportStatus=false;
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException ("Error while Generating Report.",e);
        }

        if(checkReportStatus)
        {
            // The directory shown comes from PreUpgradeReportDir in the shared parameter map.
            sucMsg = "Successfully generated the Pre-Upgrade Report , Please open the index.html using any browser from the location  :" + UpgradeProperties.getParamMap().get("PreUpgradeReportDir");
            System.out.println("************************************************************");
            System.out.println(sucMsg);
            System.out.println("************************************************************");
            UpgradeLogger.info(sucMsg);
        }
        return checkReportStatus;
    }

   private void generateReport(Plugin plugin) throws OIMUpgradeException {
        String featureID = null;
        String className = null;

        try {
            if(null == plugin)
                throw new OIMUpgradeException("Invalid plugin passed as input");
            featureID = plugin.getFeatureID();
            className = plugin.getUpgradeClass();
            UpgradeLogger.info("Entering into the method generateReport for featureID :: "
                    + featureID + " , className :: " + className);

            // The plugin class must be loadable, have a public no-argument constructor and a
            // public preUpgradeReport(Connection, Map, Logger) method. A fresh instance is created
            // for every call, and any return value is ignored.
            Class<?> upg = Class.forName(className);
            Class[] types = new Class[3];
            types[0]= Connection.class;
            types[1]=Map.class;
            types[2]=Logger.class;
            Method m = null;
            m = upg.getMethod("preUpgradeReport",types);

            Object obj = upg.newInstance();
            m.setAccessible(true);
            Object[] params = new Object[3];
            params[0]= getConnection();
            params[1]=UpgradeProperties.getParamMap();
            // Passes the logger held by UpgradeLogger, not the one given to init.
            params[2]=UpgradeLogger.logger;
            m.invoke(obj, params);
            UpgradeLogger.info(" END OF INVOCATION " + featureID + ":" + className);
        } catch (Exception e) {
            // Every reflective or plugin failure, including exceptions thrown by the plugin
            // itself, is wrapped in a single OIMUpgradeException.
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException ("Error while Generating Report.",e);
        }
        UpgradeLogger.info("Exiting from the method generateReport...");

    }

    @Override
    public boolean validate() {
        // Performs no check and always returns true.
        return true;
    }

    @Override
    public boolean isAlreadyUpgraded() {
        // Always returns true without inspecting anything.
        return true;
    }



}
