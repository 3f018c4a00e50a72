/*
 * Uninstalls a connector from an identity-management server by combining direct JDBC access to its
 * repository database with the OIMClient service APIs. The constructor must finish first: it reads
 * the properties, opens the shared JDBC connection and logs in to the server, and every other
 * method relies on conn, dbType and platform being set. In the direct path, executeDirectDeletion
 * checks that the connector is active in CIH and writes its stored XML to a temp file.
 * getConnectorObjects parses that file into a ConnectorVO, and executeDeleteConnectorObjects
 * deletes resource objects, scheduled tasks, lookups and adapters in that order, then repeats for
 * each inactive release before the CIH rows are removed. Stored-procedure names and argument
 * binding differ between Oracle and MSSQL, and many failures print a message and call
 * System.exit(0) instead of throwing.
 */
package oracle.iam.connectormgmt.uninstall;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.security.auth.login.LoginException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.exception.ConfigException;
import oracle.iam.reconciliation.exception.ConfigNotFoundException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.DeleteScheduleTaskDefinitionException;
import oracle.iam.scheduler.exception.LastModifyDateNotSetException;
import oracle.iam.scheduler.exception.SchedulerAccessDeniedException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.exception.SchedulerJobNotDeletableException;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UninstallUtility {

	/**
	 * Static and not assigned anywhere in this class, yet the constructor's first statement logs
	 * through it, so the caller must assign it before constructing an instance.
	 */
	public static Logger logger;
	/**
	 * Replaced on every initLoggerSummary call, so report lines go to whichever report file was
	 * opened last: the error report file or the per-resource summary file.
	 */
	public static Logger loggerReport;
	/**
	 * Message followed by a space and a line break, with no time or level prefix, so the report
	 * files hold only the formatted rows built by the report methods.
	 */
	public static final String LOGGER_PATTERN_REPORT = "%m %n";
	/**
	 * Tag names are searched at any depth of the connector XML by getElementsByTagName; each
	 * matching element contributes its name attribute to one of the ConnectorVO lists.
	 */
	final String XML_CONNECTOR_TAG_NODE_RESOURCE = "Resource";
	final String XML_CONNECTOR_TAG_NODE_SCHEDULETASK = "ScheduleTask";
	/**
	 * Both this tag and "ScheduleTask" feed the same scheduled-task list, so a task named under
	 * both tags appears twice in it.
	 */
	final String XML_CONNECTOR_TAG_NODE_SCHEDULEDTASK = "scheduledTask";
	final String XML_CONNECTOR_TAG_NODE_LOOKUP = "Lookup";
	final String XML_CONNECTOR_TAG_NODE_ADAPTER = "Adapter";
	/**
	 * Read from every matched element; an element without this attribute contributes an empty
	 * string, because DOM getAttribute returns "" when the attribute is absent.
	 */
	final String XML_CONNECTOR_TAG_ATTR_NAME = "name";
	final String CONNECTOR_SPECIFIC = "specific";
	final String CONNECTOR_ALL = "all";
	/**
	 * Driver class names loaded by Class.forName in getDatabaseConnection; which one is used
	 * depends only on dbType.
	 */
	final String ORACLE_DATABASE_DRIVER = "oracle.jdbc.driver.OracleDriver";
	final String MSSQL_DATABASE_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	public Properties lo_prop;

	/**
	 * Null until setOIMClient logs in; deleteReconciliationData, deleteTaskSchedulers and
	 * getRequestService all obtain their services from it.
	 */
	OIMClient platform = null;

	/**
	 * Populated by validateAndPopulateDBAndConnectorParameters from the properties; every value
	 * read there is trimmed except logLevel and logLocation.
	 */
	String databaseURL;
	String userName;
	String password;
	/**
	 * Compared case-insensitively with "Oracle" and "MSSQL" throughout; getDatabaseConnection
	 * rejects any other value, so later branches only see those two.
	 */
	String dbType;
	/**
	 * Together with connectorRelease, selects the CIH row whose stored XML drives the direct
	 * deletion.
	 */
	String connectorName;
	String connectorRelease;
	String logLevel;
	/**
	 * Directory that initLoggerSummary prefixes to every report file name.
	 */
	String logLocation;
	String connectObjectType;
	String objectValues;
	/**
	 * The single connection shared by every query and stored-procedure call; nothing commits
	 * explicitly, so all changes depend on the connection's default auto-commit. After
	 * closeConnection it is null, so no query method may be called afterwards.
	 */
	Connection conn;
    String t3URLOIMServer;
    String usernameOIMAdmin;
    /**
     * The array reference handed in by the caller is kept and later passed to OIMClient.login as
     * is.
     */
    char[] passwordOIMAdmin;
    String contextFactory;
    // Scheduled tasks already removed in this run, shared across releases.
    private List<String> deletedTaskNames = new ArrayList<String>();
	


	/**
	 * Runs in a fixed order: store the database password, validate and load properties (throws on
	 * any missing key), open the JDBC connection (throws on a bad dbType or connection failure),
	 * then log in to the server. A login failure does not throw; setOIMClient ends the process
	 * instead.
	 */
	public UninstallUtility(Properties properties,String pass,String t3URLOIMServer,char[] passwordOIMAdmin,String usernameOIMAdmin,String contextFactory)throws ConnectorUninstallException {
		logger.debug("Entering Constructor of Class: UninstallUtility. ");
		
		//Initialize the password variable
		this.password = pass;
		
		
		//OIM Login credentials
		this.t3URLOIMServer = t3URLOIMServer;
		// Stores the caller's array itself, so any later change to it by the caller is seen by
		// setOIMClient.
		this.passwordOIMAdmin = passwordOIMAdmin;
		this.usernameOIMAdmin = usernameOIMAdmin;
		this.contextFactory = contextFactory;
		
		//Validate the properties
		logger.debug("Validating Properties File..");
		
        //Get the values from the prop file
		validateAndPopulateDBAndConnectorParameters(properties);
		
		// Reaching here means all seven required property keys were present; their values may
		// still be empty strings, which only validateObjectDeletion and validateDirectDeletion
		// reject.
		logger.debug("Valdiation Succeeded.. All the properties have been loaded. ");
		//get the database connection
		logger.debug("Getting the Database Connection");
		// The database is connected before the server login, so an invalid DBType or an
		// unreachable database surfaces as ConnectorUninstallException before any login attempt.
		getDatabaseConnection();
		System.out.println("Connected to the Database");
		//Setting the OIMClient
		logger.debug("Setting the OIMClient");
		// Either leaves platform logged in or ends the process, so code after this line can assume
		// a working client.
		setOIMClient();
		logger.debug("Successful in setting the OIMClient");
		logger.debug("Exiting Constructor of Class: UninstallUtility.");
		
	}
		
		
	/**
	 * Builds a JNDI environment from the provider URL and initial context factory, creates the
	 * OIMClient and logs in with the admin name and char[] password. A LoginException or any other
	 * exception is logged, printed and followed by System.exit(0), so this method never reports
	 * failure to its caller.
	 */
	private void setOIMClient()
	{
		logger.debug("Entering Method: setOIMClient of Class: UninstallUtility");
		String username = usernameOIMAdmin;
		Hashtable<String,String> env = new Hashtable<String,String>();
		// The two keys are the standard JNDI names for the provider URL and the initial context
		// factory; the client uses them to reach the server.
		env.put("java.naming.provider.url", t3URLOIMServer);
		env.put("java.naming.factory.initial", contextFactory);
		this.platform = new OIMClient(env);
		try {
			platform.login(username, passwordOIMAdmin);
		}
		catch (LoginException e) 
		{
			logger.error("Unable to Login to OIM with the password and URL provided. Please Check the URL and/or the password");
			logger.error(this.getClass().getName() + " Error encountered while Making the Connection to the OIM Server" + e);
			logger.error(e.getMessage(),e);
			System.out.println("LoginException: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			// Exit status is 0 here, the same as a normal finish, so only the console text and the
			// log show that the login failed.
			System.exit(0);
		} 
		catch (Exception e)
		{
		    logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		
			
		logger.debug("Exiting Method: setOIMClient of Class: UninstallUtility");
			

	}




	/**
	 * Checks seven keys in a fixed order (DatabaseURL, DBUserName, DBType, ConnectorName, Release,
	 * ObjectType, ObjectValues) and throws for the first one absent, naming it. containsKey tests
	 * presence only, so a key with an empty value passes here. Each present value is trimmed and
	 * stored; LogLevel and Location are optional and stored untrimmed.
	 */
	private void validateAndPopulateDBAndConnectorParameters(Properties properties) throws ConnectorUninstallException
	{
		logger.debug("Entering Method: validateAndPopulateDBAndConnectorParameters of Class: UninstallUtility");

		//Check if database url is provided in properties file
		if(properties.containsKey("DatabaseURL"))
		{
			// containsKey has just succeeded, so getProperty returns the stored string and trim
			// never sees null for these seven keys.
			this.databaseURL = properties.getProperty("DatabaseURL").trim();

			//Check if database user name is provided in properties file
			if(properties.containsKey("DBUserName"))
			{
				this.userName = properties.getProperty("DBUserName").trim();

				//Check if database type is provided in properties file
				if(properties.containsKey("DBType"))
				{
					this.dbType = properties.getProperty("DBType").trim();

                      //Check if Connector Name is provided in properties file
					if(properties.containsKey("ConnectorName"))
					{
						this.connectorName = properties.getProperty("ConnectorName").trim();

						//Check if Release is provided in properties file
					    if(properties.containsKey("Release"))
					    {
						   this.connectorRelease = properties.getProperty("Release").trim();
						
						   //Check if ObjectType is provided in properties file
						   if(properties.containsKey("ObjectType"))
						   {
							   this.connectObjectType = properties.getProperty("ObjectType").trim();


							   //Check if ObjectValues is provided in properties file
							   if(properties.containsKey("ObjectValues"))
							   {
								   // Last required key; the two optional reads that follow may
								   // leave logLevel or logLocation null, in which case
								   // initLoggerSummary builds its path from the text "null".
								   this.objectValues = properties.getProperty("ObjectValues").trim();

								   //Get Log Level
								   this.logLevel = properties.getProperty("LogLevel");
									
								   //get the location where uninstall utility reports will be logged
								   this.logLocation=properties.getProperty("Location");
									
									
								   // Only this return exits normally; every other branch of the
								   // nested checks throws.
								   logger.debug("Exiting Method: validateAndPopulateDBAndConnectorParameters of Class: UninstallUtility");
								   return;
							   }
							   else
							   {
								   logger.error("ObjectValues is missing in the property file");
								   throw new ConnectorUninstallException("ObjectValues is missing in the property file");
							   }
						   }
						   else
						   {
							   logger.error("ObjectType is missing in the property file");
							   throw new ConnectorUninstallException("ObjectType is missing in the property file");
						   }
					    }
					    else
					    {
						   logger.error("Release is missing in the property file");
						   throw new ConnectorUninstallException("Release is missing in the property file");
					    }
						
					}
					else
					{
						logger.error("ConnectorName is missing in the property file");
						throw new ConnectorUninstallException("ConnectorName is missing in the property file");
					}
		
				}
				else
				{
					logger.error("DBType is missing in the property file");
					throw new ConnectorUninstallException("DBType is missing in the property file");
				}

			}
			else
			{
				logger.error("DBUsername is missing in the property file");
				throw new ConnectorUninstallException("DBUsername is missing in the property file");
			}
		}
		else
		{
			logger.error("DatabaseURL is missing in the property file");
			throw new ConnectorUninstallException("DatabaseURL is missing in the property file");
		}
	}



	/**
	 * Returns true or throws; it never returns false. Since the value was trimmed on load, a
	 * whitespace-only ObjectType or ObjectValues counts as empty here.
	 */
	public boolean validateObjectDeletion() throws ConnectorUninstallException
	{
		logger.debug("Entering Method: validateObjectDeletion of Class: UninstallUtility");
		boolean isValid = false;

		//checking the connectObjectType value
		if(connectObjectType.equals(""))
		{
			throw new ConnectorUninstallException("ObjectType value is empty in the property file");
		}
		else
		{
			//Checking the objectValues value
			if(objectValues.equals(""))
			{
				throw new ConnectorUninstallException("ObjectValues is empty in the property file");
			}
			else
			{
				isValid = true;
			}

		}
		logger.debug("Exiting Method: validateObjectDeletion of Class: UninstallUtility");
		return isValid;
	}




	/**
	 * Same pattern as validateObjectDeletion for the direct path: returns true, or throws naming
	 * the empty ConnectorName or Release.
	 */
	public boolean validateDirectDeletion() throws ConnectorUninstallException
	{
		logger.debug("Entering Method: validateDirectDeletion of Class: UninstallUtility");
		boolean isValid = false;

		//check for connectorName
		if(connectorName.equals(""))
		{
			throw new ConnectorUninstallException("ConnectorName value is empty in the property file");
		}
		else
		{
			if(connectorRelease.equals(""))
			{
				throw new ConnectorUninstallException("Release value is empty in the property file");
			}
			else
			{
				isValid = true;
			}

		}
		logger.debug("Exiting Method: validateDirectDeletion of Class: UninstallUtility");
		return isValid;
	}



	/**
	 * The direct-deletion driver. verifyConnectorInstalled ends the process itself when the name
	 * and release are not active in CIH. Otherwise this method deletes the objects listed in the
	 * active release's XML, then those of each inactive release of the same name, and finally the
	 * CIH rows. Errors inside the deletion steps either throw ConnectorUninstallException or
	 * ConnectorAccessPoliciesException, or end the process.
	 */
	public boolean executeDirectDeletion()throws ConnectorAccessPoliciesException,ConnectorUninstallException
	{
		logger.debug("Entering Method: executeDirectDeletion of Class: UninstallUtility");
		//variable declarations
		boolean isConnectorInstalled = false;
		boolean isExecuteDirectDeletionCompleted = false;
		String sXmlFilePathInactive;
		//verify connector is installed
		isConnectorInstalled = verifyConnectorInstalled(connectorName,connectorRelease);


		// verifyConnectorInstalled returns true or exits, so in practice the flow continues into
		// this branch.
		if(isConnectorInstalled)
		{
			//Get XML file from database
			String sXmlFilePath = getXMLFromDataBase(connectorName,connectorRelease);

			//Read the connector objects from the XML file
			ConnectorVO conVO = getConnectorObjects(sXmlFilePath);

			//Execute connector delete
			executeDeleteConnectorObjects(conVO);


			//Check if any inactive connectors are present
			List<String> inactiveConnectorList = getListOfInactiveConnectors(connectorName,connectorRelease);

			// Each inactive release has its own stored XML, parsed into its own ConnectorVO.
			// Objects shared with the active release were already deleted;
			// removeDeletedResourceObject, removeDeletedLookup, removeDeletedAdapters and
			// deletedTaskNames filter them out, so re-listing them does not fail.
			if(inactiveConnectorList.size()>0) //inactive connectors are present
			{

				logger.debug("Processing the deletion of inactive connectors");
				
				//Execute delete on inactive connectors objects
				for(int i =0;i<inactiveConnectorList.size();i++)
				{
					//Reset the conVO 
					conVO.reset();
					//Get XML file path from database for inactive connectors
					sXmlFilePathInactive = getXMLFromDataBase(connectorName,inactiveConnectorList.get(i).toString());
					// The inactive release strings come straight from CIH_VERSION, so the
					// getXMLFromDataBase call above always has a matching CIH row to read.
					logger.debug("Deleting the Inactive Version of the Connector: ConnectorName -> " + connectorName +"  Version -> " + inactiveConnectorList.get(i).toString());
					System.out.println("Deleting the Inactive Version of the Connector.. Connector Name: " + connectorName +"  Version: " + inactiveConnectorList.get(i).toString());
			         
					// Replaces conVO with a newly parsed object, so the next
					// executeDeleteConnectorObjects call sees only this release's lists.
					conVO = getConnectorObjects(sXmlFilePathInactive);
					//Execute connector delete
					executeDeleteConnectorObjects(conVO);
				}
			}
			// Runs last, so if an earlier step throws or exits, the CIH rows remain and the
			// connector still shows as installed for another attempt. The DELETE filters on name
			// only, removing the active and every inactive release row together.
			deleteConnectorInstalled(connectorName,connectorRelease);
			isExecuteDirectDeletionCompleted = true;
			logger.debug("Exiting Method: executeDirectDeletion of Class: UninstallUtility");
			return isExecuteDirectDeletionCompleted;
		}
		else
		{
			throw new ConnectorUninstallException(connectorName + " " + connectorRelease + " is not installed on the OIM Server");
		}
	}


	/**
	 * Deletes one release's objects in a fixed order. First it refuses to continue if any resource
	 * has an access policy, then closes open requests and prints request templates. Resource
	 * objects are deleted via stored procedure next, followed by scheduled tasks, lookups and
	 * adapters. For resources, lookups and adapters the procedure's out string decides the branch:
	 * SUCCESS continues (resources also get a summary report), SUCCESS_NOTHING_TO_DELETE
	 * continues, and any other text writes an error report and exits.
	 */
	public void executeDeleteConnectorObjects(ConnectorVO connVO) throws ConnectorAccessPoliciesException,ConnectorUninstallException
	{
		logger.debug("Entering Method: executeDeleteConnectorObjects of Class: UninstallUtility");
		//fetching resource object list from ConnectorVO object
		List<String> resourceObjectList = connVO.getResourceList();
		String sMessage;
		
		//Check if resource has any access policy assigned
		if(!checkAccessPolicies(resourceObjectList))// if this condition is true, it means that NO ACCESS POLICIES are ASSOCIATED to the RESOURCE
		{
			logger.debug("There are no Access Policies Associated with the Resource");
			//Proceed with the connector deletion
			logger.debug("Closing all the Requests Associated with the Resource");
			// closeRequest returns true or throws or exits, so reaching the deletion steps means
			// every matching open request was closed.
			if(closeRequest(resourceObjectList))
			{
				
				// Only prints template names; it does not stop the deletion even when templates
				// are found.
				checkAndPrintRequestTemplate(resourceObjectList);
				logger.debug("Proceeding for the Deletion...");
				logger.debug("=====================================================================");
				logger.debug("Invoking Object Deletion:");
				logger.debug("=====================================================================");
				
				System.out.println("Deleting Resource Object(s) associated with the Connector... Be Patient, it may take a while.");
				//calling the deleteResource method to delete all the resource objects
				sMessage = deleteResource(resourceObjectList);
				logger.debug("Messsage Returned by the SP: " + sMessage);
				if(sMessage.equalsIgnoreCase("SUCCESS"))
				{
					System.out.println("Resource Object(s) Deleted Successfully.");
					logger.debug("Generating Summary Report.");
					// Writes one report file per resource, and only when dbType is Oracle; for
					// MSSQL the call produces no report rows.
					getSummaryReport(resourceObjectList);
					logger.debug("Summary Report Generated Successfully.");
				}
				else if(sMessage.equalsIgnoreCase("SUCCESS_NOTHING_TO_DELETE"))
				{
					System.out.println("All Resource Object(s) are already Deleted.");
					logger.debug("All Resource Object(s) are already deleted");
				}
				else
				{
					System.out.println("Error Occured During the Deletion of Resource Object(s). Check the logs for more details.");
					logger.debug("Generating Error Report");
					// The report covers the resource list passed in, followed by the procedure's
					// message under the error description heading.
					getErrorReport(resourceObjectList,sMessage);
					System.exit(0);
				}
				
				
				System.out.println("Deleting Schedule Task(s) associated with the Connector... Be Patient, it may take a while.");
				//calling the deleteTaskSchedulers method to delete the schedule task from OIM
				sMessage = deleteTaskSchedulers(connVO.getScheduleTaskList());
				System.out.println(sMessage );
				logger.debug(sMessage);

				System.out.println("Deleting Lookup(s) associated with the Connector... Be Patient, it may take a while.");
				//calling the deleteLookups method to delete the lookups
				sMessage= deleteLookups(connVO.getLookupList());
				// The out parameter can be null; in that case no status message is printed and the
				// flow moves on to the adapters.
				if(sMessage != null)
				{
					if(sMessage.equalsIgnoreCase("SUCCESS_NOTHING_TO_DELETE"))
					{
						System.out.println("All Lookup(s) are already Deleted.");
					}
					else if (sMessage.equalsIgnoreCase("SUCCESS"))
					{
						System.out.println("Lookup(s) Deleted Successfully.");
					}
					else
					{
						System.out.println("Error Occured During the Deletion of Lookups. Check the logs for more details.");
						logger.debug("Generating Error Report");
						// Reports on the list from the VO, which may include lookups that
						// removeDeletedLookup had already filtered out before the procedure call.
						getErrorReport(connVO.getLookupList(),sMessage);
						System.exit(0);
					}
				}
				logger.debug(sMessage);

				System.out.println("Deleting Adapter(s) associated with the Connector... Be Patient, it may too take a while.");
				//calling the deleteAdapters method to delete the adapters
				sMessage= deleteAdapters(connVO.getAdapterList());
				
				if(sMessage != null)
				{
					if(sMessage.equalsIgnoreCase("SUCCESS_NOTHING_TO_DELETE"))
					{
						System.out.println("All Adapter(s) are already Deleted.");
					}
					else if (sMessage.equalsIgnoreCase("SUCCESS"))
					{
						System.out.println("Adapter(s) Deleted Successfully.");
					}
					else
					{
							System.out.println("Error Occured During the Deletion of Adapter(s). Check the logs for more details.");
							logger.debug("Generating Error Report");
							getErrorReport(connVO.getAdapterList(),sMessage);
							System.exit(0);
					}
				}
				logger.debug(sMessage);
				logger.debug("=====================================================================");
				logger.debug("Completed  Object Deletion:");
				logger.debug("=====================================================================");
			}
			else
			{
				System.out.println("Problem encountered in closing the request(s) associated with the connector.. Terminating the utility");
				logger.debug("Problem encountered in closing the request(s) associated with the connector.. Terminating the utility");
				System.exit(0);
			}
		}
		else
		{
			System.out.println("The Connectot has Access Policies associated with it. Check the logs for details.");
			logger.debug("Modify Above Mentioned Access Policies");
			logger.debug("Truncating Connector Uninstallation");
			throw new ConnectorAccessPoliciesException(connectorName + " " + connectorRelease + " has Access Policies assigned to its Resource Object(s)");
		}
		logger.debug("Exiting Method: executeDeleteConnectorObjects of Class: UninstallUtility");
	}




	/**
	 * Runs one query per resource name and scans every row, so all associated policy names are
	 * logged before the result is returned. The UPPER comparison makes the match case-insensitive:
	 * "MyRO" finds an OBJ row named "MYRO". An empty list returns false. A SQLException becomes
	 * ConnectorUninstallException, and any other exception ends the process.
	 */
	public boolean checkAccessPolicies(List<String> resourceObjectList) throws ConnectorAccessPoliciesException, ConnectorUninstallException
	{
		logger.debug("Entering Method: checkAccessPolicies of Class: UninstallUtility");
		
		logger.debug("Checking the access policy related to the resource object(s): " + resourceObjectList );
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		boolean hasAccessPoliciesAssociated = false;//set to true if any access policy is associated to the connector; returned at the end of the method
		// Joins POL to POP on POL_KEY and keeps POP rows whose obj_key belongs to an OBJ row with
		// the given name, so each returned row is one policy linked to that resource.
		String accessPolicyQuery = "SELECT POL.POL_NAME FROM POL, POP WHERE POP.POL_KEY = POL.POL_KEY AND POP.obj_key IN (SELECT obj_key FROM OBJ WHERE UPPER(OBJ.obj_name) = UPPER(?))";
		for(int i=0; i<resourceObjectList.size();i++)
		{
			try
			{
				// Reset each pass so that if prepareStatement throws, the finally block does not
				// close the previous iteration's statement a second time.
				pstStmt = null;
				pstStmt = conn.prepareStatement(accessPolicyQuery);
				pstStmt.setString(1, resourceObjectList.get(i).toString().trim());
				// The result set is not closed separately; closing the statement in finally also
				// closes its current result set under JDBC rules.
				resultSet = pstStmt.executeQuery();
				while (resultSet.next()) 
				{
					String policyName = resultSet.getString(1);
					logger.debug("The Resource '" + resourceObjectList.get(i).toString().trim() + "' has '" + policyName + "' Access Policy associated with it.");
					hasAccessPoliciesAssociated = true;
				}
			}
			catch(SQLException exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered while executing Access policy function :" + exceptn);
				logger.error(exceptn.getMessage(), exceptn);
				System.out.println("SQLException: " + exceptn.getMessage());
				System.out.println("Check the Logs for more details.");
				throw new ConnectorUninstallException(" Error encountered while executing Access policy function :" + exceptn);
				
			}
			catch(Exception e)
			{
			    logger.error(e.getMessage(),e);
				System.out.println("Exception: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}	
			finally
			{
				try
				{
					if(pstStmt != null)
						pstStmt.close();
				}
				catch(Exception exceptn) 
				{
					logger.error(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);
					logger.error(exceptn.getMessage(), exceptn);
					throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);

				}

			}
		}
		logger.debug("Exiting Method: checkAccessPolicies of Class: UninstallUtility");
		return hasAccessPoliciesAssociated;
	}


	

	/**
	 * Chooses the driver from dbType before any network activity and throws on an unknown type. It
	 * then loads the driver class and opens the shared connection with the configured user and
	 * password. Driver-loading and SQL failures throw ConnectorUninstallException; anything else
	 * ends the process.
	 */
	private void getDatabaseConnection() throws ConnectorUninstallException
	{
		logger.debug("Entering Method: getDatabaseConnection of Class: UninstallUtility");
		String sDatabaseDriver = null;

		//Checking if database is oracle or SQLServer

		if((dbType.equalsIgnoreCase("Oracle")))
			sDatabaseDriver = ORACLE_DATABASE_DRIVER;
		else if (dbType.equalsIgnoreCase("MSSQL"))
			sDatabaseDriver = MSSQL_DATABASE_DRIVER;
		else
			throw new ConnectorUninstallException("dbType value is invalid in the property file");

		// The URL is written to the debug log; the password is not.
		logger.debug(this.databaseURL);

		//Connecting to database
		try 
		{
			Class.forName(sDatabaseDriver);
			// DriverManager picks whichever registered driver accepts databaseURL, so the URL
			// format must match the driver chosen from dbType.
			conn = DriverManager.getConnection(databaseURL, userName, password);//conn is class level variable
			logger.debug("Connection established");
		} 
		catch (ClassNotFoundException exp) 
		{
			logger.error(exp.getMessage(), exp);
			throw new ConnectorUninstallException("Error encountered while loading the driver :" + exp.getMessage());
		} 
		catch (SQLException exp) 
		{
			logger.error(exp.getMessage(),exp); 
			throw new ConnectorUninstallException("Error encountered while getting a connection :" + exp.getMessage());

		}
		catch(Exception e)
		{
			System.out.println("Error encountered while getting a connection : " + e.getMessage());
			logger.error(e.getMessage(),e);
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		logger.debug("Exiting Method: getDatabaseConnection of Class: UninstallUtility");
	}




	/**
	 * Reads the first CIH row matching the exact name and version and takes CIH_ROWVER as the file
	 * name and CIH_XML as the content. It writes the content to java.io.tmpdir and returns the
	 * file's path, not its content. For example, a rowver of "7" with tmpdir /tmp gives
	 * /tmp/7.xml. A null CIH_XML ends the process with a message. Callers pass pairs read from
	 * CIH, so a matching row is expected; without one, fullname stays null and the file step falls
	 * into the generic catch, which exits.
	 */
	private String getXMLFromDataBase(String connectorName,String connectorRelease) throws ConnectorUninstallException
	{
		logger.debug("Entering Method: getXMLFromDataBase of Class: UninstallUtility");
		logger.debug("Fetching an XML from database for connector '" + connectorName + " " + connectorRelease + "'");
		String xmlFile = null;
		String name = null;
		String tempDirectory = null;
		String fullname = null;
		PreparedStatement preStmt = null;
		tempDirectory = System.getProperty("java.io.tmpdir");

		ResultSet result = null;

		try
		{
			// The name and version are bound parameters, so they must match stored values exactly,
			// including case.
			String msQuery = "SELECT CIH_ROWVER,CIH_XML FROM CIH WHERE CIH_NAME= ? AND CIH_VERSION= ? ";
			logger.debug("SQL statement ="+msQuery);
			preStmt = conn.prepareStatement(msQuery);
			//setting value to SQL statement
			preStmt.setString(1, connectorName);
			preStmt.setString(2, connectorRelease);
			//executing the sql statement
			result = preStmt.executeQuery();
			logger.debug("SQL statement has been run");
			// Only the first matching row is read; any further rows for the same name and version
			// are ignored.
			if(result.next())
			{
				name= result.getString(1);
				// The temp file name comes from the row version column, so two releases with
				// different rows get different files.
				fullname = tempDirectory + File.separator + name + ".xml";
				logger.debug("Connector xml file full path: " + fullname);
				xmlFile = result.getString(2);
				if(xmlFile == null){
					System.out.println("Connector XML is not present in the database. Define the connector and then try uninstalling the connector.");
					logger.info("Connector XML is not present in the database. Define the connector and then try uninstalling the connector.");
					System.out.println("Connector uninstall utility terminated.");
					System.exit(0);
			}
				
				
			}
				
		}
		catch(SQLException e){
		 logger.error(" Error encountered while reading xml from Database :"+e.getMessage());
		 logger.error(e.getMessage(), e);
		 throw new ConnectorUninstallException(" Error encountered while reading xml from Database :"+e.getMessage());		
		}
		
		catch(Exception e)
		{
		    logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally{
		  try{
		    if(result != null)
		    result.close();
		    if(preStmt != null)
		    preStmt.close();
		  }
		 catch(Exception lo_exceptn){
			logger.error(this.getClass().getName()+ " Error encountered closing the statements :"+lo_exceptn);
			logger.error(lo_exceptn.getMessage(),lo_exceptn);
			throw new ConnectorUninstallException(this.getClass().getName()+" Error encountered closing the statements :"+lo_exceptn);
		 }
		}
		// Runs after the statements are closed in finally. FileWriter encodes with the platform
		// default charset, so non-ASCII XML content is written in that encoding.
		try
		{
			Writer output = null;
			File xmlBinaryFile = new  File(fullname);
			output = new BufferedWriter(new FileWriter(xmlBinaryFile));
			output.write(xmlFile);
			output.close();
		}
		catch (FileNotFoundException e){
			logger.error(" Error encountered while Opening file :"+e.getMessage());
			logger.error(e.getMessage(),e);throw new ConnectorUninstallException(" Error encountered while Opening a file :"+e.getMessage());
		}
		catch(IOException e)
		{
			logger.error(" Error encountered while writing to a file :"+e.getMessage());
			logger.error(e.getMessage(),e); 
			throw new ConnectorUninstallException(" Error encountered while writing to a file :"+e.getMessage());
		}
		catch(Exception e)
		{
			logger.error(e.getMessage(),e); 
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);

		}
		// The same variable that held the XML text now carries the file path, which is what
		// callers expect back.
		xmlFile = fullname;
		logger.debug("Exiting Method: getXMLFromDataBase of Class: UninstallUtility");
		return xmlFile;
	}

	



	/**
	 * Loads every CIH row marked "Active" into a name-to-version map. When one name has several
	 * active rows, the later row overwrites the earlier, so only one version per name is compared.
	 * The match is exact and case-sensitive on both name and release. If nothing matches, it
	 * prints a message, closes the connection and exits; it returns only true.
	 */
	public boolean verifyConnectorInstalled(String connectorName,String connectorRelease) throws ConnectorUninstallException
	{
		logger.debug("Entering Method: verifyConnectorInstalled of Class: UninstallUtility");
		logger.debug("parameter values sConnectorName="+connectorName+"   sConnectorRelease="+connectorRelease);
		boolean isConnectorInsatlled = false;
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		HashMap<String,String>connectorMap = new HashMap<String,String>();

		String msQuery = "SELECT CIH_NAME, CIH_VERSION FROM CIH where CIH_INACTIVE=?";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			// The status is matched on the literal text "Active"; getListOfInactiveConnectors uses
			// "Inactive" in the same column.
			pstStmt.setString(1,"Active");
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);
				String localRelease = resultSet.getString(2);

				connectorMap.put(localName, localRelease);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting connector name and release :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting connector name and release :" + e);
		
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		} 
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("Active Connectors fetched from CIH table: " + connectorMap.toString());
		
		// check if the connectorMap contains the specific connector name with the given release; if not, display the error message and terminate the application.
		if((connectorMap.containsKey(connectorName)) && connectorRelease != null && connectorRelease.equals(connectorMap.get(connectorName)))
		{
			isConnectorInsatlled = true;
		}
		
		//check if boolean status was switched to true, else echo error and terminate the utility
		if(!isConnectorInsatlled)
		{
			System.out.println("The Connector: " + connectorName.trim() + " Release: " + connectorRelease + "  is not installed on the OIM. Truncating the utility.");
			logger.debug("The Connector: " + connectorName.trim() + " Release: " + connectorRelease + "  is not installed on the OIM. Truncating the utility.");
			this.closeConnection();
			System.exit(0);
		}
		logger.debug("Exiting Method: verifyConnectorInstalled of Class: UninstallUtility");
		return isConnectorInsatlled;
	}
	


	/**
	 * Loads every OBJ_NAME and checks each trimmed requested name against that list with
	 * case-sensitive equality. The first name that is absent prints a message, closes the
	 * connection and exits. An empty request list returns true, and it never returns false.
	 */
	public boolean isROListValid(List<String> roNameList) throws ConnectorUninstallException
	{
		logger.debug("Entering the getROList method of UninstallUtility ");

		boolean isROInsatlled = false;
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> roList = new ArrayList<String>();

		String msQuery = "SELECT OBJ_NAME FROM OBJ";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				roList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting resource object :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting resource object :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		} 
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("List of Resource object fetched from database: " + roList.toString());
		
		//It should be true, else echo an error and exit the utility
		isROInsatlled = true;
		
		// Checks stop at the first missing name, because the process exits there; later missing
		// names are not reported.
		for(int i =0 ; i<roNameList.size();i++)
		{
			if(!roList.contains(roNameList.get(i).toString().trim()))
			{
				isROInsatlled = false;
				System.out.println("The Resource Object: " + roNameList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				logger.debug("The Resource Object: " + roNameList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				this.closeConnection();
				System.exit(0);
			}
		}
		logger.debug("Exiting the getROList method of UninstallUtility ");
		return isROInsatlled;
	}
	

	
	/**
	 * Same check as isROListValid, against every TSK_NAME: returns true when all trimmed names
	 * exist, otherwise closes the connection and exits at the first missing one.
	 */
	public boolean isTaskListValid(List<String> tskList) throws ConnectorUninstallException
	{
		logger.debug("Entering the getTaskList method of UninstallUtility ");

		boolean isTSKInsatlled = false;
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> schList = new ArrayList<String>();

		String msQuery = "SELECT TSK_NAME FROM TSK";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				schList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting Scheduled Task :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting Scheduled Task :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("List of Scheduled Task fetched from database: " + schList.toString());
		
		//It should be true, else echo an error and exit the utility
		isTSKInsatlled = true;
		for(int i =0 ; i<tskList.size();i++)
		{
			if(!schList.contains(tskList.get(i).toString().trim()))
			{
				isTSKInsatlled = false;
				System.out.println("The Schedule Task: " + tskList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				logger.debug("The Schedule Task: " + tskList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				this.closeConnection();
				System.exit(0);
			}
		}
		logger.debug("Exiting the getTaskList method of UninstallUtility ");
		return isTSKInsatlled;
	}

	/**
	 * Same check against LKU_TYPE_STRING_KEY values, the same column removeDeletedLookup uses to
	 * decide which lookups still exist.
	 */
	public boolean isLookUpListValid(List<String> lkuList) throws ConnectorUninstallException
	{
		logger.debug("Entering the getLookUpList method of UninstallUtility ");

		boolean isLKUInsatlled = false;
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> lookupList = new ArrayList<String>();

		String msQuery = "SELECT LKU_TYPE_STRING_KEY FROM LKU";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				lookupList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting Scheduled Task :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting Scheduled Task :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("List of Lookup fetched from database: " + lookupList.toString());
		
		//It should be true, else echo an error and exit the utility
		isLKUInsatlled = true;
		
		for(int i =0 ; i<lkuList.size();i++)
		{
			if(!lookupList.contains(lkuList.get(i).toString().trim()))
			{
				isLKUInsatlled = false;
				System.out.println("The Look Up: " + lkuList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				logger.debug("The Look Up: " + lkuList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				this.closeConnection();
				System.exit(0);
			}
		}
		logger.debug("Exiting the getLookUpList method of UninstallUtility ");
		return isLKUInsatlled;
	}
	

	
	/**
	 * Same check against every ADP_NAME, the column removeDeletedAdapters filters on.
	 */
	public boolean isAdapterListValid(List<String> adpList) throws ConnectorUninstallException
	{
		logger.debug("Entering the getAdapterList method of UninstallUtility ");

		boolean isADPInsatlled = false;
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> adpaterList = new ArrayList<String>();

		String msQuery = "SELECT ADP_NAME FROM ADP";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				adpaterList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting Scheduled Task :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting Scheduled Task :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("List of Adapters fetched from database: " + adpaterList.toString());
		
		//It should be true, else echo an error and exit the utility
		isADPInsatlled = true;
		
		for(int i =0 ; i<adpList.size();i++)
		{
			if(!adpaterList.contains(adpList.get(i).toString().trim()))
			{
				isADPInsatlled = false;
				System.out.println("The Adapter: " + adpList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				logger.debug("The Adapter: " + adpList.get(i).trim() + "  is not present in the OIM. Truncating the utility.");
				this.closeConnection();
				System.exit(0);
			}
		}
		logger.debug("Exiting the getAdapterList method of UninstallUtility ");
		return isADPInsatlled;
	}
	

	
	/**
	 * Returns CIH_VERSION for every row with this exact name whose status column is "Inactive".
	 * The query has no ORDER BY, so the list order is whatever the database returns. It is empty
	 * when there are none, which makes executeDirectDeletion skip its inactive loop.
	 */
	public List<String> getListOfInactiveConnectors(String connectorName, String connectorRelease) throws ConnectorUninstallException
	{
		logger.debug("Entering the getListOfInactiveConnectors method of UninstallUtility ");
		logger.debug("parameter values sConnectorName="+connectorName+"   sConnectorRelease="+connectorRelease);

		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> inactiveConnectorList = new ArrayList<String>();

		String msQuery = "SELECT CIH_VERSION FROM CIH " +
			             "WHERE CIH_INACTIVE=? and CIH_NAME=?";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			pstStmt.setString(1,"Inactive");
			pstStmt.setString(2, connectorName);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localRelease = resultSet.getString(1);
		
				inactiveConnectorList.add(localRelease);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting inactive connectors :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting inactive connectors :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}

		}

		logger.debug("Inactive Connectors fetched from CIH table: " + inactiveConnectorList.toString());

		
		logger.debug("Exiting the getListOfInactiveConnectors method of UninstallUtility ");
		return inactiveConnectorList;
	}
	



	/**
	 * Parses the XML file with a DOM parser and collects the name attribute of every Resource,
	 * ScheduleTask, scheduledTask, Lookup and Adapter element into the ConnectorVO. Four fixed
	 * resource names are dropped from the resource list before storing. The temp file is deleted
	 * only after a successful parse; any exception leaves it in place and is rethrown as
	 * ConnectorUninstallException.
	 */
	public ConnectorVO getConnectorObjects(String xmlFilePath) throws ConnectorUninstallException
	{
		logger.debug("Entering the getConnectorObjects method of UninstallUtility ");
		logger.debug("Connector XML File Path sXMLFilePath=" + xmlFilePath);
		ConnectorVO conVO = new ConnectorVO();
		List<String> resourceObjectList = new ArrayList<String>();
		List<String> scheduleTask = new ArrayList<String>();
		List<String> scheduledTask = new ArrayList<String>();
		List<String> lookupList = new ArrayList<String>();
		List<String> adapterList= new ArrayList<String>();
		
		try
		{
			File file = new File(xmlFilePath);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities from the connector XML
			try
			{
				// If the parser rejects either feature, the error is only logged at debug and
				// parsing continues with the parser's default entity handling.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(ParserConfigurationException pce)
			{
				logger.debug("XML parser does not support disabling external entities: " + pce.getMessage());
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();
			// getElementsByTagName matches at any depth and in document order, so nested elements
			// with these tag names are collected too.
			NodeList nodeROList = doc.getElementsByTagName(XML_CONNECTOR_TAG_NODE_RESOURCE);
			NodeList nodeScheduleTaskList = doc.getElementsByTagName(XML_CONNECTOR_TAG_NODE_SCHEDULETASK);
			NodeList nodeScheduledTaskList = doc.getElementsByTagName(XML_CONNECTOR_TAG_NODE_SCHEDULEDTASK);
			NodeList nodeLookupList = doc.getElementsByTagName(XML_CONNECTOR_TAG_NODE_LOOKUP);
			NodeList nodeAdapterList = doc.getElementsByTagName(XML_CONNECTOR_TAG_NODE_ADAPTER);
			Element el;
			
			//Get the value for XML tag node Resource


			for(int j = 0; j < nodeROList.getLength(); j++) 
			{
				el = (Element)nodeROList.item(j);
				resourceObjectList.add(el.getAttribute(XML_CONNECTOR_TAG_ATTR_NAME));
			}
			//the following code is to remove the resource names which are default in the OIM
			if (resourceObjectList.contains("Xellerate Organization")) 
			{
				// List.remove(Object) removes only the first occurrence, so a fixed name listed
				// twice in the XML still leaves one copy in the list.
				resourceObjectList.remove("Xellerate Organization");
			}

			if (resourceObjectList.contains("Request"))
			{
				resourceObjectList.remove("Request");
			}

			if (resourceObjectList.contains("Xellerate User")) 
			{
				resourceObjectList.remove("Xellerate User");
			}

			if (resourceObjectList.contains("Installation")) 
			{
				resourceObjectList.remove("Installation");
			}


			// Built-in names removed above never reach access-policy checks, request closing or
			// the delete procedure.
			conVO.setResourceList(resourceObjectList);

			for(int j = 0; j<nodeScheduleTaskList.getLength(); j++) 
			{
				el = (Element)nodeScheduleTaskList.item(j);
				scheduleTask.add(el.getAttribute(XML_CONNECTOR_TAG_ATTR_NAME));
			}
			
			// Get the scheduled task list from the tag node <scheduledTask> 
			for(int j = 0; j<nodeScheduledTaskList.getLength(); j++) 
			{
				el = (Element)nodeScheduledTaskList.item(j);
				// Tasks from both tag spellings are appended to one list; duplicates are harmless
				// because deleteTaskSchedulers skips names in deletedTaskNames.
				scheduleTask.add(el.getAttribute(XML_CONNECTOR_TAG_ATTR_NAME));
			}

			conVO.setScheduleTaskList(scheduleTask);



			for(int j = 0; j<nodeLookupList.getLength(); j++) 
			{
				el = (Element)nodeLookupList.item(j);
				lookupList.add(el.getAttribute(XML_CONNECTOR_TAG_ATTR_NAME));
			}

			conVO.setLookupList(lookupList);


			//Get the Adapter list from the tag node <Adapter>
			
			for(int j = 0; j<nodeAdapterList.getLength(); j++) 
			{
				el = (Element)nodeAdapterList.item(j);
				adapterList.add(el.getAttribute(XML_CONNECTOR_TAG_ATTR_NAME));
			}
			
			conVO.setAdapterList(adapterList);
			
			logger.debug("Resource object list after parsing an connector xml: " + resourceObjectList.toString());
			logger.debug("Schedule task list after parsing an connector xml: " + scheduleTask.toString());
			logger.debug("Lookup list after parsing an connector xml: " + lookupList.toString());
			logger.debug("Adapter list after parsing an connector xml: " + adapterList.toString());
			// Deleted only on the success path; the return value is logged but not acted on.
			boolean isFileDeleted = file.delete();
			logger.debug("Is Temporary XML File created, deleted?... " + isFileDeleted);
			
		}
		catch(Exception lo_exp)
		{
			logger.error("Error encountered while parsing xml :" + lo_exp.getMessage());
			logger.error(lo_exp.getMessage(), lo_exp);
			throw new ConnectorUninstallException("Error encountered while parsing xml :" + lo_exp.getMessage());
		}

		logger.debug("Exiting the getConnectorObjects method of UninstallUtility ");
		return conVO;
	}
	

	
	/**
	 * Filters out resources no longer in OBJ and returns SUCCESS_NOTHING_TO_DELETE if none remain.
	 * Otherwise it prints linked attestation tasks, deletes reconciliation profiles through the
	 * API, then calls the removal procedure with the list and returns its VARCHAR out parameter.
	 * On Oracle the list is bound as an array of type RECTAB; on MSSQL it is bound as one
	 * comma-joined string. Any exception becomes ConnectorUninstallException.
	 */
	public String deleteResource(List<String> resourceObject) throws ConnectorUninstallException
	{
		logger.debug("Entering the deleteResource method of UninstallUtility ");
		//removing resource objects which are already deleted
		resourceObject = removeDeletedResourceObject(resourceObject);
		logger.debug("List of resource object selected for deletion: " + resourceObject.toString());
		if(resourceObject.size() == 0)
		{
			return new String("SUCCESS_NOTHING_TO_DELETE");
		}
		// Prints only; found attestation tasks do not stop the deletion.
		checkAndPrintAttestationTask(resourceObject);
		String message = "Failure";
		String procStoredProcedure = "";
		CallableStatement callStmt = null;
		try
		{
			// Profiles are removed before the procedure runs and inside this try, so an unexpected
			// ConfigException aborts before any repository rows are touched.
			deleteReconciliationData(resourceObject);
			if(dbType.equalsIgnoreCase("Oracle"))
			{
				procStoredProcedure = " {call XL_PKG_RemoveObject.XL_SP_RemoveRO(?,?)}";
			}
			else
			{
				procStoredProcedure = " {call XL_SP_RemoveRO(?,?)}";
			}

			
			logger.debug("Stored Procedure Call="+procStoredProcedure);
			callStmt = conn.prepareCall(procStoredProcedure);
			// Oracle binding needs the connection cast to OracleConnection; this branch therefore
			// requires that the Oracle driver supplied conn.
			if(dbType.equalsIgnoreCase("Oracle"))
			{
				// Need to create an array of resource to be deleted for Oracle database
				ArrayDescriptor arrayDescriptor =  ArrayDescriptor.createDescriptor("RECTAB", (OracleConnection) conn);         
				// The array holds the trimmed names returned by removeDeletedResourceObject, in
				// the same order.
				ARRAY sqlArrays = new ARRAY(arrayDescriptor, conn, resourceObject.toArray());
				callStmt.setArray(1, sqlArrays);
				callStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			}
			else if(dbType.equalsIgnoreCase("MSSQL"))
			{
				// MSSQL takes the resources to be deleted as a comma separated string
				String resource = arrayListToString(resourceObject,",");
				callStmt.setString(1,resource);
				callStmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			}
			
			callStmt.execute();
			// The second parameter carries the procedure's status text, which
			// executeDeleteConnectorObjects compares with SUCCESS and SUCCESS_NOTHING_TO_DELETE.
			message = callStmt.getString(2);

		}
		catch(Exception e)
		{

			logger.error(this.getClass().getName() + " Error encountered while deleting RO's :" + e);
			logger.error(e.getMessage(), e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while deleting RO's :" + e);
		}
		finally
		{
			try
			{
				if(callStmt != null)
				{
					callStmt.close();

				}
			}
			catch(Exception lo_exceptn) 
			{
				logger.error(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
			}
		}
		logger.debug("Exiting the deleteResource method of UninstallUtility ");
		return message;
	}

	/**
	 * Reads all OBJ_NAME values and keeps the trimmed input names found among them, in input order
	 * and with duplicates kept. For example, [" RO_A ", "RO_B"] with only RO_A in OBJ gives
	 * ["RO_A"]. The match is case-sensitive, unlike the UPPER comparison in checkAccessPolicies.
	 */
	private List<String> removeDeletedResourceObject(List<String> resourceObject) throws ConnectorUninstallException
	{
		List<String> newList = new ArrayList<String>();

		logger.debug("Entering the removeDeletedResourceObject method of UninstallUtility ");

		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> roList = new ArrayList<String>();

		String msQuery = "SELECT OBJ_NAME FROM OBJ";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				roList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting resource object :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting resource object :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		} 
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}
		}
		
		// Each kept entry is stored trimmed, so the procedure and the reports see names without
		// surrounding spaces.
		for(int i=0; i<resourceObject.size(); i++)
		{
			if(roList.contains(resourceObject.get(i).toString().trim()))
			{
				newList.add(resourceObject.get(i).toString().trim());
			}
		}

		logger.debug("Exiting the removeDeletedResourceObject method of UninstallUtility ");
		return newList;
	}

	

	/**
	 * Opens ConnectorUninstall_Error.log in logLocation and writes a per-object section for each
	 * entry. On Oracle the section is built from four COUN_LOG_TAB queries filtered by log type;
	 * on MSSQL only the start and end markers are written. The supplied error message goes at the
	 * end. SQL or other failures while building the report end the process.
	 */
	public void getErrorReport(List<String> objectList,String errorMessage )
	{
		logger.debug("Entering Method: getErrorReport of Class: UninstallUtility");
	
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		String sSelectStmt1 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('CDI','CEN','CD')";
		String sSelectStmt2 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('T')";
		String sSelectStmt3 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('R')";
		String sSelectStmt4 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('TCS','TCE')";

		// initLoggerSummary rolls the file over right after opening it, so each error report
		// starts in a fresh file, with up to ten earlier ones kept as backups.
		initLoggerSummary("DEBUG",logLocation,"ConnectorUninstall_Error.log");

		for(int i =0; i<objectList.size();i++)
		{
			if (dbType.equalsIgnoreCase("Oracle"))
			{
				try
				{
					pstStmt = null;
					logger.debug("Proceeding with the creation of Error Log Report.");
					
					//constraints enabled/disabled/dropped
					pstStmt = conn.prepareStatement(sSelectStmt1);
					// Names are bound untrimmed here, so they must equal the stored OBJ_NAME
					// exactly.
					pstStmt.setString(1,objectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					loggerReport.debug("              LOG for " + objectList.get(i).toString() + "  Object            ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("              Constraints Enable/disabled/Dropped                 ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table        Constraint Name       Status     ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName;
						// Only types CDI, CEN and CD reach this loop: CDI prints DISABLED, CEN
						// prints ENABLED, and the remaining type CD falls to DROPPED.
						if("CDI".equals(resultSet.getString(4)))
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        DISABLED          ";
						}
						else if("CEN".equals(resultSet.getString(4)))
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        ENABLED          ";
						}
						else
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        DROPPED          ";
						}
						loggerReport.debug(localName);
					}
					
					//tables dropped
					pstStmt = conn.prepareStatement(sSelectStmt2);
					pstStmt.setString(1,objectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
             		loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("                      Tables Dropped                              ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table                Status                   ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						// Time, table and text columns are printed; the fourth (type) column is
						// not shown in this section.
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					loggerReport.debug("------------------------------------------------------------------");
					
					//rows deleted in each table
					pstStmt = conn.prepareStatement(sSelectStmt3);
					pstStmt.setString(1,objectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("                    Rows deleted in each table                    ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table             Rows Deleted                ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					
					//total constraints before and after the process
					pstStmt = conn.prepareStatement(sSelectStmt4);
					pstStmt.setString(1,objectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("              Total constraints before process and after process  ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time            Total Constraints                              ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					
					
					
					loggerReport.debug("------------------------------------------------------------------");
						
				} 
				catch(SQLException e) 
				{
					logger.error(e.getMessage(),e);
					System.out.println("SQLException: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				} 
				catch(Exception e) 
				{
					logger.error(e.getMessage(),e);
					System.out.println("Exception: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				}
			}
		// Outside the Oracle check, so every object gets an end marker even when no rows were
		// queried.
		loggerReport.debug("------------------------------------------------------------------");
		loggerReport.debug("             END OF LOG for " + objectList.get(i).toString()+ "  Object            ");
		loggerReport.debug("------------------------------------------------------------------");
		}//end of for
		
		loggerReport.debug("------------------------------------------------------------------");
		loggerReport.debug("                          ERROR DESCRIPTION                       ");
		loggerReport.debug("------------------------------------------------------------------");
		loggerReport.debug(errorMessage);
		loggerReport.debug("------------------------------------------------------------------");
		loggerReport.debug("                       END OF ERROR DESCRIPTION                   ");
		loggerReport.debug("------------------------------------------------------------------");
		logger.debug("Exiting Method: getErrorReport of Class: UninstallUtility");
	}

	/**
	 * For each resource name, asks ReconConfigService to delete its reconciliation profile. A
	 * ConfigNotFoundException, or a ConfigException whose message contains
	 * "MetadataNotFoundException", counts as having no profile and is only logged. Any other
	 * ConfigException propagates, and since this method declares no checked exceptions,
	 * ConfigException must be unchecked.
	 */
	private void deleteReconciliationData(List<String> resourceObjectList)
	{
		logger.debug("Entering Method: deleteReconciliationData of Class: UninstallUtility");

		ReconConfigService reconConfigService;
		logger.debug("Getting ReconConfigService instance.");
		// Obtains the service from the logged-in client, so setOIMClient must already have
		// succeeded.
		reconConfigService = platform.getService(ReconConfigService.class);
		logger.debug("Successful in getting ReconConfigService instance.");
		
		for(int i=0; i<resourceObjectList.size();i++)
		{
			try
			{
				logger.debug("Deleting the reconciliation profile for the resource object: " + resourceObjectList.get(i));
				reconConfigService.deleteProfile(resourceObjectList.get(i));
				logger.debug("Deleted the reconciliation profile for the resource object: " + resourceObjectList.get(i));
			}
			catch (ConfigNotFoundException cnfe )
			{            
			       logger.debug("Profile does not exist for resource : "+resourceObjectList.get(i));
			}
			catch (ConfigException ce) 
			{
			   // Matches on message text, so a wording change in the exception message would send
			   // a missing-profile case to the rethrow branch.
			   if (ce.getMessage().contains("MetadataNotFoundException")) 
			   {
				   logger.debug("Profile does not exist for resource : "+resourceObjectList.get(i));
			   }
			   else 
			   {            
			      throw ce;            
			   } 
			}
		}
		
		logger.debug("Exiting Method: deleteReconciliationData of Class: UninstallUtility");

	}
	
	// Deletes all the Schedule tasks present in the connector XML
	public String deleteTaskSchedulers(List<String> taskScheduleList) throws ConnectorUninstallException
	{
		// Deletes each task by trimmed name through SchedulerService, skipping names already in
		// deletedTaskNames. Any exception on any task ends the process. On normal completion it
		// always returns the same success sentence, even if every task was skipped.
		logger.debug("Entering the deleteTaskSchedulers method of UninstallUtility ");
		logger.debug("List of Schedule Task selected for deletion: " + taskScheduleList);
		
		String message = "Failure";
		SchedulerService schedulerService;
		schedulerService = platform.getService(SchedulerService.class);
		
		for(int i =0; i<taskScheduleList.size();i++)
		{
			String taskName = new String(taskScheduleList.get(i).toString().trim()); 
			// Names seen earlier in this run, whether from an earlier release or a repeat under
			// the other tag spelling, are skipped so the service is not asked to delete a task a
			// second time.
			if(deletedTaskNames.contains(taskName))
			{
				logger.debug("Scheduled Task: " + taskName + " already deleted");
				continue;
			}
			try
			{
				logger.debug("Deleting Scheduled Task: " + taskName);
				schedulerService.deleteScheduledTask(taskName);
				// Recorded only after the service call returns, so a failed deletion never marks
				// the name as done; here a failure ends the process anyway.
				deletedTaskNames.add(taskName);
				logger.debug("Scheduled Task: " + taskName + " Deleted");
			}
			catch(StaleDataException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("StaleDataException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			catch(SchedulerException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("SchedulerException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			
			catch(DeleteScheduleTaskDefinitionException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("DeleteScheduleTaskDefinitionException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			
			catch(LastModifyDateNotSetException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("LastModifyDateNotSetException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			catch(SchedulerJobNotDeletableException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("SchedulerJobNotDeletableException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			catch(SchedulerAccessDeniedException e)
			{
				logger.error(e.getMessage(),e);
	 			System.out.println("SchedulerAccessDeniedException: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
			
			catch(Exception e)
			{
			    logger.error(e.getMessage(),e);
				System.out.println("Exception: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}
		}
	// Reached only when no task failed, since every failure path exits.
	message = "Schedule Task(s) Deleted Successfully.";
	
	logger.debug("Exiting the deleteTaskSchedulers method of UninstallUtility ");
	return message;
	}
	
	/**
	 * Same flow as deleteResource, with the final-lookup removal procedure: filter to lookups
	 * still in LKU, return SUCCESS_NOTHING_TO_DELETE when none remain, bind an RECTAB array on
	 * Oracle or a comma-joined string on MSSQL, and return the out parameter. On any failure it
	 * first writes an error report for the filtered list with the text "Lookup Failed", then
	 * throws ConnectorUninstallException.
	 */
	public String deleteLookups(List<String> lookupsList) throws ConnectorUninstallException
	{
		logger.debug("Entering the deleteLookups method of UninstallUtility ");
		logger.debug("List of Lookups selected for deletion: " + lookupsList);
		//removing lookups which are already deleted
		lookupsList = removeDeletedLookup(lookupsList);
		
		if(lookupsList.size() == 0)
		{
			return new String("SUCCESS_NOTHING_TO_DELETE");
		}
		String message = "Failure";
		String procStoredProcedure = "";
		CallableStatement callStmt = null;

		// dbType was validated at connection time, so one of these two branches always sets the
		// call text.
		if(dbType.equalsIgnoreCase("Oracle"))
		{
			procStoredProcedure = " {call XL_PKG_RemoveObject.XL_SP_RemoveFinalLookUpS(?,?)}";
		}
		else if (dbType.equalsIgnoreCase("MSSQL"))
		{
			procStoredProcedure = " {call XL_SP_RemoveFinalLookUpS(?,?)}";
		}
		try
		{
			logger.debug("Stored Procedure Call="+procStoredProcedure);
			callStmt = conn.prepareCall(procStoredProcedure);
			if(dbType.equalsIgnoreCase("Oracle"))
			{
				// Need to create an array of lookups to be deleted for Oracle database
				ArrayDescriptor arrayDescriptor =  ArrayDescriptor.createDescriptor("RECTAB", (OracleConnection) conn);         
				ARRAY sqlArrays = new ARRAY(arrayDescriptor, conn, lookupsList.toArray());
				callStmt.setArray(1, sqlArrays);
				callStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			}
			else if (dbType.equalsIgnoreCase("MSSQL"))
			{
				// MSSQL takes the lookups to be deleted as a comma separated string
				String lookups = arrayListToString(lookupsList,",");
				callStmt.setString(1,lookups);
				callStmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			}
			callStmt.execute();
			// May be null; executeDeleteConnectorObjects then skips its status branch for lookups.
			message = callStmt.getString(2);

		}
		catch(Exception e)
		{

			//generate error report
			getErrorReport(lookupsList,"Lookup Failed");
			logger.error(this.getClass().getName() + " Error encountered while deleting RO's :" + e);
			logger.error(e.getMessage(), e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while deleting Lookups 's :" + e);
		}
		finally
		{
			try
			{
				if(callStmt != null)
				{
					callStmt.close();

				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
			}
		}
		logger.debug("Exiting the deleteLookups method of UninstallUtility ");
		return message;
	}


	/**
	 * Reads every LKU_TYPE_STRING_KEY and keeps the trimmed input names present there,
	 * case-sensitively and in input order, so lookups removed earlier in the run are not sent to
	 * the procedure again.
	 */
	private List<String> removeDeletedLookup(List<String> lookupsList) throws ConnectorUninstallException {

		
		List<String> newList = new ArrayList<String>();
		logger.debug("Entering the removeDeletedLookup method of UninstallUtility ");
		
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> luList = new ArrayList<String>();

		String msQuery = "SELECT LKU_TYPE_STRING_KEY FROM LKU";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				luList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting Lookup :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting Lookup :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		} 
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}
		}
		
		for(int i=0; i<lookupsList.size(); i++)
		{
			if(luList.contains(lookupsList.get(i).toString().trim()))
			{
				newList.add(lookupsList.get(i).toString().trim());
			}
		}
		logger.debug("Exiting the removeDeletedLookup method of UninstallUtility ");
		return newList;
	}



	/**
	 * Mirrors deleteLookups for adapters: filter to names still in ADP, return
	 * SUCCESS_NOTHING_TO_DELETE when empty, otherwise call the final-adapter removal procedure. On
	 * failure it writes an error report labelled "Adapter Deletion Failed" and throws.
	 */
	public String deleteAdapters(List<String> adaptersList) throws ConnectorUninstallException
	{
		logger.debug("Entering the deleteAdapters method of UninstallUtility ");
		
		//removing adapters which are already deleted
		adaptersList = removeDeletedAdapters(adaptersList);
		if(adaptersList.size() == 0)
		{
			return new String("SUCCESS_NOTHING_TO_DELETE");
		}
		// Logged after filtering, so it lists only adapters that still exist and will be passed to
		// the procedure.
		logger.debug("List of Adpaters selected for deletion: " + adaptersList);
		String message = "Failure";
		String procStoredProcedure = "";
		CallableStatement callStmt = null;

		if(dbType.equalsIgnoreCase("Oracle"))
		{
			procStoredProcedure = " {call XL_PKG_RemoveObject.XL_SP_RemoveFinalAdapters(?,?)}";
		}
		else if (dbType.equalsIgnoreCase("MSSQL"))
		{
			procStoredProcedure = " {call XL_SP_RemoveFinalAdapters(?,?)}";
		}
		try
		{
			logger.debug("Stored Procedure Call="+procStoredProcedure);
			callStmt = conn.prepareCall(procStoredProcedure);
			if(dbType.equalsIgnoreCase("Oracle"))
			{
				// Need to create an array of adapters to be deleted for Oracle database
				ArrayDescriptor arrayDescriptor =  ArrayDescriptor.createDescriptor("RECTAB", (OracleConnection) conn);         
				ARRAY sqlArrays = new ARRAY(arrayDescriptor, conn, adaptersList.toArray());
				callStmt.setArray(1, sqlArrays);
				callStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			}
			else if (dbType.equalsIgnoreCase("MSSQL"))
			{
				// MSSQL takes the adapters to be deleted as a comma separated string
				String adapters = arrayListToString(adaptersList,",");
				callStmt.setString(1,adapters);
				callStmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			}
			callStmt.execute();
			message = callStmt.getString(2);

		}
		catch(Exception e)
		{

			//generate error report
			getErrorReport(adaptersList,"Adapter Deletion Failed");
			logger.error(this.getClass().getName() + " Error encountered while deleting RO's :" + e);
			logger.error(e.getMessage(), e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while deleting Adaptors 's :" + e);
		}
		finally
		{
			try
			{
				if(callStmt != null)
				{
					callStmt.close();
				}
			}
				
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statements :" + lo_exceptn);
			}
		}
		logger.debug("Exiting the deleteAdapters method of UninstallUtility ");
		return message;
	}



	

	/**
	 * Keeps the trimmed adapter names found among all ADP_NAME values, preserving input order; an
	 * empty result makes deleteAdapters skip the procedure call.
	 */
	private List<String> removeDeletedAdapters(List<String> adaptersList) throws ConnectorUninstallException
	{
		logger.debug("Entering the removeDeletedAdapters method of UninstallUtility ");

		List<String> newList = new ArrayList<String>();
		
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		List<String> adpList = new ArrayList<String>();

		String msQuery = "SELECT ADP_NAME FROM ADP";
		try
		{
			pstStmt = conn.prepareStatement(msQuery);
			resultSet = pstStmt.executeQuery();

			while(resultSet.next())
			{
				String localName = resultSet.getString(1);

				adpList.add(localName);
			}

		} 
		catch(SQLException e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while getting Adapters :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while getting Adapters :" + e);
		} 
		catch(Exception e) 
		{
			logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		} 
		finally
		{
			try 
			{
				if(resultSet != null)
				{
					resultSet.close();
				}
				if(pstStmt != null)
				{
					pstStmt.close();
				}
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}
		}
		for(int i=0; i<adaptersList.size(); i++)
		{
			if(adpList.contains(adaptersList.get(i).toString().trim()))
			{
				newList.add(adaptersList.get(i).toString().trim());
			}
		}

		logger.debug("Exiting the removeDeletedAdapters method of UninstallUtility ");
		return newList;
	}
	


	/**
	 * Closes the shared connection and sets it to null, so a second call does nothing. A close
	 * failure throws ConnectorUninstallException and leaves conn unchanged.
	 */
	public void closeConnection() throws ConnectorUninstallException
	{
		logger.debug("Entering Method: closeConnection of Class: UninstallUtility");
		if(conn != null)
		{
			try
			{
				conn.close();
				conn = null;
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the connections :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the connections :" + lo_exceptn);
			}
		}
		logger.debug("Exiting Method: closeConnection of Class: UninstallUtility");
	}


	
	/**
	 * Deletes every CIH row with this name regardless of version or status; the release argument
	 * is only logged. JDBC execute returns true only when the first result is a ResultSet, so for
	 * this DELETE the returned value is false even when rows were removed. executeDirectDeletion
	 * does not use it.
	 */
	public boolean deleteConnectorInstalled(String connectorName, String connectorRelease) throws ConnectorUninstallException
	{
		logger.debug("Entering the deleteConnectorInstalled method of UninstallUtility ");
		logger.debug("parameter values sConnectorName="+connectorName+"   sConnectorRelease="+connectorRelease);
		boolean isDeleteConnectorInstalled = false;
		PreparedStatement preStmt = null;

		String msQuery = "DELETE FROM CIH " +
		"WHERE CIH_NAME = ? ";

		try
		{
			preStmt = conn.prepareStatement(msQuery);
			//setting value to SQL statement
			preStmt.setString(1, connectorName);
			//executing the sql statement
			isDeleteConnectorInstalled = preStmt.execute();
		}
		catch(SQLException  e) 
		{
			logger.error(this.getClass().getName() + " Error encountered while Deleting Connector recod in CIH table :" + e);
			logger.error(e.getMessage(), e);
			throw new ConnectorUninstallException(this.getClass().getName() + "Error encountered while Deleting Connector recod in CIH table :" + e);

		}
		catch(Exception e) {
		    logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		finally
		{
			try
			{
				if(preStmt != null)
					preStmt.close();
			}
			catch(Exception lo_exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
				logger.error(lo_exceptn.getMessage(), lo_exceptn);
				throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the statements :" + lo_exceptn);
			}
		}
		logger.debug("Exiting the deleteConnectorInstalled method of UninstallUtility ");
		return isDeleteConnectorInstalled;
	}




	/**
	 * Joins trimmed entries with the separator; returns null if the list or separator is null and
	 * "" for an empty list. For example, [" A", "B "] with "," gives "A,B".
	 */
	private String arrayListToString(List<String> a, String separator) 
	{
		logger.debug("Entering Method: arrayListToString of Class: UninstallUtility");
		if(a != null && separator != null) 
		{
			StringBuilder result = new StringBuilder();
			if (a.size() > 0) 
			{
				for(int i=0 ; i<a.size(); i++)
				{
					// The separator goes before every entry except the first, so no separator
					// leads or trails the result.
					if (i > 0) result.append(separator);
					result.append(a.get(i).toString().trim());
				}

			}
			logger.debug("Exiting Method: arrayListToString of Class: UninstallUtility");
			return result.toString();
		}
		return null;
	}
	



	/**
	 * Oracle only: for each resource, opens a report file named after the resource in logLocation
	 * and writes the same four COUN_LOG_TAB sections as getErrorReport, without the error
	 * description. For MSSQL the loop runs but writes nothing. Any SQL or other failure ends the
	 * process, and earlier resources keep the reports already written.
	 */
	public void getSummaryReport(List<String> resourceObjectList)
	{
		logger.debug("Entering Method: getSummaryReport of Class: UninstallUtility");
		PreparedStatement pstStmt = null;
		ResultSet resultSet = null;
		String sSelectStmt1 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('CDI','CEN','CD')";
		String sSelectStmt2 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('T')";
		String sSelectStmt3 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('R')";
		String sSelectStmt4 = "SELECT TO_CHAR(LOG_TIME,'hh:mm:ss'),LOG_TAB_NAME,LOG_TEXT,LOG_TYPE FROM COUN_LOG_TAB WHERE OBJ_NAME = ? "+ 
		" AND log_Type in ('TCS','TCE')";
		

		for(int i =0; i<resourceObjectList.size();i++)
		{
			if (dbType.equalsIgnoreCase("Oracle"))
			{
				try
				{
							
					
					pstStmt = null;
					
					pstStmt = conn.prepareStatement(sSelectStmt1);
					pstStmt.setString(1,resourceObjectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					// Called after the first query has run but before any output, so the header
					// and rows for this resource go to its own file, e.g. RO_A.log for resource
					// RO_A.
					initLoggerSummary("DEBUG",logLocation,resourceObjectList.get(i).toString()+".log");
					loggerReport.debug("              LOG for Recently deleted Resource Object            ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("              Constraints Enable/disabled/Dropped                 ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table        Constraint Name       Status     ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName;
						// Same mapping as in getErrorReport: CDI prints DISABLED, CEN prints
						// ENABLED, and the remaining filtered type CD prints DROPPED.
						if("CDI".equals(resultSet.getString(4)))
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        DISABLED          ";
						}
						else if("CEN".equals(resultSet.getString(4)))
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        ENABLED          ";
						}
						else
						{
							localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3) +"        DROPPED          ";
						}
						loggerReport.debug(localName);
					}
					
					//tables dropped
					pstStmt = conn.prepareStatement(sSelectStmt2);
					pstStmt.setString(1,resourceObjectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
             		loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("                      Tables Dropped                              ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table                Status                   ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					loggerReport.debug("------------------------------------------------------------------");
					
					//rows deleted in each table
					pstStmt = conn.prepareStatement(sSelectStmt3);
					pstStmt.setString(1,resourceObjectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("                    Rows deleted in each table                    ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time             Table             Rows Deleted                ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					
					//total constraints before and after the process
					pstStmt = conn.prepareStatement(sSelectStmt4);
					pstStmt.setString(1,resourceObjectList.get(i).toString());
					resultSet = pstStmt.executeQuery();
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("              Total constraints before process and after process  ");
					loggerReport.debug("------------------------------------------------------------------");
					loggerReport.debug("   Time            Total Constraints                              ");
					loggerReport.debug("------------------------------------------------------------------");

					while (resultSet.next())
					{
						String localName = resultSet.getString(1) + "          " + resultSet.getString(2) +"          " + resultSet.getString(3);
						loggerReport.debug(localName);
					}
					
					
					
					loggerReport.debug("------------------------------------------------------------------");
						
				} 
				catch(SQLException e) 
				{
					logger.error(e.getMessage(),e);
					System.out.println("SQLException: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				} 
				catch(Exception e) 
				{
					logger.error(e.getMessage(),e);
					System.out.println("Exception: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				}
			}
		}//end of for
		
		logger.debug("Exiting Method: getSummaryReport of Class: UninstallUtility");
		
	}
	/**
	 * Points loggerReport at the log4j logger named after the file and attaches a rolling file
	 * appender on logLocation plus the file name. The appender keeps up to ten 10MB backups, and
	 * the level is parsed from the given string. An IOException or other failure while creating
	 * the appender ends the process.
	 */
	private static void initLoggerSummary(String loggerLevel, String logLocation, String loggerModule)
	{
		logger.debug("Entering Method: initLoggerSummary of Class: UninstallUtility");
		loggerReport = Logger.getLogger(loggerModule);
		PatternLayout layout = new PatternLayout(LOGGER_PATTERN_REPORT);
		RollingFileAppender fa = null;
		try 
		{
			// The file name also serves as the logger name, so two reports with the same file name
			// share one log4j logger.
			String loggerlocation = logLocation + File.separator + loggerModule;
			
			// The true argument opens the file in append mode; the rollOver call below still moves
			// any existing content to a backup first.
			fa = new RollingFileAppender(layout,loggerlocation,true);
		} 
		catch (IOException e) 
		{
			System.out.println("Error encountered encountered while initializing the logger :" + e.getMessage());
			logger.error(e.getMessage(), e);
			System.out.println("IOException: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		catch(Exception e) {
		   logger.error(e.getMessage(),e);
			System.out.println("Exception: " + e.getMessage());
			System.out.println("Check the Logs for more details.");
			System.exit(0);
		}
		fa.setMaxBackupIndex(10);
		fa.setMaxFileSize("10MB");

		loggerReport.addAppender(fa);
		
		// Level.toLevel falls back to DEBUG for an unrecognised string; both callers pass "DEBUG".
		loggerReport.setLevel(Level.toLevel(loggerLevel));
		// Rolling over right away renames an existing file to the first backup, so each report
		// begins in an empty file.
		fa.rollOver();
		logger.debug("Exiting Method: initLoggerSummary of Class: UninstallUtility");
		
	}
	
	
	
	/**
	 * Requires a logged-in platform; the service is fetched again on every call rather than
	 * cached.
	 */
	private RequestService getRequestService(){
		 logger.debug("Entering Method: getRequestService of Class: UninstallUtility");
		 RequestService  reqService = platform.getService(RequestService.class);
		 logger.debug("Exiting Method: getRequestService of Class: UninstallUtility");
		 return reqService;
	}
	

	 /**
	  * For each trimmed resource name, finds the distinct request keys tied to it as a beneficiary
	  * entity whose request status is not among twelve listed statuses, and closes each through
	  * RequestService. Request-service errors and SQL errors throw ConnectorUninstallException;
	  * other exceptions end the process. It returns true whenever it returns at all.
	  */
	 public boolean closeRequest(List<String> resourceObjectList)throws ConnectorUninstallException
	 {
		 	logger.debug("Entering Method: closeRequest of Class: UninstallUtility");
			PreparedStatement pstStmt = null;
			ResultSet resultSet = null;
			logger.debug("Getting the RequestService Handler");
	 		RequestService  reqService = this.getRequestService(); 
	 		logger.debug("Successful in getting the RequestService Handler");
	 		// The statuses listed are skipped; requests in any other status are treated as open
	 		// and are closed before deletion.
	 		String requestKeyQuery = "select distinct(request_beneficiary_entities.rbe_request_key) from request_beneficiary_entities request_beneficiary_entities, " +
	 				"obj obj, request request, request_beneficiary request_beneficiary " +
	 				"where request_beneficiary_entities.rbe_entity_type='Resource' " +
	 				"and request_beneficiary_entities.RBE_ENTITY_KEY = obj.obj_key " +
	 				"and obj.obj_name=? " +
	 				"and request.REQUEST_KEY = request_beneficiary.REQUEST_KEY " +
	 				"and request_beneficiary.REQUEST_KEY = request_beneficiary_entities.rbe_request_key " +
	 				"and request_beneficiary.BENEFICIARY_KEY = request_beneficiary_entities.RBE_BENEFICIARY_KEY " +
	 				"and request.REQUEST_STATUS not in ('Operation Initiated', 'Template Approval Rejected', 'Request Approval Rejected'," +
	 				" 'Operation Approval Rejected', 'Request Closed', 'Request Withdrawn', 'Request Completed', 'Request Failed'," +
	 				" 'Request Partially Failed', 'Operation Completed', 'Post Operation Processing Initiated', 'Request Completed with Errors') ";
	 		
	 		logger.debug("Prepared Statement that would be executed : " + requestKeyQuery);
	 		for(int i=0;i<resourceObjectList.size();i++)
			{	
	 			try
				{
					pstStmt = null;
					
					logger.debug("Executing the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
					pstStmt = conn.prepareStatement(requestKeyQuery);
					pstStmt.setString(1,resourceObjectList.get(i).toString().trim());
					resultSet = pstStmt.executeQuery();
					
					logger.debug("Successfully executed the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
					while (resultSet.next()) 
					{
						// The distinct request key goes to RequestService.closeRequest as a
						// string.
						String requestKey = resultSet.getString(1);
						logger.debug("Closing the Request with the Request ID: "+ requestKey);
						try
						{
							
							//Using the closeRequest API of Request Service
							 reqService.closeRequest(requestKey);
							 logger.debug("Requst with the Request ID: "+ requestKey +" Successfully Closed.");
						}
						catch(AccessDeniedException e) 
						{
							
							logger.error(this.getClass().getName() + " Error encountered while closing the Request" + e);
							logger.error(e.getMessage(), e);
							throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered while closing the Request :" + e);
						} 
						catch (RequestServiceException e) {
							logger.error(this.getClass().getName() + " Error encountered while closing the Request" + e);
							logger.error(e.getMessage(), e);
							throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered while closing the Request :" + e);
						}
						catch(Exception e) {
							logger.error(e.getMessage(),e);
							System.out.println("Exception: " + e.getMessage());
							System.out.println("Check the Logs for more details.");
							System.exit(0);
						}
					}
					
				}
				catch(SQLException exceptn)
				{
					logger.error(this.getClass().getName() + " Error encountered while executing closeRequest function :" + exceptn);
					logger.error(exceptn.getMessage(), exceptn);
					throw new ConnectorUninstallException(" Error encountered while executing closeRequest function :" + exceptn);
				}
				catch(Exception e)
				{
				    logger.error(e.getMessage(),e);
					System.out.println("Exception: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				}	
				finally
				{
					try
					{
						if(pstStmt != null)
							pstStmt.close();
					}
					catch(Exception exceptn) 
					{
						logger.error(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);
						logger.error(exceptn.getMessage(), exceptn);
						throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);

					}
				}
			}
	 		logger.debug("Exiting Method: closeRequest of Class: UninstallUtility");
			return true;
	 }


	 
	 /**
	  * For each trimmed resource name, prints the distinct request template names used by requests
	  * for that resource, in any status. The header is printed only at the first row for each
	  * resource, because templateCount is reset per resource. It is purely informational: after
	  * the loop it prints advice if any template was found and never blocks the deletion.
	  */
	 public void checkAndPrintRequestTemplate(List<String> resourceObjectList) throws ConnectorUninstallException
	 {
		 logger.debug("Entering Method: checkAndPrintRequestTemplate of Class: UninstallUtility");
		 PreparedStatement pstStmt = null;
		 ResultSet resultSet = null;
		 boolean isRequestTemplatePresent = false;
		 int templateCount = 0;
		 String requestTemplateQuery = "select distinct(request.REQUEST_TEMPLATE_NAME)  from request_beneficiary_entities request_beneficiary_entities, " +
		 		"obj obj, request request, request_beneficiary request_beneficiary " +
		 		"where request_beneficiary_entities.rbe_entity_type='Resource' " +
		 		"and request_beneficiary_entities.RBE_ENTITY_KEY = obj.obj_key " +
		 		"and obj.obj_name=? " +
		 		"and request.REQUEST_KEY = request_beneficiary.REQUEST_KEY " +
		 		"and request_beneficiary.BENEFICIARY_KEY = request_beneficiary_entities.RBE_BENEFICIARY_KEY ";
		 
		 logger.debug("Prepared Statement that would be executed : " + requestTemplateQuery);
	 	for(int i=0;i<resourceObjectList.size();i++)
		{	
			try
			{
				pstStmt = null;
				// Counter reset per resource so each resource with templates prints its own header
				// once.
				templateCount = 0;
				logger.debug("Executing the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
				pstStmt = conn.prepareStatement(requestTemplateQuery);
				pstStmt.setString(1,resourceObjectList.get(i).toString().trim());
				resultSet = pstStmt.executeQuery();
				logger.debug("Successfully executed the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
				while (resultSet.next()) 
				{
					templateCount += 1;
					if(templateCount == 1)
					{
						logger.debug("Following Request Templates are used in Request associated with the Request Object: " + resourceObjectList.get(i).toString().trim());
						System.out.println("Following Request Templates are used in Request associate with the Request Object: " + resourceObjectList.get(i).toString().trim());
					}
					String requestTemplateName = resultSet.getString(1);
					logger.debug("Request Template: " + requestTemplateName + " is associated with the Resource Object: " + resourceObjectList.get(i).toString().trim());
					System.out.println("Request Template: " + requestTemplateName + " is associated with the Resource Object: " + resourceObjectList.get(i).toString().trim());
					isRequestTemplatePresent = true;
				}
			}
			catch(SQLException exceptn)
			{
				logger.error(this.getClass().getName() + " Error encountered while executing checkAndPrintRequestTemplate function :" + exceptn);
				logger.error(exceptn.getMessage(), exceptn);
				throw new ConnectorUninstallException(" Error encountered while executing checkAndPrintRequestTemplate function :" + exceptn);
			}
			catch(Exception e)
			{
			    logger.error(e.getMessage(),e);
				System.out.println("Exception: " + e.getMessage());
				System.out.println("Check the Logs for more details.");
				System.exit(0);
			}	
			finally
			{
				try
				{
					if(pstStmt != null)
						pstStmt.close();
				}
				catch(Exception exceptn) 
				{
					logger.error(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);
					logger.error(exceptn.getMessage(), exceptn);
					throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);

				}
			}
		}// end of for loop
	 	if(isRequestTemplatePresent)
	 	{
	 		logger.debug("Please Delete/Modify the Request Template(s) which are associated with the Resource Object(s).");
	 		System.out.println("Please Delete/Modify the Request Template(s) which are associated with the Resource Object(s).");
	 	}
		logger.debug("Exiting Method: checkAndPrintRequestTemplate of Class: UninstallUtility");
	 }
	 
	 /**
	  * For each trimmed resource name, follows the chain of keys apd, atr, apt, atd, oiu, obi, obj
	  * to find the distinct attestation task names linked to that resource. It prints them with a
	  * per-resource header and, if any were found, prints advice at the end. Like the request
	  * template check it only reports, and deleteResource proceeds regardless.
	  */
	 public void checkAndPrintAttestationTask(List<String> resourceObjectList) throws ConnectorUninstallException
	 {
		 logger.debug("Entering Method: checkAndPrintAttestationTask of Class: UninstallUtility");
		 PreparedStatement pstStmt = null;
		 ResultSet resultSet = null;
		 boolean isattestationTaskPresent = false;
		 int templateCount = 0;
		 String attestationTaskQuery = "SELECT DISTINCT apd.apd_name FROM apd,atr,apt,atd,oiu,obi,obj" +
		 		" WHERE apd.apd_key = atr.apd_key" +
		 		" AND atr.atr_key = apt.atr_key" +
		 		" AND apt.apt_key = atd.apt_key" +
		 		" AND atd.oiu_key = oiu.oiu_key" +
		 		" AND oiu.obi_key = obi.obi_key" +
		 		" AND obi.obj_key = obj.obj_key" +
		 		" AND obj.obj_name = ? ";
		 
		        logger.debug("Prepared Statement that would be executed : " + attestationTaskQuery);
		 	for(int i=0;i<resourceObjectList.size();i++)
			{	
				try
				{
					pstStmt = null;
					// Reused counter: its first increment for a resource triggers the header line,
					// and it is reset for each resource.
					templateCount = 0;
					logger.debug("Executing the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
					pstStmt = conn.prepareStatement(attestationTaskQuery);
					pstStmt.setString(1,resourceObjectList.get(i).toString().trim());
					resultSet = pstStmt.executeQuery();
					logger.debug("Successfully executed the Prepared Statement for the ResourceObject: " + resourceObjectList.get(i).toString().trim());
					
					while (resultSet.next()) 
					{
						templateCount += 1;
						if(templateCount == 1)
						{
							logger.debug("Following Attestation Task(s) are associated with the Resource Object: " + resourceObjectList.get(i).toString().trim());
							System.out.println("\nFollowing Attestation Task(s) are associated with the Resource Object: " + resourceObjectList.get(i).toString().trim());
						}
						String attestationTaskName = resultSet.getString(1);
						logger.debug("Attestation Task: " + attestationTaskName);
						System.out.println("Attestation Task: " + attestationTaskName );
						isattestationTaskPresent = true;
					}
				}
				catch(SQLException exceptn)
				{
					logger.error(this.getClass().getName() + " Error encountered while executing checkAndPrintAttestationTask function :" + exceptn);
					logger.error(exceptn.getMessage(), exceptn);
					throw new ConnectorUninstallException(" Error encountered while executing checkAndPrintAttestationTask function :" + exceptn);
				}
				catch(Exception e)
				{
				    logger.error(e.getMessage(),e);
					System.out.println("Exception: " + e.getMessage());
					System.out.println("Check the Logs for more details.");
					System.exit(0);
				}	
				finally
				{
					try
					{
						if(pstStmt != null)
							pstStmt.close();
					}
					catch(Exception exceptn) 
					{
						logger.error(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);
						logger.error(exceptn.getMessage(), exceptn);
						throw new ConnectorUninstallException(this.getClass().getName() + " Error encountered closing the callable statement :" + exceptn);

					}
				}
			}// end of for loop
		 	if(isattestationTaskPresent)
		 	{
		 		logger.debug("Please Delete/Modify the Attestation Task(s) which are associated with the Resource Object(s).");
		 		System.out.println("Please Delete/Modify the Attestation Tasks(s) which are associated with the Resource Object(s).\n");
		 	}
			logger.debug("Exiting Method: checkAndPrintAttestationTask of Class: UninstallUtility");
	 }

}
