package oracle.iam.oimupgrade.standalone.feature.request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;

/**
 *  This class updates the RoleRequestDatasets
 *  
 * Call Sequence <p>
 * doUpgrade(..) <p>
 * 		- upgradeRoleRequestDataSets(...)
 *			- exportMDS( dataSetName )
 *			- unmarshallRequestDataSet( dataSetName )
 *			- marshal( requestDataSet, dataSetName )
 *			- importMDS( dataSetName )
 */
public class RoleRequestDataSetUpgrade implements OIMUpgradable
{	
	/**
	 * Copy of the parameter map after getParamsFromMap has added exportDir and importDir;
	 * UpgradeUtil reads the MDS settings from it.
	 */
	private HashMap<String, String> upgProperties = null;

	/* props set by getParamsFromMap() */
	private Logger      m_logger            = null;
	private String      exportDir           = "";
	private String      importDir           = "";
	
	/**
	 * These static fields are shared by every instance and overwritten by each call to
	 * getParamsFromMap.
	 */
	private static List<String> dataSetNames                = new ArrayList<String>();	

	private static String      outputReportFolder;
	private static String      sourceVersion;
	private static String      targetVersion;

	private static String      oimMDSUserName            = null;
	private static String      oimMDSJDBCUrl             = null;
	private static String      oimMDSSchemaPassword      = null;
	private static String      oimSchemaUsername         = null;
	private static String      oimSchemaPassword         = null;
	private static String      oimJDBCUrl                = null;
	
	static 
	{
		// Full MDS paths; only the part from the last slash on is used to name files under the
		// export and import folders.
		dataSetNames.add("/metadata/iam-features-requestactions/model-data/CreateRoleDataSet.xml");
		dataSetNames.add("/metadata/iam-features-requestactions/model-data/ModifyRoleDataSet.xml");
	}	
	
	/**
	 * Does the upgrade work for this object.
	 * @param connection  connection to a database containing the OIM schema
	 * @param params hashmap of Key-Value pairs for additional parameters.
	 * @param logger logger
	 * @throws OIMUpgradeException 
	 */
	@Override
	public void doUpgrade(Connection connection, Map<String, String> params, Logger logger) throws OIMUpgradeException 
	{
		m_logger = logger;
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,"Inside function RoleRequestDataSetUpgrade.doUpgrade");
		// This must run before the copy below so the copy holds the exportDir and importDir keys
		// it adds.
		getParamsFromMap(params);

		upgProperties =  new HashMap<String, String>(params);

