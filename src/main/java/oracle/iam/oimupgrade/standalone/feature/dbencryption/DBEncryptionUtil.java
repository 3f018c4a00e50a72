/*
 * Encrypts column values listed as pending in the UPGRADE_CONVERSION_DATA table and marks each
 * entry done. startEncryption reads the rows with UPGRADED = 0, skips any row missing a table,
 * column, key column or key value, and hands the rest to encryptTableData. That method selects the
 * current value from the named table, encrypts it through tcCryptoUtil and passes it to
 * updateEncryptedDataAndUpgradedStatus. There the encrypted value is written back, the entry's
 * UPGRADED flag is set to 1, and both changes are committed together. The connection and logger
 * are static fields, so the logger should be set through init or the constructor, and
 * startEncryption must store the connection before any helper runs.
 */
package oracle.iam.oimupgrade.standalone.feature.dbencryption;

import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

public class DBEncryptionUtil {

	
	/**
	 * Set only by startEncryption, and every helper below reads it, so the helpers can run only
	 * after startEncryption has stored a non-null connection.
	 */
	private static Connection dbConn = null;
	/**
	 * Shared by all methods; both init and the constructor overwrite it, so the last logger
	 * supplied is the one every caller uses.
	 */
	private static Logger m_logger = null;
	 
	
	public static void init(Logger logger)
	{
		m_logger = logger;
	}
	
	/**
	 * Sets the same static logger as init; an instance holds no state of its own.
	 */
	public DBEncryptionUtil(Logger logger)
	{
		m_logger = logger;
	}
	
