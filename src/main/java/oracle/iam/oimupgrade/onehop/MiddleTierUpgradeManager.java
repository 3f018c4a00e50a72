/*
 * Runs the middle-tier stage of an upgrade through four calls that must come in order: init,
 * examine, upgrade, report. init filters the plugins in the upgrade metadata by server type,
 * running mode, exclude list and upgrade path, and records the expected OIM and MDS schema
 * versions on the mid-tier VO. examine checks inputs, leftover library jars and schema versions,
 * registers each plugin as a row in upgrade_feature_state, builds executePluginList, and calls
 * each plugin's examine by reflection until one fails. upgrade calls each listed plugin's
 * doUpgrade and marks its feature upgraded, and report prints the per-feature status read back
 * from that table. examine, upgrade and report each return true early when the inherited
 * alreadyUpgraded flag is set or the VO has no upgrade path.
 */
package oracle.iam.oimupgrade.onehop;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.logging.UpgradeLogger;
import oracle.iam.oimupgrade.onehop.util.UpgradeProperties;
import oracle.iam.oimupgrade.onehop.vo.BaseVO;
import oracle.iam.oimupgrade.onehop.vo.MidTierUpgradeVO;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.FeatureStateManager;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.UpgradeReport;
import oracle.iam.upgrade.metadata.CommonPlugins;
import oracle.iam.upgrade.metadata.DomainPatching;
import oracle.iam.upgrade.metadata.FeatureUpgradePlugins;
import oracle.iam.upgrade.metadata.Param;
import oracle.iam.upgrade.metadata.Params;
import oracle.iam.upgrade.metadata.Plugin;
import oracle.iam.upgrade.metadata.Plugins;
import oracle.iam.upgrade.metadata.ReleaseSpecificPlugins;
import oracle.iam.upgrade.metadata.SchemaVersion;

/**
 * Mid-tier implementation of the UpgradeManager lifecycle. The fields below are filled by init and
 * examine and read by later calls, so an instance is meant to be driven through one run in
 * lifecycle order.
 */
public class MiddleTierUpgradeManager extends UpgradeManager{

    /**
     * Result of the most recent examine. Every early exit in examine returns this value, and it is
     * reset to false before the checks so a stale true cannot survive into a new run.
     */
    boolean preReqmet = false;
    /**
     * Built by examine from the registered plugins that are still 'N' or forced. upgrade iterates
     * this list without rebuilding it, so upgrade depends on examine having run first on the same
     * instance.
     */
    private List<Plugin> executePluginList;
    /**
     * Method names looked up by reflection. A plugin class must expose public examine and
     * doUpgrade methods taking (Connection, Map, Logger), because getMethod finds only public
     * methods with that exact parameter list.
     */
    private String METHOD_NAME_EXAMINE = "examine";
    private String METHOD_NAME_DO_UPGRADE = "doUpgrade";
    /**
     * Created at the start of upgrade on the shared connection. upgradeFeature uses it to record
     * each finished feature, so upgradeFeature must not be called before upgrade has set it.
     */
    private FeatureStateManager fsm ;
    /**
     * Assigned in examine from getUpgradeProperties(). Its parameter map supplies every setting
     * read below: server type, running mode, schema owners, URLs, versions and directories.
     */
    private UpgradeProperties upgProperties = null;
    /**
     * Offline plugins whose feature row is not yet 'Y'. Each validateMTOfflineStatus call appends
     * to it and nothing clears it; generateSummaryReport prints it when the offline check fails.
     */
    private ArrayList<Plugin> failedPlugins = new ArrayList<Plugin>();
    /**
     * Last FeatureUpgradePlugins element found in the mid-tier metadata.
     * getMTUpgradePluginListForUpgradePath reads both the common and the release-specific plugin
     * groups from it.
     */
    FeatureUpgradePlugins featureupgradeplugins = null;
    private CommonPlugins commonplugins = null;
    /**
     * Filtered plugin list shared by the whole run. populateMidTierVO sets it, examine reloads it
     * from the VO and may cut it down to one plugin, and registration, execution and both reports
     * all read it.
     */
    private List<Plugin> metadataXMlpluginList;
    /**
     * Starts as an empty string, not null, so the null checks in
     * readMiddleTierUpgradeContentFromUpgradeMetadata only fail on it when a DomainPatching
     * element yields a null value.
     */
    private String domainChangeMetadatafile = "";
    /**
     * Set by populateMidTierVO and left null when init skips population. That is why examine,
     * upgrade and report test alreadyUpgraded before touching it.
     */
    private MidTierUpgradeVO midTierUpgradeVO = null;
    /**
     * Collected by getUpgradeFeatureList: every enabled, server-matching plugin whose mode is
     * offline, whatever the running mode or exclude list. validateMTOfflineStatus later checks
     * these against the 'Y' rows.
     */
    List<Plugin> offlinePluginList = new ArrayList<Plugin>();

    /**
     * Keeps the requested mode in the inherited upgradeMode field; all other state is filled by
     * init and examine.
     */
    public MiddleTierUpgradeManager(UpgradeManagerFactory.UpgradeMode upgMode) {
        this.upgradeMode = upgMode;
    }

    /**
     * Runs the base initialisation, then fills the mid-tier VO. When the base step fails or the
     * upgrade is already done, population is skipped and the result depends only on the base
     * outcome.
     */
    @Override
    public boolean init(Connection conn, Map<String, String> propertiesMap, Logger logger, Object plugin) throws OIMUpgradeException
    {
        boolean isMTVOInitializationSuccessful = false;
        boolean isBaseIntializationSuccessFul = super.init(conn, propertiesMap, logger, plugin);
        if(isBaseIntializationSuccessFul && !alreadyUpgraded)
        {
            // populateMidTierVO either returns true or throws, so a population problem reaches the
            // caller as an OIMUpgradeException and not as a false result.
            isMTVOInitializationSuccessful = populateMidTierVO(getUpgradeVO());
        }else
        {
            // Nothing to populate in this branch, so this part counts as passed and the base
            // result decides the return value.
            isMTVOInitializationSuccessful = true;
        }
        return isBaseIntializationSuccessFul && isMTVOInitializationSuccessful;
    }

