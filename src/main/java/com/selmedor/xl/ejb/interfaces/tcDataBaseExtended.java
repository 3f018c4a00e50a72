package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.orb.dataobj.tcMapping;

import java.util.HashMap;

/**
 * Remote form of tcDataBase: each method is the method of the same name less the x suffix, and
 * takes the caller's wrapped context as its last argument. Most of them report failure with
 * tcDataAccessException.
 */
public interface tcDataBaseExtended {

    /*
     * Returns the URL for the connection.
     */

    String getURLx(String context);

    /*
     * Closes or releases the instance used for running queries.
     */

    void closex(String context) throws tcDataAccessException;

    /*
     * Returns true if the instance is open and data can be retrieved from it.
     */

    boolean isOpenx(String context) throws tcDataAccessException;

    /*
     * Returns an error object that contains information about the error.
     */

    tcError getErrorx(String errorCode, String columnNames[], String columnValues[], String errorText, String context) throws tcDataAccessException;

    /*
     * Returns the number of rows for the statement.
     *
     * @param statement The SQL statement that is used to get the number of rows.
     *
     * @param dataSet The dataset used with the statement.
     */

    int getRowCountx(String statement, tcDataSetData dataSet, String context) throws tcDataAccessException;

    /*
     * Starts a transaction.
     *
     * @param readOnly true if the transaction is to be read-only.
     */

    void startTransactionx(boolean readOnly, String context) throws tcDataAccessException;

    /**
     * Also throws tcDataSetException, unlike the simple getters around it.
     */
    String getUserx(String context) throws tcDataAccessException, tcDataSetException;

    String getDatabaseProductNamex(String context) throws tcDataAccessException;

    /**
     * Takes the login and password of the account whose challenge values are read; this is
     * separate from the trailing wrapped context.
     */
    String[] getChallengeValuesForUserx(String userLogin, String password, String context) throws tcDataAccessException, tcDataSetException;

    /*
     * Returns the column code of an attribute column.
     *
     * @param tableName The table name for which the column code will be found.
     *
     * @param columnName The name of the column for which the column code is obtained.
     */

    String getColumnCodex(String tableName, String columnName, String context) throws tcDataAccessException;

    /**
     * Unlike getUserx, this declares no checked exception.
     */
    String getUserLoginx(String context);

    /**
     * removeInstancex and registerInstancex manage the instance ID that getInstanceIdx returns.
     */
    void removeInstancex(String context);

    /*
     * Reads data from the database with a SELECT statement.
     *
     * @param statement The SQL statement that is executed against the database.
     */

    tcDataSetData readStatementx(String statement, String context) throws tcDataAccessException;

    /*
     * Reads part of the result of a SELECT statement.
     *
     * @param statement The SQL statement that is executed against the database.
     *
     * @param startRow The row number within the result set from which to begin returning rows.
     *
     * @param numRows The number of rows to return from the result set.
     */

    tcDataSetData readPartialStatementx(String statement, int startRow, int numRows, String context) throws tcDataAccessException;

    /*
     * Reads data from the database with a SELECT statement.
     *
     * @param statement The SQL statement that is executed against the database.
     */

    tcDataSetData readEncryptedStatementx(String statement, int startRow, int numRows, String context) throws tcDataAccessException;

    /*
     * Retrieves a set of records from the database.
     *
     * @param statement The SQL statement that is executed against the database.
     *
     * @param dataSet A dataset containing the columns and data used to qualify the statement.
     */

    tcDataSetData readDatax(String statement, tcDataSetData dataSet, int rowIndex, int startRow, int numRows, String context) throws tcDataAccessException;

    /*
     * Writes data to the database with an UPDATE, DELETE or INSERT statement.
     *
     * @param statement The SQL statement that is executed against the database.
     */

    int writeStatementx(String statement, String context) throws tcDataAccessException;

    /**
     * Records whether the caller is a console application; isConsoleAppicationx reads it back.
     */
    void setApplicationModex(boolean consoleApplication, String context);

