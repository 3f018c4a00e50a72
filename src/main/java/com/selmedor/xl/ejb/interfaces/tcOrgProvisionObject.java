/*
 * Declares a row-style data object tied to two tables, which is set up in one call with a main
 * table and key plus an auxiliary table and key. Column values are read and written by column name
 * through typed accessor groups, and each group has a plain getter, a getCurrent variant and a
 * setter. save and delete return booleans, while getErrors, getRejections and hasError carry the
 * detail behind a result. Whole datasets move in and out as tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcOrgProvisionObject extends tcBusinessObjectIntf {


    /**
     * The first pair of arguments names the main table and its key column and the second pair
     * names the auxiliary table and its key column; orgData and provData are raw byte arrays
     * handed over in the same call.
     */
    public void OrgProvisionObject_initialize(String tableName, String keyName, String auxTableName, String auxKeyName, byte[] orgData, byte[] provData);

    /**
     * Returns an array rather than one name, because the object is set up with both a main and an
     * auxiliary table.
     */
    public String[] getTableNames();

    /**
     * Each column type repeats this get, getCurrent and set pattern keyed by column name;
     * hasColumn lets a caller test a name before calling a typed accessor.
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
     * isNull and isCurrentlyNull give the null state of a column in the same plain and current
     * forms as the typed getters.
     */
    public boolean isNull(String columnName);

    public boolean isCurrentlyNull(String columnName);

    /**
     * Because of the boolean flag, one call can either mark a column null or clear that mark.
     */
    public void setNull(String columnName, boolean isNull);

    /**
     * Gives the column type as an int code, so a caller picks the matching typed getter from a
     * number rather than from a class.
     */
    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * save and delete report success only as a boolean; on false, getErrors and getRejections
     * return the tcError entries for that outcome.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting();

    public boolean hasError();

    /**
     * Takes a whole dataset in, and extractDataSetData hands one back, with tcDataSetData as the
     * transfer type in both directions.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    /**
     * These checks are separate from save and delete, so a caller can test an operation first and
     * run it afterwards.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    public int getSqlOperation();
}
