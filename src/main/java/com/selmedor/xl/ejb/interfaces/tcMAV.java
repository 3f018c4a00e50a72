/*
 * Declares the contract of a stateful row object that is initialized from keys and a row version,
 * read and written column by column through typed getters and setters, and then saved or deleted.
 * save and delete take no arguments, so the values set before them must stay in the instance
 * between calls. That need matches stateful = true in the annotation.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcMAVBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcMAVBean as the implementation and sets stateful and cmt to true. Renaming
 * or moving that bean means changing this reference too.
 */
@Service(cmt = true, stateful = true, implementation = tcMAVBean.class)
public interface tcMAV extends tcLinkDataObjectIntf {
	@Override
    void setKeyNames(String[] keyNames);
    /**
     * Takes an array of key values where initialize takes one key. Nothing in the signature ties
     * its length to the array given to setKeyNames.
     */
    @Override
    void LinkDataObj_initialize(String[] keys, byte[] rowVersion) ;
    @Override
    void setTableName(String tableName) ;
    @Override
    String getTableName();
    @Override
    void setKeyName(String keyName);
    @Override
    String getKeyName();
    @Override
    void initialize(String key, byte[] rowVersion);
    /**
     * The primitive getters cannot return null, so isNull is the call here that tells a null
     * column apart from false, 0 or 0.0.
     */
    boolean getBoolean(String columnName) ;
    boolean getCurrentBoolean(String columnName) ;
    void setBoolean(String columnName, boolean value);
    byte getByte(String columnName) ;
    byte getCurrentByte(String columnName) ;
    void setByte(String columnName, byte value) ;
    @Override
    byte[] getByteArray(String columnName) ;
    @Override
    byte[] getCurrentByteArray(String columnName) ;
    @Override
    void setByteArray(String columnName, byte[] value);
    Date getDate(String columnName) ;
    Date getCurrentDate(String columnName) ;
    void setDate(String columnName, Date value) ;
    @Override
    double getDouble(String columnName) ;
    @Override
    double getCurrentDouble(String columnName) ;
    @Override
    void setDouble(String columnName, double value);
    float getFloat(String columnName) ;
    float getCurrentFloat(String columnName) ;
    void setFloat(String columnName, float value);
    int getInt(String columnName) ;
    int getCurrentInt(String columnName) ;
    void setInt(String columnName, int value);
    @Override
    long getLong(String columnName) ;
    @Override
    long getCurrentLong(String columnName) ;
    @Override
    void setLong(String columnName, long value);
    short getShort(String columnName) ;
    short getCurrentShort(String columnName) ;
    void setShort(String columnName, short value) ;
    @Override
    String getString(String columnName) ;
    @Override
    String getCurrentString(String columnName) ;
    @Override
    void setString(String columnName, String value);
    /**
     * SqlText has only the two readers; no setSqlText is declared.
     */
    String getSqlText(String columnName) ;
    String getCurrentSqlText(String columnName) ;
    Time getTime(String columnName) ;
    Time getCurrentTime(String columnName) ;
    void setTime(String columnName, Time value);
    Timestamp getTimestamp(String columnName) ;
    Timestamp getCurrentTimestamp(String columnName) ;
    void setTimestamp(String columnName, Timestamp value);
    @Override
    boolean isNull(String columnName) ;
    @Override
    boolean isCurrentlyNull(String columnName) ;
    @Override
    void setNull(String columnName, boolean isNull);
    int getDataType(String columnName);
    @Override
    boolean hasColumn(String columnName) ;
    @Override
    tcError[] getErrors() ;
    @Override
    tcError[] getRejections() ;
    /**
     * The outcome comes back only as a boolean; errors and rejections are read through separate
     * calls.
     */
    @Override
    boolean save() ;
    @Override
    boolean delete() ;
    @Override
    boolean isInserting() ;
    @Override
    boolean isUpdating() ;
    @Override
    boolean isDeleting();
    @Override
    boolean hasError() ;
    @Override
    void loadDataSetData(tcDataSetData data) ;
    @Override
    tcDataSetData extractDataSetData() ;
    @Override
    void setSourceSystem(String sourceSystem) ;
    @Override
    String getSourceSystem();
    @Override
    boolean okayToInsert() ;
    @Override
    boolean okayToUpdate() ;
    @Override
    boolean okayToDelete();
    @Override
    int getSqlOperation();
}
