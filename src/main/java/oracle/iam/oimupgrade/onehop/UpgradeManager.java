/*
 * Drives one upgrade run. init stores the connections and logger and copies the settings map into
 * UpgradeProperties. It then loads release and train metadata, reads the installed OIM version
 * from the xsd table and works out the chain of hop versions that leads to the current release.
 * The result lands in a mode-specific VO exposed by getUpgradeVO, next to the abstract examine,
 * upgrade, report and validate steps that subclasses supply. Source and target versions are also
 * written back into the caller's map, and when they already match, alreadyUpgraded is set and no
 * path is built.
 */
package oracle.iam.oimupgrade.onehop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.UpgradeManagerFactory.UpgradeMode;
import oracle.iam.oimupgrade.onehop.logging.UpgradeLogger;
import oracle.iam.oimupgrade.onehop.util.UpgradeMetadataUtil;
import oracle.iam.oimupgrade.onehop.util.UpgradeProperties;
import oracle.iam.oimupgrade.onehop.vo.BaseVO;
import oracle.iam.oimupgrade.onehop.vo.MidTierUpgradeVO;
import oracle.iam.oimupgrade.onehop.vo.PreUpgradeReportVO;
import oracle.iam.oimupgrade.onehop.vo.SchemaUpgradeVO;
import oracle.iam.upgrade.metadata.CurrentRelease;
import oracle.iam.upgrade.metadata.Hop;
import oracle.iam.upgrade.metadata.SchemaVersion;
import oracle.iam.upgrade.metadata.Train;
import oracle.iam.upgrade.metadata.UpgradeTrains;

public abstract class UpgradeManager {

	/**
	 * Picks both the VO type and the xsd row read for the source version; init reads it, so it
	 * must be set before init is called.
	 */
	UpgradeMode upgradeMode;
	private UpgradeMetadataUtil upgMetaDataUtil = null;
	private UpgradeProperties upgProperties = null;
	private Connection conn = null;
	private Connection DBAconn = null;
	private Logger logger = null;
	private String oimHome = null;
	private String metalocation = null;
	/**
	 * Set by populatebaseVO when the installed OIM version already equals the release's OIM schema
	 * version.
	 */
	public boolean alreadyUpgraded = false;
	BaseVO upgradeVO = null;
	Object upgradeplugin = null;

	public Object getUpgradeplugin() {
		return upgradeplugin;
	}

	public void setUpgradeplugin(Object upgradeplugin) {
		this.upgradeplugin = upgradeplugin;
	}

	/**
	 * Returns false when the connection, map or logger is null, with only the plugin stored. The
	 * order matters: the connection must be stored before version lookups, and the properties must
	 * exist before the metadata util is built from their metadata location. The caller's map is
	 * changed in place: sourceVersion is always overwritten, and targetVersion is filled in only
	 * when absent.
	 */
	public boolean init(Connection conn, Map<String, String> propertiesMap,Logger logger,Object plugin)
			throws OIMUpgradeException {
		this.upgradeplugin=plugin;
		if ((conn == null) || (propertiesMap == null) || logger == null) {
			return false;
		}
		this.conn = conn;
		this.logger = logger;
		// Points the shared static UpgradeLogger at this logger, so later UpgradeLogger calls
		// anywhere in the run go there.
		UpgradeLogger.logger = this.logger;
		initializeUpgradeProperties(propertiesMap);
		upgMetaDataUtil = new UpgradeMetadataUtil(
				upgProperties.getUpgradeMetadataLocation());
		populatebaseVO(upgradeMode);
		if(null!=propertiesMap.get("targetVersion")){
			
			String targetVersionForPreUpgradeReport = propertiesMap.get("targetVersion");
			propertiesMap.put("targetVersion", targetVersionForPreUpgradeReport);
		}
		else
		{		
			propertiesMap.put("targetVersion", getTargetVersion());
		}
		// Queries the xsd table again with the same mode instead of reusing the version already
		// placed in the VO.
		String oimSourceVersion =  getOIMBaseVersion(upgradeMode);
		propertiesMap.put("sourceVersion", oimSourceVersion);
		return preValidate();
	}

	/**
	 * The DBA connection is stored before delegating, so it is kept even when the other init then
	 * returns false.
	 */
	public boolean init(Connection conn, Connection DBAconn,
			Map<String, String> propertiesMap, Logger logger,Object plugin) throws OIMUpgradeException {
		if (DBAconn == null) {
			return false;
		}
		this.DBAconn = DBAconn;
		return init(conn, propertiesMap, logger,plugin);
	}

	/**
	 * Returns a fresh, empty VO for the mode; populatebaseVO fills it afterwards.
	 */
	public BaseVO initializeUpgradeVO(UpgradeMode upgMode)
			throws OIMUpgradeException {

		UpgradeLogger.info("Populating the Upgrade VOs starts");

		switch (upgMode) {

		case Schema:
			return new SchemaUpgradeVO();
		case MiddleTier:
			return new MidTierUpgradeVO();
		case PreUpgrade :
			return new PreUpgradeReportVO();
		

		}
		UpgradeLogger.info("population of Upgrade VOs complete");
		UpgradeLogger
				.info("Base VO contents-- UpgradePath :  + " + upgradeVO.getUpgPath());
		return null;
	}

