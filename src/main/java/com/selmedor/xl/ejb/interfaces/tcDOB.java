package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcDOBBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Each call is served by an instance of tcDOBBean, and because the service is stateful, column
 * values and table settings persist on that instance between calls.
 */
@Service(implementation = tcDOBBean.class, cmt = true, stateful = true)
public interface tcDOB extends tcTableDataObjectIntf {

    /**
     * Sets the value of the table name.
     * 
     * @param tableName The name of the table that is acted upon by this data object instance.
     */
    @Override
    public void setTableName(String tableName);

    /**
     * Returns the table name most recently set through setTableName or initialize.
     */
    @Override
    public String getTableName();

    /**
     * Sets the value of the key name.
     * 
     * @param keyName The key name used for this data object instance.
     */
    @Override
    public void setKeyName(String keyName);

    /**
     * Returns the key name most recently set through setKeyName.
     */
    @Override
    public String getKeyName();

    /**
     * Initializes the current data object instance with a new set of values.
     * 
     * @param key The name of the table that will be accessed by this data object instance.
     * @param rowVersion The serialized values used to initialize this data object.
     */
    @Override
    public void initialize(String key, byte[] rowVersion);

    /**
     * Retrieves data for the column in the current data object.
     * 
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    public boolean getBoolean(String columnName);

    /**
     * Retrieves the current data for the column, including values changed with the set functions.
     * 
     * @param columnName The name of the column for which the data is retrieved.
     * @return The value stored in the column.
     */

    public boolean getCurrentBoolean(String columnName);

    /**
     * Sets the value for the column in the current data object.
     * 
     * @param columnName The name of the column for which the value is set.
     * @param value The new value for the column of the data object.
     */

    public void setBoolean(String columnName, boolean value);

    /**
     * Returns the column value as it stood when loaded, without changes made by setByte.
     */
    public byte getByte(String columnName);

    /**
     * Returns the column value including any change made with setByte since loading.
     */
    public byte getCurrentByte(String columnName);

    public void setByte(String columnName, byte value);

    @Override
    public byte[] getByteArray(String columnName);

    @Override
    public byte[] getCurrentByteArray(String columnName);

    @Override
    public void setByteArray(String columnName, byte[] value);

    /**
     * The getX, getCurrentX and setX triple repeats for each type: getX returns the loaded value
     * and getCurrentX also reflects changes made with setX.
     */
    public java.sql.Date getDate(String columnName);

    public java.sql.Date getCurrentDate(String columnName);

    public void setDate(String columnName, java.sql.Date value);

    @Override
    public double getDouble(String columnName);

    @Override
    public double getCurrentDouble(String columnName);

    @Override
    public void setDouble(String columnName, double value);

    /**
     * Float and double are separate accessors; reading a column through a narrower type than its
     * stored type can lose precision.
     */
    public float getFloat(String columnName);

    public float getCurrentFloat(String columnName);

    public void setFloat(String columnName, float value);

    /**
     * For an int column, setInt followed by getCurrentInt returns the new value while getInt still
     * returns the loaded value until the row is saved and reloaded.
     */
    public int getInt(String columnName);

    public int getCurrentInt(String columnName);

    public void setInt(String columnName, int value);

    @Override
    public long getLong(String columnName);

    @Override
    public long getCurrentLong(String columnName);

    @Override
    public void setLong(String columnName, long value);

    public short getShort(String columnName);

    public short getCurrentShort(String columnName);

    public void setShort(String columnName, short value);

    @Override
    public String getString(String columnName);

    @Override
    public String getCurrentString(String columnName);

    @Override
    public void setString(String columnName, String value);

    /**
     * Returns the column value as text suitable for placing in SQL, rather than the raw value.
     */
    public String getSqlText(String columnName);

    public String getCurrentSqlText(String columnName);

    public Time getTime(String columnName);

    public Time getCurrentTime(String columnName);

    public void setTime(String columnName, Time value);

    public Timestamp getTimestamp(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, Timestamp value);

    /**
     * A primitive getter cannot signal a null column, so check isNull first to distinguish null
     * from a default such as 0 or false.
     */
    @Override
    public boolean isNull(String columnName);

    /**
     * Like isNull, but also reflects setNull calls made since loading.
     */
    @Override
    public boolean isCurrentlyNull(String columnName);

    /**
     * Passing false clears the null mark; the column value itself is then set through the typed
     * setters.
     */
    @Override
    public void setNull(String columnName, boolean isNull);

    /**
     * Returns a code that identifies the column's stored type, for choosing the matching typed
     * accessor.
     */
    public int getDataType(String columnName);

    /**
     * Check this before using an unfamiliar column name with the typed accessors.
     */
    @Override
    public boolean hasColumn(String columnName);

    /**
     * Errors and rejections are read after save or delete, which report failure through their
     * boolean result.
     */
    @Override
    public tcError[] getErrors();

    @Override
    public tcError[] getRejections();

    /**
     * Returns false on failure; call getErrors and getRejections for the details.
     */
    @Override
    public boolean save();

    @Override
    public boolean delete();

    /**
     * isInserting, isUpdating and isDeleting report which operation save will carry out.
     */
    @Override
    public boolean isInserting();

    @Override
    public boolean isUpdating();

    @Override
    public boolean isDeleting();

    @Override
    public boolean hasError();

    @Override
    public void loadDataSetData(tcDataSetData data);

    /**
     * Returns the object's data as a dataset, in the same form loadDataSetData accepts.
     */
    @Override
    public tcDataSetData extractDataSetData();

    @Override
    public void setSourceSystem(String sourceSystem);

    @Override
    public String getSourceSystem();

    /**
     * okayToInsert, okayToUpdate and okayToDelete are the checks applied before the matching
     * operation proceeds.
     */
    @Override
    public boolean okayToInsert();

    @Override
    public boolean okayToUpdate();

    @Override
    public boolean okayToDelete();

    /**
     * Returns a code for the operation that is pending, consistent with isInserting, isUpdating
     * and isDeleting.
     */
    @Override
    public int getSqlOperation();
}