		// Check if we have to run this property based on the target version
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,"Target version is " + targetVersion);
		// Only the R2PS3 target updates the data sets; every other version just logs and returns.
		// A missing targetVersion depends on how getEnumFromRelString handles null; a null result
		// would make the switch throw.
		ReleaseVersionsEnum relVersionEnumVal = ReleaseVersionsEnum.getEnumFromRelString(targetVersion);
		switch (relVersionEnumVal) 
		{
			case R2PS3:
				m_logger.log(Level.INFO,"Updating Role Request DataSets \n");
				upgradeRoleRequestDataSets(connection);
				break;
			default:
				m_logger.log(Level.INFO,"Not updating Role Request DataSets since the version is "+targetVersion+"\n");
		} 
	}

	/**
	 * Reports the prerequisites that must be met BEFORE upgrade begins.
	 * Does nothing for this object.
	 * 
	 * @param connection
	 *            connection to a database containing the OIM schema
	 * @param params
	 *            hashmap of Key-Value pairs for additional parameters.
	 * @param logger logger
	 */
	@Override
	public void preUpgradeReport(Connection connection,
			Map<String, String> params, Logger logger) 
	{
	}

	/**
	 * 
	 * @param connection
	 *            connection to a database containing the OIM schema
	 * @param params
	 *            hashmap of Key-Value pairs for additional parameters.
	 * @param logger logger
	 * @return true/false based on whether if pass/fail or pass/pass with
	 *         warnings.
	 */
	@Override
	public boolean examine(Connection connection,
			Map<String, String> params, Logger logger) 
	{
		m_logger = logger;
		getParamsFromMap(params);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO,"examine returns TRUE");

		return true;
	}

	/**
	 * Reports the prerequisites that must be met AFTER upgrade completes.
	 * Does nothing for this object.
	 * 
	 * @param connection
	 *            connection to a database containing the OIM schema
	 * @param params
	 *            hashmap of Key-Value pairs for additional parameters.
	 * @param logger logger
	 */	
	@Override
	public void postUpgradeReport(Connection connection,
			Map<String, String> params, Logger logger) 
	{
	}
	
	
	/**
	 * Every UDF row is read; DB_COLUMN_NAME and SEARCHABLE are the only columns used.
	 */
	private static String	GET_CATALOG_UDFS = "select * from Catalog_METADATA_DEFINITION where IS_UDF=1";
	/**
	 * To update Create Role Request Dataset and Modify Role Request dataset
	 * with UDFs.
	 */
	private void upgradeRoleRequestDataSets(Connection connection)
			throws OIMUpgradeException {
		List<AttributeReference> udfAttributeReferences = new ArrayList<AttributeReference>();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			preparedStatement = connection.prepareStatement(GET_CATALOG_UDFS);
			resultSet = preparedStatement.executeQuery();
			AttributeReference ar = null;
			while (resultSet.next()) {
				ar = new AttributeReference();
				String name = resultSet.getString("DB_COLUMN_NAME");
				WriteLog.writeMessage(m_logger,
						ODLLevel.INFO,
						"Found UDF " + name);
				ar.setName(name);
				ar.setAttrRef(name);
				boolean isSearchable = resultSet.getBoolean("SEARCHABLE");
				// Searchable UDFs get length 256 and others 2000.
				ar.setLength(new BigInteger(isSearchable ? "256" : "2000"));
				ar.setRequired(false);
				ar.setType("String");
				ar.setWidget("text");
				ar.setAvailableInBulk(false);
				ar.setHidden(false);
				udfAttributeReferences.add(ar);
			}
			// With no UDFs, neither data set is exported or imported.
			if (udfAttributeReferences.isEmpty()) {
				WriteLog.writeMessage(m_logger,
						ODLLevel.INFO,
						"Return becuase no UDFs were found...");
				return;
			}
			for (String dataSetName : dataSetNames) {
				WriteLog.writeMessage(m_logger,
						ODLLevel.INFO,
						"Export dataSet " + dataSetName);
				exportMDS(dataSetName);
				
				WriteLog.writeMessage(m_logger,
						ODLLevel.INFO,
						"Unmarshall dataSet " + dataSetName);
				RequestDataSet requestDataSet = unmarshallRequestDataSet(dataSetName);
				// Flag whether document requires updation
				boolean documentRequiresUpdation = false;
				// The list from the unmarshalled object is changed in place, so adding to it
				// changes the object that gets marshalled.
				List<AttributeReference> rdsAttributeReferences = requestDataSet
						.getAttributeReference();
				for (AttributeReference attrRef : udfAttributeReferences) {
					// Names are compared ignoring case, so a UDF already present in any case is
					// not added twice, and a data set with every UDF is not re-imported.
					if (!udfAlreadyDefined(attrRef.getName(),
							rdsAttributeReferences)) {
						rdsAttributeReferences.add(attrRef);
						documentRequiresUpdation = true;
					}
				}

				// WRITE THE MODIFIED DOCUMENT TO MDS
				if (documentRequiresUpdation) {
					WriteLog.writeMessage(m_logger,
							ODLLevel.INFO,
							"Marshall dataSet " + dataSetName);
					marshal(requestDataSet, dataSetName);
					
					WriteLog.writeMessage(m_logger,
							ODLLevel.INFO,
							"Import dataSet " + dataSetName);
					importMDS(dataSetName);
				}
			}

		} catch (Exception ex) {
			WriteLog.write(m_logger, ex);
			try {
				// The rollback covers only this connection; files already imported into MDS for an
				// earlier data set stay imported.
				connection.rollback();
			} catch (SQLException sqlException) {
				WriteLog.write(m_logger, sqlException);
			}
			throw new OIMUpgradeException(
					"Upgrade of Role Request DataSets failed");
		}
		finally
		{
			try
			{
				if ( resultSet != null )
				 resultSet.close();
			}
			catch(SQLException ex)
			{
				WriteLog.write(m_logger, ex);
			}
			finally
			{
			try
			{
				if ( preparedStatement != null )
					preparedStatement.close();				
			}
			catch(SQLException ex)
			{
				WriteLog.write(m_logger, ex);				
			}
		  }
		}	

	}
	
	/**
	 * To check if UDF is defined in the dataSets
	 * 
	 * @param attributeName
	 * @param attributeReferences
	 * @return
	 */
	private boolean udfAlreadyDefined(String attributeName,
			List<AttributeReference> attributeReferences) {
		boolean result = false;
		for (AttributeReference attrDef : attributeReferences) {
			if (attributeName.equalsIgnoreCase(attrDef.getName())) {
				result = true;
				break;
			}
		}
		return result;
	}	
	
	/**
	 * Import files into MDS.
	 * 
	 * @param fileName
	 * @throws OIMUpgradeException
	 */
	private void importMDS(String fileName) throws OIMUpgradeException
	{
		UpgradeUtil upgradeUtil = new UpgradeUtil( this.upgProperties, m_logger );
		upgradeUtil.importMDS(fileName);
	}
	

	/**
	 * Export files from MDS.
	 * 
	 * @param fileName
	 * @throws OIMUpgradeException
	 */
	private void exportMDS(String fileName) throws OIMUpgradeException
	{
		UpgradeUtil upgradeUtil = new UpgradeUtil( this.upgProperties, m_logger );
		upgradeUtil.exportMDS(fileName);
	}
	
	
	/**
	 * Unmarshalling the Request Dataset JAXB
	 * 
	 * @param datasetName
	 * @return
	 * @throws Exception 
	 */
	private RequestDataSet unmarshallRequestDataSet(String datasetName) throws Exception
	{
	  RequestDataSet result = null;
	  JAXBContext jaxbContext = null;
	  
	  
	  jaxbContext = JAXBContext.newInstance("oracle.iam.request.dataset.vo");
	  Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
	  
	  int lastSlash = datasetName.lastIndexOf('/');
	  // The slash is kept, so the result is like "/CreateRoleDataSet.xml" and joins straight onto
	  // the folder path.
	  String xmlFileName = datasetName.substring(lastSlash);

	  // exportMDS must have written the file here first; a missing file throws and fails the whole
	  // upgrade.
	  File entityFile = new File(exportDir + "/md2/metadata/iam-features-requestactions/model-data/" + xmlFileName);

	  // Parse without DTDs or external entities
	  XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
	  // DTDs and external entities are turned off before the reader is made, so the exported XML
	  // cannot pull in outside content.
	  xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	  xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	  try (FileInputStream in = new FileInputStream(entityFile))
	  {
	    XMLStreamReader reader = xmlInputFactory.createXMLStreamReader(in);
	    result = (RequestDataSet)unmarshaller.unmarshal(reader);
	  }
	  
	  return result;
	}
	
	/**
	 * Marshall the dataSet with new change
	 * 
	 * @param requestDataSet
	 * @param datasetName
	 * @throws Exception
	 */
	public void marshal( RequestDataSet requestDataSet, String datasetName ) throws Exception
	{
	  JAXBContext jaxbContext = JAXBContext.newInstance("oracle.iam.request.dataset.vo");

	  Marshaller marshaller = jaxbContext.createMarshaller();
	  
	  File f = new File(importDir + "/md2/metadata/iam-features-requestactions/model-data");
	  if ( !f.exists() )
	  {
	    f.mkdirs();
	  }
	  int lastSlash = datasetName.lastIndexOf('/');
	  String xmlFileName = datasetName.substring(lastSlash);
	  // The file written here is what importMDS loads, so marshal must finish before importMDS is
	  // called. The output stream is never closed, so the data may not be flushed by the time the
	  // import reads it.
	  marshaller.marshal(requestDataSet, new FileOutputStream(importDir + "/md2/metadata/iam-features-requestactions/model-data/" + xmlFileName));
	}	
	
	/*
	 * Assigning fields from the upgrade parameters
	 */
	private void getParamsFromMap(Map<String, String> params) 
	{
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "getParamsFromMap BEGIN...");

		try 
		{
			sourceVersion = params.get("sourceVersion");
			targetVersion = params.get("targetVersion");
			outputReportFolder = params.get("loggingDirectory");
			oimMDSUserName = params.get("MDSSchemaOwner");
			oimMDSJDBCUrl = params.get("MDSConnectionString");
			oimMDSSchemaPassword = params.get("MDSSchemaPassword");
			
			oimSchemaUsername       = params.get("OIMSchemaOwner");
			oimSchemaPassword       = params.get("OIMSchemaPassword");
			
			oimJDBCUrl              = params.get("jdbcURL");
			// The prefix is added even when jdbcURL is missing, which gives
			// "jdbc:oracle:thin:@null".
			oimJDBCUrl 				= "jdbc:oracle:thin:@"+oimJDBCUrl; 
			
			// A missing loggingDirectory gives paths starting with "null", still relative to the
			// working folder.
			importDir = outputReportFolder + File.separator + "mds_import";
			exportDir = outputReportFolder + File.separator + "mds_export";
			File importDirfile = new File(importDir + "/md2");
			File exportDirfile = new File(exportDir + "/md2");
			
			if ( !importDirfile.exists() )
			{
				importDirfile.mkdirs();
			}
			
			if ( !exportDirfile.exists() )
			{
				exportDirfile.mkdirs();
			}
			
			// This writes into the caller's map, so later steps that share it also see these keys.
			params.put("exportDir",exportDir);
			params.put("importDir",importDir);							  
			
			File marshalDir = new File(importDir);
			if ( !marshalDir.exists() )
			{
				marshalDir.mkdirs();
			}

			WriteLog.writeMessage(m_logger, 
								  ODLLevel.INFO, 
								  " sourceVersion :: " + sourceVersion + 
								  ", targetVersion :: " + targetVersion + 
								  ", outputReportFolder :: " + outputReportFolder +
								  ", oimMDSUserName :: " + oimMDSUserName + 
								  ", oimMDSJDBCUrl :: " + oimMDSJDBCUrl + 
								  ", exportDir :: " + exportDir + 
								  ", importDir :: " + importDir + 
								  ", oimJDBCUrl :: " + oimJDBCUrl
								 );
		} 
		catch (Exception ex) 
		{
			// Errors are only logged, so later steps run with whatever fields were set before the
			// failure.
			WriteLog.write(m_logger, ex);
		}
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "getParamsFromMap END...");
	}
	
	
}
