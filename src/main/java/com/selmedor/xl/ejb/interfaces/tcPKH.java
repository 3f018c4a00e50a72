/*
 * Declares a row object over one table whose columns are read and written by name. Each of twelve
 * value types gets a getter, a getCurrent getter and a setter. Around these sit null checks,
 * column metadata, save and delete, insert, update and delete flags, error and rejection lists,
 * and bulk transfer through tcDataSetData. An implementation must supply every method listed as
 * well as anything tcTableDataObjectIntf declares.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcPKH extends tcTableDataObjectIntf
{
    /**
     * Takes table name, key name, an id value and a raw dataSet byte array in one call, while
     * initialize below takes only a key and a rowVersion array.
     */
    void PKH_initialize(String tableName, String keyName, String idValue, byte[] dataSet);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    void initialize(String key, byte[] rowVersion);

    /**
     * From here down each type repeats the get, getCurrent, set pattern with columns named by
     * String, so a wrong name can only surface at run time; hasColumn is the declared way to test
     * a name first.
     */
    boolean getBoolean(String columnName);

    boolean getCurrentBoolean(String columnName);

    void setBoolean(String columnName, boolean value);

    byte getByte(String columnName);

    byte getCurrentByte(String columnName);

    void setByte(String columnName, byte value);

    byte[] getByteArray(String columnName);

    byte[] getCurrentByteArray(String columnName);

    void setByteArray(String columnName, byte[] value);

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
     * Only getters exist for SQL text; no setSqlText is declared, so it cannot be written through
     * this interface.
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
     * Primitive getters such as getInt cannot return null, so isNull and isCurrentlyNull are the
     * declared ways to tell a null column from zero or false.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * save and delete return just a boolean; hasError, getErrors and getRejections are the
     * declared places to look for more detail.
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

    int getSqlOperation();
}