	/**
	 * init returns this hook's result as its own; the base version always passes.
	 */
	public boolean preValidate() {
		return true;
	}

	public BaseVO getUpgradeVO() {
		return upgradeVO;
	}

	/**
	 * Copies the MDS connection details, metadata location, OIM home and schema name into a new
	 * UpgradeProperties, and also hands it the whole map statically.
	 */
	private void initializeUpgradeProperties(Map<String, String> propertiesMap) {
		this.upgProperties = new UpgradeProperties();
		this.upgProperties.setMdsConnectionString(propertiesMap
				.get("mdsConnection"));
		this.upgProperties.setMdsUserName(propertiesMap.get("mdsUserName"));
		this.upgProperties.setMdsUserPassword(propertiesMap.get("mdsPassword"));
		this.upgProperties.setUpgradeMetadataLocation(propertiesMap
				.get("metadataLocation"));
		this.upgProperties.setOimHome(propertiesMap.get("oimHome"));
		this.upgProperties.setOimSchemaName(propertiesMap.get("oimSchemaName"));
		UpgradeProperties.setParamMap(propertiesMap);
	}

	public UpgradeMetadataUtil getUpgMetaDataUtil() {
		return upgMetaDataUtil;
	}

	private void populatebaseVO(UpgradeManagerFactory.UpgradeMode upgMode) throws OIMUpgradeException {

		upgradeVO = initializeUpgradeVO(upgMode);

		UpgradeLogger.info("Pupulation of base VO starts");

		String oimSourceVersion = null;
		oimSourceVersion = getOIMBaseVersion(upgMode);


		List<String> upgradePath = null;
		String oimTargetVersion = null;
		String mdsTargetVersion = null;
		String soaTargetVersion = null;
		String opssTargetVersion = null;

		// If a component is listed twice in the current-release metadata, its last entry wins.
		CurrentRelease currentRelase = upgMetaDataUtil
				.getCurrentReleaseMetadata();
		for (SchemaVersion sv : currentRelase.getSchemaVersion()) {
			if (sv.getComponent().equals("OIM")) {
				oimTargetVersion = sv.getVersion();
			} else if (sv.getComponent().equals("MDS")) {
				mdsTargetVersion = sv.getVersion();
			} else if (sv.getComponent().equals("SOAINFRA")) {
				soaTargetVersion = sv.getVersion();
			} else if (sv.getComponent().equals("OPSS")) {
				opssTargetVersion = sv.getVersion();
			}

		}
		// The path is built only when the installed OIM version differs from the release's OIM
		// version.
		if(!oimTargetVersion.equals(oimSourceVersion)) {
		UpgradeTrains upgradeTrainMetadata = upgMetaDataUtil
				.getUpgradeTrainMetadata();
		List<Train> upgradeTrains = upgradeTrainMetadata.getTrain();
		Train matchingTrain = null;
		boolean found = false;
		// Takes the first train, in metadata order, that has a hop named exactly like the source
		// version; content entries that are not Hop objects are skipped.
		for (Train train : upgradeTrains) {
			UpgradeLogger.info("Train Name : " + train.getName());
			List<Object> hops = train.getContent();
			for (Object obj : hops) {
				if (!(obj instanceof Hop)) {
					continue;
				}
				String hopName = ((Hop) obj).getName();
				UpgradeLogger.info("Hop Name : + "+hopName);
				if (hopName.equals(oimSourceVersion)) {
					found = true;
					matchingTrain = train;
					break;
				}
			}
			if (found) {
				break;
			}

		}
		if (null == matchingTrain) {
			String msg = "Source Version : " + oimSourceVersion
					+ " is not a supported starting point.";
			UpgradeLogger.severe(msg);
			throw new OIMUpgradeException(msg);
		}

		UpgradeLogger.info("Matching Train Name : " + matchingTrain.getName());
		// Indexes the chosen train's hops by name; when two hops share a name, the later one wins.
		HashMap<String, Hop> hopVersionMap = new HashMap<String, Hop>();
		List<Object> hops = matchingTrain.getContent();
		for (Object obj : hops) {
			if (obj instanceof Hop) {
				String hopName = ((Hop) obj).getName();
				hopVersionMap.put(hopName, (Hop) obj);
			}

		}
		upgradePath = new ArrayList<String>();

		// Follows nextHop links from the source until the target is reached. Example: source A
		// with next B, B with next C, and target C give the path [A, B, C], so both ends are
		// included.
		Hop startingHop = hopVersionMap.get(oimSourceVersion);
		String fromVersion = startingHop.getNextHop();
		upgradePath.add(startingHop.getName());

		while (!oimTargetVersion.equals(fromVersion)) {
			Hop nextHop = hopVersionMap.get(fromVersion);
			upgradePath.add(fromVersion);
			fromVersion = nextHop.getNextHop();

		}
		upgradePath.add(fromVersion);

		System.out.println("UPGRADE PATH : " + upgradePath);

		UpgradePath upgPathObject = new UpgradePath();
		upgPathObject.setUpgradePath(upgradePath);
		upgradeVO.setUpgPath(upgPathObject);
		} else {
			alreadyUpgraded = true;
			UpgradeLogger.info("Upgrade Path is not computed as the setup is already at the latest version ");

		}
		if (oimSourceVersion != null) {
			upgradeVO.setSourceVersion(oimSourceVersion);
		}

		if (oimTargetVersion != null) {
			upgradeVO.setTargetVersion(oimTargetVersion);
		}

		UpgradeLogger.info("Population of base VO ends");

	}

