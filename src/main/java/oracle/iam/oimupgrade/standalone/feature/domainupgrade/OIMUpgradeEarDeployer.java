/*
 * Upgrades a WebLogic domain by deploying and undeploying applications and shared libraries listed
 * in oimupgrade.properties, using JMX and the JSR-88 deployment API. doUpgrade runs the steps in
 * order. It reads the admin settings from the map, opens the JMX connection and deployment
 * manager, and finds which servers host the OIM and SOA applications. It then parses the property
 * entries, keeps those newer than the source version in deployment-serial order, deploys or
 * undeploys each one, sets deployment orders, and logs the completed activation tasks. Each
 * configuration change goes through the edit service as startEditSession, the change, save, then
 * activateAndList. The OIM and SOA server names are static and are read when building targets and
 * resolving paths, so they must be set before the entries are parsed.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressObject;
import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import weblogic.deploy.api.spi.DeploymentOptions;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;
import weblogic.deploy.api.tools.SessionHelper;

public class OIMUpgradeEarDeployer 
{

    /**
     * Configuration manager MBean name stored by startEditSession; save and the activate methods
     * look it up again rather than reading this field.
     */
    private ObjectName cfgMgr;
	/**
	 * JMX connection to the admin server, opened in doUpgrade and needed by every edit-session,
	 * save, activate and attribute-setting call.
	 */
	private MBeanServerConnection connection;
	private JMXConnector connector;
	private static final ObjectName service;
	ObjectName cfgRoot = null;
	
	//Variables  
	private String adminPassword;
	private String adminUserName;
	private String adminProtocol;
	private String middlewareHome;
	private String soaHomeDir;
	private String oimHomeDir;	
	private String hostName; 
	private String portString;
    private String sourceVersion; 
    private String targetVersion; 
	private static Logger m_logger; 
	private String protocol = "t3";
	private String outputReportFolder;
	private Properties properties; 
	/**
	 * Deployment manager created in doUpgrade; every lookup of targets and deployed modules goes
	 * through it, so those methods need doUpgrade to have set it first.
	 */
	private WebLogicDeploymentManager deployManager; 
	/**
	 * Source paths starting with this prefix are resolved under the middleware home instead of the
	 * SOA or OIM home; see getPath.
	 */
	private String ORACLE_COMMON_DIR = "/oracle_common";	
	/**
	 * Parts of the MBean name built in changeDeploymentOrder, for example
	 * "com.bea:Name=app,Type=AppDeployment" for an EAR or WAR and "Type=Library" for a JAR.
	 */
	private String objectNamePrefix = "com.bea:Name=";
	private String objectNameSuffixApplication = "Type=AppDeployment";
	private String objectNameSuffixLibrary = "Type=Library";	  
	/**
	 * Static, so these are shared by all instances and keep their values after doUpgrade returns;
	 * initializeServerNames, isdeployed, getServerName and the setters all write them.
	 */
	private static String oimServerName = "";
	private static String soaServerName = "";
	/**
	 * Module ID prefixes matched with startsWith to recognise the OIM and SOA applications among
	 * the deployed EAR modules.
	 */
	private static String OIM_APP_NAME = "oim#11.1";
	private static String SOA_APP_NAME = "soa-infra";
	/**
	 * Substrings looked for in the target field of an entry; OIM is checked first, so a field
	 * containing both maps to the OIM server.
	 */
	private String OIM_TARGET_NAME = "OIM";
	private String SOA_TARGET_NAME = "SOA";
	
	private DomainUpgradeUtil util;
	// static initializers
	static 
	{
		try
		{
			// Edit service MBean whose ConfigurationManager attribute is used for all edit, save
			// and activate calls; the name is a fixed literal, so a malformed-name failure would
			// surface at class load as an AssertionError.
			service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean"); //NOI18N
		}
		catch (MalformedObjectNameException e) 
		{
			throw new AssertionError(e.getMessage());
		}
	}
	
	/**
	 * Each step depends on the one before it: server names need the deployment manager, parsing
	 * entries needs the server names, and the upgrade needs the parsed list. Any failure is logged
	 * and rethrown as OIMUpgradeException, and closeConnection is reached only when every step
	 * succeeds.
	 */
	public void doUpgrade(Connection connection, Map<String, String> map, Logger logger) throws OIMUpgradeException
	{
		m_logger = logger;
		util = new DomainUpgradeUtil(m_logger);

		getParamsFromMap(map);
		
		try
		{
			this.connection = util.getMBeanServerConnectionWLS(hostName, portString, adminUserName, adminPassword, adminProtocol);
		} 
		catch (Exception e)
		{	
			throw new OIMUpgradeException("Exception encountered while initialising connection");
		}

		DeploymentOptions options;
		
		try 
		{
			deployManager = SessionHelper.getDeploymentManager(adminProtocol, hostName, portString, adminUserName, adminPassword);
		} 
		catch (DeploymentManagerCreationException e)
		{
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException("Error in getting deployment manager.");
		}
		catch (Exception e)
		{
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException("Unknown error while getting deployment manager");
		}
		
		try
		{
			// Must run before getFileDetails, which reads soaServerName and oimServerName to build
			// targets and to choose which home directory to search first.
			initializeServerNames(deployManager);
		} 
		catch (Exception e) 
		{
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException("Error while initializing server names");
		}
		
		options = new DeploymentOptions();
		
		List<FileDetails> fileList = null;
		try
		{
			fileList = getFileDetails();
		} 
		catch (Exception e) 
		{
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException("An error occured while getting the details of modules to deploy");
		}
		
		try 
		{
			upgradeDomain(options, fileList);
		} 
		catch (Throwable t) 
		{
			t.printStackTrace();
			throw new OIMUpgradeException("Error while doing Domain Upgrade", t.getCause());
		}
		
		try
		{
			// Only logs completed activation tasks; every change was already activated during
			// upgradeDomain.
			activatedChanges();
			
			util.closeConnection(this.connection);
			
			return;//when everthing finished with out any error.
		}
		catch(Exception exp)
		{
			WriteLog.write(logger, exp);
			throw new OIMUpgradeException("Error while releasing JMX resoruces", exp.getCause());
		}
	}

	public String getOimServerName() 
	{
		return oimServerName;
	}

	private void upgradeDomain(DeploymentOptions options, List<FileDetails> fileList) throws OIMUpgradeException, Throwable 
	{
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Entering into the method upgradeDomain from source version :: " + sourceVersion);
		
		List<FileDetails> filteredList = new ArrayList<FileDetails>();
		
		// A source version that is not digits and dots throws NumberFormatException here, which
		// doUpgrade wraps as a domain upgrade error.
		String sourceWithoutPeriod = sourceVersion.replace(".","");
		int sourceVal = Integer.parseInt(sourceWithoutPeriod);
		
		for(FileDetails file : fileList) 
		{
			String productversion = file.getProductVersion();
			String productversionWithoutperiod = productversion.replace(".", "");
			int productVersionVal = Integer.parseInt(productversionWithoutperiod);
			if(productVersionVal > sourceVal)
			{
				updateSortedList(file,filteredList);
			}
		}
		
		if(!filteredList.isEmpty())
		{
			handleDomainUpgrade(options, filteredList);
		}
		
		// Runs even when nothing was kept, in which case it opens an edit session and activates it
		// with no changes.
		changeDeploymentOrder(filteredList); 

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Exiting from the method upgradeDomain");
	}
	
	/**
	 * Inserts fd into a list kept in ascending deployment serial by rebuilding it as lower
	 * serials, then fd, then higher serials; serials [1, 3] plus 2 give [1, 2, 3]. An existing
	 * entry with the same serial as fd falls in neither part, so fd replaces it.
	 */
	private void updateSortedList(FileDetails fd, List<FileDetails> sortedEARList)
	{
		List<FileDetails> updatedSortedList = new ArrayList<FileDetails>();
		
		if(sortedEARList.size()!=0)
		{
			for(FileDetails fdCursor : sortedEARList)
			{
				if(fdCursor.getDeploymentSerial() < fd.getDeploymentSerial())
				{
					updatedSortedList.add(fdCursor);
				}
			}		
			updatedSortedList.add(fd);
			
			for(FileDetails fdCursor : sortedEARList)
			{
				if(fdCursor.getDeploymentSerial() > fd.getDeploymentSerial())
				{
					updatedSortedList.add(fdCursor);
				}
			}
			sortedEARList.clear();
			sortedEARList.addAll(updatedSortedList);
		}
		else
		{
			sortedEARList.add(fd);
		}
	}
	
	/**
	 * Sets the DeploymentOrder attribute of each deploy entry in the list within one edit session.
	 * The session is saved after each attribute and activated once at the end. Undeploy entries
	 * and entries with an empty order are skipped.
	 */
	private void changeDeploymentOrder(List<FileDetails> filteredList) throws Exception  
	{	
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Setting deployment order ......");
		
		// Keyed by the full name from getCompleteFileName, so each module name has one entry;
		// HashMap iteration does not follow deployment serial, so attributes are not set in serial
		// order.
		HashMap<String, FileDetails> mapFileDetails = new HashMap<String, FileDetails>();
		StringBuffer objectName = new StringBuffer();
		StringBuffer objectNameSuffix = new StringBuffer();
		StringBuffer objectNameMid = new StringBuffer();

		for(FileDetails file : filteredList) 
		{
			objectNameMid = getCompleteFileName(file);
			//put in map only if the file has bigger deployment serial
			if(mapFileDetails.get(objectNameMid) != null)
			{
				if(mapFileDetails.get(objectNameMid).getDeploymentSerial() < file.getDeploymentSerial()) 
				{
					mapFileDetails.put(objectNameMid.toString(), file); 
				}
			}
			else
			{
				mapFileDetails.put(objectNameMid.toString(), file); 
			}
		}
			
		mapFileDetails.entrySet().iterator();
		startEditSession();
		
		for (String key : mapFileDetails.keySet()) 
		{	
			FileDetails file = mapFileDetails.get(key);
			// should be done only for operation type deploy
			if(file.getOperation().equalsIgnoreCase("deploy"))
			{
			// The three buffers are reused across iterations, so each path through the loop clears
			// them before the next module, as both the skip branch and the end of the loop do.
			objectName.append(objectNamePrefix);

			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Setting deployment order for :" + file.getName());
			
			objectNameMid = getCompleteFileName(file);
			objectName.append(objectNameMid.toString());

			objectName.append(",");
			
			if(file.getType().equals(ModuleType.EAR) || file.getType().equals(ModuleType.WAR))
			{
				objectNameSuffix.append(objectNameSuffixApplication);
			}
			else if(file.getType().equals(ModuleType.EJB))
			{
				objectNameSuffix.append(objectNameSuffixLibrary);	
			}
			
			objectName.append(objectNameSuffix);
			
			ObjectName objectToUpdate = new ObjectName(objectName.toString());

			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deployment order being set for the object  :" + objectName.toString());
			
			if(file.getDeploymentOrder() == null || file.getDeploymentOrder().length() == 0)
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deployment order not specified for :" + file.getName());

				objectNameMid.delete(0, objectNameMid.length());
				objectNameSuffix.delete(0, objectNameSuffix.length());
				objectName.delete(0, objectName.length());
				continue;
			}
			// The order string must parse as an integer, otherwise NumberFormatException ends the
			// method before activateAndList.
			Attribute order = new Attribute("DeploymentOrder",Integer.parseInt(file.getDeploymentOrder()));

			connection.setAttribute(objectToUpdate, order);
			save();
			
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deployment order for :" + file.getName() + " set to " + Integer.parseInt(file.getDeploymentOrder()));

			objectNameMid.delete(0, objectNameMid.length());
			objectNameSuffix.delete(0, objectNameSuffix.length());
			objectName.delete(0, objectName.length());
			}
		}

		activateAndList(); 
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deployment order set sucessfully.");
	}
	
	/**
	 * Adds one row to the patch report, storing only the first target's name; status is "Y" after
	 * a successful deploy and "N" after a failure.
	 */
	private static void updateEarDeploymentList(String name, String deploymentPath, Target[] deployTargets,String deploymentStatus) 
	{		
		String deploymentTarget = deployTargets[0].getName();
		PatchDomainReportVO.earDeploymentDetailLst.add(new EARDeploymentDetailVO(name, deploymentPath, deploymentTarget, deploymentStatus));
	}

	/**
	 * Deploys or undeploys each entry in list order. The report list is reset first, so it holds
	 * only this run's rows. Entries whose first target is null, which getDeployTargets gives when
	 * no server matched, are skipped without a message. A deploy happens only if isdeployed finds
	 * no module on those targets with an ID starting with the full name, and each deploy gets its
	 * own edit session, save and activation. The first failure stops the loop.
	 */
	private void handleDomainUpgrade(DeploymentOptions options, List<FileDetails> fileList) throws OIMUpgradeException
	{
		PatchDomainReportVO.earDeploymentDetailLst =  new ArrayList<EARDeploymentDetailVO>();	
		for(FileDetails file : fileList) 
		{	
			// The same options object is reused for every file, so the library flag and versions
			// are reset for each EAR or WAR and set from the entry for each JAR.
			options.setStageMode("nostage");
			if(file.getType().equals(ModuleType.EAR) || file.getType().equals(ModuleType.WAR))
			{
				options.setLibrary(false);
				options.setLibImplVersion(null);
				options.setLibSpecVersion(null);
			}
			else if(file.getType().equals(ModuleType.EJB))
			{
				options.setLibrary(true);
				options.setLibImplVersion(file.getImplVersion());
				options.setLibSpecVersion(file.getSpecVersion());
			}
			
			String fileName = getCompleteFileName(file).toString(); 
			
			if(file.getDeployTargets() != null && file.getDeployTargets()[0] != null)
			{
				if(file.getOperation().equalsIgnoreCase("deploy")) 
				{
					try
					{
						if(!isdeployed(deployManager, fileName, file.getType(), file.getDeployTargets()))
						{	
							startEditSession();
							WriteLog.writeMessage(m_logger, ODLLevel.INFO, "-------------------------Deploying " + file.getName() + "------------------------------------------");
							deploy(deployManager, fileName, file.getSourcePath(), file.getDeployTargets(), options);				 
							save();
							activateAndList();
							// Recorded only after activation returns, so a "Y" row means the
							// change was activated.
							updateEarDeploymentList(fileName, file.getSourcePath(), file.getDeployTargets(), "Y");
						}
						else
						{
							WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Error deploying " + file.getName() + " since it is already deployed \n");
						}
					} catch(Exception e) {
						WriteLog.write(m_logger, e);
						// The failure row is written before the exception propagates, so the
						// report shows which module stopped the run.
						updateEarDeploymentList(fileName, file.getSourcePath(), file.getDeployTargets(), "N");
						throw new OIMUpgradeException("Error while trying to deploy a module");
					}
				}
				else
				{	
					try
					{	WriteLog.writeMessage(m_logger, ODLLevel.INFO, "-------------------------Undeploying " + file.getName() + "------------------------------------------");
						undeploy(fileName, file.getType());
					} catch(Exception e) {
						WriteLog.write(m_logger, e);
						throw new OIMUpgradeException("Error while trying to undeploy a module");
					}
				}
			}
		} 
	}
	
	private void upgradePS1ToPS2() 
	{
		// NOT IMPLEMENTED YET
		return;
	}
	
	/**
	 * Finds every deployed module of this type whose ID is moduleName or moduleName plus a
	 * version, then undeploys each in its own edit session that is saved and activated before the
	 * next. Finding no match is only logged, not an error.
	 */
	private void undeploy(String moduleName, ModuleType moduleType) throws Exception
	{
	    List<TargetModuleID> list = new ArrayList<TargetModuleID>();
		try
		{	
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Starting undeployment of file "+ moduleName + "..... of TYPE  "+ moduleType.getModuleExtension() + "\n");
			// Searches all targets of the domain, not just the entry's own, so matching copies on
			// every server are removed.
			TargetModuleID[] targetModuleIDs = deployManager.getAvailableModules(moduleType, deployManager.getTargets());
	
			int flag = 0;
			for (TargetModuleID tmid : targetModuleIDs)
			{
				// Matching is on moduleName itself or moduleName followed by a "#" or "@" version
				// suffix, so a longer ID that merely starts with moduleName is not undeployed.
				String moduleID = tmid.getModuleID();
				if(moduleID.equals(moduleName) || moduleID.startsWith(moduleName + "#") || moduleID.startsWith(moduleName + "@")) 
				{
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, tmid.getModuleID() + " is deployed");
					list.add(tmid);
					flag = 1;
				}
			}
			if(flag == 0)
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Undeployment of this file can't be done since it is not present deployed on the server "+ moduleName + "\n");
			}
		} 
		catch (TargetException e) 
		{
			WriteLog.write(m_logger, e);
			throw e;
		}

		for (TargetModuleID tmid : list)
		{
			startEditSession();
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n\nUNDEPLOYING------- targetModuleID: " + tmid);
			ProgressObject processStatus = deployManager.undeploy(new TargetModuleID[] { tmid });

			DeploymentStatus deploymentStatus = processStatus.getDeploymentStatus();
			// Fixed two-second pause before saving; the state logged next is the one read before
			// this pause.
			try { Thread.sleep(2000); } catch (InterruptedException e) {}

			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n UnDeploymentStatus for" + moduleName + ": " + deploymentStatus.getState());
			save();
			activateAndList();
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Undeployment completed\n");
		}	
	}
	
	/**
	 * Activates the pending edits with a 120000 ms timeout and logs each change reported by the
	 * returned activation task.
	 */
	public void activateAndList() throws Exception
	{
		ObjectName cfgMgr = (ObjectName)connection.getAttribute(service, "ConfigurationManager");

		ObjectName task = (ObjectName)connection.invoke(cfgMgr, "activate", new Object[] {new Long(120000L)}, new String[] {"java.lang.Long"});

		Object[] changes = (Object[])connection.getAttribute(task, "Changes");
		int j  = changes.length;
		for (int i = 0; i < j; i++) 
		{
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Changes activated --> : " +  changes[i].toString());
		}
	}
	
	/**
	 * Takes the domain edit lock through ConfigurationManager.startEdit, waiting up to 60000 ms
	 * for it and holding it for up to 120000 ms. A null result means the lock was not obtained and
	 * is turned into an exception. Every failure is logged and rethrown.
	 */
	public void startEditSession() throws Exception 
	{
		// Each JMX failure type is logged and rethrown unchanged, so callers see the original
		// exception class.
		try {
			this.cfgMgr = (ObjectName)connection.getAttribute(service, "ConfigurationManager");
		} catch (MBeanException e) {
			WriteLog.write(m_logger, e);
			throw e;
		} catch (AttributeNotFoundException e) {
			WriteLog.write(m_logger, e);
			throw e;
		} catch (InstanceNotFoundException e) {
			WriteLog.write(m_logger, e);
			throw e;
		} catch (ReflectionException e) {
			WriteLog.write(m_logger, e);
			throw e;
		} catch (IOException e) {
			WriteLog.write(m_logger, e);
			throw e;
		}

		try {
			ObjectName cfgMgr = (ObjectName)this.connection.getAttribute(service, "ConfigurationManager");

			ObjectName domainConfigRoot = (ObjectName)this.connection.invoke(cfgMgr,"startEdit", new Object[] {new Integer(60000), new Integer(120000)}, new String[] {"java.lang.Integer","java.lang.Integer"});

			if (domainConfigRoot == null) 
			{
				throw new Exception("Somebody else is editing already");
			}
		}catch (Exception e) {
			WriteLog.write(m_logger, e);
			throw e;
		}
	}
	
	/**
	 * For every completed activation task the configuration manager keeps, logs the user, state,
	 * start time and each change; it makes no changes itself.
	 */
	public void activatedChanges() throws Exception 
	{
		ObjectName cfgMgr = (ObjectName)connection.getAttribute(service, "ConfigurationManager");
		ObjectName[] list = (ObjectName[])connection.getAttribute(cfgMgr, "CompletedActivationTasks"); 

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Listing completed activation tasks. \n ");

		int length = list.length;
		for (int i = 0; i < length; i++) 
		{
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Activation task "+ i);
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n User who started activation: "+ connection.getAttribute(list[i], "User"));
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Task state: " + connection.getAttribute(list[i], "State"));
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Start time: " + connection.getAttribute(list[i], "StartTime"));

			Object[] changes = (Object[])connection.getAttribute(list[i], "Changes");
			int l  = changes.length;
			for (int y = 0; y < l; y++) 
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Changes activated: " + changes[y].toString());
			}
		}
	}
	
	/**
	 * Activates pending edits with the same 120000 ms timeout as activateAndList, but logs nothing
	 * about the resulting changes.
	 */
	public void activate() throws Exception 
	{
		try 
		{
			ObjectName cfgMgr = (ObjectName)this.connection.getAttribute(service, "ConfigurationManager");

			ObjectName task = (ObjectName)this.connection.invoke(cfgMgr, "activate", new Object[] {new Long(120000L)}, new String[] {"java.lang.Long"});
		}
		catch (Exception e) 
		{
			WriteLog.write(m_logger, e);
			throw e;
		}
	}
	
	/**
	 * Saves the pending edits of the current session, between startEditSession and activation;
	 * save takes no parameters, hence the null argument and signature arrays.
	 */
	public void save() throws Exception
	{
		try
		{
			ObjectName cfgMgr = (ObjectName)this.connection.getAttribute(service, "ConfigurationManager");

			this.connection.invoke(cfgMgr, "save", null, null);
		}
		catch (Exception e) 
		{
			WriteLog.write(m_logger, e);
			throw e;
		}
	}

	private static boolean isdeployed(WebLogicDeploymentManager deployManager, String moduleName, ModuleType moduleType, Target[] targets) throws Exception
	{
		try {
			TargetModuleID[] tmidArray = deployManager.getAvailableModules(moduleType, targets);
			for(TargetModuleID tmid : tmidArray) 
			{
				if(tmid.getModuleID().startsWith(moduleName)) 
				{
					String targetName = tmid.getTarget().getName();
					if(moduleName.startsWith(OIM_APP_NAME)) 
					{
						oimServerName = targetName;
					}
					else if (moduleName.startsWith(SOA_APP_NAME)) 
					{
						soaServerName = targetName;
					}
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, oimServerName);
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, soaServerName);
					return true;
				}
			}
		} catch (TargetException e) {
			WriteLog.write(m_logger, e);
			throw e;
		}
		return false;
	}

	/**
	 * Scans deployed EAR modules on all targets and records the server of the OIM and SOA
	 * applications. If several match, the last one seen wins; if none match, the names keep their
	 * previous values, which are empty on first load.
	 */
	private static void initializeServerNames(WebLogicDeploymentManager deployManager) throws Exception
	{
		try
		{
			Target[] targets = deployManager.getTargets();
			TargetModuleID[] tmidArray = deployManager.getAvailableModules(ModuleType.EAR, targets);
			for (TargetModuleID tmid : tmidArray) {
				if (tmid.getModuleID().startsWith(OIM_APP_NAME))
				{
					oimServerName = tmid.getTarget().getName();
					setOimServerName(oimServerName);
				}
				else if (tmid.getModuleID().startsWith(SOA_APP_NAME))
				{
					soaServerName = tmid.getTarget().getName();
					setSoaServerName(soaServerName); 
				}
			}
			return;
		} catch (TargetException e) 
		{
			WriteLog.write(m_logger, e);
			throw e;
		}
	}

	/**
	 * Returns an array as long as targets whose first element is the target of the first module
	 * with an ID starting with moduleName; with no match every element is null.
	 */
	private static Target[] getTargetServer(WebLogicDeploymentManager deployManager, String moduleName, ModuleType moduleType, Target[] targets) throws Exception
	{
		Target[] servers = new Target[targets.length];
		int i = 0;
		try 
		{
			TargetModuleID[] tmidArray = deployManager.getAvailableModules(moduleType, targets);
			for(TargetModuleID tmid : tmidArray) 
			{
				if(tmid.getModuleID().startsWith(moduleName)) 
				{
					servers[i++] = tmid.getTarget();
					return servers;
				}	
			}
		}
		catch (TargetException e) 
		{	
			WriteLog.write(m_logger, e);
			throw e;
		}
		return servers;
	}

	/**
	 * Deploys the archive at fileName to the given targets under applicationDisplayName, with no
	 * deployment plan file. The options object is shared and mutated here, so its name stays set
	 * until the next call.
	 */
	private static void deploy(WebLogicDeploymentManager deployManager, String applicationDisplayName, String fileName,
			Target[] deployTargets, DeploymentOptions options) throws Exception 
	{
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Starting deployment of file " + fileName + ".....");

		options.setName(applicationDisplayName);	
		ProgressObject processStatus = null;
		{
			try
			{
				processStatus = deployManager.deploy(deployTargets, new File(fileName), null, options);
			} catch (TargetException e) {
				WriteLog.write(m_logger, e);
				throw e;
			}

			DeploymentStatus deploymentStatus = processStatus.getDeploymentStatus();

			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n DeploymentStatus for" + fileName + ": " + deploymentStatus.getState());
			try { Thread.sleep(2000); } catch (InterruptedException e) { }
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n Deployment completed\n");
		}
	}
	
	/**
	 * Reads oimupgrade.properties from the working directory and turns each key starting with
	 * "patch~domain" into a FileDetails. The value is comma separated: name, target, type (JAR,
	 * EAR or WAR), spec version, impl version, deployment order, source path, product version,
	 * operation and deployment serial. Entries come back in Properties iteration order, which is
	 * why upgradeDomain sorts them by serial.
	 */
	private List<FileDetails> getFileDetails() throws Exception 
	{
		Properties properties = new Properties();
		try {
			// The properties are read from the process working directory. A load failure is
			// logged and thrown, so the upgrade fails instead of deploying nothing.
			properties.load(new FileInputStream("oimupgrade.properties"));
		} catch (IOException e) {
			WriteLog.write(m_logger, e);
			throw e;
		}
		
		List<FileDetails> fileList = new ArrayList<FileDetails>();
		for(Map.Entry entry : properties.entrySet()) {
			if(entry.getKey().toString().startsWith("patch~domain"))
			{ 
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Processing : " + entry.getKey().toString());
				String values = (entry.getValue().toString());
				// Index 9 is always read, so each value needs at least ten fields; a shorter one
				// throws ArrayIndexOutOfBoundsException and doUpgrade fails.
				String[] valueArray = values.split(",");
				String name = valueArray[0];     			//valueArray[0] -> (name of file)

				Target[] deployTargets = getDeployTargets(valueArray[1]);
				ModuleType moduleType = null; 
				// JAR entries get the EJB module type, which the rest of the class treats as a
				// shared library.
				if(valueArray[2].equalsIgnoreCase("JAR")) { 
					moduleType = ModuleType.EJB;
				}
				else if(valueArray[2].equalsIgnoreCase("EAR")) { 
					moduleType = ModuleType.EAR;
				}
				else if(valueArray[2].equalsIgnoreCase("WAR")) { 
					moduleType = ModuleType.WAR;
				}
				String libSpecVersion = valueArray[3];
				
				String libImplVersion = valueArray[4];
				String deploymentOrder = valueArray[5];
				
				// Reads soaServerName, so initializeServerNames must already have run; the result
				// decides which home directory getPath tries first.
				boolean isDeployedOnSoa = checkIfDeployedOnServer(moduleType, name, soaServerName);
				String path = null;
				
				String productVersion = valueArray[7];
				
				String operation = null;

				// The operation field is used only when there are exactly ten fields and it reads
				// deploy or undeploy, ignoring case; otherwise the entry is a deploy. For example
				// "...,undeploy,4" gives undeploy and "...,remove,4" gives deploy.
				if(valueArray.length == 10)
				{
					if(valueArray[8] != null && (valueArray[8].equalsIgnoreCase("deploy") || valueArray[8].equalsIgnoreCase("undeploy")))
					{
						operation = valueArray[8];
					}
					else
					{
						operation = "deploy";
					}
				}
				else
				{
					operation = "deploy";
				}
				// Only deploy entries resolve a path, so undeploy entries carry a null source path
				// and never fail on a missing file.
				if("deploy".equals(operation)){
					path = getPath(valueArray[6], isDeployedOnSoa);
				}
				
				int deploymentSerial = Integer.parseInt(valueArray[9]);
				FileDetails fileDetails = new FileDetails(name, deployTargets, moduleType, libSpecVersion, libImplVersion, deploymentOrder, path, operation, productVersion, deploymentSerial);
				fileList.add(fileDetails);
			}
		}
		return fileList;
	}

	/**
	 * Looks up the target named desiredServerName and reports whether any module of this type
	 * there has an ID starting with moduleName. If no target has that name, the one-element target
	 * array keeps a null element and is passed that way to getAvailableModules.
	 */
	private boolean checkIfDeployedOnServer(ModuleType moduleType, String moduleName, String desiredServerName) throws Exception 
	{
		boolean isDeployedAtDesiredServer = false;

		Target[] targets = deployManager.getTargets(); 		
		Target[] desiredTarget = new Target[1]; 

		for (Target target : targets)
		{
			if (target.getName().equals(desiredServerName))
			{
				desiredTarget[0] = target;
				break;
			}	
		}

		TargetModuleID[] tmidArray = deployManager.getAvailableModules(moduleType, desiredTarget);
		for(TargetModuleID tmi : tmidArray) 
		{
			if(tmi.getModuleID().startsWith(moduleName)) 
			{
				isDeployedAtDesiredServer = true;
				break;
			}
		}
		return isDeployedAtDesiredServer;
	}

	/**
	 * Resolves a relative source path against the home directories. Paths starting with
	 * "/oracle_common" go under the middleware home with no fallback. Other paths try the SOA home
	 * first when the module is on the SOA server, otherwise the OIM home first, then the other
	 * home. If neither home yields a path, the error is logged and thrown.
	 */
	private String getPath(String filePath, boolean isDeployedOnSoa) throws OIMUpgradeException
	{	
		String path = null;

		if(filePath.startsWith(ORACLE_COMMON_DIR))
		{
			path = getFileCompletePath(middlewareHome, filePath);
			return path;
		}
		if(isDeployedOnSoa)
		{
			path = getFileCompletePath(soaHomeDir, filePath);
			if(path == null)
			{
				path = getFileCompletePath(oimHomeDir, filePath);
			}
		}
		else
		{
			path = getFileCompletePath(oimHomeDir, filePath);	
			if(path == null)
			{
				path = getFileCompletePath(soaHomeDir, filePath);
			}
		}
		if(path == null)
		{
			WriteLog.write(m_logger, new Exception("The file "+ filePath + " was not found at the location provided."));
			throw new OIMUpgradeException("The file "+ filePath + " was not found at the location provided.");
		}
		return path;
	}

	/**
	 * Joins root and file, adding one "/" only when neither side has one, so "/mw" and "lib/a.jar"
	 * give "/mw/lib/a.jar". Returns null unless ValidatorUpgradeUtil.validateDirectory accepts the
	 * joined path.
	 */
	private String getFileCompletePath(String rootPath, String filePath)
	{
		StringBuffer path = new StringBuffer();
		path.append(rootPath);
		if(!rootPath.endsWith("/") && !filePath.startsWith("/"))
		{
			path.append("/");
		}
		path.append(filePath);

		if(ValidatorUpgradeUtil.validateDirectory(path.toString())){
			return path.toString();
		}
		return null;
	}

	/**
	 * Maps an entry's target field to the domain target of the OIM server if the field contains
	 * "OIM", else of the SOA server if it contains "SOA". The array is sized by the ":"-separated
	 * parts, but only its first element is ever set. That element stays null when no target
	 * matched, and handleDomainUpgrade then skips the entry.
	 */
	public Target[] getDeployTargets(String targetString) throws Exception 
	{
		Target[] targets = deployManager.getTargets(); 
		String[] targetArray = targetString.split(":");
		Target[] deployTargetServers = new Target[targetArray.length];

		String serverName = "";
		if(targetString.indexOf(OIM_TARGET_NAME) > -1)
		{
			serverName = oimServerName;
		} 
		else if (targetString.indexOf(SOA_TARGET_NAME) > -1)
		{
			serverName = soaServerName;	
		} 

		for (Target target : targets)
		{
			if (target.getName().equals(serverName))
			{
				deployTargetServers[0] = target;
			}	
		}

		return deployTargetServers;
	}
	
	/**
	 * Like isdeployed, but scans every matching module, updates the static name for each OIM or
	 * SOA match, and returns the last such target name; it returns "" when nothing matches or
	 * moduleName has neither prefix.
	 */
	private String getServerName(WebLogicDeploymentManager deployManager, String moduleName, ModuleType moduleType, Target[] targets) throws Exception
	{
		String serverName = ""; 
		try 
		{
			TargetModuleID[] tmidArray = deployManager.getAvailableModules(moduleType, targets);
			for(TargetModuleID tmid : tmidArray) 
			{
				if(tmid.getModuleID().startsWith(moduleName)) 
				{
					 String targetName = tmid.getTarget().getName();
					 if(moduleName.startsWith(OIM_APP_NAME)) 
					 {
						 oimServerName = targetName;
						 serverName = targetName;
					 }
					 else if (moduleName.startsWith(SOA_APP_NAME)) 
					 {
						 soaServerName = targetName;
						 serverName = targetName;
					 }
				}	
			}
		}
		catch (TargetException e) 
		{
			WriteLog.write(m_logger, e);
			throw e;
		}
		return serverName;
	}
	
	/**
	 * Copies the admin connection settings, version strings and home directories from the caller's
	 * map; a missing key leaves its field null.
	 */
	private void getParamsFromMap(Map<String, String> map) 
	{		
		adminUserName = map.get("adminUsername");
		adminPassword = map.get("adminPassword");
		middlewareHome = map.get("middlewareHome");
		hostName = map.get("adminHostMachine");
		portString = map.get("adminport");
		sourceVersion = map.get("sourceVersion");
		targetVersion = map.get("targetVersion");
		soaHomeDir = map.get("soaHome");
		oimHomeDir = map.get("OIMHomeDirectory"); 
		adminProtocol = map.get("weblogic_Protocol");
	}
	
	/**
	 * One parsed property entry: what to deploy or undeploy, where, with which library versions,
	 * plus the product version, deployment order and serial used for filtering and sorting.
	 */
	class FileDetails 
	{
		private String name;
		private ModuleType type;
		private Target[] deployTargets;
		private String specVersion;
		private String implVersion;
		private String sourcePath;
		private String operation;
		private String productVersion;
		private String deploymentOrder;
		private int deploymentSerial;
		
		public FileDetails(String name, Target[] deployTargets, ModuleType type, String libSpecVersion, String libImplVersion, String deploymentOrder, String path, String operation, String productVersion, int deploymentSerial) 
		{
			this.name = name;
			this.deployTargets = deployTargets;
			this.type = type;
			this.specVersion = libSpecVersion;
			this.implVersion = libImplVersion; 
			this.sourcePath = path;	
			this.operation = operation;
			this.productVersion = productVersion; 
			this.deploymentOrder = deploymentOrder;
			this.deploymentSerial = deploymentSerial;
		}

		public String getName() {
			return name;
		}

		public ModuleType getType() {
			return type;
		}

		public Target[] getDeployTargets() {
			return deployTargets; 
		}

		public String getSpecVersion() {
			return specVersion; 
		}

		public String getImplVersion() {
			return implVersion;
		}

		public String getSourcePath() {
			return sourcePath;
		}
		
		public void setOperation(String operation){
			this.operation = operation;
		}
		
		public String getOperation()
		{
			return operation;
		}
		
		public void setProductVersion(String productVersion){
			this.productVersion = productVersion; 
		}
		
		public String getProductVersion()
		{
			return productVersion;
		}
		
		public void setDeploymentOrder(String deploymentOrder){
			this.deploymentOrder = deploymentOrder;
		}
		
		public String getDeploymentOrder()
		{
			return deploymentOrder;	
		}
		
		public void setDeploymentSerial(int deploymentSerial)
		{
			this.deploymentSerial = deploymentSerial;
		}
		
		public int getDeploymentSerial()
		{
			return deploymentSerial;
		}
	}
	
	private StringBuffer getCompleteFileName(FileDetails file)
	{
		StringBuffer objectNameMid = new StringBuffer();
		objectNameMid.append(file.getName());
		if(file.getSpecVersion() != null && file.getSpecVersion().length() > 0)
		{
			objectNameMid.append("#");
			objectNameMid.append(file.getSpecVersion());
		}	
		if(file.getImplVersion() != null && file.getImplVersion().length() > 0)
		{
			objectNameMid.append("@");
			objectNameMid.append(file.getImplVersion());
		}
		
		return objectNameMid;
	}
	
	/**
	 * The setters and getters act on the static server names, so a change is seen by every
	 * instance.
	 */
	public static void setOimServerName(String oimServerName) 
	{
		OIMUpgradeEarDeployer.oimServerName = oimServerName;
	}
	
	public static void setSoaServerName(String soaServerName)
	{
		OIMUpgradeEarDeployer.soaServerName = soaServerName; 
	}

	public static String getSoaServerName() 
	{
		return soaServerName;
	}
}
