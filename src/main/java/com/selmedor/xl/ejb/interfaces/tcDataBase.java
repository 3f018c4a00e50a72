/*
 * Declares the data operations used from the client side: connection state, transactions, named,
 * prepared and encrypted statement reads and writes with paging and BLOB-mode variants, stored
 * procedures, table and key metadata lookups, a statement buffer, large-object updates, lookup and
 * property reads, and user password and challenge handling.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import org.springframework.jndi.JndiTemplate;

/**
 * The data access service: what tcDataBaseDelegate forwards to the server.
 */
public interface tcDataBase {
    /**
     * getURL and the other identity getters here, such as getUserLogin, getInstanceId and
     * getRepositoryId, declare no checked exception, so callers need no catch around them.
     */
    public String getURL();

    public void close() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public boolean isOpen() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * Builds a tcError from a message, its insert strings, a group array and a locale string.
     */
    public com.selmedor.xl.orb.dataaccess.tcError getError(String message, String[] inserts, String[] group, String locale) throws tcDataAccessException;

    public int getRowCount(String keyfield, com.selmedor.xl.orb.dataaccess.tcDataSetData dataset) throws tcDataAccessException;

    /**
     * startTransaction takes one flag; commitTransaction and rollbackTransaction further down take
     * none and, like it, throw tcDataAccessException.
     */
    public void startTransaction(boolean turnOff) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * Declares both tcDataAccessException and tcDataSetException, as do the challenge and password
     * methods, so callers must handle both checked types.
     */
    public String getUser() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException, tcDataSetException;

    public String getDatabaseProductName() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public String[] getChallengeValuesForUser(String userId, String locale) throws tcDataAccessException, tcDataSetException;

    public String getColumnCode(String tableName, String columnName) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public String getUserLogin();

    public void removeInstance();

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStatement(String stmtName) throws tcDataAccessException;

    /**
     * Paging arguments come as rowCount then rowStart here and in readEncryptedStatement and
     * readData; the prepared-statement readers below take rowStart first.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStatement(String stmtName, int rowCount, int rowStart) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readEncryptedStatement(String stmtName, int rowCount, int rowStart) throws tcDataAccessException;

    /**
     * BLOBMode is the last argument here, while the overloaded stored-procedure,
     * prepared-statement and write methods take it first.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readData(String keyField, com.selmedor.xl.orb.dataaccess.tcDataSetData constraints, int rowCount, int rowStart, int BLOBMode) throws tcDataAccessException;

    public int writeStatement(String stmtName) throws tcDataAccessException;

    public void setApplicationMode(boolean apply);

    /**
     * The questions and answers are passed as two separate arrays together with the login, the new
     * password and newPasswordSalt.
     */
    public boolean resetForgottenPassword(String userLogin, String newPassword, String[] questions, String[] answers, String newPasswordSalt) throws tcDataAccessException, tcDataSetException;

    public com.selmedor.xl.orb.dataobj.tcMapping[] getLookupData(String lookupType, String modifier) throws tcDataAccessException;

    public String getPropertyValue(String category, String property) throws tcDataAccessException;

    public String getFormManagementMetaDataXML(String source) throws tcDataAccessException;

    public String[] getSystemChallenges(String locale) throws tcDataAccessException;

    public void changePasswordForUser(String rushUserId, String oldPswd, String swPswd, String question, String answer) throws tcDataAccessException, tcDataSetException;

    /**
     * Unlike resetForgottenPassword, answers arrive as tcMapping entries, with a single question
     * string and a language.
     */
    public void setChallengeValuesForUser(String userId, String language, String question, com.selmedor.xl.orb.dataobj.tcMapping[] answers) throws tcDataAccessException, tcDataSetException;

    public String getDatabaseProductVersion() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public boolean isConsoleAppication();

    public void registerInstance(String instName);

    public String getInstanceId();

    public String getRepositoryId();

    public void addDriver(String driverName) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public void commitTransaction() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public void rollbackTransaction() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public boolean isTransaction();

    public boolean isUserTransaction();

    /**
     * The four getTables variants differ only in whether they take catalog and types; getColumns
     * and getColumnsWithoutCatalog follow the same pattern.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTables(String catalog, String schema, String table, String[] types) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getPrimaryKeys(String catalog, String schema, String table) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutCatalog(String schema, String table, String[] types) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutTypes(String catalog, String schema, String table) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getTablesWithoutCatalogOrTypes(String schema, String table) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getColumns(String catalog, String schema, String table, String columnSpec) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getColumnsWithoutCatalog(String schema, String table, String columnSpec) throws tcDataAccessException;

    /**
     * Exported and imported keys both take catalog, schema and table, matching getPrimaryKeys.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData getExportedKeys(String catalog, String schema, String table) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData getImportedKeys(String catalog, String schema, String table) throws tcDataAccessException;

    /**
     * Server time is returned as a long and the time zone as an id string from getTimeZoneId,
     * neither with a checked exception.
     */
    public long getServerTime();

    public String getTimeZoneId();

    /**
     * Declared with addToBuffer and commitBuffer as the statement-buffer group; each throws
     * tcDataAccessException and commitBuffer returns an int.
     */
    public void createBuffer() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public void addToBuffer(String stmt) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public int commitBuffer() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public void setAutoCommit(boolean commit) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * updateBlob and updateClob each take a query, a column index and the value; the CLOB form
     * takes its content as a String.
     */
    public void updateBlob(String query, int colIndex, byte[] blob) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public void updateClob(String query, int colIndex, String asciis) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * Stored-procedure reads pass result columns, parameters and parameter types as raw HashMaps;
     * the partial forms put rowCount before rowStart, as readPartialStatement does.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStoredProcedure(String procCall, HashMap resultCols, HashMap params, HashMap paramTypes) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readStoredProcedure(int BLOBMode, String procCall, HashMap resultCols, HashMap params, HashMap paramTypes) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStoredProcedure(String procCall, HashMap resultCols, HashMap params, int rowCount, int rowStart, HashMap paramTypes) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialStoredProcedure(int BLOBMode, String procCall, HashMap resultCols, HashMap params, int rowCount, int rowStart, HashMap paramTypes) throws tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPreparedStatement(String query, HashMap prepStateInfo) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPreparedStatement(int BLOBMode, String query, HashMap prepStateInfo) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * Here rowStart comes before rowCount, the reverse of readPartialStatement and
     * readPartialStoredProcedure; both are int, so a swapped call still compiles but asks for a
     * different range.
     */
    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialPreparedStatement(String query, HashMap prepStateInfo, int rowStart, int rowCount) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public com.selmedor.xl.orb.dataaccess.tcDataSetData readPartialPreparedStatement(int BLOBMode, String query, HashMap prepStateInfo, int rowStart, int rowCount) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    /**
     * Returns an int and takes an int array of column types beside the HashMap of statement info;
     * the overload below adds a leading BLOBMode.
     */
    public int writePreparedStatement(String query, HashMap prepStateInfo, int[] colTypes) throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;

    public int writePreparedStatement(int BLOBMode, String query, HashMap prepStateInfo, int[] colTypes) throws tcDataAccessException;

    public String getDatabaseName() throws com.selmedor.xl.orb.dataaccess.tcDataAccessException;
}
