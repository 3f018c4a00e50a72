/*
 * Upgrades SCIM by importing a no-auth multi-token REST OWSM policy zip through an Ant target.
 * doUpgrade calls importOWSMpolicy with the SCIM log name and a zip path relative to the OIM home.
 * That method loads oim-upgrade-plugin.xml from OIM_HOME/server/upgrade. It then sets the user, an
 * encrypted password, the admin URL, the domain home and the zip path, and runs the Windows or
 * Unix target. examine always passes, and the report hooks are empty.
 */
package oracle.iam.oimupgrade.standalone.feature.scim;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.util.Autodiscovery;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.OSValidator;

public class SCIMOnline implements OIMUpgradable {
    
	@Override
	public void preUpgradeReport(Connection conn, Map<String, String> map, Logger m_logger) throws OIMUpgradeException {
		}

	@Override
	public boolean examine(Connection conn, Map<String, String> map, Logger Logger) throws OIMUpgradeException {
		return true;
	}

	@Override
	public void doUpgrade(Connection conn, Map<String, String> map, Logger logger) throws OIMUpgradeException {
		logger.log(ODLLevel.NOTIFICATION, "Upgrading SCIM Online Start");
		importOWSMpolicy(map, logger, "SCIM", "server/features/multitoken-noauth-rest-policy.zip");
		logger.log(ODLLevel.NOTIFICATION, "Upgrading SCIM Online End");
	}

	@Override
	public void postUpgradeReport(Connection conn, Map<String, String> map, Logger logger) throws OIMUpgradeException {
	}
	private void importOWSMpolicy(Map<String, String> map, Logger logger, String logName, String zipName)
			throws OIMUpgradeException {
		logger.log(ODLLevel.NOTIFICATION, "Adding SCIM OWSM policy start");
		try {
			final String oimHome = map.get("OIMHomeDirectory");
			// For example, OIM home "/u01/oim" gives "/u01/oim/server/upgrade" on Unix, where the
			// Ant build file is expected.
			final String baseDir = oimHome + File.separator + "server" + File.separator + "upgrade";

			// The map is cast to HashMap; a map of another type throws here, and the catch below
			// wraps that error. The logName is appended to form "importOwSMPolicySCIM".
			final AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", baseDir, (HashMap) map,
					"importOwSMPolicy" + logName);
			antUtil.setProperty("OIM_HOME", oimHome);
			antUtil.setProperty("WEBLOGIC_USER", map.get("adminUsername"));
			// The admin password is encrypted using the domain home before it reaches the Ant
			// properties.
			antUtil.setProperty("WEBLOGIC_PASSWORD", Autodiscovery
					.encryptWeblogicPassword(map.get("adminPassword"), map.get("domainHome")));

			final String weblogicProtocol = map.get("weblogic_Protocol");
			final String adminHost = map.get("adminHostMachine");
			final String adminPort = map.get("adminport");
			final String adminURL = weblogicProtocol + "://" + adminHost + ":" + adminPort;
			antUtil.setProperty("ADMIN_URL", adminURL);
			antUtil.setProperty("DOMAIN_HOME", map.get("domainHome"));
			antUtil.setProperty("ZIP_NAME", oimHome + File.separator + zipName);
			// The OS decides which Ant target runs, since the import differs between Windows and
			// Unix.
			if (OSValidator.isWindows()) {
				AntUtil.runTarget("import-OWSM-policy-win");
			} else {
				AntUtil.runTarget("import-OWSM-policy-unix");
			}
		} catch (Exception e) {
			throw new OIMUpgradeException(e);
		}
		logger.log(ODLLevel.NOTIFICATION, "Adding SCIM OWSM policy  end");
	}
}
