/*
 * Declares the contract of a row data object that is read and written by column name, along with
 * calls for table and key naming, initialization, save and delete. Every typed getter has a
 * getCurrent twin of the same return type, and isNull has isCurrentlyNull. Insert, update and
 * delete each have an is... state query and an okayTo... check, next to getSqlOperation, which
 * returns an int.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A data object over a row of a table that has no key column of its own. Column values are read and written by column
 * name; save inserts or updates the row, delete removes it.
 */
public interface tcKeylessDataObjectIntf {
    /**
     * Both delete and save answer with a boolean; hasError and the tcError arrays from getErrors
     * and getRejections are separate calls.
     */
    public boolean delete();

    /**
     * extractDataSetData and loadDataSetData use the same tcDataSetData type, so row data taken
     * from one object can be loaded into another.
     */
    public tcDataSetData extractDataSetData();

    public boolean getBoolean(String columnName);

    public byte getByte(String columnName);

    public byte[] getByteArray(String columnName);

    /**
     * The getCurrent methods mirror the plain getters type for type; which of the two values each
     * one returns is decided by the implementing class.
     */
    public boolean getCurrentBoolean(String columnName);

    public byte getCurrentByte(String columnName);

    public byte[] getCurrentByteArray(String columnName);

    public Date getCurrentDate(String columnName);

    public double getCurrentDouble(String columnName);

    public float getCurrentFloat(String columnName);

    public int getCurrentInt(String columnName);

    public long getCurrentLong(String columnName);

    public short getCurrentShort(String columnName);

    /**
     * SQL text is read-only here: neither getSqlText nor getCurrentSqlText has a matching setter.
     */
    public String getCurrentSqlText(String columnName);

    public String getCurrentString(String columnName);

    public Time getCurrentTime(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public int getDataType(String columnName);

    public Date getDate(String columnName);

    public double getDouble(String columnName);

    public tcError[] getErrors();

    public float getFloat(String columnName);

    public int getInt(String columnName);

    public String getKeyName();

    public long getLong(String columnName);

    public tcError[] getRejections();

    public short getShort(String columnName);

    public String getSourceSystem();

    public int getSqlOperation();

    public String getSqlText(String columnName);

    public String getString(String columnName);

    public String getTableName();

    public Time getTime(String columnName);

    public Timestamp getTimestamp(String columnName);

    public boolean hasColumn(String columnName);

    public boolean hasError();

    /**
     * Takes a single key value and a row version as bytes; the LKU, LKV and OST beans forward
     * their own initializers to it unchanged.
     */
    public void initialize(String key, byte[] rowVersion);

    public boolean isCurrentlyNull(String columnName);

    public boolean isDeleting();

    public boolean isInserting();

    public boolean isNull(String columnName);

    public boolean isUpdating();

    public void loadDataSetData(tcDataSetData data);

    public boolean okayToDelete();

    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean save();

    public void setBoolean(String columnName, boolean value);

    public void setByte(String columnName, byte value);

    public void setByteArray(String columnName, byte[] value);

    public void setDate(String columnName, Date value);

    public void setDouble(String columnName, double value);

    public void setFloat(String columnName, float value);

    public void setInt(String columnName, int value);

    public void setKeyName(String keyName);

    public void setLong(String columnName, long value);

    public void setNull(String columnName, boolean value);

    public void setShort(String columnName, short value);

    public void setSourceSystem(String sourceSystem);

    public void setString(String columnName, String value);

    public void setTableName(String tableName);

    public void setTime(String columnName, Time value);

    public void setTimestamp(String columnName, Timestamp value);
}
