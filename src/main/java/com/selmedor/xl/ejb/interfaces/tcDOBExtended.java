package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcDOB: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcDOBExtended {

    /**
     * Retrieves data for the column in the current data object.
     * 
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    boolean getBooleanx(String columnName, String context);

    /**
     * Each getX here matches the tcDOB getter of the same type, plus the wrapped context.
     */
    byte getBytex(String columnName, String context);

    /**
     * For short, int and long columns, use the accessor that matches the column type returned by
     * getDataTypex to avoid truncation.
     */
    short getShortx(String columnName, String context);

    /**
     * Returns the value as loaded; getCurrentIntx also reflects setIntx changes.
     */
    int getIntx(String columnName, String context);

    long getLongx(String columnName, String context);

    /**
     * A primitive result cannot represent a null column; check isNullx first.
     */
    float getFloatx(String columnName, String context);

    double getDoublex(String columnName, String context);

    /**
     * Saves the current data object to the database.
     */

    boolean savex(String context);

    /**
     * Sets the value for the column in the current data object.
     * 
     * @param columnName The name of the column for which the value is set.
     * @param value The new value for the column of the data object.
     */

    void setBooleanx(String columnName, boolean value, String context);

    /**
     * Each setter records the new value and leaves the loaded value unchanged; savex writes the
     * change.
     */
    void setBytex(String columnName, byte value, String context);

    void setDoublex(String columnName, double value, String context);

    void setFloatx(String columnName, float value, String context);

    /**
     * After this call getCurrentIntx returns the new value while getIntx still returns the loaded
     * one.
     */
    void setIntx(String columnName, int value, String context);

    void setLongx(String columnName, long value, String context);

    void setShortx(String columnName, short value, String context);

    /**
     * Deletes the records specified in the object.
     */

    boolean deletex(String context);

    /**
     * Initializes the current data object instance with a new set of values.
     * 
     * @param tableName The name of the table that will be accessed by this data object instance.
     * @param serializedData The serialized values used to initialize this data object.
     */

    void initializex(String key, byte[] rowVersion, String context);

    /**
     * Timestamp, Date and Time have separate setters; choose the one that matches the column type.
     */
    void setTimestampx(String columnName, Timestamp value, String context);

    /**
     * Returns the loaded value; getCurrentStringx also reflects changes made with setStringx.
     */
    String getStringx(String columnName, String context);

    Date getDatex(String columnName, String context);

    Time getTimex(String columnName, String context);

    void setTimex(String columnName, Time value, String context);

    Timestamp getTimestampx(String columnName, String context);

    void setDatex(String columnName, Date value, String context);

    /**
     * Holds the errors from the last savex or deletex.
     */
    tcError[] getErrorsx(String context);

    void setStringx(String columnName, String value, String context);

    byte[] getByteArrayx(String columnName, String context);

    /**
     * Passing false clears the null mark; set the actual value with a typed setter.
     */
    void setNullx(String columnName, boolean isNull, String context);

    /**
     * Reports the loaded null state; isCurrentlyNullx also reflects setNullx calls.
     */
    boolean isNullx(String columnName, String context);

    /**
     * Returns the stored type code, for choosing the matching typed accessor.
     */
    int getDataTypex(String columnName, String context);

    /**
     * Includes changes made with setDatex since loading.
     */
    Date getCurrentDatex(String columnName, String context);

    /**
     * Returns the value formatted as SQL text rather than the raw value.
     */
    String getSqlTextx(String columnName, String context);

    /**
     * Holds the rejections from the last savex, kept separate from the errors.
     */
    tcError[] getRejectionsx(String context);

    /**
     * Sets the value of the table name.
     * 
     * @param tableName The name of the table that is acted upon by this data object instance.
     */

    void setTableNamex(String tableName, String context);

    /**
     * Returns the name set through setTableNamex or initializex.
     */
    String getTableNamex(String context);

    /**
     * Returns true if the data can be updated.
     */

    boolean okayToUpdatex(String context);

    /**
     * Returns true if there have been any errors or rejections during the last save() call.
     */

    boolean hasErrorx(String context);

    /**
     * Retrieves the current data for the column, including values changed with the set functions.
     * 
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    String getCurrentStringx(String columnName, String context);

    /**
     * Includes changes made with setIntx since loading.
     */
    int getCurrentIntx(String columnName, String context);

    /**
     * Returns true if the data object is currently inserting a new row.
     */

    boolean isInsertingx(String context);

    /**
     * Returns true if the data object is currently updating an existing row.
     */

    boolean isUpdatingx(String context);

    /**
     * Sets the value of the key name.
     * 
     * @param keyName The key name used for this data object instance.
     */

    void setKeyNamex(String keyName, String context);

    /**
     * Returns the key name set through setKeyNamex.
     */
    String getKeyNamex(String context);

    /**
     * isDeletingx, okayToInsertx and okayToDeletex follow the tcDOB methods of the same name.
     */
    boolean isDeletingx(String context);

    boolean okayToInsertx(String context);

    boolean okayToDeletex(String context);

    /**
     * Returns a code for the operation that is pending.
     */
    int getSqlOperationx(String context);

    /**
     * Includes changes made with setByteArrayx since loading.
     */
    byte[] getCurrentByteArrayx(String columnName, String context);

    void setByteArrayx(String columnName, byte[] value, String context);

    double getCurrentDoublex(String columnName, String context);

    long getCurrentLongx(String columnName, String context);

    /**
     * Use this before passing an unfamiliar column name to the other accessors.
     */
    boolean hasColumnx(String columnName, String context);

    boolean isCurrentlyNullx(String columnName, String context);

    /**
     * Replaces the object's data with the supplied dataset, in the form returned by
     * extractDataSetDatax.
     */
    void loadDataSetDatax(tcDataSetData data, String context);

    /**
     * Extracts all data from the data object.
     */

    tcDataSetData extractDataSetDatax(String context);

    /**
     * setSourceSystemx and getSourceSystemx record where a change comes from.
     */
    void setSourceSystemx(String sourceSystem, String context);

    String getSourceSystemx(String context);

    /**
     * Each getCurrentX reflects changes made with the matching setter.
     */
    boolean getCurrentBooleanx(String columnName, String context);

    byte getCurrentBytex(String columnName, String context);

    float getCurrentFloatx(String columnName, String context);

    short getCurrentShortx(String columnName, String context);

    String getCurrentSqlTextx(String columnName, String context);

    Time getCurrentTimex(String columnName, String context);

    Timestamp getCurrentTimestampx(String columnName, String context);
}
