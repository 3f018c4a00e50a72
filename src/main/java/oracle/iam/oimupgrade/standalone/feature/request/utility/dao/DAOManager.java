package oracle.iam.oimupgrade.standalone.feature.request.utility.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.request.utility.beans.CredentialBean;
import oracle.iam.oimupgrade.standalone.feature.request.utility.utils.UpgradeUtils;

/**
 * Class to handle all the DB connections and closures
 * 
 *
 */
public class  DAOManager {

	/**
	 * Private DAO manager as we do not want to initialize this class
	 */
	private DAOManager() {}
	
	/**
	 * Factory method to load the OIM DB connection
	 * @return
	 * @throws OIMUpgradeException
	 */
    public static Connection getDBConnection() throws OIMUpgradeException {
        // Credentials are fetched on every call, so each call opens a new connection to the OIM
        // database.
        CredentialBean credentialBean = UpgradeUtils.getCredentialBean();
        Properties props = new Properties();
        // A null user name or password here makes Properties throw a NullPointerException, which
        // is not wrapped as an upgrade exception.
        props.setProperty("user", credentialBean.getDbUserName());
        props.setProperty("password", credentialBean.getDbPassword());
        String dbConnectionUrl = credentialBean.getOimJdbcUrl();
        try {
            // Each caller owns the returned connection and must close it through
            // closeDBConnection.
            Connection connection = DriverManager.getConnection(dbConnectionUrl, props);          
            return connection;
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while accessing the database. ", e);
        }
    }

    /**
     * Factory method to close the DB connection
     * @param connection
     * @throws OIMUpgradeException
     */
    public static void closeDBConnection(Connection connection) throws OIMUpgradeException {
        try {
            // A null connection is ignored, so callers can close in finally blocks even when
            // opening failed.
            if (null != connection) {
                connection.close();
            }
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while closing the database connection. ", e);
        }
    }

    /**
     * Factory method to commit the DB transaction
     * @param connection
     * @throws OIMUpgradeException
     */
    public static void commit(Connection connection) throws OIMUpgradeException {
        try {
            if (null != connection) {
                 // Only meaningful when autocommit was turned off by the caller.
                 connection.commit();
            }
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while commiting changes in DB. ", e);
        }
    }

    /**
     * Factory method to rollback the DB transaction
     * 
     * @param connection
     * @throws OIMUpgradeException
     */
    public static void rollback(Connection connection) throws OIMUpgradeException {
        try {
            if (null != connection) {
                 connection.rollback();
            }
        } catch (SQLException e) {
            throw new OIMUpgradeException("Error while rolling back changes in DB. ", e);
        }
    }  
}
