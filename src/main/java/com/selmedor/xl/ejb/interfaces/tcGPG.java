/*
 * Declares a row object that extends tcLinkDataObjectIntf. A caller names the table and key
 * columns, initializes the object from a key or an array of keys plus a row-version byte array,
 * and reads or writes column values by name through typed accessors. It then calls save or delete,
 * which take no arguments, so they can only work on the row set up by earlier calls on the same
 * object. Outcomes come back as booleans and through getErrors, getRejections and hasError. It
 * declares everything tcGPP does plus four priority methods.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * No annotation names an implementation class, so implementors must supply these methods and those
 * of tcLinkDataObjectIntf.
 */
public interface tcGPG extends tcLinkDataObjectIntf
{
    /**
     * The four priority methods are declared here and not in tcGPP. increasePriority and
     * decreasePriority take no argument, so any step size is up to the implementation.
     */
    void increasePriority();

    void decreasePriority();

    void setPriority(int priority);

    /**
     * No opposite call is declared alongside dontUpdatePriorities.
     */
    void dontUpdatePriorities();

    /**
     * setKeyNames and LinkDataObj_initialize take arrays where setKeyName and initialize take one
     * String, so both key forms are available and nothing here ties one to the other.
     */
    void setKeyNames(String keyNames[]);

    /**
     * rowVersion is passed in as a raw byte array, and no method declared here returns it.
     */
    void LinkDataObj_initialize(String keys[], byte rowVersion[]);

    void setTableName(String tableName);

    String getTableName();

    void setKeyName(String keyName);

    String getKeyName();

    void initialize(String key, byte rowVersion[]);

    /**
     * Each of the twelve value types has a get, a getCurrent and a set method keyed by a String
     * column name, so a mistyped name still compiles and only fails at run time.
     */
    boolean getBoolean(String columnName);

    boolean getCurrentBoolean(String columnName);

    void setBoolean(String columnName, boolean value);

    byte getByte(String columnName);

    byte getCurrentByte(String columnName);

    void setByte(String columnName, byte value);

    byte[] getByteArray(String columnName);

    byte[] getCurrentByteArray(String columnName);

    void setByteArray(String columnName, byte value[]);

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
     * SqlText comes only as get and getCurrent, with no setter.
     */
    String getSqlText(String columnName);

    String getCurrentSqlText(String columnName);

    Time getTime(String columnName);

    Time getCurrentTime(String columnName);

    void setTime(String columnName, Time value);

    Timestamp getTimestamp(String columnName);

    Timestamp getCurrentTimestamp(String columnName);

    void setTimestamp(String columnName, Timestamp value);

    /**
     * Null state is asked apart from the typed getters, because primitive returns such as int or
     * boolean cannot carry null.
     */
    boolean isNull(String columnName);

    boolean isCurrentlyNull(String columnName);

    void setNull(String columnName, boolean isNull);

    int getDataType(String columnName);

    boolean hasColumn(String columnName);

    tcError[] getErrors();

    tcError[] getRejections();

    /**
     * No method here declares a checked exception, so a failed save or delete shows up as false
     * and through the error and rejection calls.
     */
    boolean save();

    boolean delete();

    boolean isInserting();

    boolean isUpdating();

    boolean isDeleting();

    boolean hasError();

    /**
     * Moves the whole row's values in one tcDataSetData rather than one column at a time.
     */
    void loadDataSetData(tcDataSetData data);

    tcDataSetData extractDataSetData();

    void setSourceSystem(String sourceSystem);

    String getSourceSystem();

    boolean okayToInsert();

    boolean okayToUpdate();

    boolean okayToDelete();

    /**
     * Returns a bare int whose codes are not defined in this interface.
     */
    int getSqlOperation();
}
