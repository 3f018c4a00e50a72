/*
 * Declares the same row-object contract as tcGPG, without the priority methods. Table and key
 * names are set first and the object is initialized from one key or a key array plus a row
 * version. Columns are then read and written by name, and save or delete finishes the work.
 * Because save and delete take no arguments, they rely on the row prepared by earlier calls on the
 * same object.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Like tcGPG, it extends tcLinkDataObjectIntf rather than tcTableDataObjectIntf and names no
 * implementation class.
 */
public interface tcGPP extends tcLinkDataObjectIntf
{
    /**
     * The array forms sit beside the single-String setKeyName and initialize, and no method here
     * relates the two.
     */
    void setKeyNames(String keyNames[]);

    void LinkDataObj_initialize(String keys[], byte rowVersion[]);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    void initialize(String key, byte rowVersion[]);

    /**
     * Every typed accessor takes the column as a String, so the compiler cannot catch a wrong
     * name. hasColumn takes the same argument and can test a name first.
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
     * Only a getter and a getCurrent getter are declared for SqlText, so it cannot be written
     * through this interface.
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
     * The null flag matters most for the primitive getters, whose return types cannot hold null.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * Success is reported as a boolean with no declared checked exception, so callers check the
     * result and then getErrors or getRejections.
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
     * The int returned here is a code defined outside this interface.
     */
    int getSqlOperation();
}
