package oracle.iam.oimupgrade.standalone;

import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

/**
 * 
 * 
 * This interface needs to be implemented by all the Plugins.
 * The plugins once implemented this interface codes will have the passed in parameter from the respective driver class.
 * In most of cases the methods will have to be static in the Implementation Classes.
 * The passed in arguemnts will have parameter name and value.Apart from this each Plugin should have a reference of the driver object to get into some more parameters . 
 * These parameters are mostly DB database connection,WLS connection and Parameter File location.
 *
 */
public interface OIMUpgradable {
	/**
	 * 
	 * This method will be used when a pre upgrade report need to be created for a given plugin in order to prepare for upgrade.
	 * This is the first phase of the Upgrade and the initial warning for the phases onwards.
	 * Most of the outputs will be of warning nature to communicate to the operator that something exist which need to be taken care of.
	 * Once this operation is done with out any exception make the entry in the feature add status table.
	 * This method should have all the basic checks which can fail on the system while proceeding with the upgrade.
	 * @param metadataConn	-	DB Connection for the Upgrade Technical Schema
	 * @param paramFileDetails  -	Line items of the Parameter File to be used for the upgrade.
	 * @param moduleLogger      -	Logger instance from the driver class. Please pass on the same as and when required
	 * @throws OIMUpgradeException -	Unable to run the pre upgrade task.
	 */
	public void preUpgradeReport( Connection metadataConn,Map<String,String> paramFileDetails,Logger moduleLogger) throws OIMUpgradeException;

	
	/**
	 * 
	 * This is performed as the first task in the Post upgrade operations.
	 * Mostly this will be a read only operation .
	 * Some plugins implementation will not be required at all . Hence they return true with no other operations.
	 * 
	 * @param metadataConn	-	DB Connection for the Upgrade Technical Schema
	 * @param paramFileDetails  -	Line items of the Parameter File to be used for the upgrade.
	 * @param moduleLogger      -	Logger instance from the driver class. Please pass on the same as and when required
	 * @return Boolean -	True - Examination of the Plugin was completed and the system is good for a upgrade .
	 * @throws OIMUpgradeException -	Unable to run the post upgrade examiner.
	 */
	public boolean examine(Connection metadataConn,Map<String,String> paramFileDetails,Logger moduleLogger) throws OIMUpgradeException;


	/**
	 * 
	 * 
	 * The heart of the complete upgrade process is the do Upgrade process. 
	 * All the Plugins will be updating the repository from an older state to a Higher or Desired state for a particular version of OIM.
	 * There should not be any interactive messages between do upgrade method.
	 * Most of the exceptions thrown will result in roll back of the exiting task.
	 * For Criticial tasks this will result in a System Hault or the upgrade will stop . For Lenient Implementation these will be exceptions that need to be reported later in the post upgrade activity.
	 * These need to be captured in the Upgrade Log which will be shown in the final repot as Manual Steps to be performed.
	 * 
	 * @param metadataConn	-	DB Connection for the Upgrade Technical Schema
	 * @param paramFileDetails  -	Line items of the Parameter File to be used for the upgrade.
	 * @param moduleLogger      -	Logger instance from the driver class. Please pass on the same as and when required
	 * @throws OIMUpgradeException -	Unable to run the Do Upgrade .
	 */
	public void doUpgrade( Connection metadataConn,Map<String,String> paramFileDetails,Logger moduleLogger) throws OIMUpgradeException;

	/**
	 * 
	 * Some processes require a server restart ,some might require a server bounce.
	 * Every module implemention might have different states of residue that will block the current task.
	 * Not mostly but this method should clean up all the lock states and timer entries corresponding to the Plugin which was just upgraded.
	 * This method is important because this would be the last call to a plugin with the given Upgrade Technical Metadata DB connection
	 * Please use this as and when appropriate .
	 * 
	 * @param metadataConn - 	DB Connection for the Upgrade Technical Schema
	 * @param paramFileDetails  -	Line items of the Parameter File to be used for the upgrade.
	 * @param moduleLogger      - 	Logger instance from the driver class. Please pass on the same as and when required
	 * @throws OIMUpgradeException -	Unable complete the Post Upgrade Report
	 */
	public void postUpgradeReport(  Connection metadataConn,Map<String,String> paramFileDetails, Logger moduleLogger) throws OIMUpgradeException;

}