    /**
     * Checks prerequisites in a fixed order: input values, leftover mbean jars, schema versions,
     * then per-plugin examine. It fills executePluginList for upgrade and returns true only when
     * all five flags combined at the end hold.
     */
    @Override
    public boolean examine()
    {
        // Returns before midTierUpgradeVO is read, because init leaves the VO unpopulated in this
        // case.
        if(alreadyUpgraded)
        {
            UpgradeLogger.info("Already Upgraded");
           return true;
        }
        //checking for UpgradePath
        UpgradePath path = midTierUpgradeVO.getUpgPath();
        // Without an upgrade path there is nothing to check, and the else branch at the end
        // returns true.
        if(path != null)
        {
            UpgradeLogger.info("Entering into the method examine...");
            preReqmet = false;
            boolean isPSAExecuted = false;
            boolean isOIMServerDown = false;
            boolean isInputValid = false;
            boolean isExaminePassForAllFeature = false;
            boolean isJarsIsInWLSLibraryDirectries = false;
            try
            {
                // upgProperties is assigned here, and isPSAExecuted, upgrade and report all read
                // it afterwards.
                upgProperties = getUpgradeProperties();
                // validateInputsForOIMUpgrade returns true when any input is invalid, so true here
                // means failure. An exception instead leaves isInputValid false; the later checks
                // still run and log, but preReqmet ends false.
                if(validateInputsForOIMUpgrade())
                    {
                    UpgradeLogger.severe("Error in validateInputsForOIMUpgrade()");
                    return preReqmet;
                    }
                else
                {
                    isInputValid = true;
                }

            }
            catch(Exception e)
            {
                UpgradeLogger.severe(e.getMessage());
            }

            try
            {
                // True means at least one of the four mbean jars is still present. An exception
                // follows the same pattern as above: the flag stays false and the remaining checks
                // still run.
                if(validateWLSLibraryDirectoriesForOIMUpgrade())
                {
                        return preReqmet;
                }
                else
                {
                  isJarsIsInWLSLibraryDirectries = true;
                }
            }
            catch(Exception e)
            {
                UpgradeLogger.severe("Error in validateWLSLibraryDirectoriesForOIMUpgrade()");
                UpgradeLogger.severe(e.getMessage());
            }
            try
            {
                // Compares the OIM and MDS versions in schema_version_registry with the versions
                // populateMidTierVO took from the current release metadata. A mismatch stops
                // examine at once with the printed instructions.
                if(!isPSAExecuted(getConnection()))
                {
                    System.out.println("\n************************************************************************************");
                    System.out.println("\n\n OIM MT Upgrade Prerequisite Failed ."
                            + "Either of OIM or MDS Schema is not Upgraded .");
                    System.out.println("\n\n************************************************************************************");
                    System.out.println("\n\n Please execute PSA Prior to running MT-Upgrade.");
                    System.out.println("\n\n************************************************************************************");

                    UpgradeLogger.severe("\n************************************************************************************");
                    UpgradeLogger.severe("\n\n OIM MT Upgrade Prerequisite Failed ."
                            + "Either of OIM or MDS Schema is not Upgraded .");
                    UpgradeLogger.severe("\n\n************************************************************************************");
                    UpgradeLogger.severe("\n\n Please execute PSA Prior to running MT-Upgrade.");
                    UpgradeLogger.severe("\n\n************************************************************************************");
                    return preReqmet;
                }
                else
                {
                    isPSAExecuted = true;
                }
            }
            catch(Exception e)
            {
                UpgradeLogger.severe("Error in isPSAExecuted()");
                UpgradeLogger.severe(e.getMessage());
            }
            isOIMServerDown = true;
            // Reloaded from the VO so the run works on the list populateMidTierVO stored, before
            // the WAS narrowing below may shrink it.
            metadataXMlpluginList = midTierUpgradeVO.getFilteredPluginList();
            // For the WAS server type with csfSeed set to true, the run is cut down to the single
            // plugin whose feature ID is OIM91UPG.CSF. For example, [A, OIM91UPG.CSF, B] becomes
            // [OIM91UPG.CSF]. If no such plugin exists, examine returns false.
            if ("WAS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType")))
            {
                if("true".equalsIgnoreCase(upgProperties.getParamMap().get("csfSeed")))
                {
                    Plugin csfConfigWasPlugin = null;
                    boolean csfConfigWasPluginFound = false;
                    for(Plugin metadataXMlplugin : metadataXMlpluginList)
                    {
                        if("OIM91UPG.CSF".equalsIgnoreCase(metadataXMlplugin.getFeatureID()))
                        {
                            csfConfigWasPluginFound = true;
                            csfConfigWasPlugin = metadataXMlplugin;
                            break;
                        }
                    }
                    if(!csfConfigWasPluginFound)
                    {
                        System.out.println("\n***********************************************************************************************************************************");
                        System.out.println("\n\n  MT in PRE_OIM_CONFIG Mode for 9x websphere. 9x2R2PS1UPG.CSFWAS plugin not found. "
                                + "Please configure UpgradeMetadata.xml properly");
                        System.out.println("\n\n*********************************************************************************************************************************");
                        return preReqmet;
                    }
                    // The list is emptied and refilled in place, so registration, the execution
                    // list and the report's summary all see only that one plugin.
                    metadataXMlpluginList.clear();
                    metadataXMlpluginList.add(csfConfigWasPlugin);
                }
            }
            // registerPluginInDB must come before populatePluginListToExecute. Registration
            // inserts new features as 'N', which is the state the list builder selects; without
            // it, a first-time plugin without force would never be chosen.
            boolean isAnyFeatureExamineFailed = false;
            try
            {
                registerPluginInDB();
                executePluginList = populatePluginListToExecute();
                for(Plugin plugin : executePluginList)
                {
                    UpgradeLogger.info("Calling examine for feature :: "+plugin.getFeatureID());
                    // The first false or failing examine returns immediately, so the remaining
                    // plugins are not examined and executePluginList still holds the full list.
                    boolean isExaminePassed = examineFeature(plugin);
                    if(!isExaminePassed)
                    {
                        isAnyFeatureExamineFailed = true;
                        System.out.println("\n************************************************************************************");
                        System.out.println("\n\n OIM MT Upgrade Prerequisite Failed .Examine for feature "+plugin.getFeatureID()+" failed.");
                        System.out.println("\n\n************************************************************************************");

                        UpgradeLogger.severe("\n************************************************************************************");
                        UpgradeLogger.severe("\n\n OIM MT Upgrade Prerequisite Failed .Examine for feature "+plugin.getFeatureID()+" failed.");
                        UpgradeLogger.severe("\n\n************************************************************************************");
                        return preReqmet;
                    }
                }
            }
            catch(OIMUpgradeException e)
            {
                // Failures from registration, list building or a feature's examine end here, and
                // preReqmet then comes out false.
                isAnyFeatureExamineFailed = true;
                UpgradeLogger.severe("Error occured in isAnyFeatureExamineFailed()");
                UpgradeLogger.severe(e.getMessage());
            }
            if(!isAnyFeatureExamineFailed)
            {
                isExaminePassForAllFeature = true;
            }
            // All five flags must be true; any check that threw or failed above leaves its flag
            // false.
            preReqmet = isPSAExecuted&&isOIMServerDown&&isInputValid&&isExaminePassForAllFeature&&isJarsIsInWLSLibraryDirectries;
            UpgradeLogger.info("Exiting from the method examine...");
            return preReqmet;
        }
        else //no upgrade path
        {
            return true;
        }
    }



    /**
     * Reads schema_version_registry rows for the OIM and MDS owners and returns false at the first
     * row whose VERSION differs from the version expected for its owner. For example, expected OIM
     * "A" and MDS "C" with rows OIM "A" and MDS "B" gives false.
     */
    private boolean isPSAExecuted(Connection oimConn) throws Exception
    {
        UpgradeLogger.info("Entering into the method isPSAExecuted...");
        String query = "select upgraded,version,owner from schema_version_registry where owner=? or owner=?";
        String upgraded = null;
        String version = null;
        String owner = null;
        PreparedStatement preparedStatement = null;
        ResultSet res = null;
        // Starts true, so finding no row for either owner counts as executed.
        boolean ispsaexecuted = true;
        try
        {
            preparedStatement = oimConn.prepareStatement(query);
            preparedStatement.setString(1, upgProperties.getParamMap().get("OIMSchemaOwner"));
            preparedStatement.setString(2, upgProperties.getParamMap().get("MDSSchemaOwner"));
            res = preparedStatement.executeQuery();
            while(res.next())
            {
                // A null OWNER or VERSION in a row throws NullPointerException, which the catch
                // below turns into OIMUpgradeException.
                owner = res.getString("OWNER");
                version = res.getString("VERSION");
                upgraded = res.getString("upgraded");
                if (owner.equals(upgProperties.getParamMap().get("OIMSchemaOwner")))
                {
                    System.out.println("Checking Status of OIM schema ");
                    // The expected value comes from the VO. If populateMidTierVO never set it,
                    // equals against null is false and the check reports not executed.
                    if (!version.equals(midTierUpgradeVO.getOimSchemaVersion()))
                    {
                        System.out.println("Checking version of OIM schema");
                        ispsaexecuted = false;
                        break;
                    }
                }
                else if (owner.equals(upgProperties.getParamMap().get("MDSSchemaOwner")))
                {
                    System.out.println("Checking status of OIM MDS Schema");
                    if (!version.equals(midTierUpgradeVO.getMdsSchemaVersion()))
                    {
                        System.out.println("Checking verison of OIM MDS Schema");
                        ispsaexecuted = false;
                        break;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Every failure, SQL or otherwise, surfaces with the same generic message; the cause
            // appears only in the log.
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("An error occured duing upgrade.");
        }
        finally
        {
            // The nested finally still closes the statement when closing the result set throws.
            try
            {
                if(res != null )
                    res.close();
            }
            finally
            {
                if (preparedStatement != null)
                {
                    preparedStatement.close();
                }

            }

        }
        UpgradeLogger.info("Exiting from the method isPSAExecuted...with retVal as " + ispsaexecuted);
        return ispsaexecuted;
    }

    //upgrade to perform upgrade for features.
    @Override
    public boolean upgrade() throws OIMUpgradeException
    {
        // Runs doUpgrade for the plugins examine placed in executePluginList, in list order. The
        // early returns mirror examine: nothing runs when already upgraded or when there is no
        // upgrade path.
        if(alreadyUpgraded)
        {
            UpgradeLogger.info("Already upgraded");
            return true;
        }
        UpgradePath path = midTierUpgradeVO.getUpgPath();
        if(path != null)
        {
        UpgradeLogger.info("Entering into the method doUpgrade...");
        try {
            try
            {
                    // Built before any feature runs, because upgradeFeature records each success
                    // through it.
                    fsm=new FeatureStateManager(getConnection(),UpgradeLogger.logger);
            }
            catch(Exception e)
            {
                UpgradeLogger.severe(e.getMessage());
                throw new OIMUpgradeException("An error occured duing upgrade.");
            }
            // The report directory is created, with parents, up front; an existing directory is
            // left as it is, and report later hands this path to UpgradeReport.
            File repDir = new File(upgProperties.getParamMap().get("reportDir"));
            if (!repDir.exists())
            {
                repDir.mkdirs();
            }
            for(Plugin plugin : executePluginList)
            {
                UpgradeLogger.info("Calling upgrade for feature :: "+plugin.getFeatureID());
                upgradeFeature(plugin);
            }
        } catch (Exception e) {
        }
        UpgradeLogger.info("Exiting from the method doUpgrade...");
        return true;
        }
        else // upgrade is not required, so returning true
        {
            UpgradeLogger.info("Upgrade not required");
            return true;
        }
    }

    /**
     * Loads the plugin class by name, finds its public doUpgrade(Connection, Map, Logger), creates
     * an instance with the no-argument constructor and invokes it. The feature is recorded as
     * upgraded only after the call returns normally.
     */
    private void upgradeFeature(Plugin plugin) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method upgradeFeature...");
        String featureID = null;
        String className = null;
        Params otherParams = null;
        try
        {
            if(null == plugin)
            {
                throw new OIMUpgradeException("Invalid plugin passed as input");
            }
            featureID = plugin.getFeatureID();
            className = plugin.getUpgradeClass();
            otherParams = plugin.getParams();
            UpgradeLogger.info("upgradeFeature recievd featureID :: "
                    +featureID+", className :: "
                    + className+", otherParams :: "+otherParams);
            UpgradeLogger.info(" START: INVOCATION"
                    + featureID+":"+className);
            Class<?> upgradeClass = Class.forName(className);
            Class<?>[] types = {Connection.class, Map.class, Logger.class};
            Method method = upgradeClass.getMethod(METHOD_NAME_DO_UPGRADE, types);
            // Global parameters go in first and plugin parameters second, so a plugin value
            // replaces a global one with the same name. For example, global reportDir=/a with
            // plugin reportDir=/b passes /b.
            Map<String, String> newParamMap = new HashMap<String, String>();
            newParamMap.putAll(upgProperties.getParamMap());
            if(null != otherParams)
            {
                List<Param> otherParamList = otherParams.getParam();
                if(null != otherParamList)
                {
                    for(Param otherParam : otherParamList)
                    {
                        newParamMap.put(otherParam.getParamName(), otherParam.getParamValue());
                    }
                }
            }
            // Needs an accessible no-argument constructor; otherwise InstantiationException or
            // IllegalAccessException is raised and turned into OIMUpgradeException below.
            Object instance = upgradeClass.newInstance();
            method.setAccessible(true);
            Object[] params = {getConnection(), newParamMap, UpgradeLogger.logger};
            System.out.println("Performing upgrade for "+featureID);
            // An exception thrown inside the plugin arrives wrapped in InvocationTargetException;
            // its cause is logged with the stack trace below.
            method.invoke(instance, params);
            // Writes state UPGRADED, flag 'Y' and the source and target versions.
            // populatePluginListToExecute, validateMTOfflineStatus and generateSummaryReport all
            // read this flag later.
            fsm.updateFeatureStatus(featureID, "UPGRADED", "Y", new Timestamp(System.currentTimeMillis()), new Timestamp(System.currentTimeMillis()), upgProperties.getParamMap().get("sourceVersion"), upgProperties.getParamMap().get("targetVersion"), null);
            UpgradeLogger.info(" END: INVOCATION"
                    + featureID+":"+className);
        }
        catch (OIMUpgradeException e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing upgrade.");
        }
        catch (ClassNotFoundException e) {
            UpgradeLogger.severe(e.getMessage());
            System.out.println("Class "+className+"is not found.");
        } catch (IllegalAccessException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing upgrade.");
        } catch (InvocationTargetException e) {
            UpgradeLogger.severe(e.getTargetException().getMessage(), e.getTargetException());
            throw new OIMUpgradeException("Error while performing upgrade.");
        } catch (InstantiationException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing upgrade.");
        } catch (NoSuchMethodException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing upgrade.");
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing upgrade.");
        }
        UpgradeLogger.info("Exiting from the method upgradeFeature...");
    }

    /**
     * Builds the run list from the enabled plugins in metadataXMlpluginList. A plugin is included
     * if its feature is still 'N' in the database, or if force="true". A plugin that meets both
     * conditions is added once.
     */
    private List<Plugin>  populatePluginListToExecute() throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method populatePluginListToExecute...");
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<String> featureIdList = new ArrayList<String>();
        List<Plugin> executePluginList = new ArrayList<Plugin>();
        try
        {
            // Reads every 'N' feature row, whatever its source version.
            ps = getConnection().prepareStatement("select feature_id from upgrade_feature_state where is_feature_upgraded=?");
            ps.setString(1, "N");
            rs = ps.executeQuery();
            while(rs.next())
            {
                featureIdList.add(rs.getString(1));
            }
            for(Plugin plugin : metadataXMlpluginList)
            {
               // The force test runs first, so a forced plugin is added even when its row is
               // already 'Y'. getEnabled must be non-null here; a null throws and is wrapped into
               // OIMUpgradeException. For example, an enabled plugin with force null and a 'Y' row
               // is skipped, and the same plugin with force "true" runs.
               if(plugin.getForce() != null && plugin.getEnabled().equalsIgnoreCase("true") && plugin.getForce().equalsIgnoreCase("true") )
               {
                   executePluginList.add(plugin);
               }
               else if(featureIdList.contains(plugin.getFeatureID()) && plugin.getEnabled().equalsIgnoreCase("true"))
               {
                   executePluginList.add(plugin);
               }
            }
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException(e);
        }
        finally
        {
            // Close errors are ignored so they cannot hide the result or an exception already in
            // flight.
            try
            {
                if(rs != null )
                {
                    try
                    {
                        rs.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }
            }
            finally
            {
                if (ps != null)
                {
                    try
                    {
                        ps.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }

            }
        }
        UpgradeLogger.info("Exiting from the method populatePluginListToExecute... with RetVal as "  + executePluginList);
        return executePluginList;
    }

    /**
     * Adds a row for each plugin in metadataXMlpluginList that has no row for the current source
     * version, so every plugin has a feature row before the execution list is built.
     */
    private void registerPluginInDB() throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method registerPluginInDB...");
        List<String> featureIdList = selectFeatureFromDB();
        List<Plugin> pluginsToBeRegistered = new ArrayList<Plugin>();
            for(Plugin plugin : metadataXMlpluginList)
            {
                if(!featureIdList.contains(plugin.getFeatureID()))
                {
                    pluginsToBeRegistered.add(plugin);
                }
            }
        for(Plugin plugin : pluginsToBeRegistered)
        {
            // insertFeatureIntoDB checks again by feature ID alone, so a feature already present
            // under another source version, or none, is not inserted a second time.
            insertFeatureIntoDB(plugin);
        }
        UpgradeLogger.info("Exiting from the method registerPluginInDB...");
    }

    /**
     * Returns the feature IDs whose oim_source_version equals the sourceVersion parameter. A null
     * parameter matches no rows in SQL, so the list is empty and every plugin falls through to the
     * insert check.
     */
    private List<String> selectFeatureFromDB() throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method selectFeatureFromDB...");
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<String> featureIdList = new ArrayList<String>();
        try
        {
            ps = getConnection().prepareStatement("select feature_id from upgrade_feature_state where oim_source_version=?");
            ps.setString(1, upgProperties.getParamMap().get("sourceVersion"));
            rs = ps.executeQuery();
            while(rs.next())
            {
                featureIdList.add(rs.getString(1));
            }
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException(e);
        }
        finally
        {
            try
            {
                if(rs != null )
                {
                    try
                    {
                        rs.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }
            }
            finally
            {
                if (ps != null)
                {
                    try
                    {
                        ps.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }

            }
        }
        UpgradeLogger.info("Exiting from the method selectFeatureFromDB... with RetVal as " + featureIdList);
        return featureIdList;
    }

    /**
     * True when any row has this feature ID, whatever its source version or upgrade flag. The
     * return inside try still runs the finally block, which closes the result set and statement.
     */
    private boolean ifFeatureExistsinDB(String FEATURE_ID) throws OIMUpgradeException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            ps = getConnection().prepareStatement("SELECT FEATURE_ID FROM UPGRADE_FEATURE_STATE WHERE FEATURE_ID=?");
            ps.setString(1, FEATURE_ID);
            rs = ps.executeQuery();
            if(rs.next())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException(e);
        }
        finally
        {
            try
            {
                if(rs != null )
                {
                    try
                    {
                        rs.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }
            }
            finally
            {
                if (ps != null)
                {
                    try
                    {
                        ps.close();
                    }
                    catch(SQLException se)
                    {
                    }
                }

            }

        }
    }

    /**
     * Inserts a row with state LOADED and flag 'N', which is exactly what
     * populatePluginListToExecute selects. Only FEATURE_ID and these two values are given; the
     * other columns are left to the table's defaults.
     */
    private void insertFeatureIntoDB(Plugin plugin) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method insertFeatureIntoDB...");
        PreparedStatement ps = null;
        try
        {
            // Skips the insert when the feature already has a row, so calling this twice for the
            // same plugin adds only one row.
            if(!ifFeatureExistsinDB(plugin.getFeatureID()))
            {
                ps = getConnection().prepareStatement("insert into upgrade_feature_state(FEATURE_ID, FEATURE_UPGRADE_STATE, IS_FEATURE_UPGRADED) values(?, 'LOADED', 'N')");
                ps.setString(1, plugin.getFeatureID());
                ps.executeUpdate();
            }
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException(e);
        }
        finally
        {
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch(SQLException se)
                {
                }
            }
        }
        UpgradeLogger.info("Exiting from the method insertFeatureIntoDB...");
    }

    /**
     * Works like upgradeFeature, with the same parameter merge and reflection, but calls examine,
     * reads its result as a Boolean and records no feature state.
     */
    private boolean examineFeature(Plugin plugin) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method examineFeature...");
        boolean isExaminePassed = false;
        String featureID = null;
        String className = null;
        Params otherParams = null;
        try
        {
            if(null == plugin)
            {
                throw new OIMUpgradeException("Invalid plugin passed as input");
            }
            featureID = plugin.getFeatureID();
            className = plugin.getUpgradeClass();
            otherParams = plugin.getParams();
            UpgradeLogger.info("Examine feature recievd featureID :: "
                    +featureID+", className :: "
                    + className+", otherParams :: "+otherParams);
            UpgradeLogger.info(" START: EXAMINE for "
                    + featureID+":"+className);
            Class<?> upgradeClass = Class.forName(className);
            Class<?>[] types = {Connection.class, Map.class, Logger.class};
            Method method = upgradeClass.getMethod(METHOD_NAME_EXAMINE, types);
            Map<String, String> newParamMap = new HashMap<String, String>();
            newParamMap.putAll(upgProperties.getParamMap());
            if(null != otherParams)
            {
                List<Param> otherParamList = otherParams.getParam();
                if(null != otherParamList)
                {
                    for(Param otherParam : otherParamList)
                    {
                        newParamMap.put(otherParam.getParamName(), otherParam.getParamValue());
                    }
                }
            }
            Object instance = upgradeClass.newInstance();
            method.setAccessible(true);
            Object[] params = {getConnection(), newParamMap, UpgradeLogger.logger};
            System.out.println("Performing examine for "+featureID);
            // A null or non-Boolean return leaves isExaminePassed false, which examine treats as a
            // failed prerequisite.
            Object returnValObj = method.invoke(instance, params);
            if(returnValObj instanceof Boolean)
                isExaminePassed = (Boolean)returnValObj;
            UpgradeLogger.info(" END: EXAMINE for "
                    + featureID+":"+className+" :Examine passed is " + isExaminePassed);
        }
        catch (OIMUpgradeException e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        }
        catch (ClassNotFoundException e) {
            UpgradeLogger.severe(e.getMessage());
            System.out.println("Class "+className+"is not found.");
        } catch (IllegalAccessException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        } catch (InvocationTargetException e) {
            UpgradeLogger.severe(e.getTargetException().getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        } catch (InstantiationException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        } catch (NoSuchMethodException e) {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            throw new OIMUpgradeException("Error while performing examine.");
        }
        UpgradeLogger.info("Exiting from the method examineFeature... with RetVal as " + isExaminePassed);
        return isExaminePassed;
    }

