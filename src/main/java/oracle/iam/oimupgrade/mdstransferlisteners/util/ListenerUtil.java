/*
 * Merges each metadata document in an MDS deploy transfer. For each transferred document it loads
 * the source and target copies, picks a merge class by document name from a classpath map file,
 * and writes the merged root into the target document before flushing the target session. init
 * must run first: it sets up the temp directories, the logger and an upgrade manager from a JDBC
 * connection, and that manager fixes the source and target versions handed to every merge. The
 * temp directory, versions and logger are static and shared by all calls, and outcomes for each
 * document go to MDSReport.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.UpgradeManager;
import oracle.iam.oimupgrade.onehop.UpgradeManagerFactory;
import oracle.iam.oimupgrade.onehop.UpgradeManagerFactory.UpgradeMode;
import oracle.mds.core.ConcurrentMOChangeException;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.ValidationException;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.transfer.TransferContext;
import oracle.mds.transfer.TransferUnit;
import oracle.mds.transfer.TransferUnitList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ListenerUtil {
	/**
	 * Stays empty until initDir runs, so without init the merge parameters become
	 * separator-prefixed bare names such as "/sourceDir".
	 */
	static String TEMPDIR = "";
	static String SOURCEDIR = "sourceDir";
	static String TARGETDIR = "targetDir";
	static String MERGEDIR = "mergeDir";
	String DELTADIR = "";
	static String sourceVersion = "";
	static String targetVersion = "";
	static Logger logger = null;
	/**
	 * Null means init has not yet succeeded, and init resets it to null on failure, so a later
	 * init call tries again.
	 */
	static UpgradeManager upgradeManager = null;
	//Constants
	public static final String OIM_OPERATIONS_DB_JNDI_NAME = "jdbc/operationsDB";
	
	/**
	 * Runs only while upgradeManager is null, so once it succeeds, further calls do nothing.
	 */
	public static void init(){
			if(upgradeManager==null){
				boolean schemaUpgraded= false;
				initLogger();
				initDir();
				//Get the Schema Version and create the upgrade Manager
				logger.log(ODLLevel.INFO,"ListenerUtil init() starts");
				HashMap<String, String> propertiesMap = new HashMap<String, String>();
				// The home is the parent of the XLHOME directory: for "/u01/oim/server" it is
				// "/u01/oim", and the metadata location becomes
				// "/u01/oim/server/upgrade/UpgradeMetadata.xml".
				String oimHome = new File(CommonUtil.getXLHOME()).getParentFile().getAbsolutePath();
				propertiesMap.put("oimHome",oimHome);
				logger.log(ODLLevel.INFO,"%%%%%OIM HOME%%%",oimHome);
				propertiesMap.put("metadataLocation",oimHome+"/server/upgrade/UpgradeMetadata.xml");
				propertiesMap.put("serverType","wls");
				Connection conn = getConnection();
		
		
		
				if(null!=conn){
					try{
						// The connecting database user name is used as the schema name.
						String schemaName= conn.getMetaData().getUserName();
						logger.log(ODLLevel.INFO,"%%%%%SCHEMA NAME%%%",schemaName);
						
						propertiesMap.put("oimSchemaName",schemaName);
						//Create and initialize the upgrade Manager
						upgradeManager = UpgradeManagerFactory.getManager(UpgradeMode.MiddleTier);
						upgradeManager.init(conn, propertiesMap, logger,null);
						
						// Get the Source Version from Schema
						sourceVersion = upgradeManager.getOIMBaseVersion(UpgradeMode.MiddleTier);
					
						logger.log(ODLLevel.INFO,"*******************************************");
						logger.log(ODLLevel.INFO,"SOURCE VERSION : " + sourceVersion);
						logger.log(ODLLevel.INFO,"*******************************************");
					
						//Get the Target Version from the Source Version 
						targetVersion = upgradeManager.getTargetVersion();
						logger.log(ODLLevel.INFO,"*******************************************");
						logger.log(ODLLevel.INFO,"TARGET VERSION : " + targetVersion);
						logger.log(ODLLevel.INFO,"*******************************************");
					
						// Get the Schema Version to Check the schema is upgraded Succesfully
						if(targetVersion.equals(upgradeManager.getOIMBaseVersion(UpgradeMode.Schema))){
							schemaUpgraded =true;
							logger.log(ODLLevel.INFO,"*******************************************");
							logger.log(ODLLevel.INFO,"Schema is Upgraded");
							logger.log(ODLLevel.INFO,"*******************************************");
						}else{
							logger.severe("Schema is not Upgraded. MDS Patching can not be performed.\nBefore OIM server restart make sure OIM schema is upgraded successfully using PSA or UA as appropriate.");
							logger.log(ODLLevel.INFO,"*******************************************");
							logger.log(ODLLevel.INFO,"Schema is not Upgraded. MDS Patching can not be performed");
							logger.log(ODLLevel.INFO,"*******************************************");
							System.exit(1);
						}
					}catch(Exception e){
						logger.severe("Failed to initialize Upgrade Manager\nMDS Patching can not be performed\nPlease update the metadadta manually as per given post patching steps");
						e.printStackTrace();
						upgradeManager = null;
					}finally{
						
						try{
							// Close errors are ignored; System.exit in the try skips this block.
							conn.close();
						}catch(Exception e){
					 	//do nothing
						}
					}
				}else{
					// No manager is created here, so the versions stay empty and init will try
					// again on the next call.
					logger.log(ODLLevel.INFO,"connection obtained is NULL\nMDS Patching can not be performed\nPlease update the metadadta manually as per given post patching steps");
					System.out.println("connection obtained is NULL");
				}
			logger.log(ODLLevel.INFO,"ListenerUtil init() ends");
		}
	}

	/**
	 * Existing directories are left as they are, and the result of mkdirs is not checked.
	 */
	public static void initDir(){
		TEMPDIR = CommonUtil.getTempDir();
		
		File sourceDir = new File(TEMPDIR+"/"+SOURCEDIR);
		if(!sourceDir.exists()){
			sourceDir.mkdirs();
		}
		
		File targetDir = new File(TEMPDIR+"/"+TARGETDIR);
		if(!targetDir.exists()){
			targetDir.mkdirs();
		}
		
		File mergeDir = new File(TEMPDIR+"/"+MERGEDIR);
		if(!mergeDir.exists()){
			mergeDir.mkdirs();
		}
	}
	
	
	
	/**
	 * Works only for "deploy" transfers, and only while the MDSLISTENER_DISABLED system property
	 * is unset (any value disables it); the report is still written for every call.
	 */
	public static void postOperation(TransferContext transferContext,
			TransferUnitList transferUnitList, List transferUnitResultList) {
		// The logger can still be null if init never ran.
		if(null == logger){
			initLogger();	
		}
		
		// One map serves all documents: the six keys are rewritten before each merge, while any
		// other entries stay from earlier documents.
		HashMap<String, String> upgParams = new HashMap<String, String>();

		if(transferContext.getTransferType().toString().equals("deploy") && System.getProperty("MDSLISTENER_DISABLED") == null){
			System.out.println("Inside  Listener");
			MDSSession sourceMDSSession = transferContext.getSourceMDSSession();
			MDSSession targetMDSSession = transferContext.getTargetMDSSession();

			// Only names in this list are merged; every other name is recorded as not processed.
			List<String> listofExcludedDocuments = CommonUtil.getExludedDcoument(transferUnitResultList);
			
			for (Iterator iterator = transferUnitList.iterator(); iterator
					.hasNext();) {
				TransferUnit tu = (TransferUnit) iterator.next();
				DocumentName docname = tu.getDocumentName();

				String name = docname.getAbsoluteName();
				if(listofExcludedDocuments.contains(name)){
					logger.log(ODLLevel.INFO,"Processing metadata :"+ name);
				// get metadata document from MDSSession
				MetadataObject sourceMO = null;
				MetadataObject targetMO = null;
				InputStream is = null;
				DocumentBuilder db = null;
				Document mergeClassMapInfoDoc = null;
				try {
					// Mutable objects are used so that changes to the target document are
					// persisted by the later flushChanges call.
					sourceMO = sourceMDSSession
							.getMutableMO(sourceMDSSession.getMOReference(name));
					targetMO = targetMDSSession
					.getMutableMO(targetMDSSession.getMOReference(name));
					db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();

					is = ListenerUtil.class.getClassLoader()
							.getResourceAsStream(
									"metadata/mds-metadata-mergeclass-map.xml");
					// The map file is parsed again for each document. A missing resource makes
					// parse throw, and an exception at any step leaves the later values (target
					// object, map document) null.
					mergeClassMapInfoDoc = db.parse(is);

				} catch (UnsupportedUpdateException e1) {
					e1.printStackTrace();
				} catch (MetadataNotFoundException e) {
					e.printStackTrace();

				} catch (ReferenceException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				Document sourceDoc = null;
				Document targetDoc = null;
				Map<String, String> mergeClassMap = null;
				MDSMergable mergeClassInstance = null;
				if (null != sourceMO) {
					sourceDoc = sourceMO.getDocument();
				}
				if (null != targetMO) {
					targetDoc = targetMO.getDocument();
				}
				try {
					// Any failure here, including a null map document, is recorded as a missing
					// merge class rather than as a merge failure.
					mergeClassMap = CommonUtil
							.readmetadataMergeClassMap(mergeClassMapInfoDoc);
					String mergeClassName = mergeClassMap.get(name);
					if (null != mergeClassName){
						System.out.println("Merge Class Name :"+mergeClassName);
						logger.log(ODLLevel.INFO,"Merge Class for the Entity :"+ mergeClassName);
					}else{
						System.out.println("Merge Class Name Not Found :"+name);
						logger.log(ODLLevel.INFO,"Merge Class for the Entity :" + name +" is not defined in the map file");
					}
					// Called even when no class name was found, so that case ends up in the catch
					// below.
					mergeClassInstance = CommonUtil
					.getMergeClass(mergeClassName);

				} catch (Exception e) {
					e.printStackTrace();
					logger.log(ODLLevel.ERROR,"Problem in getting the instance of the merge class");
					MDSReport.registerMissingMergeClasses(name,e);
				}

				
				
				intitializeUpgradeParams(upgParams);
				Document mergedDoc = null;
				boolean ismergingSuccessful = false;
				boolean isMetaDataUpdateSuccessful = false;
				// With both copies the document is merged; with only the source it is treated as a
				// fresh install; with neither, or only the target, nothing is recorded.
				if (null != targetDoc && null != sourceDoc) {
						logger.log(ODLLevel.INFO,"Processing metadata :"+ name);
					if (null != mergeClassInstance) {
						try {
							mergedDoc = mergeClassInstance.doMerge(
									sourceDoc, targetDoc, name,
									upgParams, logger);
						} catch (OIMUpgradeException e) {
							logger.log(ODLLevel.ERROR, " Error in Updating the metadata" + name);
							MDSReport.registerException(name,e);
							try {
								MDSReport.marshalReport();
							} catch (Exception e1) {
								e1.printStackTrace();
								logger.log(ODLLevel.ERROR,"Error in generating MDS Report");

							}
						}catch(Exception e){
							logger.log(ODLLevel.ERROR, " Error in Updating the metadata" + name);
							MDSReport.registerException(name,e);
							try {
								MDSReport.marshalReport();
							} catch (Exception e1) {
								e1.printStackTrace();
								logger.log(ODLLevel.ERROR,"Error in generating MDS Report");

							}
						}
					}else{
						logger.log(ODLLevel.INFO," Upgrade currently does not support upgrade of the entity"+name);
					}
					// With no merge result the target's own root is used, so the replacement below
					// leaves the content unchanged.
					if(null == mergedDoc){
						mergedDoc = targetDoc;
					}

					ismergingSuccessful = true;

					try {
						Element newChild = mergedDoc
								.getDocumentElement();
						
						// A deep import is needed because the merged root may belong to another
						// Document; replacing the root in place lets the mutable target object
						// carry the change.
						Node importedNode = targetDoc.importNode(newChild, true);
						
						targetDoc
								.replaceChild(
										importedNode,
										targetDoc.getDocumentElement());
						isMetaDataUpdateSuccessful = true;
					} catch (Exception e) {
						logger.log(ODLLevel.ERROR, "Problem in updating the target Document for :" +name);
						e.printStackTrace();
						MDSReport.registerException(name,e);
					}

		

				// Success depends only on the root replacement, so a document whose merge threw
				// can appear both in the failure map and in the success list.
				if(isMetaDataUpdateSuccessful){
					MDSReport.registerSuccess(name);
				}
						
		}else if((sourceDoc != null) && (targetDoc == null)){
			// Reassigning the local variable does not change the target session.
			logger.log(ODLLevel.INFO,"Fresh Install: replacing targetDoc with sourceDoc");
			targetDoc = sourceDoc;
			MDSReport.registerNotProcessed(name);
		}
				}else{
					MDSReport.registerNotProcessed(name);
			    }
					try {
						// Flushes after every document, including unprocessed ones; flush errors
						// are only printed and the loop goes on.
						targetMDSSession.flushChanges();
					} catch (ValidationException e) {
						e.printStackTrace();
					} catch (MDSIOException e) {
						e.printStackTrace();
					} catch (ConcurrentMOChangeException e) {
						e.printStackTrace();
					}
				
					
			}
		}
		
	try {
			
			// Rewrites the same report file with all results gathered so far.
			MDSReport.marshalReport();
			
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.log(ODLLevel.ERROR,"Error in generating MDS Report");

		}
		}
		

	private static void initLogger() {
		 logger =Logger.getLogger("oracle.iam.upgrade.mdslistener");
		 // Logged at SEVERE before the level is opened to ALL.
		 logger.severe("MDS Listener Logger Initialized");	
		 logger.setLevel(Level.ALL);
	}


	/**
	 * Sets the six keys the merge classes receive, with paths built from TEMPDIR using the
	 * platform separator.
	 */
	private static void intitializeUpgradeParams(
			HashMap<String, String> upgParams) {
		upgParams.put("tmpDir", TEMPDIR);
		upgParams.put("sourceDir", TEMPDIR+ File.separator + SOURCEDIR);
		upgParams.put("targetDir", TEMPDIR+ File.separator + TARGETDIR);
		upgParams.put("mergeDir", TEMPDIR+ File.separator + MERGEDIR);
		upgParams.put("sourceVersion", sourceVersion);
		upgParams.put("targetVersion", targetVersion);
		
	}
	/**
	 * Looks the data source up through JNDI and returns null on any failure; the caller owns the
	 * connection and must close it.
	 */
	private static Connection getConnection(){
		logger.log(ODLLevel.INFO,"Inside method getConnection");
		Connection con = null;
		
		InitialContext ic  =null;
		try{
			 ic = new InitialContext();      
			DataSource xlds = (DataSource) ic.lookup (OIM_OPERATIONS_DB_JNDI_NAME);   
			con = xlds.getConnection();      
		}catch(Exception e){
			logger.log(ODLLevel.ERROR,"Problem in getting JDBC connection to OIM Schema");
		}finally{
			if(null != ic){
				try {
					ic.close();
				} catch (NamingException e) {
					e.printStackTrace();
				}
			}
		}
		logger.log(ODLLevel.INFO,"exiting method getConnection");
		return con;
		
	}
}
