/*
 * Upgrades reconciliation configuration for every resource object. doUpgrade checks and prefixes
 * the two JDBC URLs, copies the profile schema into the import directory and imports it into MDS,
 * then calls upgrade. upgrade sets the OIM and MDS connection info and reads the object names. It
 * then drops matching RDX indexes, reconfigures and re-reads each profile, and passes one result
 * entry per object to ReconUpgradeReport. upgrade must create objectNameKeyMap before
 * getAllResourceObjects fills it, and doUpgrade stores upgradePropertiesMap, which upgrade later
 * passes to the report.
 */
package oracle.iam.oimupgrade.standalone.feature.recon;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.exception.ConfigNotFoundException;

/**
 * The Class ReconUpgrade is the entry point for the Recon feature to be
 * upgraded. This class is invoked by the Calling program.
 */
public class ReconUpgrade implements OIMUpgradable {

	@Override
	public void doUpgrade(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger)
			throws OIMUpgradeException {
		try {

			// The cast needs the caller to pass a HashMap; any other Map type throws
			// ClassCastException, which the outer catch wraps like any other failure.
			this.upgradePropertiesMap = (HashMap<String, String>) upgradePropertiesMap;

			String jdbcConn = upgradePropertiesMap.get("jdbcURL");
			String mdsConn = upgradePropertiesMap.get("MDSConnectionString");
			// Both URLs are required, so a missing one stops the upgrade before any file, MDS or
			// database work.
			if (jdbcConn == null || mdsConn == null) {
				throw new OIMUpgradeException("Incorrect connection string.");
			}

			// The prefix is added only when it is absent, so "host:1521/svc" becomes
			// "jdbc:oracle:thin:@host:1521/svc" and a full URL is left as it is.
			if (!jdbcConn.startsWith("jdbc:oracle:thin:@")) {
				jdbcConn = "jdbc:oracle:thin:@" + jdbcConn;
			}

			if (!mdsConn.startsWith("jdbc:oracle:thin:@")) {
				mdsConn = "jdbc:oracle:thin:@" + mdsConn;
			}
			// copy profile.xsd to importDir
			try {
				CommonUtil cu = new CommonUtil();
				cu.writeToFileSystemFromClassPath("schema/profile.xsd",
						upgradePropertiesMap.get("importDir"), "md2/file/recon");
				UpgradeUtil upgradeUtil = new UpgradeUtil(
						(HashMap<String, String>) upgradePropertiesMap, logger);
				// The import depends on the schema file that the call above just wrote under
				// importDir.
				upgradeUtil.importMDS("/file/recon/profile.xsd");
			} catch (Exception e) {
				// A failed schema copy or import is only printed, and the profile upgrade below
				// still runs.
				e.printStackTrace();
			}

			upgrade(connection, upgradePropertiesMap.get("OIMSchemaOwner"),
					upgradePropertiesMap.get("OIMSchemaPassword"), jdbcConn,
					upgradePropertiesMap.get("MDSSchemaOwner"),
					upgradePropertiesMap.get("MDSSchemaPassword"),
					mdsConn,
					logger);
		} catch (Throwable e) {
			// Every Throwable is logged and then rethrown wrapped, so callers only ever see
			// OIMUpgradeException.
			WriteLog.write(logger, e);
			throw new OIMUpgradeException(e);
		}
	}

	private HashMap<String, String> objectNameKeyMap = null;
	private HashMap<String, String> upgradePropertiesMap = null;

	private void upgrade(Connection connection, String oimUserName,
			String oimPassword, String oimConnectionUrl, String mdsUserName,
			String mdsPassword, String mdsConnectionURL, Logger logger)
			throws Exception {
		List<String> resourceObjectList;
		List<ReconReportVO> reconObjects = new ArrayList<ReconReportVO>();
		// A new map is made on each run, so keys from an earlier run do not carry over.
		objectNameKeyMap = new HashMap<String, String>();
		// setting connection string
		DBConnectInfo.opDBConnetInfo(oimUserName, oimPassword, oimConnectionUrl);

		// set MDS to read customized MDS
		DBConnectInfo.mdsConnetInfo(mdsUserName, mdsPassword, mdsConnectionURL);
		ToplinkSessionProvider.setConnectInfo(oimUserName, oimPassword, oimConnectionUrl);

		ReconConfigService config = Platform.getService(ReconConfigService.class);
		
		// Object names are read before the indexes are dropped, using the connection the caller
		// passed in.
		resourceObjectList = getAllResourceObjects(connection);
		
		//drop all recon indexes
		dropAllReconIndexes(logger);
		
		for (String resourceObj : resourceObjectList) {
			// The entry is added before configuring, so an object whose configuration fails still
			// shows up in the report.
			ReconReportVO reportVO = new ReconReportVO();
			reportVO.setObjectName(resourceObj);
			reconObjects.add(reportVO);
			try {
				config.configureProfile(resourceObj);
				// A failure in the second try below is recorded with setFailure even when this was
				// set.
				reportVO.setSuccessful(true);
			} catch (Exception e) {
				reportVO.setFailure(e);			
			}
			try {
				Profile profile = config.getProfile(resourceObj);
				populateReportVO(reportVO, profile);
			} catch (ConfigNotFoundException e) {
				// The exception still carries the invalid profile, so the entry gets its names
				// before the failure is recorded.
				populateReportVO(reportVO, e.getInvalidProfile());	
				//since there is error, following reportVO information is not valid.
				reportVO.setFailure(e);				
			} catch (Exception e) {
				reportVO.setFailure(e);			
			}
		}

		ReconUpgradeReport recoReportHandler = new ReconUpgradeReport(logger, upgradePropertiesMap);

		recoReportHandler.compileReport(reconObjects);
	}
	
