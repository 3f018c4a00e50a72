/*
 * Declares a row object keyed by several names through tcLinkDataObjectIntf, and the only one here
 * bound to an implementation by annotation. Each value type gets a getter, a getCurrent getter and
 * a setter by column name. Around them sit null checks, save and delete, state flags, errors,
 * rejections and tcDataSetData transfer. tcPRFExtended mirrors each of these methods with an x
 * suffix and a trailing context string.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcPRFBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The Service annotation names tcPRFBean as the implementation and sets stateful and cmt to true.
 */
@Service(implementation = tcPRFBean.class, stateful = true, cmt = true)
public interface tcPRF extends tcLinkDataObjectIntf
{
    /**
     * Takes the full key-name array, where setKeyName below takes one name.
     */
    void setKeyNames(String[] keyNames);

    /**
     * String keys[] is the same type as String[]; keys come with one rowVersion byte array.
     */
    void LinkDataObj_initialize(String keys[], byte[] rowVersion);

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

    Date getDate(String columnName);

    Date getCurrentDate(String columnName);

    void setDate(String columnName, Date value);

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
     * Only getters exist for SQL text; no setter is declared.
     */
    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    Time getTime(String columnName);

    Time getCurrentTime(String columnName);

    void setTime(String columnName, Time value);

    Timestamp getTimestamp(String columnName);

    Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, Timestamp value);

    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    /**
     * The only declared way to null a primitive column, since setInt and the other primitive
     * setters cannot take null.
     */
    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * Returns only a boolean; hasError, getErrors and getRejections are the declared places for
     * detail.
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
