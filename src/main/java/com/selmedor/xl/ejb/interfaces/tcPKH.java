package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Declares the column accessors, save/delete and data-set transfer operations of a table data
 * object, on top of tcTableDataObjectIntf.
 */
public interface tcPKH extends tcTableDataObjectIntf
{
    /**
     * Takes the table name, key name, id value and serialized data set in one call, so callers
     * need not set each part separately.
     */
    void PKH_initialize(String tableName, String keyName, String idValue, byte[] dataSet);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    /**
     * Takes a name and a raw byte array, unlike the typed setters that take one column value each.
     */
    void initialize(String name, byte[] value);

    boolean getBoolean(String input);

    /**
     * Each getX has a getCurrentX partner taking the same column name; they are separate reads, so
     * swapping one for the other can change the value returned.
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
     * Null state is read and set through these three methods rather than by passing null to a
     * typed setter, since primitive setters cannot take null.
     */
    boolean isNull(String input);

    boolean isCurrentlyNull(String input);

    void setNull(String input, boolean value);

    int getDataType(String input);

    boolean hasColumn(String input);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * save and delete report their outcome as a boolean; getErrors, getRejections and hasError
     * give the detail.
     */
    boolean save();

    boolean delete();

    boolean isInserting();

    boolean isUpdating();

    boolean isDeleting();

    boolean hasError();

    /**
     * loadDataSetData and extractDataSetData move column state in and out as one tcDataSetData, so
     * a round trip keeps all columns together.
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
