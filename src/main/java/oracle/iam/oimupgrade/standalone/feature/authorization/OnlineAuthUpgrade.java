package oracle.iam.oimupgrade.standalone.feature.authorization;

import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

/**
 * This class is to perform Online part of Authorization upgrade.
 */
public class OnlineAuthUpgrade implements OIMUpgradable {
    /**
     * Static fields, so the last doUpgrade call sets the logger and parameters for all instances.
     */
    private static Logger m_logger;
    static Map<String, String> paramMap = null;
    private String isBIPEnabled;

    public OnlineAuthUpgrade(){

        super();
    }
    public OnlineAuthUpgrade(Logger logger) {
        m_logger = logger;
    }

    /**
     * This method migrates the JAZN policies and, when isBIPEnabled is true,
     * the application policies.
     *
     * @param connection DB Connection
     * @param map Upgrade Parameters
     * @param logger Logger
     * @throws OIMUpgradeException
     */
    @Override
    public void doUpgrade(Connection connection,
                          Map<String, String> map, Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        paramMap = map;
        getParamsFromMap(map);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OnlineAuthUpgrade.doUpgrade()");

        try {
            // JAZN migration always runs first; any failure from either step becomes an
            // OIMUpgradeException.
            OfflineUpgradeUtil.migrateJAZN();
            // Application policies are migrated only when isBIPEnabled equals "true", ignoring
            // case; a missing flag skips them.
            if("true".equalsIgnoreCase(isBIPEnabled)){
                OfflineUpgradeUtil.migrateAppPolicies();
            }
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);

        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "END: OnlineAuthUpgrade.doUpgrade()");

    }
    
    /**
     * Reads the isBIPEnabled flag from the upgrade parameters.
     *
     * @param map Map<String,String>
     */
    public void getParamsFromMap(Map<String, String> map) {
        isBIPEnabled = map.get("isBIPEnabled");
  
    }


    @Override
    public void preUpgradeReport(Connection connection,
                                 Map<String, String> map, Logger logger) {

    }

    @Override
    public boolean examine(Connection connection, Map<String, String> map,
                           Logger logger) {
        // This online step never blocks the upgrade.
        return true;
    }


    @Override
    public void postUpgradeReport(Connection connection,
                                  Map<String, String> map, Logger logger) {

    }

}
