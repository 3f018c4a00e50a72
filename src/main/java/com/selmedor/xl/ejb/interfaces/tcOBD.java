/*
 * Declares the row-object contract served by tcOBDBean, which the @Service annotation names as its
 * implementation with stateful and cmt both set to true. It extends tcLinkDataObjectIntf rather
 * than tcTableDataObjectIntf. Its methods fall into groups: setup (key names, table name,
 * initialize), typed column access by name, null handling, tcError lists, persistence with its
 * state queries, tcDataSetData transfer, and source system. Besides the single-key methods it
 * shares with tcOBI, tcOBJ and tcODF, it adds setKeyNames and LinkDataObj_initialize, which take
 * arrays of keys.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcOBDBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcOBDBean.class, stateful = true, cmt = true)
public interface tcOBD extends tcLinkDataObjectIntf {

    /**
     * Takes several key names at once, where setKeyName takes one string; LinkDataObj_initialize
     * likewise takes an array of keys where initialize takes one.
     */
    void setKeyNames(String[] keyNames);

    /**
     * A single row version accompanies the whole keys array, so no version is given per key.
     */
    void LinkDataObj_initialize(String[] keys, byte[] rowVersion);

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
     * The SQL text pair is read-only here: no setSqlText is declared, so that value cannot be
     * written through this interface.
     */
    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    java.sql.Time getTime(String columnName);

    java.sql.Time getCurrentTime(String columnName);

    void setTime(String columnName, java.sql.Time value);

    java.sql.Timestamp getTimestamp(String columnName);

    java.sql.Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, java.sql.Timestamp value);

    /**
     * Typed getters such as getInt or getBoolean return primitives, which cannot carry null, so
     * isNull and isCurrentlyNull are how a null column is told apart from zero or false; setNull
     * takes an explicit flag for the same reason.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    com.selmedor.xl.orb.dataaccess.tcError[] getErrors();

    com.selmedor.xl.orb.dataaccess.tcError[] getRejections();

    /**
     * save and delete report their outcome as a boolean and declare no checked exception, so
     * callers must test the return value and read getErrors or getRejections for details.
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
