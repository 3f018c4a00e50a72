package oracle.iam.oimupgrade.standalone.feature.request;

import java.sql.Connection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.CredentialBean;
import oracle.iam.oimupgrade.standalone.feature.request.utility.controller.RequestUpdateController;
import oracle.iam.oimupgrade.standalone.feature.request.utility.utils.UpgradeUtils;

/**
 * The Class RequestDataUpgrade is invoked for upgrading encrypted and
 * password fields of request data.
 */
public class RequestDataUpgrade implements OIMUpgradable {

	/** The output report folder. */
	private static String outputReportFolder = null;
	/** The source version. */
	private static String sourceVersion;
	/** The target version. */
	private static String targetVersion;
	/** The oim mds user name. */
	private static String oimMDSUserName = null;
	/** The oim mds jdbc url. */
	private static String oimMDSJDBCUrl = null;
	/** The oim mds schema password. */
	private static String oimMDSSchemaPassword = null;
	/** The oim schema username. */
	private static String oimSchemaUsername = null;
	/** The oim schema password. */
	private static String oimSchemaPassword = null;
	/** The oim jdbc url. */
	private static String oimJDBCUrl = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.iam.oimupgrade.standalone.OIMUpgradable#doUpgrade(java.sql.Connection
	 * , java.util.Map, java.util.logging.Logger)
	 */
	@Override
	public void doUpgrade(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger)
			throws OIMUpgradeException {
		getParamsFromMap(upgradePropertiesMap);
		// Request data is converted only when the target version maps to R2PS3; every other
		// version is logged and skipped.
		ReleaseVersionsEnum relVersionEnumVal = ReleaseVersionsEnum
				.getEnumFromRelString(targetVersion);
		switch (relVersionEnumVal) {
		case R2PS3:
			logger.log(Level.INFO, "Updating Request Data " + "\n");
			updateRequestData(logger);
			break;

		default:
			logger.log(Level.INFO, "Not updating Request Data since the version is "
					+ targetVersion + "\n");

		}
	}

	/**
	 * This method handles the upgrade of Request Data.
	 * 
	 * @param logger the logger
	 * @throws OIMUpgradeException the OIM upgrade exception
	 */
	private void updateRequestData(Logger logger) throws OIMUpgradeException {
		CredentialBean credentialBean = new CredentialBean();
		credentialBean.setDbUserName(oimSchemaUsername);
		credentialBean.setDbPassword(oimSchemaPassword);

		credentialBean.setMdsUserName(oimMDSUserName);
		credentialBean.setMdsPassword(oimMDSSchemaPassword);

		credentialBean.setOimJdbcUrl(oimJDBCUrl);
		credentialBean.setMdsJdbcUrl(oimMDSJDBCUrl);

		UpgradeUtils.setCredentialBean(credentialBean);

		if (false == UpgradeUtils.isDBConnectionValid()) {
			logger.log(
					Level.SEVERE,
					"Error while getting DB Connection. Please check whether the DB is running and also the OIM username/password");
			throw new OIMUpgradeException(
					"Error while getting DB Connection. Please check whether the DB is running and also the OIM username/password");
		}

		if (false == UpgradeUtils.isMDSConnectionValid()) {
			logger.log(
					Level.SEVERE,
					"Error while getting MDS DB Connection. Please check whether the DB is running and also the MDS username/password");
			throw new OIMUpgradeException(
					"Error while getting MDS DB Connection. Please check whether the DB is running and also the MDS username/password");
		}

		RequestUpdateController reqUpdateController = new RequestUpdateController();
		reqUpdateController.updateEncryptedFieldsInDataset();
		reqUpdateController.updateRequestPwdFields();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.iam.oimupgrade.standalone.OIMUpgradable#preUpgradeReport(java.sql
	 * .Connection, java.util.Map, java.util.logging.Logger)
	 */
	@Override
	public void preUpgradeReport(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.iam.oimupgrade.standalone.OIMUpgradable#examine(java.sql.Connection
	 * , java.util.Map, java.util.logging.Logger)
	 */

	@Override
	public boolean examine(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.iam.oimupgrade.standalone.OIMUpgradable#postUpgradeReport(java.sql
	 * .Connection, java.util.Map, java.util.logging.Logger)
	 */

	@Override
	public void postUpgradeReport(Connection connection,
			Map<String, String> upgradePropertiesMap, Logger logger) {

	}

	/**
	 * This method gets all the parameters from map which is being fed from the
	 * calling program
	 * 
	 * @param upgradePropertiesMap
	 *            the upgrade properties map
	 */
	private void getParamsFromMap(Map<String, String> upgradePropertiesMap) {
		sourceVersion = upgradePropertiesMap.get("sourceVersion");
		targetVersion = upgradePropertiesMap.get("targetVersion");
		outputReportFolder = upgradePropertiesMap.get("loggingDirectory");
		oimMDSUserName = upgradePropertiesMap.get("MDSSchemaOwner");
		oimMDSJDBCUrl = upgradePropertiesMap.get("MDSConnectionString");
		oimMDSSchemaPassword = upgradePropertiesMap.get("MDSSchemaPassword");
		oimSchemaUsername = upgradePropertiesMap.get("OIMSchemaOwner");
		oimSchemaPassword = upgradePropertiesMap.get("OIMSchemaPassword");
		oimJDBCUrl = upgradePropertiesMap.get("jdbcURL");
		// The thin-driver prefix is added unconditionally, unlike in ReconUpgrade, so jdbcURL is
		// expected here without it; a missing value becomes "jdbc:oracle:thin:@null".
		oimJDBCUrl = "jdbc:oracle:thin:@" + oimJDBCUrl;
	}

}
