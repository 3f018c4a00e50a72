/*
 * Runs the database encryption step of a standalone upgrade when
 * ValidatorUpgradeUtil.performDbEncryptionUpgrade accepts the parameters. doUpgrade reads
 * domainHome from the parameter map and checks both it and the connection. It then sets JVM system
 * properties derived from domainHome and passes the logger and connection to DBEncryptionUtil in
 * that order. The report methods do nothing, and examine always returns true.
 */
package oracle.iam.oimupgrade.standalone.feature.dbencryption;

import java.sql.Connection;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class OIMDbEncryptionUpgrade implements OIMUpgradable {

    /**
     * Filled from the "domainHome" key by getParamsFromMap at each doUpgrade call.
     */
    private String domainHome;

	/**
	 * Static, so the logger from the most recent doUpgrade call is shared by all instances.
	 */
	private static Logger m_logger = null;

	@Override
    public void doUpgrade(Connection con, Map<String, String> params, Logger logger) throws OIMUpgradeException {
        m_logger = logger;

		// When this returns false, doUpgrade returns at once and touches neither the connection
		// nor the system properties.
		if(ValidatorUpgradeUtil.performDbEncryptionUpgrade(params))
		{
			try
			{
				getParamsFromMap(params);
				
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "--------------------------------------------------------------------");
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Starting DB Encryption..");
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "[" + new Date().toString() + "]");
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "--------------------------------------------------------------------");

	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryption.doUpgrade start");
				
	    		// Both a null value and an empty value are rejected.
	    		if((null == domainHome) || (null != domainHome && domainHome.equals("")))
		        {
	    			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Domain home is not set properly.");
	    			throw new OIMUpgradeException("Domain home is not set properly.");
		        }
				
	    		if(null == con)
				{
	    				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Database connection is null");
	    				throw new OIMUpgradeException("Database connection is null");
				}
				

				// These are JVM-wide settings that remain after doUpgrade returns. For example, a
				// domainHome of /u01/dom gives a jps config path of
				// /u01/dom/config/fmwconfig/jps-config-jse.xml.
				System.getProperties().setProperty("DOMAIN_HOME", domainHome);
				System.getProperties().setProperty("oracle.security.jps.config", domainHome + "/config/fmwconfig/jps-config-jse.xml");


				
				// Must come before startEncryption so that DBEncryptionUtil logs through this
				// logger.
				DBEncryptionUtil.init(m_logger);
				
				DBEncryptionUtil.startEncryption(con);
				
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryption.doUpgrade end");

	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "--------------------------------------------------------------------");
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DB Encryption end..");
	    		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "--------------------------------------------------------------------");

			}
			catch (OIMUpgradeException e) {
				// The error is logged here and the same exception is rethrown unchanged to the
				// caller.
				WriteLog.write(m_logger,e);
				throw e;
			}
		}
    }
	
	/**
	 * A missing key leaves domainHome null, which the check in doUpgrade then rejects.
	 */
	private void getParamsFromMap(Map<String, String> params) {

		domainHome = params.get("domainHome");

	}



	@Override
    public void preUpgradeReport(Connection connection, Map<String, String> parameters, Logger logger) {

    }


	@Override
	public void postUpgradeReport(Connection connection, Map<String, String> parameters, Logger logger) {
		
	}

	/**
	 * Always returns true, so examine never blocks this step.
	 */
	@Override
	public boolean examine(Connection connection, Map<String, String> parameters, Logger logger) {
		return true;
	}


	
}
