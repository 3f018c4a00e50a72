package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcDVT; each method takes an extra trailing user argument that names the caller the call
 * is made for.
 */
public interface tcDVTExtended {

    /**
     * Retrieves data for the column in the current data object.
     *
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    boolean getBooleanx(String columnName, String user);

    /**
     * Each getX here matches the tcDVT getter of the same type.
     */
    byte getBytex(String columnName, String user);

    /**
     * A primitive result cannot represent null; check isNullx first.
     */
    short getShortx(String columnName, String user);

    int getIntx(String columnName, String user);

    long getLongx(String columnName, String user);

    /**
     * Reading a column through a narrower type than its stored type can lose precision.
     */
    float getFloatx(String columnName, String user);

    double getDoublex(String columnName, String user);

    /**
     * Saves the current data object to the database.
     */

    boolean savex(String user);

    /**
     * Sets the value for the column in the current data object.
     *
     * @param columnName The name of the column for which the value is set.
     * @param value      The new value for the column of the data object.
     */

    void setBooleanx(String columnName, boolean value, String user);

    /**
     * Each setter records a pending value; savex writes it.
     */
    void setBytex(String columnName, byte value, String user);

    void setDoublex(String columnName, double value, String user);

    void setFloatx(String columnName, float value, String user);

    void setIntx(String columnName, int value, String user);

    void setLongx(String columnName, long value, String user);

    void setShortx(String columnName, short value, String user);

    /**
     * Deletes the records specified in the object.
     */

    boolean deletex(String user);

    /**
     * Initializes the current data object instance with a new set of values.
     *
     * @param tableName      The name of the table that will be accessed by this data object instance.
     * @param serializedData The serialized values used to initialize this data object.
     */

    void initializex(String tableName, byte[] serializedData, String user);

    /**
     * Timestamp, Date and Time have separate setters; choose the one that matches the column type.
     */
    void setTimestampx(String columnName, Timestamp value, String user);

    /**
     * Returns the loaded value; getCurrentStringx also reflects changes made with setStringx.
     */
    String getStringx(String columnName, String user);

    Date getDatex(String columnName, String user);

    Time getTimex(String columnName, String user);

    void setTimex(String columnName, Time value, String user);

    Timestamp getTimestampx(String columnName, String user);

    void setDatex(String columnName, Date value, String user);

    /**
     * Holds the errors from the last savex or deletex.
     */
    tcError[] getErrorsx(String user);

    void setStringx(String columnName, String value, String user);

    byte[] getByteArrayx(String columnName, String user);

    /**
     * Passing false clears the null mark; set the actual value with a typed setter.
     */
    void setNullx(String columnName, boolean isNull, String user);

    boolean isNullx(String columnName, String user);

    /**
     * Returns the stored type code.
     */
    int getDataTypex(String columnName, String user);

    Date getCurrentDatex(String columnName, String user);

    /**
     * Returns the value formatted as SQL text.
     */
    String getSqlTextx(String columnName, String user);

    /**
     * Holds the rejections from the last savex.
     */
    tcError[] getRejectionsx(String user);

    /**
     * Sets the value of the table name.
     *
     * @param tableName The name of the table that is acted upon by this data object instance.
     */

    void setTableNamex(String tableName, String user);

    /**
     * Returns the name set through setTableNamex or initializex.
     */
    String getTableNamex(String user);

    /**
     * Returns true if the data can be updated.
     */

    boolean okayToUpdatex(String user);

    /**
     * Returns true if there have been any errors or rejections during the last save() call.
     */

    boolean hasErrorx(String user);

    /**
     * Retrieves the current data for the column, including values changed with the set functions.
     *
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    String getCurrentStringx(String columnName, String user);

    /**
     * Includes changes made with setIntx since loading.
     */
    int getCurrentIntx(String columnName, String user);

    /**
     * Returns true if the data object is currently inserting a new row.
     */

    boolean isInsertingx(String user);

    /**
     * Returns true if the data object is currently updating an existing row.
     */

    boolean isUpdatingx(String user);

    /**
     * Sets the value of the key name.
     *
     * @param keyName The key name used for this data object instance.
     */

    void setKeyNamex(String keyName, String user);

    /**
     * Returns the single key name; setKeyNamesx sets the key for each linked table.
     */
    String getKeyNamex(String user);

    /**
     * isDeletingx, okayToInsertx and okayToDeletex follow the tcDVT methods of the same name.
     */
    boolean isDeletingx(String user);

    boolean okayToInsertx(String user);

    boolean okayToDeletex(String user);

    /**
     * Returns a code for the operation that is pending.
     */
    int getSqlOperationx(String user);

    /**
     * Includes changes made with setByteArrayx since loading.
     */
    byte[] getCurrentByteArrayx(String columnName, String user);

    void setByteArrayx(String columnName, byte[] value, String user);

    double getCurrentDoublex(String columnName, String user);

    long getCurrentLongx(String columnName, String user);

    /**
     * Use this before passing an unfamiliar column name to the other accessors.
     */
    boolean hasColumnx(String columnName, String user);

    boolean isCurrentlyNullx(String columnName, String user);

    /**
     * Takes a dataset in the form returned by extractDataSetDatax.
     */
    void loadDataSetDatax(tcDataSetData dataSet, String user);

    /**
     * Extracts all data from the data object.
     */

    tcDataSetData extractDataSetDatax(String user);

    /**
     * setSourceSystemx and getSourceSystemx record where a change comes from.
     */
    void setSourceSystemx(String sourceSystem, String user);

    String getSourceSystemx(String user);

    /**
     * Each getCurrentX reflects changes made with the matching setter.
     */
    boolean getCurrentBooleanx(String columnName, String user);

    byte getCurrentBytex(String columnName, String user);

    float getCurrentFloatx(String columnName, String user);

    short getCurrentShortx(String columnName, String user);

    String getCurrentSqlTextx(String columnName, String user);

    Time getCurrentTimex(String columnName, String user);

    Timestamp getCurrentTimestampx(String columnName, String user);

    /**
     * Takes one key name for each linked table.
     */
    void setKeyNamesx(String keyNames[], String user);

    /**
     * The link form of initializex, which takes all linked table names at once.
     */
    void LinkDataObj_initializex(String tableNames[], byte[] serializedData, String user);
}
