/*
 * Declares a single-table row object bound through a service annotation to tcPKGBean as its
 * stateful implementation. A caller names the table and key column with setters, then picks the
 * row with initialize using a key and row version. Column values are read and written by name
 * through typed groups of get, getCurrent and set. save and delete return booleans, with
 * getErrors, getRejections and hasError giving the detail.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcPKGBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcPKGBean as the implementation and declares it stateful with cmt set;
 * being stateful is what lets values from setTableName, setKeyName and initialize carry over to
 * later calls on the same instance.
 */
@Service(cmt = true, implementation = tcPKGBean.class, stateful = true)
public interface tcPKG extends tcTableDataObjectIntf {
    /**
     * initialize takes no table or key-column name, so this setter and setKeyName are how those
     * values reach the object.
     */
    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * The only initializer here takes a String key and rowVersion as raw bytes, with no parent or
     * leading keys.
     */
    public void initialize(String key, byte[] rowVersion);

    /**
     * Each column type follows this pattern: a getter, a getCurrent variant and a setter, each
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
     * isNull and isCurrentlyNull give the null state in the same two forms as the typed getters.
     */
    public boolean isNull(String columnName);

    public boolean isCurrentlyNull(String columnName);

    /**
     * One method covers both cases: true marks the column null, and false clears the mark.
     */
    public void setNull(String columnName, boolean isNull);

    /**
     * Returns the column type as an int code, so callers can choose a typed accessor from it.
     */
    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * Success comes back only as a boolean; getErrors and getRejections return the tcError entries
     * behind a false result.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting();

    public boolean hasError();

    /**
     * Pairs with extractDataSetData to move a whole dataset in and out as tcDataSetData.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    /**
     * These checks let a caller test an operation before running save or delete.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    /**
     * Gives the operation as one int code, beside the three is-flags.
     */
    public int getSqlOperation();
}
