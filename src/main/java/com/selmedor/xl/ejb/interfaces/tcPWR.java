package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcPWRBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Binds this interface to tcPWRBean as a stateful, container-managed-transaction service. Unlike
 * tcPWP, it extends the single-table contract, so it has no setKeyNames or LinkDataObj_initialize.
 */
@Service(implementation=tcPWRBean.class, stateful=true, cmt=true)
public interface tcPWR extends tcTableDataObjectIntf {

    /**
     * The method set matches tcPTY exactly. Keep the two in step so generic table-object code
     * works with both.
     */
    public void setTableName(String paramString);

    public String getTableName();

    public void setKeyName(String paramString);

    public String getKeyName();

    /**
     * This is the single-key load. It must run before any typed column access.
     */
    public void initialize(String paramString, byte[] paramArrayOfByte);

    /**
     * getX and getCurrentX are a pair, and so are isNull and isCurrentlyNull. Keep both variants
     * whenever a type is added.
     */
    public boolean getBoolean(String paramString);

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

    /**
     * setString takes the column name first and the value second.
     */
    public void setString(String paramString1, String paramString2);

    public String getSqlText(String paramString);

    public String getCurrentSqlText(String paramString);

    public Time getTime(String paramString);

    public Time getCurrentTime(String paramString);

    public void setTime(String paramString, Time paramTime);

    public Timestamp getTimestamp(String paramString);

    public Timestamp getCurrentTimestamp(String paramString);

    public void setTimestamp(String paramString, Timestamp paramTimestamp);

    public boolean isNull(String paramString);

    public boolean isCurrentlyNull(String paramString);

    public void setNull(String paramString, boolean paramBoolean);

    public int getDataType(String paramString);

    public boolean hasColumn(String paramString);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * A false result means save failed. getErrors and getRejections hold the details.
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
     * These checks are separate from save and delete. Calling them is up to the caller.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    public int getSqlOperation();
}
