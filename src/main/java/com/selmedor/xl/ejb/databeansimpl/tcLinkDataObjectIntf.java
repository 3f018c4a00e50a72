/*
 * Declares the contract of a data object over a row of a link table, read and written by column
 * name, with save, delete and state checks like the keyless form but a narrower set of typed
 * accessors. Besides the single-key initialize, it offers an array-based initializer and
 * setKeyNames for several key columns.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A data object over one row of a link table, named by several key columns. Column values are read and written by column
 * name; save inserts or updates the row, delete removes it.
 */
public interface tcLinkDataObjectIntf {
    /**
     * Takes several key values in one array, alongside the single-key initialize below.
     */
    public void LinkDataObj_initialize(String[] keys, byte[] rowVersion);

    public boolean delete();

    public tcDataSetData extractDataSetData();

    /**
     * Only byte[], double, long and String columns have typed getters and setters here; there is
     * no int, boolean, date or time accessor.
     */
    public byte[] getByteArray(String columnName);

    public byte[] getCurrentByteArray(String columnName);

    public double getCurrentDouble(String columnName);

    public long getCurrentLong(String columnName);

    public String getCurrentString(String columnName);

    public double getDouble(String columnName);

    public tcError[] getErrors();

    public String getKeyName();

    public long getLong(String columnName);

    public tcError[] getRejections();

    public String getSourceSystem();

    public int getSqlOperation();

    public String getString(String columnName);

    public String getTableName();

    public boolean hasColumn(String columnName);

    public boolean hasError();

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

    public void setByteArray(String columnName, byte[] value);

    public void setDouble(String columnName, double value);

    public void setKeyName(String keyName);

    /**
     * The link beans in this package call only setTableName in their constructors, which leaves
     * the key names to be set through these methods.
     */
    public void setKeyNames(String[] keyNames);

    public void setLong(String columnName, long value);

    public void setNull(String columnName, boolean value);

    public void setSourceSystem(String sourceSystem);

    public void setString(String columnName, String value);

    public void setTableName(String tableName);
}
