/*
 * Discovers the settings an OIM upgrade needs and publishes them into the caller's paramMap: the
 * OIM, SOA and admin targets, the cluster flag, the protocol (t3s or t3) for admin and SOA
 * connections, and the OPSS schema connection details with trust-store JVM arguments.
 * discoverProperties is the entry point. If Autodiscovery.properties exists under
 * OIMHomeDirectory/server/upgrade, it loads that file; otherwise it runs each discovery step,
 * saves the results to that file for the next run, and throws if any step failed. Results live in
 * static fields shared across steps, so the class holds one domain's state at a time. Datasource
 * details come from parsing WebLogic JDBC descriptors under domainHome/config/jdbc, and isRACDB
 * must run before getRACFileLocation because it fills the RAC fields that method reads.
 */
package oracle.iam.oimupgrade.onehop.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;

public class Autodiscovery 
{
	/**
	 * Assigned by discoverProperties and used by the datasource, RAC and SSL helpers for logging,
	 * so those helpers depend on discoverProperties having run first.
	 */
	static Logger    logger = null;
	/**
	 * Defaults used until discovery or the cached file replaces them; discovery sets each one to
	 * t3s only when a t3s connection check succeeds.
	 */
	static String weblogicProtocol = "t3";
	static String soaProtocol = "t3";
	/**
	 * Discovery results shared between discoverClusterOIM and writeDiscoveredParams;
	 * readExistingParams also fills them from the cached file.
	 */
	static String isClusterOIM = "false";
	static String targetOIM = "";
	static String targetSOA = "";
	static String targetAdmin = "";
	static String soaPortNumber = null;
	static String soaHostMachine = null;
	static String soaUserName = null;
	static String soaPassWord = null;
	static String adminUserName = null;
	static String adminPassWord = null;
	static String adminHostMachine = null;
	static String adminPortNumber = null;
	/**
	 * Set from paramMap by discoverProperties and discoverSchemaDetails; getRACFileLocation reads
	 * it to build the RAC member descriptor path.
	 */
	static String domainHome = null;
	/**
	 * Filled by isRACDB as a side effect: the data-source-list text (comma-separated member names)
	 * and the first name element of the parsed descriptor; getRACFileLocation needs both.
	 */
	static String dataSrcRACList = null;
	static String dataSourceName = null;

	/**
	 * OPSS values that writeDiscoveredParams saves; password keeps the undecrypted text from the
	 * descriptor or cached file, and only paramMap receives the decrypted value.
	 */
	static String driverNameValue = null;
	static String url = null;
	static String password = null;
	static String opssUser = null;
	static String opssDBSslArgs = null;
	/**
	 * Trust-store JVM arguments keyed by datasource prefix (only "opss" is used here), filled by
	 * discoverDbSslArgs or readExistingParams.
	 */
	private static Map<String, String> DbSslArgsMap = new HashMap<String, String>();

	/**
	 * Performs no discovery; discoverProperties does the real work.
	 */
	public static void main(String args[]) throws Exception
	{
		try
		{
			System.out.println("Empty function");

		}
		catch (Exception e)
		{
			System.out.println("Error!!" + e.getMessage());
			throw e;
		}
	}

	public static String getWLSProtocol()
	{
		return weblogicProtocol;

	}

	public static String getSOAProtocol()
	{
		return soaProtocol;
	}

	public static String getDataSrcRACList()
	{
		return dataSrcRACList;
	}

	public static String getDataSourceName()
	{
		return dataSourceName;
	}

	/**
	 * Returns "" when the prefix has no entry; if readExistingParams loaded a file without
	 * opssDBSslArgs, the entry exists with a null value and null is returned.
	 */
	public static String getDbSslArgs(String partFileName)
    {
        if (DbSslArgsMap.containsKey(partFileName))
        {
            return DbSslArgsMap.get(partFileName);
        }

        return "";
    }

