/*
 * Sets up two MDS instances over the root namespace "/": one on a database store and one on a file
 * store under the staging directory's md2 folder. It then moves documents between them.
 * importMDSData copies files into the database, exportMDSData writes database documents out to
 * files, and deleteMDSData removes paths from the database. Each transfer returns the absolute
 * names that succeeded and then releases both named instances. isMDSFileExist answers path lookups
 * from a set of document references that putModelsInCache fills once, by querying the database
 * store for a root element and namespace.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;
import oracle.mds.transfer.MDSTransfer;
import oracle.mds.transfer.TransferType;
import oracle.mds.transfer.TransferUnitList;
import oracle.mds.transfer.TransferUnitResult;

public class MDSUtil {

	private String rootDir;
	/**
	 * Kept after construction because putModelsInCache looks the database instance up again with
	 * this config.
	 */
	private MDSConfig dbConfig = null;
	private MDSConfig fileConfig = null;
	/**
	 * Registration name of the database-backed instance; the file-backed one is registered as
	 * "metadata", and both names are released after each transfer.
	 */
	private static final String mdsInstanceName = "TEST_Metadata";
	private MDSInstance dbInstance;
	private MDSInstance fileInstance;
	private static String msg = "";
	private static Logger m_logger = null;
	/**
	 * Absolute references found by the first putModelsInCache query; once it is non-empty it is
	 * never refilled for this object.
	 */
	private Set<String> mdsFileSet = new HashSet<String>();

	public MDSUtil(String userName, String password,
			String jdbcConnectionString, String applicationName,
			String stagingDir, Logger logger) throws OIMUpgradeException {

		rootDir = stagingDir;
		this.m_logger = logger;

		try {

			MetadataStore dbMetadataStore = new DBMetadataStore(userName,
					password, jdbcConnectionString, applicationName);

			// The file store is rooted at stagingDir/md2, so a document path like /db/x.xml maps
			// to stagingDir/md2/db/x.xml.
			MetadataStore fileMetaDatastore = new FileMetadataStore(new File(
					rootDir, "md2").getAbsolutePath());

			NamespaceConfig dbNamespaceConfig = new NamespaceConfig(
					Namespace.create("/"), dbMetadataStore);

			NamespaceConfig fileNamespaceConfig = new NamespaceConfig(
					Namespace.create("/"), fileMetaDatastore);

			// Each PConfig maps the single namespace "/" to one store, so every document path
			// resolves wholly to the database or wholly to the file store.
			PConfig persistenceConfig = new PConfig(
					new NamespaceConfig[] { dbNamespaceConfig });

			PConfig targetPersistenceConfig = new PConfig(
					new NamespaceConfig[] { fileNamespaceConfig });
			dbConfig = new MDSConfig(null, persistenceConfig, null);
			fileConfig = new MDSConfig(null, targetPersistenceConfig, null);
			dbInstance = MDSInstance.getOrCreateInstance(mdsInstanceName,
					dbConfig, true);
			fileInstance = MDSInstance.getOrCreateInstance("metadata",
					fileConfig, true);

		} catch (MDSException e) {
			 msg = "Error in initializing MDS Util";
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg);
		} catch (Exception e) {
			 msg = "Error in initializing MDS Util";
			WriteLog.write(m_logger, e);
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}
	}

	/**
	 * Builds the transfer list from the file instance for the given paths and imports them into
	 * the database instance.
	 */
	public ArrayList<String> importMDSData(ArrayList<String> listOfFiles)
			throws OIMUpgradeException {
		List<TransferUnitResult> listOfFilesProcessed = new ArrayList<TransferUnitResult>();
		try {
			TransferUnitList tul = TransferUnitList.create(fileInstance,
					listOfFiles, null, true, true);
			MDSTransfer transferInstance = MDSTransfer.getInstance(fileInstance);
			listOfFilesProcessed = transferInstance.transfer(dbInstance, tul,
					TransferType.IMPORT, true);

			// Both named instances are released only after a transfer returns; if transfer throws,
			// the catch rethrows before reaching these calls.
			MDSInstance.releaseInstance("metadata");
			MDSInstance.releaseInstance(mdsInstanceName);
		} catch (MDSException e) {
			msg = "Error in importing MDS files";
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}
		return getListOfProcessedFiles(listOfFilesProcessed);
	}

	/**
	 * The list is built from, and the delete transfer is sent to, the same database instance.
	 */
	public ArrayList<String> deleteMDSData(ArrayList<String> listOfFiles)
			throws OIMUpgradeException {
		List<TransferUnitResult> listOfFilesProcessed = new ArrayList<TransferUnitResult>();
		try {
			TransferUnitList tul = TransferUnitList.create(dbInstance,
					listOfFiles, null, true, true);
			MDSTransfer transferInstance = MDSTransfer.getInstance(dbInstance);
			listOfFilesProcessed = transferInstance.transfer(dbInstance, tul,
					TransferType.DELETE, true);

			MDSInstance.releaseInstance("metadata");
			MDSInstance.releaseInstance(mdsInstanceName);
		} catch (MDSException e) {
			msg = "Error in deleting MDS files";
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}
		return getListOfProcessedFiles(listOfFilesProcessed);
	}

	/**
	 * Mirrors importMDSData: paths listed from the database instance are written into the file
	 * store under stagingDir/md2.
	 */
	public ArrayList<String> exportMDSData(ArrayList<String> listOfFiles)throws OIMUpgradeException {
		List<TransferUnitResult> listOfFilesProcessed = new ArrayList<TransferUnitResult>();
		try {
			TransferUnitList tul = TransferUnitList.create(dbInstance,listOfFiles, null, true, true);
			MDSTransfer transferInstance = MDSTransfer.getInstance(dbInstance);
			listOfFilesProcessed = transferInstance.transfer(fileInstance, tul,TransferType.EXPORT, true);
			MDSInstance.releaseInstance("metadata");
			MDSInstance.releaseInstance(mdsInstanceName);

		} catch (MDSException e) {
			msg = "Error in exporting MDS files";
			WriteLog.write(m_logger, e);			
			throw new OIMUpgradeException(msg, e);
		}
		return getListOfProcessedFiles(listOfFilesProcessed);
	}

	/**
	 * Takes only the first succeeded entry of each result, e.g. succeeded lists [a], [], [b, c]
	 * give [a, b]; results with an empty succeeded list add nothing.
	 */
	private ArrayList<String> getListOfProcessedFiles(
			List<TransferUnitResult> aTransferResultList) {
		ArrayList<String> listOfFiles = new ArrayList<String>();
		TransferUnitResult aTransferUnitResult = null;
		for (int x = 0; x < aTransferResultList.size(); x++) {
			aTransferUnitResult = aTransferResultList.get(x);
			if (aTransferUnitResult.getSucceededList().size() > 0) {
				listOfFiles.add(aTransferUnitResult
						.getSucceededList().get(0).getAbsoluteName());
			}
		}
		return listOfFiles;
	}


	/**
	 * Runs the query only while the cache is empty, so the rootTag and nameSpace of the first call
	 * decide the set used by all later isMDSFileExist calls on this object.
	 */
	private void putModelsInCache(String rootTag,String nameSpace){
		if(!mdsFileSet.isEmpty()){
			return ;
		}

		MDSInstance tempMDSInstance = null;
		try {
			// Looked up again with dbConfig so the query has an instance even after a transfer
			// method released this name.
			tempMDSInstance = MDSInstance.getOrCreateInstance(mdsInstanceName, dbConfig, true);
		} catch (MDSConfigurationException e) {
			WriteLog.write(m_logger, e);
			WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "error occured in fetching mds files");
		}
		// A namespace or root tag that is null, empty or "*" is passed to QueryItem as null.
		QueryItem tag = new QueryItem(((nameSpace != null && !"".equals(nameSpace) && !"*".equals(nameSpace)) ? nameSpace : null),((rootTag != null && !"".equals(rootTag) && !"*".equals(rootTag)) ? rootTag : null)) ;
		ElementCondition elementcondition = ConditionFactory.createElementCondition(tag);

		NameCondition filecondition = ConditionFactory.createNameCondition("/", "%", true);

		// A document is returned only if it meets both the name condition on "/" and the
		// root-element condition.
		Condition condition =  filecondition.and(elementcondition);

		// retrieves metadata objects of the class that defines the given root element and namespace
		DocumentQuery docQuery = QueryFactory.createDocumentQuery(tempMDSInstance, condition);

		Iterator<DocumentResult> results = docQuery.execute();

		while(results.hasNext()){
			DocumentResult er = results.next();
			// Stores the absolute reference, the same form that isMDSFileExist compares its
			// argument against.
			mdsFileSet.add(er.getMOName().getMDSReference().getAbsoluteReference());
		}
	}
	
	/**
	 * True only when completeMDSFilePath exactly equals a cached absolute reference; the second
	 * INFO line prints the whole cache.
	 */
	public Boolean isMDSFileExist(String completeMDSFilePath,String rootTag,String nameSpace) {
		putModelsInCache(rootTag,nameSpace);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "verifying mdsfile present in  "+completeMDSFilePath);		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "verifying mdsfile present in  "+mdsFileSet);
		return mdsFileSet.contains(completeMDSFilePath)?Boolean.TRUE:Boolean.FALSE;
	}

}
