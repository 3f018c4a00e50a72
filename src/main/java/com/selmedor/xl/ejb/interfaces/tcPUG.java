package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcPUGBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation binds this interface to tcPUGBean as a stateful, container-managed-transaction
 * service. Column state therefore lives across calls on one instance, and changing the flags
 * changes that lifetime.
 */
@Service(implementation=tcPUGBean.class, stateful=true, cmt=true)
public interface tcPUG extends tcLinkDataObjectIntf {
	
	   /**
	    * For a link object, the key is made of several columns, so the key names are given as an
	    * array. setKeyName still takes a single name.
	    */
	   public void setKeyNames(String[] keyNames);

	   /**
	    * Link counterpart of initialize. It takes one null value per key column plus the byte
	    * image, so keep the array in the same order as setKeyNames.
	    */
	   public void LinkDataObj_initialize(String[] nullValues, byte[] data);
	   
       /**
        * The methods from here on mirror tcPTY one for one. Keep the signatures identical across
        * these interfaces so callers can treat them alike.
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
       public boolean isNull(String paramString);
       public boolean isCurrentlyNull(String paramString);
       public void setNull(String paramString, boolean paramBoolean);
       public int getDataType(String paramString);
       public boolean hasColumn(String paramString);
       public tcError[] getErrors();
       public tcError[] getRejections();
       /**
        * save and delete act on the state held by this stateful instance, inside the container's
        * transaction.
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
       public boolean okayToInsert();
       public boolean okayToUpdate();
       public boolean okayToDelete();
       public int getSqlOperation();
}
