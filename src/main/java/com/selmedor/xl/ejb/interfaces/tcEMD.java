/*
 * Declares the service contract for a single-table data object with exactly the same methods as
 * tcDOB, extending tcTableDataObjectIntf like it but bound to a different implementation. A caller
 * sets the table and key, initializes from serialized row bytes, and reads or changes values
 * through the typed accessors. It then calls save or delete and checks errors, rejections and the
 * operation flags.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcEMDBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcEMDBean as the implementation and sets the stateful flag, matching the
 * table, key and column values kept between calls.
 */
@Service(implementation = tcEMDBean.class, cmt = true, stateful = true)
public interface tcEMD extends tcTableDataObjectIntf {

    @Override
    public void setTableName(String tableName);

    @Override
    public String getTableName();

    @Override
    public void setKeyName(String keyName);

    @Override
    public String getKeyName();

    /**
     * Sets the table and loads its values from rowVersion.
     */
    @Override
    public void initialize(String key, byte[] rowVersion);

    /**
     * For each column type, getX returns the value as loaded, getCurrentX includes changes made
     * with setX, and setX changes the named column.
     */
    public boolean getBoolean(String columnName);

    public boolean getCurrentBoolean(String columnName);

    public void setBoolean(String columnName, boolean value);

    public byte getByte(String columnName);

    public byte getCurrentByte(String columnName);

    public void setByte(String columnName, byte value);

    @Override
    public byte[] getByteArray(String columnName);

    @Override
    public byte[] getCurrentByteArray(String columnName);

    @Override
    public void setByteArray(String columnName, byte[] value);

    public java.sql.Date getDate(String columnName);

    public java.sql.Date getCurrentDate(String columnName);

    public void setDate(String columnName, java.sql.Date value);

    @Override
    public double getDouble(String columnName);

    @Override
    public double getCurrentDouble(String columnName);

    @Override
    public void setDouble(String columnName, double value);

    public float getFloat(String columnName);

    public float getCurrentFloat(String columnName);

    public void setFloat(String columnName, float value);

    public int getInt(String columnName);

    public int getCurrentInt(String columnName);

    public void setInt(String columnName, int value);

    @Override
    public long getLong(String columnName);

    @Override
    public long getCurrentLong(String columnName);

    @Override
    public void setLong(String columnName, long value);

    public short getShort(String columnName);

    public short getCurrentShort(String columnName);

    public void setShort(String columnName, short value);

    @Override
    public String getString(String columnName);

    @Override
    public String getCurrentString(String columnName);

    @Override
    public void setString(String columnName, String value);

    /**
     * SQL text has only the two getters and no setter.
     */
    public String getSqlText(String columnName);

    public String getCurrentSqlText(String columnName);

    public java.sql.Time getTime(String columnName);

    public java.sql.Time getCurrentTime(String columnName);

    public void setTime(String columnName, java.sql.Time value);

    public java.sql.Timestamp getTimestamp(String columnName);

    public java.sql.Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, java.sql.Timestamp value);

    /**
     * isNull reports the loaded state and isCurrentlyNull the state after setNull or setter
     * changes.
     */
    @Override
    public boolean isNull(String columnName);

    @Override
    public boolean isCurrentlyNull(String columnName);

    @Override
    public void setNull(String columnName, boolean isNull);

    /**
     * Gives the column's type as an int code; hasColumn lets a caller test a name first.
     */
    public int getDataType(String columnName);

    @Override
    public boolean hasColumn(String columnName);

    /**
     * Per tcDOBExtended, hasError is true when the last save left entries in either of these
     * arrays.
     */
    @Override
    public tcError[] getErrors();

    @Override
    public tcError[] getRejections();

    @Override
    public boolean save();

    @Override
    public boolean delete();

    /**
     * These flags, with getSqlOperation as an int code, tell whether the object is inserting,
     * updating or deleting.
     */
    @Override
    public boolean isInserting();

    @Override
    public boolean isUpdating();

    @Override
    public boolean isDeleting();

    @Override
    public boolean hasError();

    /**
     * loadDataSetData fills the object from a tcDataSetData, and extractDataSetData returns all
     * its data in that form.
     */
    @Override
    public void loadDataSetData(tcDataSetData data);

    @Override
    public tcDataSetData extractDataSetData();

    @Override
    public void setSourceSystem(String sourceSystem);

    @Override
    public String getSourceSystem();

    /**
     * Each tells whether that operation may run; per tcDOBExtended, okayToUpdate is true when the
     * data can be updated.
     */
    @Override
    public boolean okayToInsert();

    @Override
    public boolean okayToUpdate();

    @Override
    public boolean okayToDelete();

    @Override
    public int getSqlOperation();
}
