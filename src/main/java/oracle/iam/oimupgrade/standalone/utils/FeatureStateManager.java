/*
 * Reads and writes per-feature upgrade records in the UPGRADE_FEATURE_STATE table over a JDBC
 * connection handed in at construction. The connection and logger are static fields, so each
 * construction replaces them for every instance of the class. updateFeatureStatus first confirms
 * through isValidFeature that a row for the feature exists, serializes any error to bytes with
 * getErrorData, then overwrites all state columns in one statement and commits. isUpgraded,
 * getSourceVersion and getTargetVersion each read one column by FEATURE_ID. The public methods log
 * each failure at INCIDENT_ERROR, rethrow it as OIMUpgradeException and close their statement in a
 * finally block.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

public class FeatureStateManager {
   
    /**
     * Static, so it is shared by all instances and holds whatever the most recent constructor call
     * passed; every query in the class runs on it.
     */
    private static Connection connection;
    @SuppressWarnings("unused")
    private static String connectString = "";
    /**
     * Static like connection and used in every error path, so it must be non-null before any
     * method runs, or the logging call itself throws NullPointerException instead of the intended
     * OIMUpgradeException.
     */
    private static Logger m_logger = null;
    /**
     * Holds the last error message built by this instance; each failure overwrites it just before
     * logging and throwing.
     */
    String msg="";
    
    /**
     * Writes both arguments into the static fields, so a second manager built with another
     * connection also redirects the first one; nothing is checked here, and a null connection only
     * shows up when the first query fails.
     */
    public FeatureStateManager(Connection conn,Logger logger) throws Exception{
        this.connection= conn;
        this.m_logger = logger;
    }
    
    /* 
     *update the status of feature and capture the upgrade attributes.
     */
    public void updateFeatureStatus(String featureId,String upgradeState, String upgradeStatus,
                                    Timestamp startTime,Timestamp endTime,String srcVersion,String trgtVersion, 
                                    Throwable error) throws OIMUpgradeException {

        PreparedStatement stmt = null;           
        String sqltext = null;
        byte[] errorData = null;

        // Runs before anything else, so an unknown FEATURE_ID fails with a clear message instead
        // of an update that matches no row.
        boolean isValidFeaure = isValidFeature(featureId);
        if (!isValidFeaure) {
            msg = "Error while upgrading feature : " + featureId + ". Can not upgrade an invalid feature";
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg);
            throw new OIMUpgradeException(msg);
        }
        
        // errorData stays null when no error is passed, and that null is what gets bound to
        // UPGRADE_ERROR.
        if(null!=error)
        errorData = getErrorData(error);
        try {
            if (null != connection) {
                // Every call overwrites all seven columns together, so values that are not meant
                // to change, such as the start time on a later status update, must be passed
                // again.
                sqltext =
                    "update UPGRADE_FEATURE_STATE  set FEATURE_UPGRADE_STATE = " + "?" +
                    ", IS_FEATURE_UPGRADED = " + "?" + ", UPGRADE_START_TIME = " +
                    "?" + ", UPGRADE_END_TIME = " + "?" + ", OIM_SOURCE_VERSION= " + "?" +
                    ", OIM_TARGET_VERSION= " + "?" + ", UPGRADE_ERROR = "+ "?" +
                    "WHERE FEATURE_ID=" + "?";

                // The parameter indexes below follow the placeholder order in sqltext, with
                // FEATURE_ID in the WHERE clause as the eighth.
                stmt = connection.prepareStatement(sqltext);
                stmt.setString(1,upgradeState);
                stmt.setString(2,upgradeStatus);
                stmt.setTimestamp(3,startTime);
                stmt.setTimestamp(4,endTime);
                stmt.setString(5,srcVersion);
                stmt.setString(6,trgtVersion);
                stmt.setBytes(7,errorData);
                stmt.setString(8,featureId);
                stmt.executeUpdate();
                // Commits at once so the recorded state persists even if a later step of the
                // upgrade fails.
                connection.commit();  
                
            }
        } catch (SQLException e) {
            msg = "SQL error while updating the upgrade status of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            // The log records e itself, while the thrown OIMUpgradeException carries e.getCause(),
            // which is null when the SQLException has no cause of its own.
            throw new OIMUpgradeException(msg, e.getCause());
        } catch (Throwable e) {
            msg = "Unknown error while updating the upgrade status of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        } finally {
            // Cleanup runs on success and failure alike; an exception thrown from this block
            // replaces any exception already leaving the try block.
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while updating upgrade status of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
    }

    /*
    * gets the upgrade status of a featue : true when the stored flag is Y, false otherwise
    * */
    public boolean isUpgraded(String featureId) throws OIMUpgradeException {
        boolean isUpgraded = false;
        String featureUpgrade = "";

        String sqlString = "select IS_FEATURE_UPGRADED from UPGRADE_FEATURE_STATE where FEATURE_ID=?";
        PreparedStatement stmt = null;
        try
        {
            stmt = connection.prepareStatement(sqlString);
            stmt.setString(1, featureId);

            // The ResultSet is released when stmt is closed in the finally block, since JDBC
            // closes a statement's result set along with it.
            ResultSet rset = stmt.executeQuery();
            // Reads every matching row and keeps the last value; with no row featureUpgrade stays
            // empty and the result is false.
            while (rset.next())
            {
                featureUpgrade = rset.getString("IS_FEATURE_UPGRADED");
            }
            // The literal comes first and the match ignores case, so a stored y counts as upgraded
            // and a null column gives false rather than an exception.
            if ("Y".equalsIgnoreCase(featureUpgrade))
                isUpgraded = true;
            else
                isUpgraded = false;
        }
        catch (SQLException e)
        {
            msg = "SQL error while getting the status of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        catch (Throwable e)
        {
            msg = "Unknown error while getting upgrade status of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        finally
        {
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while obtaining upgrade status of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
        return isUpgraded;
    }

    /*
    * gets the source version of a featue
    * */
    public String getSourceVersion(String featureId) throws OIMUpgradeException {
        // Returned unchanged when no row matches, so an empty string means not found, while a
        // matching row with a null column returns null.
        String sourceVersion = "";

        String sqlString = "select OIM_SOURCE_VERSION from UPGRADE_FEATURE_STATE where FEATURE_ID=?";
        PreparedStatement stmt = null;
        try
        {
            stmt = connection.prepareStatement(sqlString);
            stmt.setString(1, featureId);

            ResultSet rset = stmt.executeQuery();
            // Only the first matching row is read.
            if (rset.next())
            {
                sourceVersion = rset.getString("OIM_SOURCE_VERSION");

            }
        }
        catch (SQLException e)
        {
            msg = "SQL error while getting the source version of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        catch (Throwable e)
        {
            msg = "Unknown error while getting the source version of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        finally
        {
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while obtaining source version of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
        return sourceVersion;
    }

    /*
    * gets the target version of a featue
    * */
    public String getTargetVersion(String featureId) throws OIMUpgradeException {
        // Same contract as getSourceVersion: empty string when no row matches, null for a null
        // column, first row only.
        String targetVersion = "";

        String sqlString = "select OIM_TARGET_VERSION from UPGRADE_FEATURE_STATE where FEATURE_ID=?";
        PreparedStatement stmt = null;
        try
        {
            stmt = connection.prepareStatement(sqlString);
            stmt.setString(1, featureId);

            ResultSet rset = stmt.executeQuery();
            if (rset.next())
            {
                targetVersion = rset.getString("OIM_TARGET_VERSION");

            }
        }
        catch (SQLException e)
        {
            msg = "SQL error while getting the target version of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        catch (Throwable e)
        {
            msg = "Unknown error while getting the target version of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        finally
        {
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while obtaining target version of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
        return targetVersion;
    }

    /*
    * serializes the error so it can be stored in the feature state table
    * */
    private byte[] getErrorData(Throwable error) {
        byte[] errorData=null;
        
        // Uses standard Java serialization, so the bytes include the Throwable's stack trace and
        // cause chain and can only be read back with ObjectInputStream while the same exception
        // classes are on the classpath.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try{
            ObjectOutputStream objectOutputStream = null;
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(error);
            errorData = byteArrayOutputStream.toByteArray();
        }catch (Exception e1){e1.printStackTrace();}
        return errorData;
        }

    /*
     * checks if the feature being refered to is valid.
     * */
    private boolean isValidFeature(String featureId) throws OIMUpgradeException {
        boolean isValid = false;
        String dbFeatureId="";

        String sqlString = "select ufs.FEATURE_ID from UPGRADE_FEATURE_STATE ufs where ufs.FEATURE_ID=?";
        PreparedStatement stmt = null;
        try
        {
            stmt = connection.prepareStatement(sqlString);
            stmt.setString(1, featureId);

            ResultSet rset = stmt.executeQuery();
            if (rset.next())
            {
                dbFeatureId = rset.getString("FEATURE_ID");

            }
            // With no row dbFeatureId stays empty and the check gives false; a null featureId
            // throws NullPointerException here, which the Throwable handler turns into
            // OIMUpgradeException.
            if (featureId.equalsIgnoreCase(dbFeatureId))
                isValid = true;
            else
                isValid = false;
        }
        catch (SQLException e)
        {
            msg = "SQL error while examining validity of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        catch (Throwable e)
        {
            msg = "Unknown error while examining validity of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        finally
        {
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while examining validity of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
        return isValid;
    }

    /*
     * checks if the feature is loaded into the feature state table 
     * */
    private boolean featureLoaded(String featureId) throws OIMUpgradeException {
        boolean featureExist = false;
        String dbFeatureId = "";

        String sqlString = "select FEATURE_ID from UPGRADE_FEATURE_STATE where FEATURE_ID=?";
        PreparedStatement stmt = null;
        try
        {
            stmt = connection.prepareStatement(sqlString);
            stmt.setString(1, featureId);

            ResultSet rset = stmt.executeQuery();
            if (rset.next())
            {
                dbFeatureId = rset.getString("FEATURE_ID");

            }
            if (featureId.equalsIgnoreCase(dbFeatureId))
                featureExist = true;
            else
                featureExist = false;
        }
        catch (SQLException e)
        {
            msg = "SQL error while examining existence of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        catch (Throwable e)
        {
            msg = "Unknown error while examining existence of feature : " + featureId;
            m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
            throw new OIMUpgradeException(msg, e.getCause());
        }
        finally
        {
            try
            {
                if (null != stmt)
                {
                    stmt.close();
                    stmt = null;
                }
            }
            catch (SQLException e)
            {
                msg = "SQL error occured during cleanup while examining existence of feature : " + featureId;
                m_logger.log(ODLLevel.INCIDENT_ERROR, msg, e);
                throw new OIMUpgradeException(msg, e.getCause());
            }
        }
        return featureExist;
    }

    /*
     * switch the session's current schema to another OIM schema
     * */
    private static void changeDBUser(Connection conn, String schemaName) throws SQLException {
        String query = "ALTER SESSION SET CURRENT_SCHEMA = " + schemaName;            
        Statement stmt = conn.createStatement ();
        stmt.execute (query);
        stmt.close ();
        conn.commit();
            
        }

}
