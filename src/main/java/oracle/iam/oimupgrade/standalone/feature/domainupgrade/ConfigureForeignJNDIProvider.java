/*
 * Configures the foreign JNDI provider by running an Ant target from the upgrade directory under
 * the server home. Parameters are copied from the upgrade map onto an AntUtil built for
 * oim-upgrade-plugin.xml. The static report flag is set to "Success" only after the target
 * returns. An OIMUpgradeException sets the flag to "Failed" and is rethrown, and any other
 * exception passes through without setting it.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;

/**
 * Adds the foreign JNDI provider to the domain by running the Ant target
 * "configure-foreign-jndi-provider" of oim-upgrade-plugin.xml, and records the outcome for the
 * domain patch report ("Success" or "Failed").
 */
public class ConfigureForeignJNDIProvider {

    public static final String ANT_TARGET = "configure-foreign-jndi-provider";

    public void doUpgrade(Connection connection, Map<String, String> map, Logger logger) throws OIMUpgradeException {
        String oimHome = map.get("OIMHomeDirectory");
        // For example, an OIMHomeDirectory of /opt/oim gives /opt/oim/server/upgrade on Unix.
        String baseDir = oimHome + File.separator + "server" + File.separator + "upgrade";
        try {
            // AntUtil receives its own HashMap copy of the parameters, not the caller's map
            // object.
            AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", baseDir, new HashMap<String, String>(map),
                    "configureForeignJNDIProvider");
            antUtil.setProperty("DOMAIN_HOME", map.get("domainHome"));
            antUtil.setProperty("OIM_HOME", oimHome);
            antUtil.setProperty("WLS_USER_NAME", map.get("adminUsername"));
            antUtil.setProperty("WLS_USER_PASS", map.get("adminPassword"));
            antUtil.setProperty("ADMIN_HOST", map.get("adminHostMachine"));
            antUtil.setProperty("ADMIN_PORT", map.get("adminport"));
            AntUtil.runTarget(ANT_TARGET);
            // PatchDomainReportVO holds this outcome in a static field that the whole JVM shares,
            // so a later run overwrites it.
            PatchDomainReportVO.JNDI_PROVIDER_UPGRADE = "Success";
            if (logger != null) {
                logger.log(Level.INFO, "Foreign JNDI provider configured");
            }
        } catch (OIMUpgradeException e) {
            // The flag is recorded before rethrowing, so the report shows the failure even though
            // the exception propagates.
            PatchDomainReportVO.JNDI_PROVIDER_UPGRADE = "Failed";
            throw e;
        }
    }
}