    /**
     * The questions and answers arrays are paired by index.
     */
    boolean resetForgottenPasswordx(String userLogin, String password, String[] questions, String[] answers, String confirmPassword, String context) throws tcDataAccessException, tcDataSetException;

    /**
     * The criteria string narrows which lookup entries are returned.
     */
    tcMapping[] getLookupDatax(String lookupName, String criteria, String context) throws tcDataAccessException;

    /*
     * Returns the value of a property.
     *
     * @param propertyName Name to use to look up the property value.
     */

    String getPropertyValuex(String propertyName, String defaultValue, String context) throws tcDataAccessException;

    /*
     * Returns the form management metadata XML.
     *
     * @param formName form name.
     */

    String getFormManagementMetaDataXMLx(String formName, String context) throws tcDataAccessException;

    /**
     * Returns the system challenge questions for the given locale.
     */
    String[] getSystemChallengesx(String locale, String context) throws tcDataAccessException;

    /**
     * The new password is passed together with a confirmation copy, and the locale is supplied
     * with the request.
     */
    void changePasswordForUserx(String userLogin, String oldPassword, String newPassword, String confirmPassword, String locale, String context) throws tcDataAccessException, tcDataSetException;

    /**
     * Each tcMapping in the array carries one challenge value for the user.
     */
    void setChallengeValuesForUserx(String userLogin, String password, String locale, tcMapping[] challengeValues, String context) throws tcDataAccessException, tcDataSetException;

    String getDatabaseProductVersionx(String context) throws tcDataAccessException;

    boolean isConsoleAppicationx(String context);

    /**
     * Sets the instance ID that getInstanceIdx returns.
     */
    void registerInstancex(String instanceId, String context);

    String getInstanceIdx(String context);

    String getRepositoryIdx(String context);

    /**
     * Registers a database driver by name.
     */
    void addDriverx(String driverName, String context) throws tcDataAccessException;

    /*
     * Commits the current transaction.
     */

    void commitTransactionx(String context) throws tcDataAccessException;

    /*
     * Rolls back the current transaction.
     */

    void rollbackTransactionx(String context) throws tcDataAccessException;

    /**
     * isTransactionx reports whether a transaction is open; isUserTransactionx reports whether it
     * is a user transaction.
     */
    boolean isTransactionx(String context);

    boolean isUserTransactionx(String context);

    /**
     * The table metadata methods follow JDBC DatabaseMetaData conventions, so pattern arguments
     * accept the SQL wildcards % and _.
     */
    tcDataSetData getTablesx(String catalog, String schemaPattern, String tableNamePattern, String[] types, String context) throws tcDataAccessException;

    tcDataSetData getPrimaryKeysx(String catalog, String schema, String table, String context) throws tcDataAccessException;

    /**
     * These variants omit the catalog or the type filter.
     */
    tcDataSetData getTablesWithoutCatalogx(String schemaPattern, String tableNamePattern, String[] types, String context) throws tcDataAccessException;

    tcDataSetData getTablesWithoutTypesx(String catalog, String schemaPattern, String tableNamePattern, String context) throws tcDataAccessException;

    tcDataSetData getTablesWithoutCatalogOrTypesx(String schemaPattern, String tableNamePattern, String context) throws tcDataAccessException;

    /**
     * The columnNamePattern argument also accepts the % and _ wildcards.
     */
    tcDataSetData getColumnsx(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern, String context) throws tcDataAccessException;

    tcDataSetData getColumnsWithoutCatalogx(String schemaPattern, String tableNamePattern, String columnNamePattern, String context) throws tcDataAccessException;

    /**
     * Exported keys are the foreign keys in other tables that reference this table's primary key;
     * imported keys are this table's own foreign keys.
     */
    tcDataSetData getExportedKeysx(String catalog, String schema, String table, String context) throws tcDataAccessException;

