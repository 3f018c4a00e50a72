package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcPTY extends tcTableDataObjectIntf
{
    public void setTableName(String paramString);

    public String getTableName();

    public void setKeyName(String paramString);

    public String getKeyName();

    /**
     * Loads the object for the given key value from a byte image. Call it before reading or
     * writing columns.
     */
    public void initialize(String paramString, byte[] paramArrayOfByte);

    public boolean getBoolean(String paramString);

    /**
     * Each getCurrentX reads the column's current value, while the matching getX reads the value
     * without the "Current" qualifier. Keep both variants when adding a new column type.
     */
    public boolean getCurrentBoolean(String paramString);

    public void setBoolean(String paramString, boolean paramBoolean);

    public byte getByte(String paramString);

    public byte getCurrentByte(String paramString);

    public void setByte(String paramString, byte paramByte);

    public byte[] getByteArray(String paramString);

    public byte[] getCurrentByteArray(String paramString);

    public void setByteArray(String paramString, byte[] paramArrayOfByte);

    public Date getDate(String paramString);

    public Date getCurrentDate(String paramString);

    public void setDate(String paramString, Date paramDate);

    public double getDouble(String paramString);

    public double getCurrentDouble(String paramString);

    public void setDouble(String paramString, double paramDouble);

    public float getFloat(String paramString);

    public float getCurrentFloat(String paramString);

    public void setFloat(String paramString, float paramFloat);

    public int getInt(String paramString);

    public int getCurrentInt(String paramString);

    public void setInt(String paramString, int paramInt);

    public long getLong(String paramString);

    public long getCurrentLong(String paramString);

    public void setLong(String paramString, long paramLong);

    public short getShort(String paramString);

    public short getCurrentShort(String paramString);

    public void setShort(String paramString, short paramShort);

    public String getString(String paramString);

    public String getCurrentString(String paramString);

    public void setString(String paramString1, String paramString2);

    /**
     * Returns the column rendered as SQL text rather than as a typed value.
     */
    public String getSqlText(String paramString);

    public String getCurrentSqlText(String paramString);

    public Time getTime(String paramString);

    public Time getCurrentTime(String paramString);

    public void setTime(String paramString, Time paramTime);

    public Timestamp getTimestamp(String paramString);

    public Timestamp getCurrentTimestamp(String paramString);

    public void setTimestamp(String paramString, Timestamp paramTimestamp);

    /**
     * isNull and isCurrentlyNull follow the same split as getX and getCurrentX.
     */
    public boolean isNull(String paramString);

    public boolean isCurrentlyNull(String paramString);

    /**
     * The boolean argument marks or clears the column as null.
     */
    public void setNull(String paramString, boolean paramBoolean);

    public int getDataType(String paramString);

    public boolean hasColumn(String paramString);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * The result reports success. After a false result, check getErrors and getRejections for
     * details.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting();

    public boolean hasError();

    public void loadDataSetData(tcDataSetData paramtcDataSetData);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String paramString);

    public String getSourceSystem();

    /**
     * okayToInsert, okayToUpdate and okayToDelete are separate checks from save and delete.
     * Nothing here enforces calling them first.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    /**
     * The operation code matches whichever of isInserting, isUpdating or isDeleting applies.
     */
    public int getSqlOperation();
}
