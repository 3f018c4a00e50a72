package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Same column accessor, persistence and data-set methods as the other table data objects,
 * extending tcTableDataObjectIntf.
 */
public interface tcPOF extends tcTableDataObjectIntf
{
    /**
     * Unlike the other table initializers, this one also takes an id type alongside the id value,
     * before the serialized data set.
     */
    void POF_initialize(String tableName, String keyName, String idValue, String idType, byte[] dataSet);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    /**
     * Takes a name and a raw byte array, separate from the single-column typed setters.
     */
    void initialize(String name, byte[] value);

    boolean getBoolean(String input);

    /**
     * getX and getCurrentX are distinct reads of the same named column; keep each caller on the
     * variant it already uses.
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
     * Null handling goes through isNull, isCurrentlyNull and setNull, because the primitive
     * getters and setters cannot carry a null.
     */
    boolean isNull(String input);

    boolean isCurrentlyNull(String input);

    void setNull(String input, boolean value);

    int getDataType(String input);

    boolean hasColumn(String input);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * save and delete return only a boolean; read getErrors or getRejections for the reason a call
     * failed.
     */
    boolean save();

    boolean delete();

    boolean isInserting();

    boolean isUpdating();

    boolean isDeleting();

    boolean hasError();

    /**
     * The tcDataSetData load and extract pair moves the whole column set at once.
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