	// Entry point of the Autodiscovery. Checks if Autodiscovery.properties file exists.
	// If exists , all values are obtained from properties file
	public static void discoverProperties(HashMap<String, String> paramMap, Logger m_logger)
			throws OIMUpgradeException, Exception
	{

		logger = m_logger;

		// Get the domainHome
		domainHome = paramMap.get("domainHome");

		// Whether this file exists decides the path: results of an earlier run, possibly corrected
		// by hand, are reused and no Ant run or connection checks take place.
		File autodiscoveryFile = new File(paramMap.get("OIMHomeDirectory")
				+ File.separator + "server" + File.separator + "upgrade"
				+ File.separator + "Autodiscovery.properties");

		if (autodiscoveryFile.exists())
		{
			// Fills both the static fields and paramMap from the file; a read failure propagates
			// rather than falling back to discovery.
			readExistingParams(paramMap);

		}

		// If Autodiscovery.properties file does not exist , the autodiscovery
		// check for each parameter begins
		else 
		{
			// Each step has its own try/catch, so a failure is only recorded in isError while
			// later steps still run and their results still get saved.
			Boolean isError = false;
			m_logger.info("Starting autodiscovery");

			// Check for OIM Server / Cluster name
			try
			{
				discoverClusterOIM(paramMap, m_logger);
			}
			catch (Exception e) 
			{
				isError = true;
				System.out.println("Error in autodiscovering OIM Server / cluster name");
				m_logger.severe("Error in autodiscovering OIM Server / cluster name " + e.getMessage());
			}

			// Check weblogicProtocol
			try 
			{
				discoverWeblogicProtocol(paramMap, m_logger);
			} 
			catch (Exception e) 
			{
				isError = true;
				System.out.println("Error in autodiscovering weblogic protocol");
				m_logger.severe("Error in autodiscovering weblogic protocol " + e.getMessage());
			}

			// Check SOA protocol
			try 
			{
				discoverSOAProtocol(paramMap, m_logger);
			} 
			catch (Exception e) 
			{
				isError = true;
				System.out.println("Error in autodiscovering SOA protocol");
				m_logger.severe("Error in autodiscovering SOA protocol " + e.getMessage());
			}

            // With the OPSS template applied, OPSS details are read from the domain's datasource
            // descriptors; otherwise writeDiscoveredParams takes them from the connect-string and
            // schema parameters in paramMap.
            if (OfflineUpgradeUtil.checkTemplateApplied(
                    "oracle.opss_11.1.1.3.0_template.jar", domainHome))
            {
                // Check opssjdbcDriverName , opssUrl, opssPassword,
                // opssUser
                try 
                {
                    discoverSchemaDetails(paramMap, m_logger, "opss", "OPSSSchemaPassword", "opssUrl", "opssjdbcDriverName", "opssUser");
                } 
                catch (Exception e) 
                {
                    isError = true;
                    System.out.println("Error in autodiscovering opss datasource creation status");
                    m_logger.severe("Error in autodiscovering opss datasource creation status " + e.getMessage());
                }
                
                try
                {
                    // Runs after discoverSchemaDetails; both locate the same descriptor and, for
                    // RAC, depend on isRACDB refreshing the shared RAC fields.
                    discoverDbSslArgs(domainHome, "opss");
                }
                catch (Exception e) 
                {
                    isError = true;
                    System.out.println("Error in autodiscovering opss DB ssl properties");
                    m_logger.severe("Error in autodiscovering opss DB ssl properties " + e.getMessage());
                }
            }

			m_logger.info("Finished autodiscovery");

			// Write the autodiscovered params to a properties file for next
			// run
			writeDiscoveredParams(paramMap);

			// Checked only after the properties file has been written, so a failed run still
			// leaves a file the user can correct; the next run reads that file instead of
			// rediscovering.
			if (isError) 
			{
				m_logger.severe("Error in autodiscovry. Detailed exception can be found in preceding logs."
						+ "Please check all parameters in $OIM_HOME/server/upgrade/Autodiscovery.properties. \n"
						+ "If any discovered parameters are wrong, replace with correct value and run upgrade again");

				System.out.println("Error in autodiscovry. Detailed exception can be found in preceding logs."
						+ "Please check all parameters in $OIM_HOME/server/upgrade/Autodiscovery.properties. \n"
						+ "If any discovered parameters are wrong, replace with correct value and run upgrade again");

				throw new OIMUpgradeException("Error in Autodiscovery");
			}
		}
	}

