package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Table data object without a combined initializer of its own; table and key names are set through
 * the setters below.
 */
public interface tcPOL extends tcTableDataObjectIntf
{
    /**
     * With no combined initializer, set the table and key names before using column data.
     */
    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    /**
     * Takes a name and a raw byte array, unlike the single-column typed setters.
     */
    void initialize(String name, byte[] value);

    boolean getBoolean(String input);

    /**
     * getX and getCurrentX are separate reads of the same named column.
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
     * Null is read and written through these methods, not through the primitive setters.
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
     * tcDataSetData load and extract transfer all columns together.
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
