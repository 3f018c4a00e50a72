/*
 * Static checks that an upgrade driver can call to decide what to run and whether its inputs work.
 * The perform… methods turn entries of the parameter-file map into booleans. The validate… methods
 * try live connections to the database, SOA, WebLogic or WebSphere, or check a directory, server
 * type, protocol or version string. The class has no fields, so nothing is kept between calls.
 * Connection checks log failures through WriteLog or the passed logger and mostly return false,
 * though the SOA and WebLogic checks pass some exceptions on to the caller.
 */
package oracle.iam.oimupgrade.standalone;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.utils.FeatureStateManager;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

/**
 * This class returns the Boolean whether the Operation need to be performed or
 * not
 * 
 */
public class ValidatorUpgradeUtil {

	/**
	 * Boolean(String) is true only when the value equals "true" ignoring case, so a missing key
	 * (null) or other text such as "yes" gives false; every perform… flag below follows the same
	 * rule.
	 */
	public static boolean performConfigUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_config_patch"));
	}

	public static boolean performSoaUpgrade(Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_soacomposite_patch"));
	}
	
	public static boolean performSchedulerUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_seedscheduledtask_patch"));
	}
	
	public static boolean performOESUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_seedoespolicies_patch"));
	}
	
	public static boolean performNamespaceUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_namespace_patch"));
	}
	
	public static boolean performDomainExtensionUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_domainextension_patch"));
	}
	
	public static boolean performDbEncryptionUpgrade(
			Map<String, String> paramFileDetails) {
		return new Boolean(paramFileDetails.get("oim_ps1_dbencryption_patch"));
	}

	/**
	 * Returns whatever the feature state manager reports for the feature name; an
	 * OIMUpgradeException from it reaches the caller unchanged.
	 */
	public static boolean checkFeatureStatusUpgrade(String featureName, FeatureStateManager fsm) throws OIMUpgradeException {
		boolean status = false;
		status = fsm.isUpgraded(featureName);
		return status;
	}

	public static boolean validateSchemaDetails(String schemaName,
			String schemaPassword, String jdbcURL, Logger m_logger) {

		// Keeps only the part after the first '@', e.g. "jdbc:oracle:thin:@dbhost:1521/orcl"
		// becomes "dbhost:1521/orcl"; with no '@', indexOf gives -1 and substring(0) leaves the
		// URL whole.
		int index = jdbcURL.indexOf("@");

		jdbcURL = jdbcURL.substring(index + 1);

		boolean isSchemaValid = false;

		// checking if the basic input is not null for schema
		if (null != schemaName && null != schemaPassword && null != jdbcURL)
		{
			// check if the schema name and password can connect to the schema
			isSchemaValid = validateConnection(schemaName, schemaPassword,
					jdbcURL, "oracle.jdbc.xa.client.OracleXADataSource",
					m_logger);
		} else
		{
			isSchemaValid = false;
		}

		return isSchemaValid;
	}

	/**
	 * Short form that fixes the protocol to t3.
	 */
	public static boolean validateSOAServerDetails(String host,
			String portNumber, String username, String password,Logger m_logger) throws Exception 
	{
		return validateSOAServerDetails( host,
				 portNumber,  username,  password,"t3", m_logger);
	}
	
	
	public static boolean validateSOAServerDetails(String host, String portNumber,
			String username, String password, String protocol, Logger m_logger) throws Exception {
		boolean isvalid = false;

		int port = -1;

		if (null != host && null != portNumber && null != username
				&& null != password) {
			try {
				port = Integer.parseInt(portNumber);
			} catch (Exception e) {
				WriteLog.write(m_logger, e);
				isvalid = false;
			}
			try {
				HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> props = new HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
				String soaURL = protocol + "://" + host + ":" + port
						+ "/soa-infra";
				props.put(
						IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_PROVIDER_URL,
						soaURL);
				props.put(
						IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL,
						username);
				props.put(
						IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS,
						password);
				props.put(
						IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
						"weblogic.jndi.WLInitialContextFactory");
				IWorkflowServiceClient wfSvcClient = WorkflowServiceClientFactory
						.getWorkflowServiceClient(
								"REMOTE",
								props, null);

				ITaskQueryService querySvc = wfSvcClient
						.getTaskQueryService();
				IWorkflowContext adminCtx = querySvc.authenticate(username,
						password.toCharArray(), "jazn.com");
				// A non-null workflow context means the username and password were accepted.
				if (null != adminCtx) {
					isvalid = true;
				}
				if (null == adminCtx) {
					isvalid = false;
				}
			} catch (Exception e) {
				isvalid = false;
				throw e;
			}
		} else {
			isvalid = false;
		}

		return isvalid;
	}
	
	/**
	 * Opens a connection through UpgradeUtil; a ClassNotFoundException or SQLException is printed
	 * to standard output, logged and turned into false, and any non-null connection returned gives
	 * true.
	 */
	private static boolean validateConnection(String oimSchemaUsername,
			String oimSchemaPassword, String jdbcURL, String dbDriver,
			Logger m_logger) {

		Connection conn = null;

		String msg = null;

		// creating the connection from the provided information
		try {
			conn = UpgradeUtil.getConnection(oimSchemaUsername,
					oimSchemaPassword, jdbcURL);
		} catch (ClassNotFoundException e) {
			msg = "Not able to connect to the Database with the Provided Information Host :"
					+ jdbcURL + " , User Name :" + oimSchemaUsername;
			System.out.println(msg);
			m_logger.log(ODLLevel.NOTIFICATION, msg);
			m_logger.log(ODLLevel.ERROR, e.getMessage());
			WriteLog.write(m_logger, e);
		} catch (SQLException e) {
			msg = "Not able to connect to the Database with the Provided Information Host :"
					+ jdbcURL + " , User Name :" + oimSchemaUsername;
			System.out.println(msg);
			m_logger.log(ODLLevel.NOTIFICATION, msg);
			m_logger.log(ODLLevel.ERROR, e.getMessage());
			WriteLog.write(m_logger, e);
		}

		if (null != conn )
		{
			return true;
		} 
		
		return false;

	}

	/**
	 * File.exists is true for any existing path, so an existing regular file also passes; a
	 * missing path is not created.
	 */
	public static boolean validateDirectory(String outputReporrtFolder) {

		boolean valid = false;
		// Creating the file object for the provided directory
		File file = new File(outputReporrtFolder);

		// checking if the provided directory exist
		if (file.exists())
			valid = true;

		return valid;
	}

	public static boolean validateWeblogicDetails(String hostName,
			String portString, String WLName, String WLPassword,Logger m_logger) throws Exception 
	{
		return validateWeblogicDetails( hostName,
				 portString,  WLName,  WLPassword,"t3",m_logger) ;
	}

	public static boolean validateWeblogicDetails(String hostName,
			String portString, String WLName, String WLPassword, String protocol,Logger m_logger) throws Exception {

		MBeanServerConnection connection = null;

		JMXConnector connector = null;

		// A non-numeric port throws NumberFormatException here, outside any try block, so it
		// reaches the caller.
		int port = Integer.valueOf(portString);

		boolean returnWLSCredentialStauts = false;
		
		// creating the Service URL
		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.edit";

		JMXServiceURL serviceURL = null;
		try {
			 serviceURL = new JMXServiceURL(protocol,hostName, port, jndiroot
					+ mserver);
		} catch (MalformedURLException e) {
			WriteLog.write(m_logger, e);
			returnWLSCredentialStauts =  false;
			return returnWLSCredentialStauts;
		}

		// creating the Properties object for creating connection
		Hashtable h = new Hashtable();
		// Credentials and the WebLogic provider package go into the environment map that
		// JMXConnectorFactory reads.
		h.put(Context.SECURITY_PRINCIPAL, WLName);
		h.put(Context.SECURITY_CREDENTIALS, WLPassword);
		h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"weblogic.management.remote");

		// An IOException gives false, while any other exception is rethrown to the caller.
		try {
			connector = JMXConnectorFactory.connect(serviceURL, h);
			connection = connector.getMBeanServerConnection();
		} catch (IOException e) {
			returnWLSCredentialStauts =  false;
			return returnWLSCredentialStauts;
		}catch (Exception e) {
			returnWLSCredentialStauts =  false;
			throw e;
		}

		// Only a non-null MBean server connection leads to true.
		if (connection != null) {
			returnWLSCredentialStauts =  true;
			return returnWLSCredentialStauts;
		} else if (connection == null) {
			returnWLSCredentialStauts =  false;
			return returnWLSCredentialStauts;
		}
		
		return returnWLSCredentialStauts;
	}

	public static boolean validateWebsphereDetails(String host,
			String bootstrapPort, String userid, String pwd,Logger m_logger) {
		boolean retVal = false;
		try {
			String jndiPath = "/WsnAdminNameService#JMXConnector"; 
			JMXServiceURL url = new JMXServiceURL("service:jmx:iiop://" + host
					+ "/jndi/corbaname:iiop:" + host + ":" + bootstrapPort
					+ jndiPath);

			// Providing credential information
			Hashtable h = new Hashtable();
			// An empty user or password leaves out the jmx.remote.credentials entry, so the
			// connect is tried without credentials.
			if (userid.length() == 0 || pwd.length() == 0) {
				System.out.println("No credentials provided.");
			} else {
				String[] credentials = new String[] { userid, pwd };
				h.put("jmx.remote.credentials", credentials);
			}
			

			JMXConnector jmxc = JMXConnectorFactory.connect(url, h); // getting connector
			
			MBeanServerConnection mbsc = jmxc.getMBeanServerConnection(); // getting Mbeanserver connection
			
			if (mbsc != null) 
			{
				retVal = true;
			}
			

		}
		catch (Exception e) 
		{
			WriteLog.write(m_logger, e);
			retVal = false;
		}

		return retVal;
	}

	/**
	 * Runs the same WebSphere JMX check with the arguments unchanged.
	 */
	public static boolean validateSOADetails(String host,
			String bootstrapPort, String userid, String pwd,Logger m_logger) {

		return validateWebsphereDetails( host,
				 bootstrapPort,  userid,  pwd, m_logger);
	}

	/**
	 * Accepts WLS or WAS in any letter case, so "wls" passes; null or any other value gives false.
	 */
	public static boolean validateServerType(String serverType) {

		boolean isValidated = false;

		if (null == serverType) {
			isValidated = false;
		} else if (serverType.equalsIgnoreCase("WLS")
				|| serverType.equalsIgnoreCase("WAS")) {
			isValidated = true;
		}

		return isValidated;

	}
	
	/**
	 * Unlike the server type check, this match is case-sensitive: "t3" and "t3s" pass, "T3" fails.
	 */
	public static boolean validateProtocol(String protocol) {

		boolean isValidated = false;

		if (null == protocol) {
			isValidated = false;
		} else if (protocol.equals("t3")
				|| protocol.equals("t3s")) {
			isValidated = true;
		}

		return isValidated;

	}

	public static boolean validateTargetVersion(String targetVersion) {
		
		boolean isValidated = false;
		
		if(null == targetVersion || "".equals(targetVersion))
		{
			isValidated =  false;
		}
		else
		{
			// String.split drops trailing empty pieces, so "11.1.2.3.0." still gives five parts;
			// an empty inner piece, as in "11..2.3.0", fails in parseInt.
			String[] targetArr = targetVersion.split("\\.");
			if(targetArr.length != 5)
			{
				isValidated = false;
			}
			else
			{
				try
				{
					for (int i = 0; i < targetArr.length; i++)
					{
						// Only whether the parse succeeds matters; parseInt also accepts a sign,
						// so "-1" counts as a part.
						Integer.parseInt(targetArr[i]);
					}
					isValidated = true;
					
				}
				catch (NumberFormatException e)
				{
					isValidated =  false;
				}
			}
			
		}
		
		return isValidated;
	}
}
