package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcPWTBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Registered as a stateful service with container-managed transactions, so one bean instance holds
 * the row state between calls from the same client.
 */
@Service(implementation = tcPWTBean.class, stateful=true, cmt=true)
public abstract interface tcPWT
  extends tcTableDataObjectIntf
{
  /**
   * Takes two strings and a byte array, one more string than initialize, which takes only a string
   * and a byte array.
   */
  public abstract void PWT_initialize(String paramString1, String paramString2, byte[] paramArrayOfByte);
  
  public abstract void setTableName(String paramString);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String paramString);
  
  public abstract String getKeyName();
  
  public abstract void initialize(String paramString, byte[] paramArrayOfByte);
  
  public abstract boolean getBoolean(String paramString);
  
  public abstract boolean getCurrentBoolean(String paramString);
  
  public abstract void setBoolean(String paramString, boolean paramBoolean);
  
  public abstract byte getByte(String paramString);
  
  public abstract byte getCurrentByte(String paramString);
  
  public abstract void setByte(String paramString, byte paramByte);
  
  public abstract byte[] getByteArray(String paramString);
  
  public abstract byte[] getCurrentByteArray(String paramString);
  
  public abstract void setByteArray(String paramString, byte[] paramArrayOfByte);
  
  public abstract Date getDate(String paramString);
  
  public abstract Date getCurrentDate(String paramString);
  
  public abstract void setDate(String paramString, Date paramDate);
  
  public abstract double getDouble(String paramString);
  
  public abstract double getCurrentDouble(String paramString);
  
  public abstract void setDouble(String paramString, double paramDouble);
  
  public abstract float getFloat(String paramString);
  
  public abstract float getCurrentFloat(String paramString);
  
  public abstract void setFloat(String paramString, float paramFloat);
  
  public abstract int getInt(String paramString);
  
  public abstract int getCurrentInt(String paramString);
  
  public abstract void setInt(String paramString, int paramInt);
  
  public abstract long getLong(String paramString);
  
  public abstract long getCurrentLong(String paramString);
  
  public abstract void setLong(String paramString, long paramLong);
  
  public abstract short getShort(String paramString);
  
  public abstract short getCurrentShort(String paramString);
  
  public abstract void setShort(String paramString, short paramShort);
  
  public abstract String getString(String paramString);
  
  public abstract String getCurrentString(String paramString);
  
  public abstract void setString(String paramString1, String paramString2);
  
  /**
   * Returns the column rendered as SQL text rather than as a typed value.
   */
  public abstract String getSqlText(String paramString);
  
  public abstract String getCurrentSqlText(String paramString);
  
  public abstract Time getTime(String paramString);
  
  public abstract Time getCurrentTime(String paramString);
  
  public abstract void setTime(String paramString, Time paramTime);
  
  public abstract Timestamp getTimestamp(String paramString);
  
  public abstract Timestamp getCurrentTimestamp(String paramString);
  
  public abstract void setTimestamp(String paramString, Timestamp paramTimestamp);
  
  public abstract boolean isNull(String paramString);
  
  public abstract boolean isCurrentlyNull(String paramString);
  
  /**
   * The boolean argument decides whether the column is marked null or unmarked.
   */
  public abstract void setNull(String paramString, boolean paramBoolean);
  
  /**
   * Returns an int type code for the column; the codes are defined outside this interface.
   */
  public abstract int getDataType(String paramString);
  
  public abstract boolean hasColumn(String paramString);
  
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  /**
   * Returns a boolean result; after a false result, getErrors and getRejections hold the reasons.
   */
  public abstract boolean save();
  
  public abstract boolean delete();
  
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * Replaces the bean's row state with the supplied data set; extractDataSetData returns it in the
   * same form.
   */
  public abstract void loadDataSetData(tcDataSetData paramtcDataSetData);
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String paramString);
  
  public abstract String getSourceSystem();
  
  /**
   * The okayTo checks are separate from save and delete.
   */
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  /**
   * Returns an int code for the pending operation, matching whichever of isInserting, isUpdating
   * or isDeleting applies.
   */
  public abstract int getSqlOperation();
}
