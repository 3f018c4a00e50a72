package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcPWPBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation binds this interface to tcPWPBean as a stateful service with container-managed
 * transactions. State held on one instance persists between calls.
 */
@Service(implementation=tcPWPBean.class, stateful=true, cmt=true)
public interface tcPWP extends tcLinkDataObjectIntf
{
    /**
     * Link objects key on several columns. Set them here in the order that LinkDataObj_initialize
     * expects its null values.
     */
    public void setKeyNames(String[] keyNames);
    
	/**
	 * Loads a link row from the byte image. nullValues lines up with the key names by position.
	 */
	public void LinkDataObj_initialize(String[] nullValues, byte[] data);
	
	
    /**
     * From here on, the methods match tcPTY so that generic callers can use either one.
     */
    public void setTableName(String paramString);

    public String getTableName();

    public void setKeyName(String paramString);

    public String getKeyName();

    public void initialize(String paramString, byte[] paramArrayOfByte);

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

    public void setString(String paramString1, String paramString2);

    public String getSqlText(String paramString);

    public String getCurrentSqlText(String paramString);

    public Time getTime(String paramString);

    public Time getCurrentTime(String paramString);

    public void setTime(String paramString, Time paramTime);

    public Timestamp getTimestamp(String paramString);

    public Timestamp getCurrentTimestamp(String paramString);

    public void setTimestamp(String paramString, Timestamp paramTimestamp);

    /**
     * isNull and isCurrentlyNull differ the same way getX and getCurrentX do.
     */
    public boolean isNull(String paramString);

    public boolean isCurrentlyNull(String paramString);

    public void setNull(String paramString, boolean paramBoolean);

    public int getDataType(String paramString);

    public boolean hasColumn(String paramString);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * A false result means save failed. Read getErrors and getRejections afterwards to learn why.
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
     * These checks are not invoked by save or delete in this contract, so callers decide whether
     * to consult them.
     */
    public boolean okayToInsert();

    public boolean okayToUpdate();

    public boolean okayToDelete();

    public int getSqlOperation();
}
