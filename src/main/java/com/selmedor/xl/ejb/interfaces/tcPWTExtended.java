package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote-facing counterpart of tcPWT: every method takes one extra trailing string, the caller's
 * wrapped context, so the bean can act under that caller's identity.
 */
public abstract interface tcPWTExtended
{
  /**
   * Column name comes first and the context string last; setters likewise put the value between
   * the column name and the context.
   */
  public abstract boolean getBooleanx(String paramString1, String paramString2);
  
  public abstract byte getBytex(String paramString1, String paramString2);
  
  public abstract short getShortx(String paramString1, String paramString2);
  
  public abstract int getIntx(String paramString1, String paramString2);
  
  public abstract long getLongx(String paramString1, String paramString2);
  
  public abstract float getFloatx(String paramString1, String paramString2);
  
  public abstract double getDoublex(String paramString1, String paramString2);
  
  /**
   * The only argument is the context string; save itself has no other input.
   */
  public abstract boolean savex(String paramString);
  
  public abstract void setBooleanx(String paramString1, boolean paramBoolean, String paramString2);
  
  public abstract void setBytex(String paramString1, byte paramByte, String paramString2);
  
  public abstract void setDoublex(String paramString1, double paramDouble, String paramString2);
  
  public abstract void setFloatx(String paramString1, float paramFloat, String paramString2);
  
  public abstract void setIntx(String paramString1, int paramInt, String paramString2);
  
  public abstract void setLongx(String paramString1, long paramLong, String paramString2);
  
  public abstract void setShortx(String paramString1, short paramShort, String paramString2);
  
  public abstract boolean deletex(String paramString);
  
  /**
   * Mirrors initialize with the context appended as the third argument.
   */
  public abstract void initializex(String paramString1, byte[] paramArrayOfByte, String paramString2);
  
  public abstract void setTimestampx(String paramString1, Timestamp paramTimestamp, String paramString2);
  
  public abstract String getStringx(String paramString1, String paramString2);
  
  public abstract Date getDatex(String paramString1, String paramString2);
  
  public abstract Time getTimex(String paramString1, String paramString2);
  
  public abstract void setTimex(String paramString1, Time paramTime, String paramString2);
  
  public abstract Timestamp getTimestampx(String paramString1, String paramString2);
  
  public abstract void setDatex(String paramString1, Date paramDate, String paramString2);
  
  /**
   * The error list is read per call, so it should be fetched in the same stateful session that ran
   * savex or deletex.
   */
  public abstract tcError[] getErrorsx(String paramString);
  
  /**
   * Three strings: column name, value, then context; swapping the first two still compiles, so
   * argument order must be checked by hand.
   */
  public abstract void setStringx(String paramString1, String paramString2, String paramString3);
  
  public abstract byte[] getByteArrayx(String paramString1, String paramString2);
  
  /**
   * The boolean decides whether the column is marked null, as in tcPWT.setNull.
   */
  public abstract void setNullx(String paramString1, boolean paramBoolean, String paramString2);
  
  public abstract boolean isNullx(String paramString1, String paramString2);
  
  public abstract int getDataTypex(String paramString1, String paramString2);
  
  public abstract Date getCurrentDatex(String paramString1, String paramString2);
  
  public abstract String getSqlTextx(String paramString1, String paramString2);
  
  public abstract tcError[] getRejectionsx(String paramString);
  
  public abstract void setTableNamex(String paramString1, String paramString2);
  
  public abstract String getTableNamex(String paramString);
  
  public abstract boolean okayToUpdatex(String paramString);
  
  public abstract boolean hasErrorx(String paramString);
  
  public abstract String getCurrentStringx(String paramString1, String paramString2);
  
  public abstract int getCurrentIntx(String paramString1, String paramString2);
  
  public abstract boolean isInsertingx(String paramString);
  
  public abstract boolean isUpdatingx(String paramString);
  
  public abstract void setKeyNamex(String paramString1, String paramString2);
  
  public abstract String getKeyNamex(String paramString);
  
  public abstract boolean isDeletingx(String paramString);
  
  public abstract boolean okayToInsertx(String paramString);
  
  public abstract boolean okayToDeletex(String paramString);
  
  public abstract int getSqlOperationx(String paramString);
  
  public abstract byte[] getCurrentByteArrayx(String paramString1, String paramString2);
  
  public abstract void setByteArrayx(String paramString1, byte[] paramArrayOfByte, String paramString2);
  
  public abstract double getCurrentDoublex(String paramString1, String paramString2);
  
  public abstract long getCurrentLongx(String paramString1, String paramString2);
  
  public abstract boolean hasColumnx(String paramString1, String paramString2);
  
  public abstract boolean isCurrentlyNullx(String paramString1, String paramString2);
  
  /**
   * The data set comes first and the context last.
   */
  public abstract void loadDataSetDatax(tcDataSetData paramtcDataSetData, String paramString);
  
  public abstract tcDataSetData extractDataSetDatax(String paramString);
  
  public abstract void setSourceSystemx(String paramString1, String paramString2);
  
  public abstract String getSourceSystemx(String paramString);
  
  public abstract boolean getCurrentBooleanx(String paramString1, String paramString2);
  
  public abstract byte getCurrentBytex(String paramString1, String paramString2);
  
  public abstract float getCurrentFloatx(String paramString1, String paramString2);
  
  public abstract short getCurrentShortx(String paramString1, String paramString2);
  
  public abstract String getCurrentSqlTextx(String paramString1, String paramString2);
  
  public abstract Time getCurrentTimex(String paramString1, String paramString2);
  
  public abstract Timestamp getCurrentTimestampx(String paramString1, String paramString2);
  
  /**
   * Same arguments as PWT_initialize, with the context added as the fourth.
   */
  public abstract void PWT_initializex(String paramString1, String paramString2, byte[] paramArrayOfByte, String paramString3);
}
