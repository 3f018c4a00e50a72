/*
 * Declares the row-object contract served by tcOBJBean, named as the implementation by @Service
 * with stateful and cmt set to true. It extends tcTableDataObjectIntf and declares the same
 * column, null, error, save and delete, and data-set methods as tcODF. It also adds two methods:
 * OBJ_initialize, and configureReconProfile, which declares a checked exception.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcOBJBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcOBJBean.class, stateful = true, cmt = true)
public interface tcOBJ extends tcTableDataObjectIntf {
    /**
     * Has the same parameters as initialize, a key and a row version, under a separate name.
     */
    void OBJ_initialize(String key, byte[] rowVersion);

    /**
     * The only method in this interface that declares a checked exception, and it declares plain
     * Exception, so every caller must catch or rethrow Exception itself.
     */
    void configureReconProfile() throws Exception;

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

    /**
     * No setter is declared for SQL text, so that value can only be read through this interface.
     */
    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    java.sql.Time getTime(String columnName);

    java.sql.Time getCurrentTime(String columnName);

    void setTime(String columnName, java.sql.Time value);

    java.sql.Timestamp getTimestamp(String columnName);

    java.sql.Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, java.sql.Timestamp value);

    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    com.selmedor.xl.orb.dataaccess.tcError[] getErrors();

    com.selmedor.xl.orb.dataaccess.tcError[] getRejections();

    /**
     * Outcome is a boolean rather than a thrown exception; details come back through getErrors and
     * getRejections as tcError arrays.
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
