/*
 * Declares the row-object contract served by tcODFBean, named by fully qualified class name in
 * @Service with stateful and cmt set to true. It adds nothing beyond the methods shared with
 * tcOBI, tcOBJ and tcOBD. These cover table and key name setup, initialize with a key and row
 * version, and typed accessors by column name. They also cover null handling, tcError lists, save
 * and delete with their state and okayTo checks, and tcDataSetData transfer.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import oracle.iam.platform.annotations.Service;

@Service(implementation = com.selmedor.xl.ejb.databeansimpl.tcODFBean.class, stateful = true, cmt = true)
public interface tcODF extends com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf {

    /**
     * Table name and key name each have a setter and getter pair holding a single string, with no
     * array form of key names here.
     */
    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    void initialize(String key, byte[] rowVersion);

    boolean getBoolean(String columnName);

    boolean getCurrentBoolean(String columnName);

    void setBoolean(String columnName, boolean value);

    byte getByte(String columnName);

    byte getCurrentByte(String columnName);

    void setByte(String columnName, byte value);

    byte[] getByteArray(String columnName);

    byte[] getCurrentByteArray(String columnName);

    void setByteArray(String columnName, byte[] value);

    java.sql.Date getDate(String columnName);

    java.sql.Date getCurrentDate(String columnName);

    void setDate(String columnName, java.sql.Date value);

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

    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    java.sql.Time getTime(String columnName);

    java.sql.Time getCurrentTime(String columnName);

    void setTime(String columnName, java.sql.Time value);

    java.sql.Timestamp getTimestamp(String columnName);

    java.sql.Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, java.sql.Timestamp value);

    /**
     * setNull takes a flag alongside the column name, so a column is marked null explicitly;
     * primitive setters such as setInt could not take null anyway.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    /**
     * getDataType returns the column's type as an int code, and hasColumn takes the same column
     * name and returns a boolean.
     */
    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    com.selmedor.xl.orb.dataaccess.tcError[] getErrors();

    com.selmedor.xl.orb.dataaccess.tcError[] getRejections();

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