	/**
	 * Saves the static discovery results under the OIM upgrade directory, using the key names
	 * readExistingParams reads back. An IOException is printed and not rethrown, so a failed write
	 * does not stop discoverProperties.
	 */
	private static void writeDiscoveredParams(HashMap<String, String> paramMap)
	{
		logger.info("Start creation of Autodiscovery.properties");
		Properties prop = new Properties();
		OutputStream output = null;

		try 
		{
			output = new FileOutputStream(paramMap.get("OIMHomeDirectory") + File.separator + "server" + File.separator + "upgrade" + File.separator + "Autodiscovery.properties");

			// set the properties value
			prop.setProperty("oim_target", targetOIM);
			prop.setProperty("admin_target", targetAdmin);
			prop.setProperty("soa_target", targetSOA);
			prop.setProperty("is_cluster_oim", isClusterOIM);
			prop.setProperty("weblogicProtocol", weblogicProtocol);
			prop.setProperty("soaProtocol", soaProtocol);

			// Same template check as in discoverProperties: with the template, the fields set by
			// readSchemaDetails are written; without it, the OPSS parameters supplied in paramMap
			// are written.
			if (OfflineUpgradeUtil.checkTemplateApplied("oracle.opss_11.1.1.3.0_template.jar", domainHome))
			{
				// Properties.setProperty rejects null values, so a field left null by a failed
				// discovery step is written as an empty value for the user to fill in.
				prop.setProperty("opssjdbcDriverName", driverNameValue == null ? "" : driverNameValue);
				prop.setProperty("opssUrl", url == null ? "" : url);
				prop.setProperty("OPSSSchemaPassword", password == null ? "" : password);
				prop.setProperty("opssUser", opssUser == null ? "" : opssUser);
				prop.setProperty("opssDBSslArgs", getDbSslArgs("opss"));
			}
			else
			{
				prop.setProperty("opssjdbcDriverName", "oracle.jdbc.OracleDriver");
				prop.setProperty("opssUrl", paramMap.get("OPSSSchemaConnectString"));
				// paramMap holds the plain password here, so it is encrypted before storage;
				// readExistingParams decrypts it on the next run.
				prop.setProperty("OPSSSchemaPassword", encryptWeblogicPassword(paramMap.get("OPSSSchemaPassword"), paramMap.get("domainHome")));
				prop.setProperty("opssUser", paramMap.get("OPSSSchemaUser"));
				prop.setProperty("opssDBSslArgs", "");
			}

			// save properties to the upgrade folder
			prop.store(output, "Autodiscovered properties");
			logger.info("End creation of Autodiscovery.properties");

		} 
		catch (IOException io) 
		{
			io.printStackTrace();
		} 
		finally 
		{
			if (output != null) 
			{
				try 
				{
					output.close();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Reverse of writeDiscoveredParams: file keys are copied to the static fields and then to
	 * paramMap under different names, e.g. oim_target becomes OIM_TARGET and weblogicProtocol
	 * becomes weblogic_Protocol. A missing key leaves the matching static field null.
	 */
	private static void readExistingParams(HashMap<String, String> paramMap) throws  Exception
	{
		logger.info("Reading Autodiscovery.properties");
		Properties properties = new Properties();

		try 
		{
			properties.load(new FileInputStream(paramMap.get("OIMHomeDirectory") + File.separator + "server" + File.separator + "upgrade" + File.separator + "Autodiscovery.properties"));
		} 
		catch (Exception e) 
		{
			System.out.println("Error occured while reading autodiscovery properties file "	+ e.getMessage());

			throw e;
		}

		targetOIM = properties.getProperty("oim_target");
		targetAdmin = properties.getProperty("admin_target");
		targetSOA = properties.getProperty("soa_target");
		isClusterOIM = properties.getProperty("is_cluster_oim");		
		weblogicProtocol = properties.getProperty("weblogicProtocol");
		soaProtocol = properties.getProperty("soaProtocol");
		driverNameValue = properties.getProperty("opssjdbcDriverName");
		url = properties.getProperty("opssUrl");
		password = properties.getProperty("OPSSSchemaPassword");
		opssUser = properties.getProperty("opssUser");
		// Stored under the same "opss" key that discoverDbSslArgs fills, so getDbSslArgs returns
		// the cached value.
		DbSslArgsMap.put("opss", properties.getProperty("opssDBSslArgs"));

		paramMap.put("opssjdbcDriverName", driverNameValue);
		paramMap.put("opssUrl", url);
		// Local copy; the static domainHome, already set by discoverProperties, holds the same
		// value.
		String domainHome = paramMap.get("domainHome");
		// The file holds the encrypted password; callers reading paramMap get plain text.
		String decryptpass = decryptWeblogicPassword(password, domainHome);
		paramMap.put("OPSSSchemaPassword", decryptpass);
		paramMap.put("opssUser", opssUser);
		paramMap.put("OIM_TARGET", targetOIM);
		paramMap.put("ADMIN_TARGET", targetAdmin);
		paramMap.put("SOA_TARGET", targetSOA);
		paramMap.put("IS_OIM_CLUSTER", isClusterOIM);
		paramMap.put("weblogic_Protocol", weblogicProtocol);
		paramMap.put("soa_Protocol", soaProtocol);
		logger.info("Finished reading Autodiscovery.properties");

	}

	/**
	 * The four key parameters name the paramMap entries to fill, so the routine is not tied to one
	 * schema; partFileName selects the descriptor through getDSXmlName.
	 */
	private static void discoverSchemaDetails(HashMap<String, String> paramMap, Logger m_logger, String partFileName,
            String schemaPass , String schemaUrl , String driverName , String schemaOwner)
			throws OIMUpgradeException, Exception
	{
	    logger.log(ODLLevel.NOTIFICATION, "Reading datasource start");
		domainHome = paramMap.get("domainHome");		

		String DSName = getDSXmlName(domainHome, partFileName);

		logger.log(ODLLevel.NOTIFICATION, "Datasource configuration file is :: " + DSName);
		if(DSName == null)
		{
			throw new OIMUpgradeException("DataSource File Not Found");			
		}		
		
		String fileLocation = domainHome + File.separator + "config" + File.separator + "jdbc" + File.separator + DSName;
		String password = null;

		try
		{
		    // Must run before either reader, since it sets dataSrcRACList and dataSourceName,
		    // which getRACFileLocation uses.
		    boolean isRACDB = isRACDB(fileLocation);
			if(isRACDB)
			{
			  readRACSchemaDetails(DSName, partFileName, schemaPass, schemaUrl, driverName, schemaOwner, paramMap);			  
			}
			else
			{
  			  readSchemaDetails(fileLocation, schemaPass, schemaUrl, driverName, schemaOwner, paramMap);
			}			
		}
		catch(Exception e)
		{
			// Any failure, including an element the descriptor lacks, is wrapped so that
			// discoverProperties counts it as a failed step.
			throw new OIMUpgradeException(e);
		}		
		
		logger.log(ODLLevel.NOTIFICATION, "Reading datasource ends");
		
	}
	
	/**
	 * Reads the details from the first RAC member's descriptor instead of the top-level one; if
	 * getRACFileLocation returns null, nothing is read and paramMap stays unchanged.
	 */
	private static void readRACSchemaDetails(String DSName, String partFileName, String schemaPass,
			String schemaUrl, String driverName, String schemaOwner, HashMap<String, String> paramMap)
			throws Exception 
	{
		logger.log(ODLLevel.NOTIFICATION, "Reading RAC schema details");
		
		String racFileLocation = getRACFileLocation(DSName, partFileName);

		if(null != racFileLocation)
		{
			
			readSchemaDetails(racFileLocation, schemaPass, schemaUrl, driverName, schemaOwner, paramMap);
		}		
		
		logger.log(ODLLevel.NOTIFICATION, "Reading RAC schema details ends");
	}

	/**
	 * Takes the first jdbc-driver-params element and puts its password (decrypted), url and
	 * driver-name into paramMap under the caller's keys, plus the user property under schemaOwner.
	 * It also sets the static password, url, driverNameValue and opssUser fields whatever the
	 * prefix, and writeDiscoveredParams later saves them.
	 */
	private static void readSchemaDetails(String fileLocation, String schemaPass,
            String schemaUrl, String driverName, String schemaOwner, HashMap<String, String> paramMap)
            throws Exception 
    {
        logger.log(ODLLevel.NOTIFICATION, "Reading schema details");
        
        if (null != fileLocation)
        {
            File DSFile = new File(fileLocation);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();           
            // External general and parameter entities are switched off, so entity references to
            // outside files are not resolved while the descriptor is parsed.
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();     
            Document doc = dBuilder.parse(DSFile);
            doc.getDocumentElement().normalize();

            // JDBC driver params
            Node rootNode = doc.getElementsByTagName("jdbc-driver-params").item(0);
            if (rootNode.getNodeType() == Node.ELEMENT_NODE) 
            {              

                Element rootElement = (Element) rootNode;

                // JDBC driver params - password
                password = rootElement.getElementsByTagName("password-encrypted").item(0).getTextContent();
                // The static password keeps the encrypted text; only the map value is decrypted.
                paramMap.put(schemaPass, decryptWeblogicPassword(password, domainHome));
                
                //JDBC driver params - url
                url = rootElement.getElementsByTagName("url").item(0).getTextContent();
                paramMap.put(schemaUrl, url);

                // JDBC driver params - Driver name
                driverNameValue = rootElement.getElementsByTagName("driver-name").item(0).getTextContent();
                paramMap.put(driverName, driverNameValue);

                // JDBC driver params - properties
                Node propertiesNode = rootElement.getElementsByTagName("properties").item(0);

                if (propertiesNode.getNodeType() == Node.ELEMENT_NODE) 
                {
                    Element propertiesElement = (Element) propertiesNode;

                    NodeList propertyNodeList = propertiesElement.getElementsByTagName("property");

                    for (int x = 0; x < propertyNodeList.getLength(); x++) 
                    {

                        Node property = propertyNodeList.item(x);
                        Element propertyElement = (Element) property;

                        // property name
                        Node nameNode = propertyElement.getElementsByTagName("name").item(0);
                        String nameNodeData = nameNode.getTextContent();

                        // property value
                        Node valueNode = propertyElement.getElementsByTagName("value").item(0);
                        String valueNodeData = valueNode.getTextContent();

                        // Only the first property named user, in any letter case, is used; the
                        // loop stops there.
                        if ("user".equalsIgnoreCase(nameNodeData)) 
                        {
                            paramMap.put(schemaOwner, valueNodeData);
                            opssUser = valueNodeData;
                            break;
                        }

                    } // end of property list loop

                } // end of properties node

            } // end of root node(jdbc-driver-params)
        }

        logger.log(ODLLevel.NOTIFICATION, "Reading schema details ends");   
    }

	/**
	 * Parses a descriptor and reports RAC when jdbc-data-source-params has a data-source-list
	 * child. As side effects it sets dataSrcRACList (only in the RAC case) and dataSourceName
	 * (only when a name element exists), so either field can keep a value from an earlier call.
	 */
	public static boolean isRACDB(String configSrcLoc) throws Exception 
	{
		boolean isRACDB = false;
		try 
		{
			File fXmlFile = new File(configSrcLoc);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();			
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();			
			Document doc = dBuilder.parse(fXmlFile);
			doc.getDocumentElement().normalize();

			// jdbc-data-source-params
			Node rootNode = doc.getElementsByTagName("jdbc-data-source-params").item(0);
			
			if (rootNode.getNodeType() == Node.ELEMENT_NODE) 
			{
				Element rootElement = (Element) rootNode;

				NodeList dataSrcList = rootElement.getElementsByTagName("data-source-list");
				if(dataSrcList != null)
				{
					Node dataSrcNode = dataSrcList.item(0);
					if(null != dataSrcNode)
					{
						dataSrcRACList = dataSrcNode.getTextContent();
						isRACDB = true;
					}

				}
			}
			// Searched over the whole document, not just inside jdbc-data-source-params, so the
			// first name element in document order is used.
			Node dsNameNode = doc.getElementsByTagName("name").item(0);
			if(null != dsNameNode)
			{
				dataSourceName = dsNameNode.getTextContent();
			}
		} 
		catch (Exception e)
		{
			throw new Exception(e);
		}
		return isRACDB;

	}

	// Finds if OIM is deployed as cluster or Server : makes calls to
	// functions to obtain values for each parameters of OIM / SOA cluster / server.
	private static void discoverClusterOIM(HashMap<String, String> paramMap, Logger m_logger) throws OIMUpgradeException, Exception
	{

		// Targets and the cluster flag come from an OS-specific target in oim-upgrade-plugin.xml
		// in the upgrade directory, run through AntUtil; the values are then read from
		// Autodiscovery.txt in that directory.
		String domainHome = paramMap.get("domainHome").replace('\\', '/');
		String oimOracleHome = paramMap.get("OIMHomeDirectory");

		AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", oimOracleHome
				+ File.separator + "server" + File.separator + "upgrade", paramMap, "isClusterOIM", "");
		antUtil.setProperty("ssl_args", paramMap.get("ssl_args"));
		antUtil.setProperty("domainHome", domainHome);
		antUtil.setProperty("OIMHomeDirectory", oimOracleHome);

		if (OSValidator.isWindows()) 
		{
			AntUtil.runTarget("checkClusterOIM-win");

		} 
		else 
		{
			AntUtil.runTarget("checkClusterOIM-unix");
		}

		Properties properties = new Properties();
		
		try 
		{
			properties.load(new FileInputStream(oimOracleHome + File.separator	+ "server" + File.separator + "upgrade" + File.separator + "Autodiscovery.txt"));
		} 
		catch (Exception e)
		{
			System.out.println("Error occured while reading autodiscovery properties file "	+ e.getMessage());

			throw e;
		}

		targetOIM = properties.getProperty("oim_target");
		targetSOA = properties.getProperty("soa_target");
		targetAdmin = properties.getProperty("admin_target");
		isClusterOIM = properties.getProperty("is_cluster_oim");
		

		paramMap.put("OIM_TARGET", targetOIM);
		paramMap.put("SOA_TARGET", targetSOA);

		// An absent or empty admin target falls back to AdminServer; the OIM and SOA targets and
		// the cluster flag are passed on as read, null if missing.
		if (targetAdmin == null || targetAdmin.equalsIgnoreCase("")) 
		{
			targetAdmin = "AdminServer";
		}
		paramMap.put("ADMIN_TARGET", targetAdmin);
		paramMap.put("IS_OIM_CLUSTER", isClusterOIM);
	};
	
	/**
	 * Tries a t3s connection to the admin server with the caller's admin credentials. Any
	 * exception counts as a failed check, so the protocol falls back to t3 and discovery does not
	 * fail.
	 */
	private static void discoverWeblogicProtocol(HashMap<String, String> paramMap, Logger m_logger)
	{
		boolean retVal = false;

		try 
		{
			retVal = ValidatorUpgradeUtil.validateWeblogicDetails(paramMap.get("adminHostMachine"),paramMap.get("adminport"), 
					paramMap.get("adminUsername"),paramMap.get("adminPassword"), "t3s", logger);
		}
		catch (Exception e) 
		{
			retVal = false;
		}

		m_logger.info("Is Weblogic server able to connect to t3s : "+ retVal);

		if (retVal)
		{
			weblogicProtocol = "t3s";

		}

		else 
		{
			weblogicProtocol = "t3";
		}
		
		paramMap.put("weblogic_Protocol", weblogicProtocol);		
	}

	/**
	 * Same check as discoverWeblogicProtocol, against the SOA host, port and credentials;
	 * exceptions from the connection check are caught here and result in t3.
	 */
	private static void discoverSOAProtocol(HashMap<String, String> paramMap,
			Logger m_logger) 
	{
		boolean retVal = false;
		try 
		{
			retVal = ValidatorUpgradeUtil.validateSOAServerDetails(
					paramMap.get("soaHostMachine"),
					paramMap.get("soaPortNumber"),
					paramMap.get("SOAUsername"), paramMap.get("SOAPassword"),
					"t3s", logger);
		} 
		catch (Exception e) 
		{
			retVal = false;
		}

		m_logger.info("Is SOA server able to connect to t3s : " + retVal);

		if (retVal) 
		{
			soaProtocol = "t3s";
		}

		else 
		{
			 soaProtocol = "t3";
		}		
		paramMap.put("soa_Protocol", soaProtocol);
	}
	
	/**
	 * Both directions use the encryption service of the domain at domainHome, so a value encrypted
	 * by encryptWeblogicPassword must be decrypted with the same domain.
	 */
	public static String decryptWeblogicPassword(String encryptedPassword,String domainHome)
	{
		String decryptedPassword = "";
		decryptedPassword = new ClearOrEncryptedService(
				SerializedSystemIni.getEncryptionService(domainHome)).decrypt(encryptedPassword);

		return decryptedPassword;
	}

	/**
	 * Returns null for a null password without calling the service.
	 */
	public static String encryptWeblogicPassword(String plaintextPassword,String domainHome)
	{
		logger.log(ODLLevel.NOTIFICATION, "Encrypting password " );
		if(plaintextPassword != null)
		{
			String encryptedPassword = new ClearOrEncryptedService(
					SerializedSystemIni.getEncryptionService(domainHome)).encrypt(plaintextPassword);
			
			return encryptedPassword;
		}
		else
		{
			logger.log(ODLLevel.NOTIFICATION, "Null password passed to encryption utility");
			return null;
		}
	}
	
	/**
	 * Picks the descriptor under config/jdbc named partFileName, an optional dash, optional
	 * digits, then -jdbc.xml. For opss, the names opss-jdbc.xml, opss-3-jdbc.xml and
	 * opss12-jdbc.xml all match. Sorting by length returns the shortest, here opss-jdbc.xml, and
	 * names of equal length keep directory-listing order. Returns null when nothing matches.
	 */
	public static String getDSXmlName(String domainHome, String partFileName)
	{
        File jdbcDir = new File(domainHome + File.separator + "config" + File.separator + "jdbc");

        String listDS[] = jdbcDir.list();
        String DSName = null;

        List<String> dsNameList = new ArrayList<String>();

        for (String fileName : listDS)
        {
            if (fileName.matches(partFileName + "-?\\d*-jdbc.xml"))
            {
                dsNameList.add(fileName);
            }
        }

        if (dsNameList.size() > 0)
        {
            Collections.sort(dsNameList, new LengthComparator());
            DSName = dsNameList.get(0);
        }
        
        return DSName;
	}

    /**
     * Locates the prefix's descriptor the same way discoverSchemaDetails does, with the same RAC
     * switch, and caches the trust-store arguments in DbSslArgsMap for getDbSslArgs and
     * writeDiscoveredParams.
     */
    private static void discoverDbSslArgs(String domainHome, String partFileName) throws OIMUpgradeException
    {
        String DSName = getDSXmlName(domainHome, partFileName);

        if (DSName == null)
        {
            throw new OIMUpgradeException("DataSource File Not Found");
        }
        
        String fileLocation = domainHome + File.separator + "config" + File.separator + "jdbc" + File.separator + DSName;
        
        String ssl_arg = "";


        try
        {
            boolean isRACDB = isRACDB(fileLocation);
            if (isRACDB)
            {
                ssl_arg = readRACDbSslArgs(DSName, partFileName);
            }
            else
            {
                ssl_arg = readDbSslArgs(fileLocation);
            }            
        }
        catch(Exception e)
        {
            throw new OIMUpgradeException(e);
        }

        logger.log(ODLLevel.NOTIFICATION, "Discovered DB SSL Params :: " + ssl_arg);
        DbSslArgsMap.put(partFileName, ssl_arg);
    }   
    
    /**
     * Mirrors readRACSchemaDetails: reads the first RAC member's descriptor and returns "" when
     * getRACFileLocation yields null.
     */
    private static String readRACDbSslArgs(String DSName, String partFileName) throws Exception 
    {
        logger.log(ODLLevel.NOTIFICATION, "Reading RAC DBSSL Args with input DSName :: " + DSName + 
                ", partFileName :: " +  partFileName);
        String ssl_arg = "";
        String racFileLocation = getRACFileLocation(DSName, partFileName);

        if(null != racFileLocation)
        {            
            ssl_arg = readDbSslArgs(racFileLocation);
        }
        logger.log(ODLLevel.NOTIFICATION, "Reading RAC DBSSL Args ends. Returning " + ssl_arg);
        
        return ssl_arg;
    }

    /**
     * Turns every driver property whose name contains javax.net.ssl.trustStore into a JVM -D
     * option with a leading space. For example, javax.net.ssl.trustStore=/u01/ts.jks and
     * javax.net.ssl.trustStoreType=JKS give " -Djavax.net.ssl.trustStore=/u01/ts.jks
     * -Djavax.net.ssl.trustStoreType=JKS"; with no match the result is "".
     */
    private static String readDbSslArgs(String fileLocation) throws Exception
    {
        logger.log(ODLLevel.NOTIFICATION, "Reading DBSSL Args :: " + fileLocation);
        String ssl_arg = "";        
        
        if (null != fileLocation)
        {
            File DSFile = new File(fileLocation);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();           
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();     
            Document doc = dBuilder.parse(DSFile);
            doc.getDocumentElement().normalize();

            // JDBC driver params
            Node rootNode = doc.getElementsByTagName("jdbc-driver-params").item(0);
            if (rootNode.getNodeType() == Node.ELEMENT_NODE) 
            {              

                Element rootElement = (Element) rootNode;              

                // JDBC driver params - properties
                Node propertiesNode = rootElement.getElementsByTagName("properties").item(0);

                if (propertiesNode.getNodeType() == Node.ELEMENT_NODE) 
                {
                    Element propertiesElement = (Element) propertiesNode;

                    NodeList propertyNodeList = propertiesElement.getElementsByTagName("property");

                    for (int x = 0; x < propertyNodeList.getLength(); x++)
                    {

                        Node property = propertyNodeList.item(x);                        
                        Element propertyElement = (Element) property;

                        // property name
                        String nameNodeData = propertyElement.getElementsByTagName("name").item(0).getTextContent();

                        // property value
                        String valueNodeData = propertyElement.getElementsByTagName("value").item(0).getTextContent();

                        if (nameNodeData.contains("javax.net.ssl.trustStore"))
                        {
                            ssl_arg = ssl_arg + " -D" + nameNodeData + "=" + valueNodeData;
                        }
                    } // end of property list loop

                } // end of properties node

            } // end of root node(jdbc-driver-params)
        }
        logger.log(ODLLevel.NOTIFICATION, "Reading DBSSL Args Ends. Returning " + ssl_arg);
        return ssl_arg;
    }
    
    // Builds the path of the RAC member datasource file from the first entry of the data-source-list
    private static String getRACFileLocation(String DSName, String partFileName) throws Exception
    {
        logger.log(ODLLevel.NOTIFICATION, "Reading RAC file location");
        String racFileLocation = null;
        // Returns null when isRACDB found no data-source-list; the substring steps below expect
        // dataSourceName to be a prefix of the first member name.
        if(null != dataSrcRACList)
        {
            // Builds the member file name from the part of DSName between the prefix and -jdbc.xml
            // plus the first member name minus the data source name. For example, DSName
            // opss-2-jdbc.xml, dataSourceName opssDS and list opssDS-rac0,opssDS-rac1 give -2 and
            // -rac0, hence opss-2-rac0-jdbc.xml.
            String embeddedStr = DSName.substring(partFileName.length(), DSName.indexOf("-jdbc.xml"));
            String dataSrcArr[] = dataSrcRACList.split(",");

            if(null != dataSrcArr && dataSrcArr.length > 0)
            {
                String racdsName = dataSrcArr[0];
                String racEmbededName = racdsName.substring(dataSourceName.length());

                String racFileName = partFileName + embeddedStr + racEmbededName + "-jdbc.xml";
                // Uses the static domainHome, set earlier by discoverProperties or
                // discoverSchemaDetails.
                racFileLocation = domainHome + File.separator + "config" + File.separator + "jdbc" 
                                        + File.separator + racFileName;

            }
        }
        logger.log(ODLLevel.NOTIFICATION, "Reading RAC file location ends. returning path :: " +  racFileLocation);
        return racFileLocation;
    }
}
