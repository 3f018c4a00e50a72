/*
 * Runs the namespace step of a standalone upgrade. doUpgrade checks a gate in
 * ValidatorUpgradeUtil, copies connection settings and versions from the property map into static
 * fields, then picks one upgrade path from the source and target version pair. Every path ends in
 * the static updateNamespaces, which builds a MetadataSync from those static fields and either
 * updates all namespaces or only the notification event namespace. Because the settings are
 * static, updateNamespaces only sees values stored by an earlier getParamsFromMap call, and all
 * instances share them. The report hooks do nothing, and examine always returns true.
 */
package oracle.iam.oimupgrade.standalone.feature.namespace;

import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.MetadataSync;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class OIMNamespaceUpgrade implements OIMUpgradable {
    private static String msg = "";
    private static Logger m_logger = null;
    private static String oimMDSUserName = null;
    private static String oimMDSJDBCUrl = null;
    private static String oimMDSApplicationName = null;
    private static String oimMDSSchemaPassword = null;
    private static String sourceVersion = null;
    private static String targetVersion = null;

    public OIMNamespaceUpgrade() {
        super();
    }

    public void doUpgrade(Connection connection, Map<String, String> upgProperties,
                          Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        // When the gate returns false, the whole step is skipped and no properties are read.
        if (ValidatorUpgradeUtil.performNamespaceUpgrade(upgProperties)) {
            try {
                getParamsFromMap(upgProperties);
                // These are separate ifs, but the first two need the same source with different
                // targets and the third needs another source, so at most one path runs. Any other
                // pair, or a null version, does nothing.
                if ("11.1.1.3.0".equals(sourceVersion) && "11.1.2.0.0".equals(targetVersion))
                    upgradeDWToPS2();
                if ("11.1.1.3.0".equals(sourceVersion) && "11.1.1.5.0".equals(targetVersion))
                upgradeDWToPS1();
            if ("11.1.1.5.0".equals(sourceVersion))
                upgradePS1ToPS2();
            } catch (OIMUpgradeException e) {
                // The error is logged here as well as inside updateNamespaces, then rethrown
                // unchanged.
                WriteLog.write(m_logger, e);
                throw e;
            }
        }
    }

    public void preUpgradeReport(Connection connection, Map<String, String> upgProperties,
                                 Logger logger) {
    }

    public void postUpgradeReport(Connection connection, Map<String, String> upgProperties,
                                  Logger logger) {
    }

    public boolean examine(Connection connection, Map<String, String> upgProperties,
                           Logger logger) {
        return true;
    }

    private void upgradeDWToPS1() throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Performing DW to PS1 upgrade");
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "upgrade namespace");
        updateNamespaces();
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "namespace upgrade is successful.");
    }

    private void upgradeDWToPS2() throws OIMUpgradeException {


            updateNamespaces();


    }
    private void upgradePS1ToPS2() throws OIMUpgradeException {

        // Passing "Events" limits the work to the notification event namespace, and the name is
        // matched without regard to case.
        updateNamespaces("Events");
    }

    public static void updateNamespaces() throws OIMUpgradeException {
        // A null name selects the full namespace update in the overload below.
        updateNamespaces(null);
    }

    public static void updateNamespaces(String artifactName) throws OIMUpgradeException {
        try {


            MetadataSync metaDataSync =
                new MetadataSync(oimMDSUserName, oimMDSSchemaPassword, oimMDSJDBCUrl,
                                 oimMDSApplicationName, m_logger);

            if (artifactName != null && artifactName.equalsIgnoreCase("Events"))
            {
                metaDataSync.updateNotificationEventNameSpace();
            }
            else {
                metaDataSync.updateNameSpace();
            }
        } catch (Exception e) {
            msg = "Error in updating the  Name spaces";
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, msg);
            WriteLog.write(m_logger, e);
            // Any failure, including one from the MetadataSync constructor, is wrapped into
            // OIMUpgradeException with the fixed message and the original as its cause.
            throw (new OIMUpgradeException(msg, e));
        }
    }

    private void getParamsFromMap(Map<String, String> upgProperties) {
        sourceVersion = upgProperties.get("sourceVersion");
        targetVersion = upgProperties.get("targetVersion");
        oimMDSUserName = upgProperties.get("MDSSchemaOwner");
        oimMDSJDBCUrl = upgProperties.get("MDSConnectionString");
        oimMDSApplicationName = upgProperties.get("schemaConnectionString");
        oimMDSSchemaPassword = upgProperties.get("MDSSchemaPassword");

    }
}
