/*
 * Seeds OIM resource policies into OAM during an upgrade, but only when the target release is
 * R2PS3 and the OAM version is at least 11.1.2.3.0. Both examine and the seeding path share
 * isRESTSupported. When REST is supported, examine fails if the OIM and OAM trust stores both
 * exist but sit at different paths. doUpgrade builds an admin URL, checks it, and passes
 * connection and trust-store settings to ResourceSeedMgr. The report hooks do nothing.
 */
package oracle.iam.oimupgrade.standalone.feature.resourceseed;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.idm.automation.impl.oim.resource.seed.impl.ResourceSeedMgr;

public class OIMResourceSeedUpgrade implements OIMUpgradable {
	/**
	 * Compared with oam.version after its dots are removed; for example, "11.1.2.3.0" becomes
	 * 111230 and qualifies, while "11.1.2.2.0" becomes 111220 and does not.
	 */
	private static final int OAM_MIN_REST_SERVICE_INVOKE_VERSION = 111230;
	
	@Override
	public void preUpgradeReport(Connection conn, Map<String, String> map,
			Logger m_logger) {

	}

	@Override
	public boolean examine(Connection conn, Map<String, String> map,
			Logger m_logger) {
		// The trust-store check runs only for REST-capable OAM versions. If either file is absent,
		// the step passes.
		if(isRESTSupported(map)) {
			String oimTrustStoreLoc = map.get("wls.trustStore.loc");
			String oamTrustStoreLoc = map.get("oam.admin.trust.store.loc");
			if(CommonUtil.fileExists(oimTrustStoreLoc) && CommonUtil.fileExists(oamTrustStoreLoc) && 
				!oimTrustStoreLoc.equals(oamTrustStoreLoc)) {
				WriteLog.writeMessage(m_logger, Level.SEVERE, "OIM and OAM Trust Store Location should be same.");
				return false;
			}
		}
		return true;
	}

	@Override
	public void doUpgrade(Connection conn, Map<String, String> map,
			Logger m_logger) throws OIMUpgradeException {
		
		//get target version	
		String targetVersion = map.get("targetVersion");
		ReleaseVersionsEnum relVersionEnumVal = ReleaseVersionsEnum.getEnumFromRelString(targetVersion);
		
		// R2PS3 is the only target that seeds policies; any other release just logs and returns.
		switch (relVersionEnumVal) {
		case R2PS3:
			m_logger.log(Level.INFO, "Seeding OIM Resource Policies in OAM \n");
			seedOIMResourcePolicies(map, m_logger);
			break; 
		default:
			m_logger.log(Level.INFO, "Not seeding OIM Resource policies since the version is " + targetVersion + "\n");
			break;
		}
	}

	@Override
	public void postUpgradeReport(Connection conn, Map<String, String> map,
			Logger m_logger) {
		
	}

	private void seedOIMResourcePolicies(Map<String, String> map, Logger m_logger) throws OIMUpgradeException {
		if(isRESTSupported(map)) {
			try {
				String oamHostName = map.get("oam.wls.admin.host");
				String oamPort = map.get("oam.wls.admin.port");
				String oamTrustStoreLoc = map.get("oam.admin.trust.store.loc");
				//HTTPS is assumed when an OAM trust store location is given
				String protocol = "http";
				if(oamTrustStoreLoc != null && !"".equals(oamTrustStoreLoc.trim())) {
					protocol = "https";	
				}
				String oamAdminUrl = protocol + "://" + oamHostName + ":" + oamPort;
				// A null result from converToURL is treated as a bad host or port, so seeding is
				// skipped with an info log rather than failing.
				if(CommonUtil.converToURL(oamAdminUrl) != null) {
					Map<String, String> inputParams = new HashMap<String, String>();
					inputParams.put("OAM11G_WLS_ADMIN_HOST", oamHostName);
					inputParams.put("OAM11G_WLS_ADMIN_PORT", oamPort);
					inputParams.put("IDSTORE_OAMADMINUSER", map.get("oam.admin.username"));
					inputParams.put("IDSTORE_OAM_ADMIN_PASSWORD", map.get("oam.admin.password"));
					inputParams.put("OAM_TRUST_LOC", oamTrustStoreLoc);
					inputParams.put("OAM_TRUST_PWD", map.get("oam.admin.trust.store.passcode"));
					inputParams.put("OAM_TRUST_TYPE", map.get("oam.admin.trust.store.type"));
					ResourceSeedMgr.getResourceSeedMgr(inputParams).seedResourcesInOAM();
				} else {
					m_logger.log(Level.INFO, "Not seeding OIM Resource policies since OAM host " 
						+ oamHostName + " , Port " + oamPort + " is invalid. \n");
				}
			} catch(Exception e) {
				m_logger.log(Level.SEVERE, "Exception while seeding OIM Resource Policies in OAM", e);
				throw new OIMUpgradeException("Exception while seeding OIM Resource Policies in OAM", e);
			}
		} else {
			m_logger.log(Level.INFO, "Not seeding OIM Resource policies since target OAM version is "
					+ map.get("oam.version") + "\n");
		}
	}
	
	private boolean isRESTSupported(Map<String, String> map) {
		String oamVersion  = map.get("oam.version");
		int version = 0;
		try {
			// A null or non-numeric oam.version falls into the catch as 0, so REST is treated as
			// unsupported.
			version = Integer.valueOf(oamVersion.replaceAll("[.]", ""));
		} catch(Exception e) {
			version = 0;
		}
		return OAM_MIN_REST_SERVICE_INVOKE_VERSION <= version;
	}
}
