/*
 * Declares the service contract for a link data object, which spans several tables named with
 * setKeyNames and is loaded through LinkDataObj_initialize. It also carries the single-table
 * contract it shares with tcDOB and tcEMD. A caller names the table and key and initializes from
 * serialized row bytes. It then reads or changes column values with the typed accessors, calls
 * save or delete, and checks the errors, rejections and operation flags. Values given to a setter
 * are read back by the current getters on the same instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcDVTBean;
import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcDVTBean as the implementation and sets the stateful flag, matching the
 * per-instance table, key and column values these methods read and change.
 */
@Service(implementation = tcDVTBean.class, cmt = true, stateful = true)
public interface tcDVT extends tcLinkDataObjectIntf {

    /**
     * Sets the key names for the tables that make up this link data object.
     * 
     * @param keyNames The key names used for the linked tables.
     */
    @Override
    public void setKeyNames(String[] keyNames);

    /**
     * Initializes this link data object for the given tables from the serialized data.
     * 
     * @param keys The names of the linked tables.
     * @param rowVersion The serialized values used to initialize this data object.
     */
    @Override
    public void LinkDataObj_initialize(String[] keys, byte[] rowVersion);

    @Override
    public void setTableName(String tableName);

    @Override
    public String getTableName();

    @Override
    public void setKeyName(String keyName);

    @Override
    public String getKeyName();

    /**
     * Takes a single key, where LinkDataObj_initialize takes an array of keys; both take the
     * serialized rowVersion bytes.
     */
    @Override
    public void initialize(String key, byte[] rowVersion);

    /**
     * Each column type has a getX, getCurrentX and setX that work on one column by name: getX
     * returns the value as loaded, and getCurrentX also reflects changes made with setX.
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

    public Date getDate(String columnName);

    public Date getCurrentDate(String columnName);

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

    public Time getTime(String columnName);

    public Time getCurrentTime(String columnName);

    public void setTime(String columnName, java.sql.Time value);

    public Timestamp getTimestamp(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, java.sql.Timestamp value);

    /**
     * isNull and isCurrentlyNull follow the same loaded-versus-current split as the typed getters;
     * setNull marks or clears null on the named column.
     */
    @Override
    public boolean isNull(String columnName);

    @Override
    public boolean isCurrentlyNull(String columnName);

    @Override
    public void setNull(String columnName, boolean isNull);

    /**
     * Returns the column's type as an int code; hasColumn lets a caller test a name first.
     */
    public int getDataType(String columnName);

    @Override
    public boolean hasColumn(String columnName);

    /**
     * Per the notes in tcDOBExtended, hasError is true when the last save left any errors or
     * rejections, which these two arrays return.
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
     * These three flags, with getSqlOperation as an int code, tell which row operation the object
     * is in.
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
     * Each tells whether that operation is allowed; per tcDOBExtended, okayToUpdate is true when
     * the data can be updated.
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