	public static void startEncryption(Connection conn) throws OIMUpgradeException
	{
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.startEncryption start");
		
		// A null connection is rejected before it reaches the static field, so the helpers never
		// see null.
		if(null == conn)
		{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Database connection is null");
				throw new OIMUpgradeException("Database connection is null");
		}
		
		dbConn = conn;
		
		// Only unprocessed entries are read, so rows an earlier run already flagged with 1 are not
		// encrypted a second time.
		String selectStr = "Select * from UPGRADE_CONVERSION_DATA where UPGRADED = 0";
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Featching data from UPGRADE_CONVERSION_DATA table");
		try
        {  	
	        Statement selectStmt = dbConn.createStatement();
	        ResultSet result = selectStmt.executeQuery(selectStr);	   
	        // This is set for any returned row, including rows later skipped for missing values,
	        // so the closing message fires only when the query returns nothing.
	        boolean recordFound = false;
	        
	        while (result.next()) {
	        	recordFound = true;
	        	
	        	Integer upgradeTableKey = result.getInt("ID");
	        	String tableName = result.getString("ENTITY_NAME");
	        	String tableColumnName = result.getString("ENTITY_COLUMN_NAME");
	        	String tablePKColumnName= result.getString("ENTITY_PK_COLUMN_NAME");
	        	String tablePKColumnValue = result.getString("ENTITY_PK_COLUMN_VALUE");	        	
	            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Picking next value from UPGRADE_CONVERSION_DATA table");
	            
	            // An entry with any null or empty piece is logged and skipped, and it keeps
	            // UPGRADED = 0, so it is picked up again on a later run.
	            if(null == tableName || tableName.equalsIgnoreCase("") ||
	            		null == tableColumnName || tableColumnName.equalsIgnoreCase("") ||
	            		null == tablePKColumnName || tablePKColumnName.equalsIgnoreCase("") ||
	            		null == tablePKColumnValue || tablePKColumnValue.equalsIgnoreCase(""))
	            {
	    			WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	    					"NULL value found in UPGRADE_CONVERSION_DATA for ID =" + upgradeTableKey );
	            	continue;
	            }
	            
	            // Each entry is committed inside this call, so an exception on a later entry
	            // leaves the earlier entries encrypted and flagged.
	            encryptTableData(tableName, tableColumnName, tablePKColumnName, tablePKColumnValue, upgradeTableKey);
	            
	        }
	        
	        if(recordFound == false)
	        {
    			WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
    			"No record found in UPGRADE_CONVERSION_DATA table to update encryption data");
	        }
	        
        }
        catch(SQLException e){
        	// Only SQL errors from the pending-entry query or its cursor are wrapped here; an
        	// OIMUpgradeException from encryptTableData passes straight out.
        	String msg = "Problem in featchin data from UPGRADE_CONVERSION_DATA table";
            throw new OIMUpgradeException(msg, e);
        }	
	
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.startEncryption end");
	
	}
	
	private static void encryptTableData(String tableName,
			String tableColumnName, String tablePKColumnName,
			String tablePKColumnValue, Integer upgradeTableKey) throws OIMUpgradeException 
	{

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.encryptTableData start");

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
				"encrypting for Table Name: " + tableName +
				"  Table Column Name:" + tableColumnName +
				"  Table PK Column Name:" + tablePKColumnName +
				"  Table PK Column Value:" + tablePKColumnValue +
				"  Upgrade Table Key:" + upgradeTableKey);

		
		// For example, column PASSWORD, table USERS, key USR_KEY and value 42 give "select
		// PASSWORD from USERS where USR_KEY = 42".
		String selectQuery = getSelectQuery(tableName,tableColumnName, tablePKColumnName, tablePKColumnValue );

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Featching decrypted value from schema table");
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "selectQuery" + selectQuery);

        Statement selectStmt = null;
        try{
			selectStmt = dbConn.createStatement();
			ResultSet result = selectStmt.executeQuery(selectQuery);		
			
			// The select matches on the key value, so it normally returns one row; if several rows
			// match, the encrypt, update and flag steps run once for each row.
			while(result.next())
			{
				// The value is read by column name, so tableColumnName must match the name the
				// select returns.
				String dataToBeEncrypt = result.getString(tableColumnName);
				
				// A null value is left unencrypted and the entry is not flagged, so it stays
				// pending.
				if(null != dataToBeEncrypt)
				{
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Encrypting value of column " + tableColumnName );
					
					try
					{
					// If encryption fails, the error is logged and rethrown as
					// OIMUpgradeException, which ends the loop in startEncryption; entries
					// committed before the failure stay committed.
					String encryptedValue = tcCryptoUtil.encrypt(dataToBeEncrypt, "DBSecretKey");	
						
					updateEncryptedDataAndUpgradedStatus(tableName, tableColumnName, tablePKColumnName,
							tablePKColumnValue, encryptedValue, upgradeTableKey);
					}
					catch(tcCryptoException e)
					{
						WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error while encrypting value of column " + tableColumnName );
						WriteLog.write(m_logger,e);
						throw new OIMUpgradeException(e);
					}
				}
				
			}
			
			
		}
        catch(SQLException e){
		
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Problem in fetching decrypted data from schema table");
			WriteLog.write(m_logger,e);
			throw new OIMUpgradeException(e);
		}
        finally {
			// Runs on both success and exception; under JDBC, closing the statement also closes
			// its result set.
			closeStatement(selectStmt);
		}
	
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.encryptTableData end");
	
	}

	/**
	 * Issues both updates on the shared connection before a single commit, so when auto-commit is
	 * off the new value and the flag take effect together.
	 */
	private static void updateEncryptedDataAndUpgradedStatus(String tableName, String tableColumnName, String tablePKColumnName, String tablePKColumnValue, String encryptedValue,Integer upgradeTableKey) throws OIMUpgradeException 
	{
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.updateEncryptedDataAndUpgradedStatus start");
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
				"updating encrpted data for Table Name:" + tableName +
				"  Table Column Name:" + tableColumnName +
				"  Table PK Column Name:" + tablePKColumnName +
				"  Table PK Column Value:" + tablePKColumnValue +
				"  Upgrade Table Key:" + upgradeTableKey);
				
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Updating encrypted data in the table schema");

		// For example, this gives "update USERS set PASSWORD = ? where USR_KEY = 42", with the
		// encrypted value bound to the only placeholder.
		String updateQuery = getUpdateQuery(tableName,tableColumnName, tablePKColumnName, tablePKColumnValue );

		      	  
		String updateUpgradeTableQuery =  getUpdateUpgradeTableQuery();
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, updateQuery);
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "updating status of upgraded column in UPGRADE_CONVERSION_DATA for key "+ upgradeTableKey);

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "updateUpgradeTableQuery");
		
		boolean commit = true;
		PreparedStatement updateEncryptedData = null;
		PreparedStatement updateStatusInUpgradeTable = null;

		try {
			
			// Parameter 1 is the only placeholder, and the encrypted value is bound to it.
			updateEncryptedData = dbConn.prepareStatement(updateQuery);
			updateEncryptedData.setString(1, encryptedValue);
			updateEncryptedData.executeUpdate();	
		    
		} catch (SQLException e) {
			
			commit = false;
			
			String msg = "encrypted data update in schema table failed.";
	        throw new OIMUpgradeException(msg, e);
		} finally {
			closeStatement(updateEncryptedData);
		}
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Updating status of upgraded column in UPGRADE_CONVERSION_DATA");

		try {
			
			updateStatusInUpgradeTable = dbConn.prepareStatement(updateUpgradeTableQuery);
			// The key comes from getInt, so it is never null when it is unboxed here.
			updateStatusInUpgradeTable.setInt(1,upgradeTableKey);
			updateStatusInUpgradeTable.executeUpdate();	
		    
		} catch (SQLException e) {
			
			commit = false;
			
			String msg = "updated status update in UPGRADE_CONVERSION_DATA failed for key "+ upgradeTableKey;
	        throw new OIMUpgradeException(msg, e);
		} finally {
			closeStatement(updateStatusInUpgradeTable);
		}
	
		
		if(true == commit)
		{
			try
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Commit start");
				dbConn.commit();
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Commit end");
				
			}
			catch(SQLException e)
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Commit failed");
				throw new OIMUpgradeException("Commit failed",e);
			}
			
		}
		else
		{
			try
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Rollback Start");
				dbConn.rollback();
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Rollback end");
			}
			catch(SQLException e)
			{
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Rollback failed");
				throw new OIMUpgradeException("Rollback failed",e);
			}
			
		}
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "DBEncryptionUtil.updateEncryptedDataAndUpgradedStatus end");
		
	}


	/**
	 * Accepts null. A close failure is only logged, so it never replaces the caller's result or
	 * its exception.
	 */
	private static void closeStatement(Statement stmt) {
		if (null != stmt) {
			try {
				stmt.close();
			} catch (SQLException e) {
				WriteLog.write(m_logger, e);
			}
		}
	}

	/**
	 * Marks one entry as done by its ID. This is the counterpart of the UPGRADED = 0 filter in
	 * startEncryption.
	 */
	private static String getUpdateUpgradeTableQuery() {
	
		String updateQuery = "update UPGRADE_CONVERSION_DATA set UPGRADED = 1 where ID = ?";
		
		
		return updateQuery;
	}

	/**
	 * Table, column, key name and key value are joined into the text; only the new value goes
	 * through the placeholder.
	 */
	private static String getUpdateQuery(String tableName, String tableColumnName, String tablePKColumnName,
			String tablePKColumnValue) {
	
		String updateQuery = "update "+tableName+" set "+ tableColumnName +" = ? where "+ tablePKColumnName + " = "+ tablePKColumnValue;
				
		return updateQuery;
	}
		

	/**
	 * The key value is inserted as written, so the stored value must already be valid SQL literal
	 * text, such as 42 or a quoted string.
	 */
	private static String getSelectQuery(String tableName,
			String tableColumnName, String tablePKColumnName,
			String tablePKColumnValue) {
		String selectQuery = "select "+ tableColumnName + " from "+ tableName + " where "+ tablePKColumnName + " = "+ tablePKColumnValue;

		return selectQuery;
	}

}
