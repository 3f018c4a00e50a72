package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Repeats the tcADM calls with a trailing contextId, allowAdpStatusUpdatex included; keep both
 * interfaces matched.
 */
public abstract interface tcADMExtended
{
  /**
   * The x suffix marks the context-taking version of the tcADM method with the same stem.
   */
  public abstract boolean getBooleanx(String columnName, String contextId);
  
  public abstract byte getBytex(String columnName, String contextId);
  
  public abstract short getShortx(String columnName, String contextId);
  
  public abstract int getIntx(String columnName, String contextId);
  
  public abstract long getLongx(String columnName, String contextId);
  
  public abstract float getFloatx(String columnName, String contextId);
  
  public abstract double getDoublex(String columnName, String contextId);
  
  /**
   * Failures are read from getErrorsx and getRejectionsx under the same contextId.
   */
  public abstract boolean savex(String contextId);
  
  public abstract void setBooleanx(String columnName, boolean value, String contextId);
  
  public abstract void setBytex(String columnName, byte value, String contextId);
  
  public abstract void setDoublex(String columnName, double value, String contextId);
  
  public abstract void setFloatx(String columnName, float value, String contextId);
  
  public abstract void setIntx(String columnName, int value, String contextId);
  
  public abstract void setLongx(String columnName, long value, String contextId);
  
  public abstract void setShortx(String columnName, short value, String contextId);
  
  public abstract boolean deletex(String contextId);
  
  /**
   * Sets up the row for a context; later calls need the same contextId to reach it.
   */
  public abstract void initializex(String key, byte[] rowVersion, String contextId);
  
  public abstract void setTimestampx(String columnName, Timestamp value, String contextId);
  
  public abstract String getStringx(String columnName, String contextId);
  
  public abstract Date getDatex(String columnName, String contextId);
  
  public abstract Time getTimex(String columnName, String contextId);
  
  public abstract void setTimex(String columnName, Time value, String contextId);
  
  public abstract Timestamp getTimestampx(String columnName, String contextId);
  
  public abstract void setDatex(String columnName, Date value, String contextId);
  
  public abstract tcError[] getErrorsx(String contextId);
  
  public abstract void setStringx(String columnName, String value, String contextId);
  
  public abstract byte[] getByteArrayx(String columnName, String contextId);
  
  public abstract void setNullx(String columnName, boolean isNull, String contextId);
  
  public abstract boolean isNullx(String columnName, String contextId);
  
  public abstract int getDataTypex(String columnName, String contextId);
  
  public abstract Date getCurrentDatex(String columnName, String contextId);
  
  public abstract String getSqlTextx(String columnName, String contextId);
  
  public abstract tcError[] getRejectionsx(String contextId);
  
  public abstract void setTableNamex(String tableName, String contextId);
  
  public abstract String getTableNamex(String contextId);
  
  public abstract boolean okayToUpdatex(String contextId);
  
  public abstract boolean hasErrorx(String contextId);
  
  public abstract String getCurrentStringx(String columnName, String contextId);
  
  public abstract int getCurrentIntx(String columnName, String contextId);
  
  public abstract boolean isInsertingx(String contextId);
  
  public abstract boolean isUpdatingx(String contextId);
  
  /**
   * Context form of allowAdpStatusUpdate, the one method here with no match in tcADJExtended or
   * tcADLExtended.
   */
  public abstract void allowAdpStatusUpdatex(boolean allow, String contextId);
  
  public abstract void setKeyNamex(String keyName, String contextId);
  
  public abstract String getKeyNamex(String contextId);
  
  public abstract boolean isDeletingx(String contextId);
  
  public abstract boolean okayToInsertx(String contextId);
  
  public abstract boolean okayToDeletex(String contextId);
  
  public abstract int getSqlOperationx(String contextId);
  
  public abstract byte[] getCurrentByteArrayx(String columnName, String contextId);
  
  public abstract void setByteArrayx(String columnName, byte[] value, String contextId);
  
  public abstract double getCurrentDoublex(String columnName, String contextId);
  
  public abstract long getCurrentLongx(String columnName, String contextId);
  
  /**
   * Checks that a column exists; typed access by name should use names that pass this.
   */
  public abstract boolean hasColumnx(String columnName, String contextId);
  
  public abstract boolean isCurrentlyNullx(String columnName, String contextId);
  
  public abstract void loadDataSetDatax(tcDataSetData dataSetData, String contextId);
  
  public abstract tcDataSetData extractDataSetDatax(String contextId);
  
  public abstract void setSourceSystemx(String sourceSystem, String contextId);
  
  public abstract String getSourceSystemx(String contextId);
  
  public abstract boolean getCurrentBooleanx(String columnName, String contextId);
  
  public abstract byte getCurrentBytex(String columnName, String contextId);
  
  public abstract float getCurrentFloatx(String columnName, String contextId);
  
  public abstract short getCurrentShortx(String columnName, String contextId);
  
  public abstract String getCurrentSqlTextx(String columnName, String contextId);
  
  public abstract Time getCurrentTimex(String columnName, String contextId);
  
  public abstract Timestamp getCurrentTimestampx(String columnName, String contextId);
  
  /**
   * Parent-key form of initializex, pairing with ADM_initialize.
   */
  public abstract void ADM_initializex(String parentKey, String key, byte[] rowVersion,
      String contextId);
}