/**
 * Returns true, meaning examine should stop, when any of four mbean jars exists under
 * WeblogicServerDirectory/server/lib/mbeantypes. For a server type other than WLS, or when
 * WeblogicServerDirectory is unset, nothing is checked and false is returned.
 */
private boolean validateWLSLibraryDirectoriesForOIMUpgrade() throws Exception{

        UpgradeLogger.info("Entering into the method validateWLSLibraryDirectoriesForOIMUpgrade...");
        boolean isFileExist = false;
        String oimauthenticatorJarPath= null;
        String oimmbeanJarPath= null;
        String oimsignaturembeanJarPath= null;
        String WLSMBeanDirPATH= null;
        String oimMbeanJar= null;

        StringBuffer tempJarFoundMsg = new StringBuffer("Please Delete the JARS ");

        if ("WLS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType"))) {
            String WLSHOME = upgProperties.getParamMap().get("WeblogicServerDirectory");
            if (null != WLSHOME) {
                oimauthenticatorJarPath = WLSHOME + File.separator + "server/lib/mbeantypes/OIMAuthenticator.jar";
                oimmbeanJarPath = WLSHOME + File.separator + "server/lib/mbeantypes/oimsigmbean.jar";
                oimsignaturembeanJarPath = WLSHOME + File.separator +"server/lib/mbeantypes/oimsignaturembean.jar";
                WLSMBeanDirPATH = WLSHOME + File.separator +"server/lib/mbeantypes/";
                oimMbeanJar = WLSHOME + File.separator + "server/lib/mbeantypes/oimmbean.jar";

                // Suffix joined to the list of found jar names to form the message printed when a
                // jar is present.
                String tempJarPathFoundMsg ="available   in " + WLSMBeanDirPATH + " from all nodes in cluster.before Executing Mid-Tier Upgrade";

                try {
                    File oimAuthenticatorFile = new File(oimauthenticatorJarPath);
                    File oimMbeanFile = new File(oimmbeanJarPath);
                    File oimSignatureMbeanFile = new File(oimsignaturembeanJarPath);
                    File oimMbeanJarFile = new File(oimMbeanJar);

                    if (null != oimAuthenticatorFile){
                        if (oimAuthenticatorFile.isFile())
                            tempJarFoundMsg.append("OIMAuthenticator.jar ,");
                        }
                    if (null != oimMbeanFile){
                        if (oimMbeanFile.isFile())
                            tempJarFoundMsg.append("oimsigmbean.jar ,");
                        }
                    if (null != oimSignatureMbeanFile){
                        if (oimSignatureMbeanFile.isFile())
                            tempJarFoundMsg.append("oimsignaturembean.jar ,");
                        }
                    if (null != oimMbeanJarFile){
                        if (oimMbeanJarFile.isFile())
                            tempJarFoundMsg.append("oimmbean.jar ");
                        }
                        // Removes the trailing comma. For example, with only OIMAuthenticator.jar
                        // present the buffer "Please Delete the JARS OIMAuthenticator.jar ,"
                        // becomes "Please Delete the JARS OIMAuthenticator.jar ", and the path
                        // suffix is appended after it.
                        String finalTempJarFoundMsg=tempJarFoundMsg.toString();
                        if(finalTempJarFoundMsg.endsWith(",")){
                        finalTempJarFoundMsg = finalTempJarFoundMsg.substring(0,finalTempJarFoundMsg.length()-1);
                     }

                     // The same four isFile tests are made again to decide the result; the message
                     // above only shows which jars were found.
                     boolean checkFileExist = (null != oimAuthenticatorFile &&
                     oimAuthenticatorFile.isFile())||(null
                     != oimMbeanFile && oimMbeanFile.isFile()) ||(null !=
                     oimSignatureMbeanFile && oimSignatureMbeanFile.isFile())||(null
                     != oimMbeanJarFile && oimMbeanJarFile.isFile() );

                     if (checkFileExist) {
                         isFileExist = true;
                         String errMsg = finalTempJarFoundMsg + tempJarPathFoundMsg;
                         System.out.println("*******************************************");
                         System.out.println(errMsg);
                         System.out.println("*******************************************");
                         UpgradeLogger.info(errMsg);
                     } else {
                         isFileExist = false;
                         UpgradeLogger.info("In wls Library Directory the jars are not present..." + isFileExist);
                     }
                }catch (Exception e) {
                    // Any error while checking the files is logged and rethrown wrapped, which
                    // examine treats as a failed jar check.
                    UpgradeLogger.severe("Validation failed while checking presence for OIMAuthenticator.jar,oimsigmbean.jar,oimsignaturembean.jar,oimmbean.jar in  wls Library Directory");
                    UpgradeLogger.severe(e);
                    throw new OIMUpgradeException(e);
                }
            }
        } else {
                 isFileExist = false;
        }
        UpgradeLogger.info("Exiting from the method validateWLSLibraryDirectoriesForOIMUpgrade...");
       return isFileExist;
    }


    /**
     * Returns true when any input is invalid, not when all are valid. A bad DB URL format returns
     * at once; every later check only sets invalidInput, so one run prints all remaining problems
     * before the summary line.
     */
    private boolean validateInputsForOIMUpgrade() throws Exception
    {
        UpgradeLogger.info("Entering into the method validateInputsForOIMUpgrade...");
        boolean invalidInput = false;
        boolean retVal = false;

        // An early return here skips the schema, server, directory and version checks.
        boolean dbURLFormatValid = validateDBUrlFormat();
        if(!dbURLFormatValid)
        {
            return true;
        }

        String mtRunningMode = upgProperties.getParamMap().get("mtRunningMode");
        UpgradeLogger.info("MT running mode :: " + mtRunningMode);
        // Only "offline", in any case, switches to the probing branch below. A null or any other
        // value runs the online validation.
        boolean isOnlineValidationNeeded = true;
        if("offline".equalsIgnoreCase(mtRunningMode))
        {
            isOnlineValidationNeeded = false;
        }

        // The OIM schema credentials are checked against jdbcURL and the MDS credentials against
        // MDSConnectionString.
        boolean oimDBValidation = ValidatorUpgradeUtil.validateSchemaDetails
                (upgProperties.getParamMap().get("OIMSchemaOwner"),
                        upgProperties.getParamMap().get("OIMSchemaPassword"),
                        upgProperties.getParamMap().get("jdbcURL"),
                        UpgradeLogger.logger);

        if(!oimDBValidation)
        {
            invalidInput = true;
            System.out.println("*******************************************");
        }

        boolean mdsDBValidation = ValidatorUpgradeUtil.validateSchemaDetails(upgProperties.getParamMap().get("MDSSchemaOwner"),
                upgProperties.getParamMap().get("MDSSchemaPassword"),
                upgProperties.getParamMap().get("MDSConnectionString"),
                UpgradeLogger.logger);
        if(!mdsDBValidation)
        {
            invalidInput = true;
            System.out.println("*******************************************");
        }

        // The OPSS schema is checked only when this template is not applied in domainHome;
        // validateDBUrlFormat uses the same condition for the OPSS URL.
        if(!OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar", upgProperties.getParamMap().get("domainHome")))
        {
            boolean oppsDBValidation = ValidatorUpgradeUtil.validateSchemaDetails(upgProperties.getParamMap().get("OPSSSchemaUser"),
                    upgProperties.getParamMap().get("OPSSSchemaPassword"),
                    upgProperties.getParamMap().get("OPSSSchemaConnectString"),
                    UpgradeLogger.logger);
            if(!oppsDBValidation)
            {
                invalidInput = true;
                System.out.println("*******************************************");
            }

        }

        boolean serverTypeVal = ValidatorUpgradeUtil.validateServerType(upgProperties.getParamMap().get("serverType"));
        if(!serverTypeVal)
        {
            invalidInput = true;
            System.out.println("Server type value is not WAS/WLS");
            System.out.println("*******************************************");
            UpgradeLogger.severe("Server type value is not WAS/WLS");
        }
        if(isOnlineValidationNeeded)
        {
            // Online: the WLS type validates the admin server with adminport and
            // weblogic_Protocol, and any other type validates the bootstrap details. An exception
            // from the WLS validation counts as a failure.
            if(("WLS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType"))))
            {
                retVal = false;
                try
                {
                    retVal = ValidatorUpgradeUtil.validateWeblogicDetails
                            (
                                    upgProperties.getParamMap().get("adminHostMachine"),
                                    upgProperties.getParamMap().get("adminport"),
                                    upgProperties.getParamMap().get("adminUsername"),
                                    upgProperties.getParamMap().get("adminPassword"),
                                    upgProperties.getParamMap().get("weblogic_Protocol"),
                                    UpgradeLogger.logger
                            );
                }
                catch(Exception e)
                {
                    UpgradeLogger.severe(e.getMessage());
                    retVal = false;
                }
                UpgradeLogger.info("Weblogic server valiation status is "+ retVal);
                if(!retVal)
                {
                    invalidInput = true;
                    System.out.println("Not able to connect to the admin server with Provided Information  Host : "+upgProperties.getParamMap().get("adminHostMachine")+
                            " , User Name :"+
                            upgProperties.getParamMap().get("adminUsername") +
                            " , Port :"+
                            upgProperties.getParamMap().get("adminport"));
                    System.out.println("*******************************************");
                    UpgradeLogger.severe("Not able to connect to the admin server with Provided Information Host : "+upgProperties.getParamMap().get("adminHostMachine")+
                            " , User Name :"+
                            upgProperties.getParamMap().get("adminUsername") +
                            " , Port :"+
                            upgProperties.getParamMap().get("adminport"));
                }
            }
            else
            {
                retVal = ValidatorUpgradeUtil.validateWebsphereDetails
                        (
                                upgProperties.getParamMap().get("adminHostMachine"),
                                upgProperties.getParamMap().get("bootstrapPort"),
                                upgProperties.getParamMap().get("adminUsername"),
                                upgProperties.getParamMap().get("adminPassword"),
                                UpgradeLogger.logger
                        );
                UpgradeLogger.info("Websphere server valiation status is "+ retVal);
                if(!retVal)
                {
                    invalidInput = true;
                    String errMsg = "Not able to connect to the admin server with Provided Information  Host : "+upgProperties.getParamMap().get("adminHostMachine")+
                            " , User Name :"+
                            upgProperties.getParamMap().get("adminUsername") +
                            " , BootStrap Port :"+
                            upgProperties.getParamMap().get("bootstrapPort");
                    System.out.println(errMsg);
                    System.out.println("*******************************************");
                    UpgradeLogger.severe(errMsg);
                }
            }
        }
        else{
    // Make admin connection to find admin server is down.
            String adminProtocol = "";

            try{
                // Only t3s and t3 are mapped. Another value leaves the scheme empty, and the URL
                // constructor then throws into the generic catch; a null value throws there as
                // well. Both cases are logged but not counted as invalid.
                if (upgProperties.getParamMap().get("weblogic_Protocol").equals("t3s"))
                    adminProtocol = "https";
                else if(upgProperties.getParamMap().get("weblogic_Protocol").equals("t3"))
                    adminProtocol = "http";

                String adminUrl = adminProtocol + "://"+upgProperties.getParamMap().get("adminHostMachine") + ":" + upgProperties.getParamMap().get("adminport") + "/" +  "console";
                URL url = new URL(adminUrl); //URL
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                int code = connection.getResponseCode();
                UpgradeLogger.info("Response code of the object is "+ code); // shouldn't be 200
                if(code == 200){
                    invalidInput = true;
                    String errMsg = "Please shutdown the admin server for running Mid-Tier Upgrade in offline mode";
                    System.out.println("*****************************************************************************");
                    System.out.println(errMsg);
                    System.out.println("*****************************************************************************");
                    UpgradeLogger.severe(errMsg);
                }
            }
            catch(ConnectException e)
            {
                // All well.. No Admin Server running.
                UpgradeLogger.info("Admin server is down");
            }
            catch(Exception ex)
            {
                UpgradeLogger.severe("Unable to communicate with Admin server with the provided information, adminProtocol :" + adminProtocol +
                        " Host : "+upgProperties.getParamMap().get("adminHostMachine") +
                        " Port : "+upgProperties.getParamMap().get("adminport"));
            }
        }
        /* SOA server validation */
        if(isOnlineValidationNeeded)
        {
            // Online SOA check, split the same way as the admin check: the WLS type uses
            // soaPortNumber and soa_Protocol, and any other type uses soaBootstrapPort.
            if(("WLS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType"))))
            {
                retVal = false;
                try
                {
                    retVal = ValidatorUpgradeUtil.validateSOAServerDetails
                            (
                                    upgProperties.getParamMap().get("soaHostMachine"),
                                    upgProperties.getParamMap().get("soaPortNumber"),
                                    upgProperties.getParamMap().get("SOAUsername"),
                                    upgProperties.getParamMap().get("SOAPassword"),
                                    upgProperties.getParamMap().get("soa_Protocol"),
                                    UpgradeLogger.logger
                            );
                }
                catch(Exception e)
                {
                    UpgradeLogger.severe(e.getMessage());
                    retVal = false;
                }
                UpgradeLogger.info("SOA Server valiation status is " + retVal);

                if(!retVal)
                {
                    invalidInput = true;
                    String errMsg = "Not able to establish connection with SOA server with the detail Host : "+upgProperties.getParamMap().get("soaHostMachine")+
                            " , User Name : "+
                            upgProperties.getParamMap().get("SOAUsername") +
                            " , Port :"+
                            upgProperties.getParamMap().get("soaPortNumber");
                    System.out.println("*******************************************");
                    UpgradeLogger.severe(errMsg);
                }
            }
            else
            {
                retVal = ValidatorUpgradeUtil.validateSOADetails
                        (
                                upgProperties.getParamMap().get("soaHostMachine"),
                                upgProperties.getParamMap().get("soaBootstrapPort"),
                                upgProperties.getParamMap().get("SOAUsername"),
                                upgProperties.getParamMap().get("SOAPassword"),
                                UpgradeLogger.logger
                        );
                UpgradeLogger.info("Soa server valiation status is " + retVal);
                if(!retVal)
                {
                    invalidInput = true;
                    String errMsg = "Not able to establish connection with SOA server with the detail Host : " + upgProperties.getParamMap().get("soaHostMachine") +
                            " , User Name : "+
                            upgProperties.getParamMap().get("SOAUsername") +
                            " , BootStrap Port :" +
                            upgProperties.getParamMap().get("soaBootstrapPort");
                    System.out.println(errMsg);
                    System.out.println("*******************************************");
                    UpgradeLogger.severe(errMsg);
                }
            }
        }
        else
        {
            String soaProtocol = "";
            // Offline: probes http(s)://soaHostMachine:soaPortNumber/soa-infra. Only a 401
            // response counts as a running server and marks input invalid; other codes pass, and
            // ConnectException means the server is down.
            try
            {
                if (upgProperties.getParamMap().get("soa_Protocol").equals("t3s"))
                    soaProtocol = "https";
                else if(upgProperties.getParamMap().get("soa_Protocol").equals("t3"))
                    soaProtocol = "http";

                String soaUrl = soaProtocol + "://"+upgProperties.getParamMap().get("soaHostMachine") +
                        ":" + upgProperties.getParamMap().get("soaPortNumber") + "/" +  "soa-infra";
                URL url = new URL(soaUrl); //URL
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                int code = connection.getResponseCode();
                UpgradeLogger.info("Response code of the object is "+ code);
                if(code == 401){
                    invalidInput = true;
                    String errMsg = "Please shutdown the soa server for running Mid-Tier Upgrade in offline mode";
                    System.out.println("*****************************************************************************");
                    System.out.println(errMsg);
                    System.out.println("*****************************************************************************");
                    UpgradeLogger.severe(errMsg);
                }
            }
            catch(ConnectException e)
            {
                // All well.. No Soa Server running.
                UpgradeLogger.info("Soa server is down");
            }
            catch(Exception ex)
            {
                UpgradeLogger.severe("Unable to communicate with Soa server with the provided information, soaProtocol :" + soaProtocol +
                        " Host : "+upgProperties.getParamMap().get("soaHostMachine") +
                        " Port : "+upgProperties.getParamMap().get("soaPortNumber"));
            }
        }

        // The WLS type needs an existing domainHome directory; any other type needs wasCellHome.
        if("WLS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType")))
        {
            if(!ValidatorUpgradeUtil.validateDirectory(upgProperties.getParamMap().get("domainHome")))
            {
                invalidInput = true;
                System.out.println("Domain is not present at the location :"+upgProperties.getParamMap().get("domainHome"));
                System.out.println("*******************************************");
                UpgradeLogger.severe("Domain is not present at the location : "+upgProperties.getParamMap().get("domainHome"));
            }
        }
        else
        {
            retVal = ValidatorUpgradeUtil.validateDirectory(upgProperties.getParamMap().get("wasCellHome"));
            UpgradeLogger.info("Websphere cell home valiation status is "+ retVal);
            if(!retVal)
            {
                invalidInput = true;
                String errMsg = "Cell is not present at the location :" + upgProperties.getParamMap().get("wasCellHome");
                System.out.println(errMsg);
                System.out.println("*******************************************");
                UpgradeLogger.severe(errMsg);

            }
        }

        // Write access is tested only when the directory exists, so a missing domain is reported
        // once, by the check above.
        if("WLS".equalsIgnoreCase(upgProperties.getParamMap().get("serverType")))
        {
            if(ValidatorUpgradeUtil.validateDirectory(upgProperties.getParamMap().get("domainHome")))
            {
                File f = new File(upgProperties.getParamMap().get("domainHome"));
                if(!f.canWrite())
                {
                    System.out.println("Domain present at "+upgProperties.getParamMap().get("domainHome")+ "d"
                            + "oes not have write permissions. Please give write permission on the Domain Directory and run again.");
                    UpgradeLogger.severe("Domain present at "+upgProperties.getParamMap().get("domainHome")+ "d"
                            + "oes not have write permissions. Please give write permission on the Domain Directory and run again.");
                    invalidInput = true;
                }
            }
        }
        String targetVersion = upgProperties.getParamMap().get("targetVersion");
        if(!ValidatorUpgradeUtil.validateTargetVersion(targetVersion))
        {
            invalidInput = true;
            System.out.println("Target version property is not in correct format like 11.1.2.2.0");
            System.out.println("*******************************************");
            UpgradeLogger.severe("Target version property is not in correct format like 11.1.2.2.0");
        }

        // Prints the log location once when any check above failed.
        if(invalidInput)
            System.out.println("Not able to run the Mid-Tier Upgrade Using above data. For more details please refer to the logs located at : "+upgProperties.getParamMap().get("logFileLocation"));

        UpgradeLogger.info("Exiting from the method validateInputsForOIMUpgrade...with retVal as "+invalidInput);
        return invalidInput;
    }

    /**
     * Checks the OIM, MDS and BIP URLs, then OPSS when its template is not applied. It stops at
     * the first bad one and prints which it was. A missing property fails, because
     * validateDBURLFormat rejects null.
     */
    private boolean validateDBUrlFormat()
    {
        boolean isValid = false;
        String invalidMsgString = "is invalid. It should be in the format host:port/ServiceName. Please refer to logs for more details.";
        String decorator = "*****************************************************************************************";
        String jdbcURL = upgProperties.getParamMap().get("jdbcURL");
        String oimMDSJDBCUrl = upgProperties.getParamMap().get("MDSJdbcUrl");
        String bipJDBCUrl = upgProperties.getParamMap().get("bipJDBCUrl");
        String oppsJDBCUrl = upgProperties.getParamMap().get("OPSSSchemaConnectString");

        boolean isDBURLFormatValid = validateDBURLFormat(jdbcURL);
        if(!isDBURLFormatValid)
        {
            System.out.println(decorator);
            System.out.println("OIM DB Url("+jdbcURL+") "+invalidMsgString);
            System.out.println(decorator);
            return isValid;
        }

        isDBURLFormatValid = validateDBURLFormat(oimMDSJDBCUrl);
        if(!isDBURLFormatValid)
        {
            System.out.println(decorator);
            System.out.println("MDS DB Url("+oimMDSJDBCUrl+") "+invalidMsgString);
            System.out.println(decorator);
            return isValid;
        }

        isDBURLFormatValid = validateDBURLFormat(bipJDBCUrl);
        if(!isDBURLFormatValid)
        {
            System.out.println(decorator);
            System.out.println("BIP DB Url("+bipJDBCUrl+") "+invalidMsgString);
            System.out.println(decorator);
            return isValid;
        }

        if(!OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar", upgProperties.getParamMap().get("domainHome")))
        {
            isDBURLFormatValid = validateDBURLFormat(oppsJDBCUrl);
            if(!isDBURLFormatValid)
            {
                System.out.println(decorator);
                System.out.println("OPSS DB Url("+oppsJDBCUrl+") "+invalidMsgString);
                System.out.println(decorator);
                return isValid;
            }
        }

        return true;
    }

    /**
     * Accepts only host:port/ServiceName with a numeric port. "host:1521/svc" splits into "host"
     * and "1521/svc", then "1521" and "svc", and passes. "host:1521" and "host:1521/" fail,
     * because split drops trailing empty strings; "a:b:1521/svc" fails with three parts;
     * "host:15x1/svc" fails on parseInt.
     */
    private boolean validateDBURLFormat(String dbUrl)
    {
        boolean isValid = false;
        if(null != dbUrl)
        {
            // Trimming first means surrounding spaces are accepted.
            dbUrl = dbUrl.trim();
            String[] urlPartsArr = dbUrl.split(":");
            if (null != urlPartsArr && urlPartsArr.length == 2)
            {
                String[] portServiceNameArr = urlPartsArr[1].split("/");
                if (null != portServiceNameArr && portServiceNameArr.length == 2)
                {
                    String portStr = portServiceNameArr[0];
                    try
                    {
                        Integer.parseInt(portStr);
                        isValid = true;
                    } catch (NumberFormatException e)
                    {
                        // A non-numeric port returns here, so the general format message below is
                        // logged only for structural failures and null input.
                        UpgradeLogger.severe("Port value in url(host:port/ServiceName) is not a valid number");
                        isValid = false;
                        return isValid;
                    }
                }
            }
        }

        if(!isValid)
        {
            UpgradeLogger.severe("DB URL is not valid as it is not of the format host:port/ServiceName");
        }

        return isValid;
    }

    @Override
    public boolean report() throws OIMUpgradeException
    {
        boolean reportStatus = false;
        if(alreadyUpgraded)
            {
                UpgradeLogger.info("Already upgraded...");
                reportStatus = true;
                return reportStatus;
            }

        UpgradePath path = midTierUpgradeVO.getUpgPath();
        if(path != null)
        {
            UpgradeLogger.info("Entering into the method report...");

            try
            {
                // Relies on upgProperties, which examine assigns, for reportDir and sourceVersion.
                UpgradeReport upgRep = new UpgradeReport(getConnection(), UpgradeLogger.logger, upgProperties.getParamMap().get("reportDir"),upgProperties.getParamMap().get("sourceVersion"));
                upgRep.generateSummaryReport(metadataXMlpluginList);
                reportStatus = generateSummaryReport(getConnection(), upgProperties.getParamMap().get("sourceVersion"));
            }
            catch(Exception e)
            {
                // Any failure from either report, SQL errors included, is rethrown wrapped.
                throw new OIMUpgradeException(e);
            }
        }
        else
        {
            UpgradeLogger.info("Already upgraded...");
            reportStatus = true;
        }
        UpgradeLogger.info("Exiting from the method report...");
        return reportStatus;
    }
    /**
     * Prints each listed plugin's upgrade flag and returns whether all of them are 'Y', then
     * prints next steps for the running mode. With a null connection the query is skipped and the
     * result stays true.
     */
    private boolean generateSummaryReport(Connection conn, String sourceVersion) throws Exception {
        UpgradeLogger.info("Entering into the method generateSummaryReport...");
        System.out.println("**************************************");
        System.out.println("Summary Report");
        System.out.println("**************************************");
        System.out.println("Feature ID :Upgraded");
        UpgradeLogger.info("**************************************");
        UpgradeLogger.info("Summary Report");
        UpgradeLogger.info("**************************************");
        UpgradeLogger.info("Feature ID :Upgraded");
        ResultSet result = null;
        PreparedStatement ps = null;
        boolean canStartOIMServer = true;
        Map<String, String> featureStatusMap = new HashMap<String, String>();
        try {
            String featureID = null;
            String featureStatus = null;
            if(null != conn)
            {
                // Reads every feature row, not only those for the current source version; a later
                // row with the same FEATURE_ID replaces an earlier one in the map.
                ps = conn.prepareStatement("select  FEATURE_ID ,IS_FEATURE_UPGRADED from UPGRADE_FEATURE_STATE");
                result = ps.executeQuery();
                Map<String, String> sourcePluginsMap = new HashMap<String, String>();
                while (result.next()) {
                    sourcePluginsMap.put(result.getString("FEATURE_ID"), result.getString("IS_FEATURE_UPGRADED"));
                }
                for(Plugin plugin : metadataXMlpluginList)
                {
                    UpgradeLogger.info("Checking upgrade status for feature :: " + plugin.getFeatureID());
                    featureID = plugin.getFeatureID();
                    // A plugin without a row is neither printed nor counted, so it cannot make the
                    // result false.
                    featureStatus = sourcePluginsMap.get(plugin.getFeatureID());
                    if(null != featureStatus)
                    {
                        // Anything other than exactly "Y" fails. For example, rows A:'Y' and B:'N'
                        // print both lines and return false.
                        if(!featureStatus.equals("Y")) {
                            canStartOIMServer = false;
                        }
                        featureStatusMap.put(featureID, featureStatus);
                        System.out.println("**************************************");
                        System.out.println(featureID + ":" + featureStatus);
                        System.out.println("**************************************");
                        UpgradeLogger.info("**************************************");
                        UpgradeLogger.info(featureID + ":" + featureStatus);
                        UpgradeLogger.info("**************************************");
                    }
                }
            }
        } catch (SQLException e) {
            UpgradeLogger.severe(e.getMessage());
            throw e;
        }
        finally
        {
            try
            {
                if(result != null )
                    result.close();
            }
            finally
            {
                if (ps != null)
                {
                    ps.close();
                }

            }
        }
        String mtRunningMode  = upgProperties.getParamMap().get("mtRunningMode");

        // This also adds every not-yet-upgraded offline plugin to failedPlugins, which the offline
        // failure message below lists. With no mtRunningMode set, no mode message is printed.
        boolean statusMTOffline = validateMTOfflineStatus(offlinePluginList);
        // The online message depends only on the feature flags; the offline branch also needs
        // statusMTOffline.
        if("online".equalsIgnoreCase(mtRunningMode))
        {
            if(canStartOIMServer)
            {
                System.out.println("**************************************");
                System.out.println("OIMUpgrade online utility successful. Plesae follow steps below : ");
                System.out.println("1. Start OIM server");
                System.out.println("2. Procede with post upgrade steps as per the documentation");
                System.out.println("**************************************");

                UpgradeLogger.info("**************************************");
                UpgradeLogger.info("OIMUpgrade online utility successful. Plesae follow steps below : ");
                UpgradeLogger.info("1. Start OIM server");
                UpgradeLogger.info("2. Procede with post upgrade steps as per the documentation");
                UpgradeLogger.info("**************************************");
            }
            else
            {
                System.out.println("**************************************");
                System.out.println("Upgrade Failed . Please check the logs for further deails.");
                System.out.println("Please re-run OIMUpgrade online utility after fixing the problem. ");
                System.out.println("Avoid following any other step before successfully running OIMUpgrade online utility");
                System.out.println("**************************************");

                UpgradeLogger.info("**************************************");
                UpgradeLogger.info("Upgrade Failed . Please check the logs for further deails.");
                UpgradeLogger.info("Please re-run OIMUpgrade online utility  after fixing the problem ");
                UpgradeLogger.info("Avoid following any other step before successfully running OIMUpgrade online utility");
                UpgradeLogger.info("**************************************");
            }
        }
        else if("offline".equalsIgnoreCase(mtRunningMode))
        {
            if(canStartOIMServer && statusMTOffline)
            {
                System.out.println ("**************************************");
                System.out.println("OIMUpgrade offline utility successful. Plesae follow steps below : ");
                System.out.println("1. All manual changes (those not done via weblogic templates) to domain files are overwritten.\nPlease reapply ALL such customizations before any further actions\nFor example, ADMIN URL or other parameters in startManagedWeblogic.sh; JVM parameters, SSL parameters etc in setDomainEnv.sh ; and other such files.\nBackup of domain config can be found in : "+ upgProperties.getParamMap().get("loggingDirectory") + "/OIMUpgrade_backup/");
                System.out.println("2. Pack the domain and unpack on other nodes");
                System.out.println("3. If starting SOA server before online upgarde on any other node than this, copy $DOMAIN/soa/autodeploy from current node to the node on which SOA server will be started");
                System.out.println("4. Start Admin and SOA server");
                System.out.println ("**************************************");

                UpgradeLogger.info ("**************************************");
                UpgradeLogger.info("OIMUpgrade offline utility successful. Plesae follow steps below : ");
                UpgradeLogger.info("1. All manual changes (those not done via weblogic templates) to domain files are overwritten.\nPlease reapply ALL such customizations before any further actions\nFor example, ADMIN URL or other parameters in startManagedWeblogic.sh; JVM parameters, SSL parameters etc in setDomainEnv.sh ; and other such files.\nBackup of domain config can be found in : " + upgProperties.getParamMap().get("loggingDirectory") + "/OIMUpgrade_backup/");
                UpgradeLogger.info("2. Pack the domain and unpack on other nodes");
                UpgradeLogger.info("3. If starting SOA server before online upgarde on any other node than this, copy $DOMAIN/soa/autodeploy from current node to the node on which SOA server will be started");
                UpgradeLogger.info("4. Start Admin and SOA server");
                UpgradeLogger.info("**************************************");
            }
            else
            {
                // When offline plugins are still pending, their IDs are printed to the console and
                // the generic failure text is not shown.
                if(!statusMTOffline){
                    System.out.println("----------------------------------------------------------------------------------------------------");
                    System.out.println("Follwoing plugins are yet not upgraded, please Check logs and re-run MToffline or disable these plugins"
                            + " in  UpgradeMetadata.xml ");
                    System.out.println("----------------------------------------------------------------------------------------------------");
                    System.out.println("Feature_ID : List");
                        for(Plugin plugin : failedPlugins){
                            System.out.println(plugin.getFeatureID());
                        }

                }

                else{

                System.out.println("**************************************");
                System.out.println("Upgrade Failed . Please check the logs for further deails.");
                System.out.println("Please re-run OIMUpgrade offline utility after fixing the problem. ");
                System.out.println("Avoid following any other step before successfully running OIMUpgrade offline utility");
                System.out.println("**************************************");

                UpgradeLogger.info("**************************************");
                UpgradeLogger.info("Upgrade Failed . Please check the logs for further deails.");
                UpgradeLogger.info("Please re-run OIMUpgrade offline utility  after fixing the problem ");
                UpgradeLogger.info("Avoid following any other step before successfully running OIMUpgrade offline utility");
                UpgradeLogger.info("**************************************");
            }
        }
        }
        UpgradeLogger.info("Exiting from the method generateSummaryReport...");
        return canStartOIMServer;
    }

    @Override
    public boolean validate()
    {
        return false;
    }

    @Override
    public boolean isAlreadyUpgraded() {
        return false;
    }

    /**
     * Scans the mid-tier metadata content and keeps the last DomainPatching file name and the last
     * FeatureUpgradePlugins found. It returns true when both are non-null; because the file name
     * starts as an empty string, a missing DomainPatching still passes.
     */
    private boolean readMiddleTierUpgradeContentFromUpgradeMetadata() throws OIMUpgradeException{
        List<Object> contents;
        DomainPatching domainpatching;
        try{
            try{
                contents=getUpgMetaDataUtil().getMiddleTierUpgradeMetadata().getContent();
                for(Object content:contents){
                    if(content instanceof DomainPatching){
                        domainpatching=(DomainPatching) content;
                        domainChangeMetadatafile=domainpatching.getDomainChangeMetadata();
                        UpgradeLogger.info("The file "+domainChangeMetadatafile+" contains the changes to the domain over different releases");
                    }
                    if(content instanceof FeatureUpgradePlugins){
                        featureupgradeplugins=(FeatureUpgradePlugins) content;
                    }
                }
            }catch(Exception e){
                throw new OIMUpgradeException("Error while reading MidTier Content from Upgrade Metadata",e);
            }
        }catch(Throwable e){
            if(domainChangeMetadatafile!=null && featureupgradeplugins != null){
                return true;
            }
            return false;
        }
        if(domainChangeMetadatafile!=null && featureupgradeplugins != null){
            return true;
        }
        return false;
    }

    /**
     * Builds the run list: common plugins only when the source and target share their first dotted
     * component, then release-specific plugins for each hop of the upgrade path. In online mode it
     * also requires every offline plugin to be 'Y' already.
     */
    private List<Plugin> getMTUpgradePluginListForUpgradePath() throws OIMUpgradeException{
        UpgradeLogger.info("Entering into the method getUpgradePathPluginList...");
        List<Plugin> metadataXMlpluginList = new ArrayList<Plugin>();
        try{
            CommonPlugins commonPlugins=featureupgradeplugins.getCommonPlugins();
            ReleaseSpecificPlugins releaseSpecificPlugins=featureupgradeplugins.getReleaseSpecificPlugins();
            List<Plugin> commonPluginList=commonPlugins.getPlugin();
            // Computed even when the common plugins are not added, so offline plugins among them
            // still enter offlinePluginList.
            List<Plugin> metadataXMlCommonPluginList= getCommonPluginsList(commonPluginList);
            String sourceVersion = upgProperties.getParamMap().get("sourceVersion");
            String targetVersion = upgProperties.getParamMap().get("targetVersion");
            // The release is the text before the first dot. For example, "11.1.2.3.0" and
            // "11.1.2.4.0" both give "11" and include the common plugins, while "12.2.1.3.0"
            // against "11..." excludes them. A missing version throws, and the catch below wraps
            // it.
            String sourceRelease = sourceVersion.split("\\.")[0];
            String targetRelease = targetVersion.split("\\.")[0];
            if(sourceRelease.equalsIgnoreCase(targetRelease)){
                // Same major release: common plugins are applied
                UpgradeLogger.info("Minor release common plugins will be invoked");
                metadataXMlpluginList.addAll(metadataXMlCommonPluginList);
            }else{
                // Major release change
                UpgradeLogger.info("Major release common plugins will not be invoked");
            }
            List<Plugins> releaseSpecificPluginList=releaseSpecificPlugins.getPlugins();
            List<Plugin> metadataXMlRelSpecificPluginList= getReleaseSpecificPluginsList(releaseSpecificPluginList);
            metadataXMlpluginList.addAll(metadataXMlRelSpecificPluginList);

            String mtRunningMode  = upgProperties.getParamMap().get("mtRunningMode");
            // Online runs are refused until every offline plugin has been recorded as upgraded;
            // the exception thrown here is wrapped once more by the catch below.
            if(null != mtRunningMode && mtRunningMode.equalsIgnoreCase("online")
                    &&!validateMTOfflineStatus(offlinePluginList)) {
                    System.out.println("------------------------------------------------------------");
                    System.out.println("Please execute MT script in offline mode successfully first");
                    System.out.println("------------------------------------------------------------");

                throw new OIMUpgradeException("Please execute MT script in offline mode successfully first");
                }
            UpgradeLogger.info("Exiting from the method populatePluginListFromMetaDataXML... with RetVal as " + metadataXMlpluginList);
            return metadataXMlpluginList;
        }catch (Exception e){
            throw new OIMUpgradeException(e);
        }

    }

    /**
     * Passes the common plugins through the same filter as the release-specific ones.
     */
    private List<Plugin> getCommonPluginsList(List<Plugin> pluginList) throws OIMUpgradeException{
        return  getUpgradeFeatureList(pluginList);
    }

    /**
     * Keys each Plugins group by its from value, then walks the upgrade path in order and adds the
     * filtered plugins of each hop that has a group. For example, path [A, B, C] with groups for A
     * and C yields A's plugins, then C's.
     */
    private List<Plugin> getReleaseSpecificPluginsList(List<Plugins> pluginsList) throws OIMUpgradeException
    {
        UpgradeLogger.info("Entering into the method getReleaseSpecificPluginsList...");
        List<Plugin> metadataXMlRelSpecificPluginList = new ArrayList<Plugin>();
        Map<String, Plugins> sourcePluginsMap = new HashMap<String, Plugins>();
        if(null != pluginsList)
        {
            for(Plugins plugins : pluginsList)
            {
                // A later group with the same from value replaces an earlier one.
                sourcePluginsMap.put(plugins.getFrom(), plugins);
            }
        }
        UpgradePath path = midTierUpgradeVO.getUpgPath();
        // Needs a non-null path; populateMidTierVO calls this only after checking it.
        for(String hopVersion : path.getUpgradePath())
        {
            Plugins plugins = sourcePluginsMap.get(hopVersion);
            if(null != plugins)
            {
                List<Plugin> executePluginList = getUpgradeFeatureList(plugins.getPlugin());
                metadataXMlRelSpecificPluginList.addAll(executePluginList);
            }
        }
        UpgradeLogger.info("Exiting from the method getReleaseSpecificPluginsList... with RetVal as " + metadataXMlRelSpecificPluginList);
        return metadataXMlRelSpecificPluginList;
    }
    /**
     * Keeps a plugin when its server is the current serverType or "both", it is enabled, no
     * excludeList entry matches the source version and its mode fits the running mode. Enabled,
     * server-matching offline plugins are also added to offlinePluginList regardless of those last
     * two tests.
     */
    private List<Plugin> getUpgradeFeatureList(List<Plugin> pluginList) throws OIMUpgradeException{
        UpgradeLogger.info("Entering into the method getUpgradeFeatureList...");
       List<Plugin> validPluginList = new ArrayList<Plugin>();
        if (null != pluginList) {
            for(Plugin plugin: pluginList)
            {
                String serverSuported = null;
                String runningPluginMode=null;
                String enabled = null;
                Params otherParams = null;
                String [] excludeValues = null;
                boolean skipFeature = false;
                String sourceVersion = upgProperties.getParamMap().get("sourceVersion");
                serverSuported = plugin.getServer();
                runningPluginMode = plugin.getMode();
                enabled = plugin.getEnabled();
                otherParams = plugin.getParams();
                if(null != otherParams)
                 {
                  List<Param> otherParamList = otherParams.getParam();
                             if(null != otherParamList)
                         {
                             for(Param otherParam : otherParamList) {
                                 // Each comma-separated entry is compared with the source version
                                 // minus its last character. For example, source "11.1.2.3.0"
                                 // gives "11.1.2.3.", so the entry "11.1.2.3.5" skips the plugin.
                                 // An empty sourceVersion makes substring throw.
                                 if (otherParam.getParamName().equals("excludeList") && otherParam.getParamValue() != null) {
                                     excludeValues = otherParam.getParamValue().split(",");
                                     for(String excludeValue : excludeValues) {
                                         if(excludeValue.startsWith(sourceVersion.substring(0, sourceVersion.length()-1)))
                                         {
                                             skipFeature = true;
                                         }
                                     }
                                 }

                             }
                         }

                  }
                UpgradeLogger.info("upgradeFeature recievd serverSuported :: " + serverSuported
                        + ", enabled :: " +enabled);
                // "both" matches any server type. The serverType parameter must be non-null,
                // because equalsIgnoreCase is called on it.
                boolean isServerSuported = ((upgProperties.getParamMap().get("serverType").equalsIgnoreCase(serverSuported))
                        || ("both".equalsIgnoreCase(serverSuported)));
                UpgradeLogger.info("Server supported :: " + isServerSuported);
                String mtRunningMode = upgProperties.getParamMap().get("mtRunningMode");
                String validateMode = "validate";
                // A null running mode or "validate" accepts every plugin mode; otherwise the modes
                // must match ignoring case. For example, an online run drops an offline plugin
                // from this list.
                boolean isMTModeSupported = ( (null == mtRunningMode) || (validateMode.equalsIgnoreCase(mtRunningMode)) || (mtRunningMode.equalsIgnoreCase(runningPluginMode)) );
                if((isServerSuported) && ("true".equalsIgnoreCase(enabled)) && (skipFeature == false) && isMTModeSupported)
                {
                    validPluginList.add(plugin);
                }

                // The plugin's mode must be non-null here; a null throws and the caller wraps the
                // exception.
                if(runningPluginMode.equalsIgnoreCase("offline") && isServerSuported && "true".equalsIgnoreCase(enabled))
                {
                        offlinePluginList.add(plugin);
                }

            }
          }
        UpgradeLogger.info("Exiting from the method getUpgradeFeatureList... with RetVal as " + validPluginList);
        return validPluginList;
    }

    /**
     * Returns false when any given offline plugin's feature has no 'Y' row, in any source version,
     * and adds each such plugin to failedPlugins. An empty list returns true. For example, offline
     * plugins X and Y with only X at 'Y' returns false and records Y.
     */
    private boolean validateMTOfflineStatus(List<Plugin> offlinePluginList) throws OIMUpgradeException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<String> featureIdList = new ArrayList<String>();
        boolean validateMTOffline = true;
        try
        {
            ps = getConnection().prepareStatement("select feature_id from upgrade_feature_state where is_feature_upgraded=?");
            ps.setString(1, "Y");
            rs = ps.executeQuery();
            while(rs.next())
            {
                featureIdList.add(rs.getString(1));
            }
            UpgradeLogger.debug("featureIdList retrived from DB in validateMTOfflineStatus :: "+featureIdList);
            // An empty list passes without looking at the rows read above.
            if(offlinePluginList.isEmpty())
            {
                validateMTOffline = true;
            }
            else
            {
                for(Plugin plugin : offlinePluginList)
                {
                    UpgradeLogger.debug("Inside for loop for plugin.... "+plugin.getFeatureID());
                    if(!featureIdList.contains(plugin.getFeatureID()))
                    {
                        UpgradeLogger.info("Offline Plugin found which is not upgraded with feature Id "+plugin.getFeatureID()+". Going to fail offline validation.");
                        failedPlugins.add(plugin);
                        validateMTOffline = false;
                    }
                }
            }
        }
        catch(Exception e)
        {
            UpgradeLogger.severe(e.getMessage());
            // Any failure, including the query, is rethrown wrapped, so callers get an exception
            // and not a false result.
            throw new OIMUpgradeException(e);
        }
        finally
        {
            try
            {
                if(rs != null )
                {
                    try
                    {
                        rs.close();
                    }
                    catch(SQLException se)
                    {

                    }
                }
            }
            finally
            {
                if (ps != null)
                {
                    try
                    {
                        ps.close();
                    }
                    catch(SQLException se)
                    {

                    }
                }

            }
        }
        UpgradeLogger.debug("Returning from validate offline method with value :: "+validateMTOffline);
        return validateMTOffline;
    }

    /**
     * Casts the base VO to MidTierUpgradeVO and, when it has an upgrade path and the metadata read
     * succeeds, stores the domain-change file, the filtered plugin list and the expected OIM and
     * MDS schema versions on it.
     */
    private boolean populateMidTierVO(BaseVO baseVO) throws OIMUpgradeException
    {
        try
        {
            // Only OIMUpgradeException is caught below, so a VO of another type fails with
            // ClassCastException unwrapped.
            midTierUpgradeVO = (MidTierUpgradeVO)baseVO;
            UpgradePath path = midTierUpgradeVO.getUpgPath();
            // Without a path nothing is filled, and examine, upgrade and report then return true
            // early.
            if(path != null)
            {
            // A false result from the metadata read leaves the plugin list and schema versions
            // unset, yet the method still returns true.
            if(readMiddleTierUpgradeContentFromUpgradeMetadata()) {
                midTierUpgradeVO.setDomainPatchingMetadataFile(domainChangeMetadatafile);
                    metadataXMlpluginList = getMTUpgradePluginListForUpgradePath();
                    midTierUpgradeVO.setFilteredPluginList(metadataXMlpluginList);
                // Components are matched ignoring case, and a later entry for the same component
                // replaces an earlier one; isPSAExecuted compares against these versions.
                List<SchemaVersion> schemaVersionList = getUpgMetaDataUtil().getCurrentReleaseMetadata().getSchemaVersion();
                for(SchemaVersion s : schemaVersionList){
                    if(s.getComponent().equalsIgnoreCase("OIM")){
                        midTierUpgradeVO.setOimSchemaVersion(s.getVersion());
                    }
                    if(s.getComponent().equalsIgnoreCase("MDS")){
                        midTierUpgradeVO.setMdsSchemaVersion(s.getVersion());
                    }
                }

            }
          }
            return true;
        }
        catch(OIMUpgradeException e)
        {
            UpgradeLogger.severe("Error while populating MidTierVo", e);
            throw new OIMUpgradeException(e);
        }
    }

}