	/**
	 * Looks up the version in table xsd by code; when several rows match, the last one read wins.
	 */
	public String getOIMBaseVersion(UpgradeMode upgradeMode)
			throws OIMUpgradeException {
		String sourceVersion = null;
		String rowName = "";
		Connection conn = getConnection();
		switch (upgradeMode) {
		case Schema:
		case PreUpgrade:
			rowName = "XL_PATCH_BASE";
			break;
		case MiddleTier:
			rowName = "XL_DW_UPG_SOURCE_VERSION";
			break;
		
		}
		String query = "select xsd_value  from xsd where xsd_code=?";
		UpgradeLogger.info("OBTAINING SOURCE VERSION");
		try {
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, rowName);
			ResultSet rs = st.executeQuery();

			while (rs.next()) {
				sourceVersion = rs.getString("XSD_VALUE");
				// Each known release minus its last character serves as a prefix, so patch levels
				// collapse to the base release: "11.1.1.5.3" starts with "11.1.1.5." and becomes
				// "11.1.1.5.0". The "9.1" check uses the prefix "9.", so any value starting with
				// "9." becomes "9.1". Values that match no prefix are kept as read.
				if (sourceVersion.startsWith(("11.1.1.3.0").substring(0,
						"11.1.1.3.0".length() - 1))) {
					sourceVersion = "11.1.1.3.0";
				} else if (sourceVersion.startsWith(("11.1.1.5.0").substring(0,
						"11.1.1.5.0".length() - 1))) {
					sourceVersion = "11.1.1.5.0";
				} else if (sourceVersion.startsWith(("11.1.1.7.0").substring(0,
						"11.1.1.7.0".length() - 1))) {
					sourceVersion = "11.1.1.7.0";
				} else if (sourceVersion.startsWith(("11.1.2.0.0").substring(0,
						"11.1.2.0.0".length() - 1))) {
					sourceVersion = "11.1.2.0.0";
				} 
				else if (sourceVersion.startsWith(("11.1.2.1.0").substring(0,
						"11.1.2.1.0".length() - 1))) {
					sourceVersion = "11.1.2.1.0";
				} else if (sourceVersion.startsWith(("11.1.2.2.0").substring(0,
						"11.1.2.2.0".length() - 1))) {
					sourceVersion = "11.1.2.2.0";
				}  else if (sourceVersion.startsWith(("9.1").substring(0,
						"9.1".length() - 1))) {
					sourceVersion = "9.1";
				}
				UpgradeLogger.info("SOURCE VERSION DETECTED :"+sourceVersion);
			}
			rs.close();
			st.close();
		} catch (SQLException e) {
			String msg = "OIM_ERROR_SQL";
			UpgradeLogger.severe(msg, e);
			throw new OIMUpgradeException("Error in retreiving source version from XSD", e);
		} 
		// When the mode's row is missing, this retries in Schema mode, which reads XL_PATCH_BASE.
		// Schema mode never retries, so the recursion is at most one level deep.
		if(null==sourceVersion && upgradeMode != UpgradeMode.Schema)
		{
			//HANDLE NON SCHEMA MODES

			sourceVersion = getOIMBaseVersion(UpgradeMode.Schema); 
		}
		return sourceVersion;
	}

	public Connection getConnection() {
		return conn;
	}

	public Connection getDBAConnection() {
		return DBAconn;
	}

	public Logger getLogger() {
		return logger;
	}

	public UpgradeProperties getUpgradeProperties() {
		return upgProperties;
	}

	public abstract boolean examine();

	public abstract boolean isAlreadyUpgraded();

	public abstract boolean upgrade() throws OIMUpgradeException;

	public abstract boolean report() throws OIMUpgradeException;

	public abstract boolean validate();

	/**
	 * String concatenation turns a null target version into the text "null"; init stores this in
	 * the map when no targetVersion was supplied.
	 */
	public String getTargetVersion() {
		return "" + upgradeVO.getTargetVersion();
	}

}
