package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Link data object: it extends tcLinkDataObjectIntf and is keyed by several key names rather than
 * one.
 */
public interface tcPOG extends tcLinkDataObjectIntf
{
    /**
     * Sets the full set of key names as an array; setKeyName below takes one name, so the two can
     * be set separately.
     */
    void setKeyNames(String[] value);

    /**
     * Takes the key-name array together with the serialized data set, so keys and data arrive in
     * one call.
     */
    void LinkDataObj_initialize(String keyNames[], byte[] dataSet);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    void initialize(String name, byte[] value);

    boolean getBoolean(String input);

    /**
     * getX and getCurrentX are distinct reads of the same named column; swapping them can change
     * results.
     */
    boolean getCurrentBoolean(String input);

    void setBoolean(String input, boolean value);

    byte getByte(String input);

    byte getCurrentByte(String input);

    void setByte(String input, byte value);

    byte[] getByteArray(String input);

    byte[] getCurrentByteArray(String input);

    void setByteArray(String input, byte[] value);

    Date getDate(String input);

    Date getCurrentDate(String input);

    void setDate(String input, Date value);

    double getDouble(String input);

    double getCurrentDouble(String input);

    void setDouble(String input, double value);

    float getFloat(String input);

    float getCurrentFloat(String input);

    void setFloat(String input, float value);

    int getInt(String input);

    int getCurrentInt(String input);

    void setInt(String input, int value);

    long getLong(String input);

    long getCurrentLong(String input);

    void setLong(String input, long value);

    short getShort(String input);

    short getCurrentShort(String input);

    void setShort(String input, short value);

    String getString(String input);

    String getCurrentString(String input);

    void setString(String input, String value);

    String getSqlText(String input);

    String getCurrentSqlText(String input);

    Time getTime(String input);

    Time getCurrentTime(String input);

    void setTime(String input, Time value);

    Timestamp getTimestamp(String input);

    Timestamp getCurrentTimestamp(String input);

    void setTimestamp(String input, Timestamp value);

    /**
     * Null state has its own methods, since primitive setters cannot express null.
     */
    boolean isNull(String input);

    boolean isCurrentlyNull(String input);

    void setNull(String input, boolean value);

    int getDataType(String input);

    boolean hasColumn(String input);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * save and delete return a boolean; getErrors and getRejections give the detail.
     */
    boolean save();

    boolean delete();

    boolean isInserting();

    boolean isUpdating();

    boolean isDeleting();

    boolean hasError();

    /**
     * Loading and extracting tcDataSetData moves every column in one object.
     */
    void loadDataSetData(tcDataSetData dataset);

    tcDataSetData extractDataSetData();

    void setSourceSystem(String value);

    String getSourceSystem();

    /**
     * The okayTo methods return booleans that callers can check before save or delete.
     */
    boolean okayToInsert();

    boolean okayToUpdate();

    boolean okayToDelete();

    int getSqlOperation();
}