	/**
	* DB - Drop default recon indexes
	* Note: tech-stack specific method, uses JDBC objects
	*/
	private void dropAllReconIndexes(Logger logger)
	{
	Connection con = null;
	Statement stmt = null;
	Statement stmt1 = null;
	ResultSet rs = null;

	try
	{
	// Two statements are needed: executing a drop on stmt would close rs, which is still being
	// read.
	con = Platform.getNonXADataSource().getConnection();
	stmt = con.createStatement();
	stmt1 = con.createStatement();
	// find all default recon indexes, then drop each one
	rs = stmt.executeQuery("select INDEX_NAME from USER_INDEXES where INDEX_NAME like 'RDX%' and (TABLE_NAME = 'USR' or TABLE_NAME like 'RA/_%' ESCAPE '/' or TABLE_NAME like 'UD/_%' ESCAPE '/' or TABLE_NAME='ACT')");
	while (rs.next())
	{
	StringBuilder sql = new StringBuilder(0);
	String indexName = rs.getString("INDEX_NAME");
	sql.append("Drop Index ").append(indexName);
	try
	{
	stmt1.execute(sql.toString());
	} catch (Exception e)
	{
	// A failed drop is only logged, and the loop goes on to the next index; failures outside this
	// inner try are logged and not rethrown.
	WriteLog.writeMessage(logger, ODLLevel.INFO, "Failed to drop index : " + indexName + " using query: " + sql.toString());
	}
	}
	} catch (Exception e)
	{
	WriteLog.write(logger, e);
	} finally
	{
		// Each resource is closed separately, and close errors are ignored, so one failed close
		// does not keep the others open.
		if (null != rs)
		{
			try
			{
				rs.close();
			} catch (SQLException e)
			{
				// ignore
			}
		}
	
		if (null != stmt)
		{
			try
			{
				stmt.close();
			} catch (SQLException e)
			{
				// ignore
			}
		}
	
		if (null != stmt1)
		{
			try
			{
				stmt1.close();
			} catch (SQLException e)
			{
				// ignore
			}
		}
	
		if (null != con)
		{
			try
			{
				con.close();
			} catch (SQLException e)
			{
				// ignore
			}
		}
	}
	}



	private void populateReportVO(ReconReportVO reportVO, Profile profile) {
		String stagingEntityDefName;
		String stagingTableName;
		// A null profile leaves the entry with only its object name and success or failure state.
		if (null == profile) {
			return;
		}
		reportVO.setProfileName(profile.getName());
		reportVO.setResourceType(profile.getResourceType().toString());
		stagingTableName = profile.getForm().getStagingTableName();
		stagingEntityDefName ="";
		// For example, "UD_X" gives "UD_X.xml"; a null table name keeps the empty string.
		if (null!=stagingTableName){
			stagingEntityDefName = stagingTableName + ".xml";			
		}
		reportVO.setStagingTableName(stagingTableName);
		reportVO.setStagingEntityDefName(stagingEntityDefName);
	}

	/**
	 * Gets the all resource objects.
	 * 
	 * @return the all resource objects
	 * @throws SQLException
	 *             the SQL exception
	 */
	private List<String> getAllResourceObjects(Connection connection)
			throws SQLException {
		List<String> resourceObjectList = new ArrayList<String>();
		Statement stmt = null;
		ResultSet objectSet = null;
		try {
			stmt = connection.createStatement();
			objectSet = stmt
					.executeQuery("select obj_name ,obj_key from obj where obj_name not in ('Xellerate Organization','Installation')");
			String resObjName = "";
			String objectKey = "";
			// The list gets one name per row, while the map keeps only the last key for a repeated
			// name.
			while (objectSet.next()) {
				resObjName = objectSet.getString("obj_name").trim();
				objectKey = objectSet.getString("obj_key").trim();
				if (null!=objectKey && null!=resObjName){
					resourceObjectList.add(resObjName.toString());
					objectNameKeyMap.put(resObjName, objectKey);
				}
			}
		} finally {
			// Only the result set and statement are closed here; the connection belongs to the
			// caller.
			if (null != objectSet) {
				try {
					objectSet.close();
				} catch (Exception e) {
				}
			}

			if (null != stmt) {
				try {
					stmt.close();
				} catch (Exception e) {
				}
			}
		}
		return resourceObjectList;
	}

	@Override
	public void preUpgradeReport(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {

	}

	/**
	 * No checks are made; the feature always reports itself ready to upgrade.
	 */
	@Override
	public boolean examine(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {
		return true;
	}

	@Override
	public void postUpgradeReport(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {

	}

}
