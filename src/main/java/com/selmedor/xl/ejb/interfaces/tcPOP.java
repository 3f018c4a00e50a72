package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Link data object keyed by an array of key names, extending tcLinkDataObjectIntf.
 */
public interface tcPOP extends tcLinkDataObjectIntf
{
    /**
     * Sets every key name at once; setKeyName takes a single name separately.
     */
    void setKeyNames(String[] keyNames);

    /**
     * Takes the key names and the serialized data in one call; the array is declared C-style but
     * is a plain byte[].
     */
    void LinkDataObj_initialize(String[] keyNames, byte byteArray[]);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    /**
     * Here the byte array parameter is named dataSet; it is still a raw byte array keyed by name.
     */
    void initialize(String name, byte[] dataSet);

    boolean getBoolean(String input);

    /**
     * getX and getCurrentX are distinct reads of the same named column.
     */
    boolean getCurrentBoolean(String input);

    void setBoolean(String input, boolean value);

    byte getByte(String input);

    byte getCurrentByte(String input);

    void setByte(String input, byte value);

    byte[] getByteArray(String input);

    byte[] getCurrentByteArray(String input);

    /**
     * Declared C-style, the value is an ordinary byte[].
     */
    void setByteArray(String input, byte value[]);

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
     * Null state uses these dedicated methods because primitive setters cannot take null.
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
     * tcDataSetData load and extract move all columns in one object.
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
