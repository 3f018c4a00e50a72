/*
 * Declares a single-table row object that is set up by key and row version. It has a four-argument
 * initializer that takes two leading keys ahead of the key value. Columns are read and written by
 * name through typed groups of get, getCurrent and set. save and delete return booleans, with
 * getErrors, getRejections and hasError for the detail. Datasets travel as tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcPDF extends tcTableDataObjectIntf {
    /**
     * Unlike initialize, this takes two keys ahead of the key value and row version, so one call
     * supplies both of them together with the row.
     */
    public void PDF_initialize(String firstKey, String secondKey, String keyValue, byte[] rowVersion);

    /**
     * No initializer here takes a table or key-column name, so setTableName and setKeyName are the
     * way those values are given to this object.
     */
    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * Takes the key as a String, with rowVersion passed next to it as raw bytes.
     */
    public void initialize(String key, byte[] rowVersion);

    /**
     * Each column type follows this pattern of a getter, a getCurrent variant and a setter, all
     * keyed by column name.
     */
    public boolean getBoolean(String columnName);

    public boolean getCurrentBoolean(String columnName);

    public void setBoolean(String columnName, boolean value);

    public byte getByte(String columnName);

    public byte getCurrentByte(String columnName);

    public void setByte(String columnName, byte value);

    public byte[] getByteArray(String columnName);

    public byte[] getCurrentByteArray(String columnName);

    public void setByteArray(String columnName, byte[] value);

    public Date getDate(String columnName);

    public Date getCurrentDate(String columnName);

    public void setDate(String columnName, Date value);

    public double getDouble(String columnName);

    public double getCurrentDouble(String columnName);

    public void setDouble(String columnName, double value);

    public float getFloat(String columnName);

    public float getCurrentFloat(String columnName);

    public void setFloat(String columnName, float value);

    public int getInt(String columnName);

    public int getCurrentInt(String columnName);

    public void setInt(String columnName, int value);

    public long getLong(String columnName);

    public long getCurrentLong(String columnName);

    public void setLong(String columnName, long value);

    public short getShort(String columnName);

    public short getCurrentShort(String columnName);

    public void setShort(String columnName, short value);

    public String getString(String columnName);

    public String getCurrentString(String columnName);

    public void setString(String columnName, String value);

    public String getSqlText(String columnName);

    public String getCurrentSqlText(String columnName);

    public Time getTime(String columnName);

    public Time getCurrentTime(String columnName);

    public void setTime(String columnName, Time value);

    public Timestamp getTimestamp(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, Timestamp value);

    /**
     * The null checks come in the same plain and current forms as the typed getters.
     */
    public boolean isNull(String columnName);

    public boolean isCurrentlyNull(String columnName);

    /**
     * The flag makes this one method serve both to mark a column null and to clear the mark.
     */
    public void setNull(String columnName, boolean isNull);

    /**
     * Returns the column type as an int, so callers can pick the typed getter from a code.
     */
    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * Success is reported only as a boolean; getErrors and getRejections list the tcError entries
     * when it is false.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting();

    public boolean hasError();

    /**
     * Loads a whole tcDataSetData, and extractDataSetData returns one in the same form.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    /**
     * Lets a caller check an operation before committing it through save or delete.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    /**
     * Reports the current operation as a single int code, next to the separate is-flags.
     */
    public int getSqlOperation();
}
