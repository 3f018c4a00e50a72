package oracle.iam.oimupgrade.onehop.util;

import java.util.Map;

/**
 * Holds upgrade settings. The instance fields are set per object, while the parameter map is
 * static and shared by every instance.
 */
public class UpgradeProperties {
	

	 String upgradeMetadataLocation = null;
	 String oimHome = null;
	 String oimSchemaName = null;
	 
	 String mdsConnectionString;
	 String mdsUserName;
	 String mdsUserPassword;
	/**
	 * This map is static, so setParamMap replaces it for all users in the JVM. It stays null until
	 * set.
	 */
	private static Map<String, String> paramMap;
	 
	/**
	 * @return the oimSchemaName
	 */
	public String getOimSchemaName() {
		return oimSchemaName;
	}
	/**
	 * @param oimSchemaName the oimSchemaName to set
	 */
	public void setOimSchemaName(String oimSchemaName) {
		this.oimSchemaName = oimSchemaName;
	}
	/**
	 * @return the oimHome
	 */
	public String getOimHome() {
		return oimHome;
	}
	/**
	 * @param oimHome the oimHome to set
	 */
	public void setOimHome(String oimHome) {
		this.oimHome = oimHome;
	}
	
	/**
	 * @return the mdsConnectionString
	 */
	public String getMdsConnectionString() {
		return mdsConnectionString;
	}
	/**
	 * @param mdsConnectionString the mdsConnectionString to set
	 */
	public void setMdsConnectionString(String mdsConnectionString) {
		this.mdsConnectionString = mdsConnectionString;
	}
	/**
	 * @return the mdsUserName
	 */
	public String getMdsUserName() {
		return mdsUserName;
	}
	/**
	 * @param mdsUserName the mdsUserName to set
	 */
	public void setMdsUserName(String mdsUserName) {
		this.mdsUserName = mdsUserName;
	}
	/**
	 * @return the mdsUserPassword
	 */
	public String getMdsUserPassword() {
		return mdsUserPassword;
	}
	/**
	 * @param mdsUserPassword the mdsUserPassword to set
	 */
	public void setMdsUserPassword(String mdsUserPassword) {
		this.mdsUserPassword = mdsUserPassword;
	}
	/**
	 * @return the upgradeMetadataLocation
	 */
	public String getUpgradeMetadataLocation() {
		return upgradeMetadataLocation;
	}
	/**
	 * @param upgradeMetadataLocation the upgradeMetadataLocation to set
	 */
	public void setUpgradeMetadataLocation(String upgradeMetadataLocation) {
		this.upgradeMetadataLocation = upgradeMetadataLocation;
	}
	
	public static void setParamMap(Map<String, String> paramMap) {
		// The map is stored as given, so changes the caller later makes to it are visible through
		// getParamMap.
		UpgradeProperties.paramMap = paramMap;
	}

	public static Map<String, String> getParamMap() {
		// Returns null if setParamMap has not been called.
		return paramMap;
	}
}