    tcDataSetData getImportedKeysx(String catalog, String schema, String table, String context) throws tcDataAccessException;

    /**
     * Returns the server's time as a long.
     */
    long getServerTimex(String context);

    /**
     * Returns the time zone ID, to be paired with getServerTimex.
     */
    String getTimeZoneIdx(String context);

    /**
     * Call createBufferx first, then addToBufferx for each statement; commitBufferx runs the
     * buffered statements and returns an int result.
     */
    void createBufferx(String context) throws tcDataAccessException;

    void addToBufferx(String statement, String context) throws tcDataAccessException;

    int commitBufferx(String context) throws tcDataAccessException;

    /**
     * When auto-commit is on, each statement commits as it runs and no explicit commitTransactionx
     * is needed.
     */
    void setAutoCommitx(boolean autoCommit, String context) throws tcDataAccessException;

    /**
     * The parameterIndex argument is the 1-based position of the '?' placeholder, as in JDBC.
     */
    void updateBlobx(String statement, int parameterIndex, byte[] data, String context) throws tcDataAccessException;

    /**
     * The parameterIndex argument is the 1-based position of the '?' placeholder, as in JDBC.
     */
    void updateClobx(String statement, int parameterIndex, String data, String context) throws tcDataAccessException;

    /**
     * The inParameters, outParameters and types maps are untyped HashMaps.
     */
    tcDataSetData readStoredProcedurex(String procedureName, HashMap inParameters, HashMap outParameters, HashMap types, String context) throws tcDataAccessException;

    /**
     * This overload adds a queryTimeout; the other overload has no timeout parameter.
     */
    tcDataSetData readStoredProcedurex(int queryTimeout, String procedureName, HashMap inParameters, HashMap outParameters, HashMap types, String context) throws tcDataAccessException;

    /**
     * Returns numRows rows starting from startRow.
     */
    tcDataSetData readPartialStoredProcedurex(String procedureName, HashMap inParameters, HashMap outParameters, int startRow, int numRows, HashMap types, String context) throws tcDataAccessException;

    tcDataSetData readPartialStoredProcedurex(int queryTimeout, String procedureName, HashMap inParameters, HashMap outParameters, int startRow, int numRows, HashMap types, String context) throws tcDataAccessException;

    /*
     * Reads data from the database with a prepared SELECT statement.
     *
     * @param statement A SQL SELECT statement with '?' as the bind parameters.
     *
     * @param parameters The values bound to the statement parameters.
     */

    tcDataSetData readPreparedStatementx(String statement, HashMap parameters, String context) throws tcDataAccessException;

    /**
     * The same as the overload without a timeout, but with a queryTimeout added.
     */
    tcDataSetData readPreparedStatementx(int queryTimeout, String statement, HashMap parameters, String context) throws tcDataAccessException;

    /**
     * Returns numRows rows starting from startRow.
     */
    tcDataSetData readPartialPreparedStatementx(String statement, HashMap parameters, int startRow, int numRows, String context) throws tcDataAccessException;

    /**
     * Combines paging with a query timeout.
     */
    tcDataSetData readPartialPreparedStatementx(int queryTimeout, String statement, HashMap parameters, int startRow, int numRows, String context) throws tcDataAccessException;

    /*
     * Writes data to the database with a prepared statement.
     *
     * @param statement A SQL statement with '?' as the bind parameters.
     *
     * @param parameters The values bound to the statement parameters.
     *
     * @param types The SQL types of the parameters.
     */

    int writePreparedStatementx(String statement, HashMap parameters, int[] types, String context) throws tcDataAccessException;

    /**
     * The same as the overload without a timeout, but with a queryTimeout added.
     */
    int writePreparedStatementx(int queryTimeout, String statement, HashMap parameters, int[] types, String context) throws tcDataAccessException;

    /**
     * Returns the name of the database.
     */
    String getDatabaseNamex(String context) throws tcDataAccessException;
}
