/*
 * Declares a row object that extends tcTableDataObjectIntf, like tcLKU and tcLKV, but with no
 * service annotation naming an implementation class. A caller sets the table and key names, runs
 * MAP_initialize or initialize with a key and row version, and reads or writes typed column values
 * by name. It then calls save or delete, which take no arguments, so they rely on state built up
 * by earlier calls on the same object.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Only the single-String key forms exist here; there is no key-name array as in tcGPG.
 */
public interface tcMAP extends tcTableDataObjectIntf
{
    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    /**
     * MAP_initialize and initialize take the same key String and row-version byte array, and the
     * interface does not tell them apart.
     */
    void MAP_initialize(String key, byte rowVersion[]);

    void initialize(String key, byte rowVersion[]);

    /**
     * Twelve value types each get a plain getter, a getCurrent getter and a setter, all keyed by a
     * column name String that is checked only at run time.
     */
    boolean getBoolean(String columnName);

    boolean getCurrentBoolean(String columnName);

    void setBoolean(String columnName, boolean value);

    byte getByte(String columnName);

    byte getCurrentByte(String columnName);

    void setByte(String columnName, byte value);

    byte[] getByteArray(String columnName);

    byte[] getCurrentByteArray(String columnName);

    void setByteArray(String columnName, byte value[]);

    Date getDate(String columnName);

    Date getCurrentDate(String columnName);

    void setDate(String columnName, Date value);

    double getDouble(String columnName);

    double getCurrentDouble(String columnName);

    void setDouble(String columnName, double value);

    float getFloat(String columnName);

    float getCurrentFloat(String columnName);

    void setFloat(String columnName, float value);

    int getInt(String columnName);

    int getCurrentInt(String columnName);

    void setInt(String columnName, int value);

    long getLong(String columnName);

    long getCurrentLong(String columnName);

    void setLong(String columnName, long value);

    short getShort(String columnName);

    short getCurrentShort(String columnName);

    void setShort(String columnName, short value);

    String getString(String columnName);

    String getCurrentString(String columnName);

    void setString(String columnName, String value);

    /**
     * No setter is declared for SqlText.
     */
    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    Time getTime(String columnName);

    Time getCurrentTime(String columnName);

    void setTime(String columnName, Time value);

    Timestamp getTimestamp(String columnName);

    Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, Timestamp value);

    /**
     * Primitive getters cannot return null, so a null column has to be detected through isNull or
     * isCurrentlyNull.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * No checked exceptions are declared, so failures come back as false with details from
     * getErrors or getRejections.
     */
    boolean save();

    boolean delete();

    boolean isInserting();

    boolean isUpdating();

    boolean isDeleting();

    boolean hasError();

    void loadDataSetData(tcDataSetData data);

    tcDataSetData extractDataSetData();

    void setSourceSystem(String sourceSystem);

    String getSourceSystem();

    boolean okayToInsert();

    boolean okayToUpdate();

    boolean okayToDelete();

    /**
     * Returns an int code that is not defined in this interface.
     */
    int getSqlOperation();
}
