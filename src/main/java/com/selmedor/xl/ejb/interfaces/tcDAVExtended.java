package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcDAV with the instance id as the last argument of every method, so one implementation
 * can serve many instances. Keep it aligned with tcDAV.
 */
public interface tcDAVExtended
{
  public abstract boolean getBooleanx(String columnName, String instanceId);

  public abstract byte getBytex(String columnName, String instanceId);

  public abstract short getShortx(String columnName, String instanceId);

  public abstract int getIntx(String columnName, String instanceId);

  public abstract long getLongx(String columnName, String instanceId);

  public abstract float getFloatx(String columnName, String instanceId);

  public abstract double getDoublex(String columnName, String instanceId);

  /**
   * Returns a boolean for the instance named by instanceId; check the result rather than assume
   * success.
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
   * Single-key setup for the given instance, next to LinkDataObj_initializex, which takes an array
   * of keys.
   */
  public abstract void initializex(String key, byte[] connection, String instanceId);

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
   * The flag both sets and clears the null mark for the column on the given instance.
   */
  public abstract void setNullx(String columnName, boolean isNull, String instanceId);

  public abstract boolean isNullx(String columnName, String instanceId);

  public abstract int getDataTypex(String columnName, String instanceId);

  public abstract Date getCurrentDatex(String columnName, String instanceId);

  public abstract String getSqlTextx(String columnName, String instanceId);

  public abstract tcError[] getRejectionsx(String instanceId);

  /**
   * Table and key name are kept per instance, so a set for one id is not seen through another id.
   */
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

  public abstract int getSqlOperationx(String instanceId);

  public abstract byte[] getCurrentByteArrayx(String columnName, String instanceId);

  public abstract void setByteArrayx(String columnName, byte[] value, String instanceId);

  public abstract double getCurrentDoublex(String columnName, String instanceId);

  public abstract long getCurrentLongx(String columnName, String instanceId);

  public abstract boolean hasColumnx(String columnName, String instanceId);

  public abstract boolean isCurrentlyNullx(String columnName, String instanceId);

  public abstract void loadDataSetDatax(tcDataSetData data, String instanceId);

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

  /**
   * Array form of setKeyNamex; both forms exist on the interface.
   */
  public abstract void setKeyNamesx(String[] keyNames, String instanceId);

  /**
   * Link-object setup for one instance with an array of key names and the connection bytes.
   */
  public abstract void LinkDataObj_initializex(String[] keyNames, byte[] connection, String instanceId);
}
