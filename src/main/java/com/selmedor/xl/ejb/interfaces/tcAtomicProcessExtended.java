package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcAtomicProcess with the instance id as the last argument, so one shared implementation
 * can address many instances. Keep the two method sets aligned.
 */
public interface tcAtomicProcessExtended
{
  public abstract boolean getBooleanx(String columnName, String instanceId);

  public abstract byte getBytex(String columnName, String instanceId);

  public abstract short getShortx(String columnName, String instanceId);

  public abstract int getIntx(String columnName, String instanceId);

  public abstract long getLongx(String columnName, String instanceId);

  public abstract float getFloatx(String columnName, String instanceId);

  public abstract double getDoublex(String columnName, String instanceId);

  /**
   * Returns a boolean for the instance named by instanceId only; other instances are not touched.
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

  public abstract boolean okayToUpdatex(String instanceId);

  public abstract boolean hasErrorx(String instanceId);

  public abstract String getCurrentStringx(String columnName, String instanceId);

  public abstract int getCurrentIntx(String columnName, String instanceId);

  public abstract boolean isInsertingx(String instanceId);

  public abstract boolean isUpdatingx(String instanceId);

  public abstract boolean isDeletingx(String instanceId);

  /**
   * The okayTo checks come one per operation: insert, update and delete.
   */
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
   * Matches AtomicProcess_initialize plus the instance id; the driver bytes are passed next to the
   * connection.
   */
  public abstract void AtomicProcess_initializex(String tableName, String key, byte[] connection, byte[] driver, String instanceId);

  /**
   * Returns all table names of the instance; there is no single table-name getter on this
   * interface.
   */
  public abstract String[] getTableNamesx(String instanceId);
}
