package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method here takes an instanceId as its last argument and otherwise matches, in name minus
 * the trailing x and in other parameters, a method of the per-row interfaces. The id selects which
 * row object the call acts on, so calls meant for one row must all pass the same id.
 */
public abstract interface tcRGSExtended
{
  public abstract boolean getBooleanx(String columnName, String instanceId);
  
  public abstract byte getBytex(String columnName, String instanceId);
  
  public abstract short getShortx(String columnName, String instanceId);
  
  public abstract int getIntx(String columnName, String instanceId);
  
  public abstract long getLongx(String columnName, String instanceId);
  
  public abstract float getFloatx(String columnName, String instanceId);
  
  public abstract double getDoublex(String columnName, String instanceId);
  
  /**
   * Reports its outcome as a boolean; check getErrorsx and getRejectionsx with the same id for the
   * details.
   */
  public abstract boolean savex(String instanceId);
  
  public abstract void setBooleanx(String columnName, boolean value, String instanceId);
  
  public abstract void setBytex(String columnName, byte value, String instanceId);
  
  public abstract void setDoublex(String columnName, double value, String instanceId);
  
  public abstract void setFloatx(String columnName, float value, String instanceId);
  
  public abstract void setIntx(String columnName, int value, String instanceId);
  
  public abstract void setLongx(String columnName, long value, String instanceId);
  
  public abstract void setShortx(String columnName, short value, String instanceId);
  
  public abstract boolean deletex(String instanceId);
  
  /**
   * Takes a single key plus a row version byte array. There is no multi-part key variant in this
   * interface.
   */
  public abstract void initializex(String key, byte[] rowVersion, String instanceId);
  
  public abstract void setTimestampx(String columnName, Timestamp value, String instanceId);
  
  public abstract String getStringx(String columnName, String instanceId);
  
  public abstract Date getDatex(String columnName, String instanceId);
  
  public abstract Time getTimex(String columnName, String instanceId);
  
  public abstract void setTimex(String columnName, Time value, String instanceId);
  
  public abstract Timestamp getTimestampx(String columnName, String instanceId);
  
  public abstract void setDatex(String columnName, Date value, String instanceId);
  
  public abstract tcError[] getErrorsx(String instanceId);
  
  public abstract void setStringx(String columnName, String value, String instanceId);
  
  public abstract byte[] getByteArrayx(String columnName, String instanceId);
  
  /**
   * The isNull flag is passed explicitly, so the same call can mark a column null or clear that
   * mark.
   */
  public abstract void setNullx(String columnName, boolean isNull, String instanceId);
  
  public abstract boolean isNullx(String columnName, String instanceId);
  
  public abstract int getDataTypex(String columnName, String instanceId);
  
  /**
   * Current-prefixed getters are declared beside the plain getters for the same column and type,
   * so the two are separate reads and one cannot stand in for the other.
   */
  public abstract Date getCurrentDatex(String columnName, String instanceId);
  
  public abstract String getSqlTextx(String columnName, String instanceId);
  
  public abstract tcError[] getRejectionsx(String instanceId);
  
  public abstract void setTableNamex(String tableName, String instanceId);
  
  public abstract String getTableNamex(String instanceId);
  
  public abstract boolean okayToUpdatex(String instanceId);
  
  public abstract boolean hasErrorx(String instanceId);
  
  public abstract String getCurrentStringx(String columnName, String instanceId);
  
  public abstract int getCurrentIntx(String columnName, String instanceId);
  
  public abstract boolean isInsertingx(String instanceId);
  
  public abstract boolean isUpdatingx(String instanceId);
  
  public abstract void setKeyNamex(String keyName, String instanceId);
  
  public abstract String getKeyNamex(String instanceId);
  
  public abstract boolean isDeletingx(String instanceId);
  
  public abstract boolean okayToInsertx(String instanceId);
  
  public abstract boolean okayToDeletex(String instanceId);
  
  /**
   * Returns an int code, not an enum. Compare it against the constants its implementation uses.
   */
  public abstract int getSqlOperationx(String instanceId);
  
  public abstract byte[] getCurrentByteArrayx(String columnName, String instanceId);
  
  public abstract void setByteArrayx(String columnName, byte[] value, String instanceId);
  
  public abstract double getCurrentDoublex(String columnName, String instanceId);
  
  public abstract long getCurrentLongx(String columnName, String instanceId);
  
  public abstract boolean hasColumnx(String columnName, String instanceId);
  
  public abstract boolean isCurrentlyNullx(String columnName, String instanceId);
  
  /**
   * The load and extract pair moves a whole row as tcDataSetData under the given instance id.
   */
  public abstract void loadDataSetDatax(tcDataSetData dataSetData, String instanceId);
  
  public abstract tcDataSetData extractDataSetDatax(String instanceId);
  
  public abstract void setSourceSystemx(String sourceSystem, String instanceId);
  
  public abstract String getSourceSystemx(String instanceId);
  
  public abstract boolean getCurrentBooleanx(String columnName, String instanceId);
  
  public abstract byte getCurrentBytex(String columnName, String instanceId);
  
  public abstract float getCurrentFloatx(String columnName, String instanceId);
  
  public abstract short getCurrentShortx(String columnName, String instanceId);
  
  public abstract String getCurrentSqlTextx(String columnName, String instanceId);
  
  public abstract Time getCurrentTimex(String columnName, String instanceId);
  
  public abstract Timestamp getCurrentTimestampx(String columnName, String instanceId);
}
