/*
 * Declares a row object that is reached by column name and extends tcTableDataObjectIntf.
 * initialize takes one key string and a row version as bytes. Each supported Java type has its own
 * get, getCurrent and set trio. save and delete each return a boolean, and their outcome is read
 * afterwards through the error, rejection and operation-state methods. Unlike tcPWR, this
 * interface carries no @Service annotation that binds it to an implementation class.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcPTY extends tcTableDataObjectIntf
{
    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * The key is a single string here; tcPUG and tcPWP add LinkDataObj_initialize for an array of
     * keys.
     */
    public void initialize(String key, byte[] rowVersion);

    /**
     * A primitive return such as boolean cannot hold null, so only isNull or isCurrentlyNull can
     * tell a null column apart from false or zero.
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

    /**
     * SQL text has only readers; no setter for it is declared.
     */
    public String getSqlText(String columnName);

    public String getCurrentSqlText(String columnName);

    public Time getTime(String columnName);

    public Time getCurrentTime(String columnName);

    public void setTime(String columnName, Time value);

    public Timestamp getTimestamp(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, Timestamp value);

    public boolean isNull(String columnName);

    public boolean isCurrentlyNull(String columnName);

    /**
     * The null state is passed in as a boolean, not through a separate clear method.
     */
    public void setNull(String columnName, boolean isNull);

    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    /**
     * Errors and rejections come back as two separate tcError arrays, and hasError offers a
     * boolean check beside them.
     */
    public tcError[] getErrors();

    public tcError[] getRejections();

    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting();

    public boolean hasError();

    /**
     * Moves the object's data in one tcDataSetData rather than column by column, paired with
     * extractDataSetData below.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    public int getSqlOperation();
}
