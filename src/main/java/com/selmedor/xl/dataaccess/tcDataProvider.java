/*
 * Declares the single database surface that callers use, whether they run beside the database or
 * reach it remotely. It covers reads that return tcDataSetData, writes that return a count,
 * transaction and buffer control, schema metadata, the server clock and zone, and error lookup.
 * Most methods declare both tcDataAccessException and tcClientDataAccessException, so a caller can
 * handle either side. getInstanceId, getRepositoryId and isConsoleAppication declare neither, and
 * getRowCount and readData declare only the server-side one. PreparedStatementUtil drives the
 * prepared-statement methods, passing parameter maps keyed by position and turning the client
 * exception into tcDataAccessException.
 */
package com.selmedor.xl.dataaccess;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Access to the database, either directly on the server (tcDataBase) or through the remote
 * data access service (tcDataBaseClient). Server failures come as tcDataAccessException, client
 * ones as tcClientDataAccessException.
 */
public interface tcDataProvider {
    public String getInstanceId();

    public String getRepositoryId();

    public String getURL() throws tcDataAccessException, tcClientDataAccessException;

    public String getMemberOfList() throws tcDataAccessException, tcClientDataAccessException;

    /**
     * The only method here that can also fail with tcDataSetException, on top of the two access
     * exceptions.
     */
    public String getUser() throws tcClientDataAccessException, tcDataSetException, tcDataAccessException;

    public void addDriver(String psDriver) throws tcDataAccessException, tcClientDataAccessException;

    public boolean isOpen() throws tcDataAccessException, tcClientDataAccessException;

    public void close() throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readStatement(String psSql) throws tcDataAccessException, tcClientDataAccessException;

    /**
     * pnStart and pnEnd bound a row window of a plain SQL read; PreparedStatementUtil treats the
     * bounds of the prepared counterpart as 1-based row numbers.
     */
    public tcDataSetData readPartialStatement(String psSql, int pnStart, int pnEnd) throws tcDataAccessException, tcClientDataAccessException;

    /**
     * Each stored-procedure, prepared-read and prepared-write call comes in a pair, with and
     * without a leading int dataSource; PreparedStatementUtil's full read passes data source 1
     * explicitly rather than using the form without it.
     */
    public tcDataSetData readStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, HashMap outData) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readPartialStoredProcedure(String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readPartialStoredProcedure(int dataSource, String storedProcedure, HashMap inParams, HashMap outParams, int startRow, int endRow, HashMap outData) throws tcDataAccessException, tcClientDataAccessException;

    /**
     * inParams maps an Integer position, starting at 1, to a StatementTypeValue holding the
     * java.sql.Types code, the value and, for streams, the size, as PreparedStatementUtil builds
     * it.
     */
    public tcDataSetData readPreparedStatement(String statement, HashMap inParams) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readPreparedStatement(int dataSource, String statement, HashMap inParams) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readPartialPreparedStatement(String statement, HashMap inParams, int startRow, int endRow) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData readPartialPreparedStatement(int dataSource, String statement, HashMap inParams, int startRow, int endRow) throws tcDataAccessException, tcClientDataAccessException;

    public int writeStatement(String psSql) throws tcDataAccessException, tcClientDataAccessException;

    /**
     * genKeyIfInsert is an int array slot; PreparedStatementUtil.executeUpdate passes a fresh
     * one-element array and returns only the row count.
     */
    public int writePreparedStatement(String psSql, HashMap inParams, int[] genKeyIfInsert) throws tcDataAccessException, tcClientDataAccessException;

    public int writePreparedStatement(int dataSource, String psSql, HashMap inParams, int[] genKeyIfInsert) throws tcDataAccessException, tcClientDataAccessException;

    public void startTransaction(boolean pbUserTransaction) throws tcDataAccessException, tcClientDataAccessException;

    public void commitTransaction() throws tcDataAccessException, tcClientDataAccessException;

    public void rollbackTransaction() throws tcDataAccessException, tcClientDataAccessException;

    public boolean isTransaction() throws tcDataAccessException, tcClientDataAccessException;

    public boolean isUserTransaction() throws tcDataAccessException, tcClientDataAccessException;

    public String getDatabaseProductName() throws tcDataAccessException, tcClientDataAccessException;

    public String getDatabaseProductVersion() throws tcDataAccessException, tcClientDataAccessException;

    /**
     * The parameter lists of these metadata calls follow java.sql.DatabaseMetaData's methods of
     * the same names: catalog, schema pattern, table name pattern, plus table types or a column
     * name pattern.
     */
    public tcDataSetData getTables(String psCatalog, String psSchemaPattern, String psTableNamePattern, String[] psTypes) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData getPrimaryKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData getExportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData getImportedKeys(String psCatalog, String psSchemaPattern, String psTableNamePattern) throws tcDataAccessException, tcClientDataAccessException;

    public tcDataSetData getColumns(String psCatalog, String psSchemaPattern, String psTableNamePattern, String psColumnNamePattern) throws tcDataAccessException, tcClientDataAccessException;

    public long getServerTime() throws tcDataAccessException, tcClientDataAccessException;

    public TimeZone getTimeZone() throws tcDataAccessException, tcClientDataAccessException;

    /**
     * Four overloads build a tcError from a code, adding a detail string, parameter arrays for the
     * description and remedy texts, or both.
     */
    public tcError getError(String psCode) throws tcDataAccessException, tcClientDataAccessException;

    public tcError getError(String psCode, String psDetail) throws tcDataAccessException, tcClientDataAccessException;

    public tcError getError(String psCode, String[] poDescriptionParams, String[] poRemedyParams) throws tcDataAccessException, tcClientDataAccessException;

    public tcError getError(String psCode, String[] poDescriptionParams, String[] poRemedyParams, String psDetail) throws tcDataAccessException, tcClientDataAccessException;

    public void createBuffer() throws tcDataAccessException, tcClientDataAccessException;

    public void addToBuffer(String psSql) throws tcDataAccessException, tcClientDataAccessException;

    public int commitBuffer() throws tcDataAccessException, tcClientDataAccessException;

    public String getUserLogin() throws tcDataAccessException, tcClientDataAccessException;

    public void setAutoCommit(boolean pbAutoCommit) throws tcDataAccessException, tcClientDataAccessException;

    public void updateClob(String psSql, int pnColumn, String psValue) throws tcDataAccessException, tcClientDataAccessException;

    public void updateBlob(String psSql, int pnColumn, byte[] paoValue) throws tcDataAccessException, tcClientDataAccessException;

    /**
     * Declares no checked exception, unlike the database calls around it.
     */
    public boolean isConsoleAppication();

    public int getRowCount(String psQuery, tcDataSetData poDataSetData) throws tcDataAccessException;

    public tcDataSetData readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd, int pnJoinClause) throws tcDataAccessException;
}
