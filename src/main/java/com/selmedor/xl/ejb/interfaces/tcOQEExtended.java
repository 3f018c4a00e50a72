package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Counterpart of tcOQE in which every method takes one extra trailing String; it has no supertype
 * and no annotation.
 */
public abstract interface tcOQEExtended
{

  /**
   * Getters take the column name first and the extra String second.
   */
  public abstract boolean getBooleanx(String paramString1, String paramString2);

  public abstract byte getBytex(String paramString1, String paramString2);

  public abstract short getShortx(String paramString1, String paramString2);

  public abstract int getIntx(String paramString1, String paramString2);

  public abstract long getLongx(String paramString1, String paramString2);

  public abstract float getFloatx(String paramString1, String paramString2);

  public abstract double getDoublex(String paramString1, String paramString2);

  /**
   * Operations with no arguments in tcOQE take just the extra String here.
   */
  public abstract boolean savex(String paramString);

  /**
   * Setters use the order column, value, extra String.
   */
  public abstract void setBooleanx(String paramString1, boolean paramBoolean, String paramString2);

  public abstract void setBytex(String paramString1, byte paramByte, String paramString2);

  public abstract void setDoublex(String paramString1, double paramDouble, String paramString2);

  public abstract void setFloatx(String paramString1, float paramFloat, String paramString2);

  public abstract void setIntx(String paramString1, int paramInt, String paramString2);

  public abstract void setLongx(String paramString1, long paramLong, String paramString2);

  public abstract void setShortx(String paramString1, short paramShort, String paramString2);

  public abstract boolean deletex(String paramString);

  public abstract void initializex(String paramString, byte[] paramArrayOfByte, String paramString2);

  public abstract void setTimestampx(String paramString1, Timestamp paramTimestamp, String paramString2);

  public abstract String getStringx(String paramString1, String paramString2);

  public abstract Date getDatex(String paramString1, String paramString2);

  public abstract Time getTimex(String paramString1, String paramString2);

  public abstract void setTimex(String paramString1, Time paramTime, String paramString2);

  public abstract Timestamp getTimestampx(String paramString1, String paramString2);

  public abstract void setDatex(String paramString1, Date paramDate, String paramString2);

  public abstract tcError[] getErrorsx(String paramString);

  /**
   * All three arguments are Strings, so the order column, value, extra cannot be checked by the
   * compiler.
   */
  public abstract void setStringx(String paramString1, String paramString2, String paramString3);

  public abstract byte[] getByteArrayx(String paramString1, String paramString2);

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
   * The extra String comes after the data set argument.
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
   * The key array comes first and the extra String last.
   */
  public abstract void setKeyNamesx(String[] paramArrayOfString, String paramString);

  /**
   * Takes the same arguments as LinkDataObj_initialize, with the extra String added at the end.
   */
  public abstract void LinkDataObj_initializex(String[] paramArrayOfString, byte[] paramArrayOfByte, String paramString);
}
