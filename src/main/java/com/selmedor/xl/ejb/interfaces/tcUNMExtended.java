package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirror of tcUNM operations, with a trailing instanceKey argument that picks which object the
 * call acts on. All calls for one row have to pass the same instanceKey. This includes the
 * multi-key setup through setKeyNamesx and LinkDataObj_initializex, and the final savex.
 */
public abstract interface tcUNMExtended
{
  public abstract boolean getBooleanx(String columnName, String instanceKey);

  public abstract byte getBytex(String columnName, String instanceKey);

  public abstract short getShortx(String columnName, String instanceKey);

  public abstract int getIntx(String columnName, String instanceKey);

  public abstract long getLongx(String columnName, String instanceKey);

  public abstract float getFloatx(String columnName, String instanceKey);

  public abstract double getDoublex(String columnName, String instanceKey);

  /**
   * Writes the object named by instanceKey. On false, read getErrorsx and getRejectionsx with that
   * same key.
   */
  public abstract boolean savex(String instanceKey);

  public abstract void setBooleanx(String columnName, boolean value, String instanceKey);

  public abstract void setBytex(String columnName, byte value, String instanceKey);

  public abstract void setDoublex(String columnName, double value, String instanceKey);

  public abstract void setFloatx(String columnName, float value, String instanceKey);

  public abstract void setIntx(String columnName, int value, String instanceKey);

  public abstract void setLongx(String columnName, long value, String instanceKey);

  public abstract void setShortx(String columnName, short value, String instanceKey);

  public abstract boolean deletex(String instanceKey);

  /**
   * Single-key binding. For a multi-key row, use setKeyNamesx followed by LinkDataObj_initializex.
   */
  public abstract void initializex(String key, byte[] rowVersion, String instanceKey);

  public abstract void setTimestampx(String columnName, Timestamp value, String instanceKey);

  public abstract String getStringx(String columnName, String instanceKey);

  public abstract Date getDatex(String columnName, String instanceKey);

  public abstract Time getTimex(String columnName, String instanceKey);

  public abstract void setTimex(String columnName, Time value, String instanceKey);

  public abstract Timestamp getTimestampx(String columnName, String instanceKey);

  public abstract void setDatex(String columnName, Date value, String instanceKey);

  public abstract tcError[] getErrorsx(String instanceKey);

  public abstract void setStringx(String columnName, String value, String instanceKey);

  public abstract byte[] getByteArrayx(String columnName, String instanceKey);

  public abstract void setNullx(String columnName, boolean isNull, String instanceKey);

  /**
   * Checked before the primitive getters on the same instanceKey, since those cannot return null.
   */
  public abstract boolean isNullx(String columnName, String instanceKey);

  public abstract int getDataTypex(String columnName, String instanceKey);

  public abstract Date getCurrentDatex(String columnName, String instanceKey);

  public abstract String getSqlTextx(String columnName, String instanceKey);

  public abstract tcError[] getRejectionsx(String instanceKey);

  public abstract void setTableNamex(String tableName, String instanceKey);

  public abstract String getTableNamex(String instanceKey);

  public abstract boolean okayToUpdatex(String instanceKey);

  public abstract boolean hasErrorx(String instanceKey);

  public abstract String getCurrentStringx(String columnName, String instanceKey);

  public abstract int getCurrentIntx(String columnName, String instanceKey);

  public abstract boolean isInsertingx(String instanceKey);

  public abstract boolean isUpdatingx(String instanceKey);

  public abstract void setKeyNamex(String keyName, String instanceKey);

  public abstract String getKeyNamex(String instanceKey);

  public abstract boolean isDeletingx(String instanceKey);

  public abstract boolean okayToInsertx(String instanceKey);

  public abstract boolean okayToDeletex(String instanceKey);

  public abstract int getSqlOperationx(String instanceKey);

  public abstract byte[] getCurrentByteArrayx(String columnName, String instanceKey);

  public abstract void setByteArrayx(String columnName, byte[] value, String instanceKey);

  public abstract double getCurrentDoublex(String columnName, String instanceKey);

  public abstract long getCurrentLongx(String columnName, String instanceKey);

  public abstract boolean hasColumnx(String columnName, String instanceKey);

  public abstract boolean isCurrentlyNullx(String columnName, String instanceKey);

  /**
   * Whole-state transfer with tcDataSetData for the object keyed by instanceKey.
   */
  public abstract void loadDataSetDatax(tcDataSetData dataSetData, String instanceKey);

  public abstract tcDataSetData extractDataSetDatax(String instanceKey);

  public abstract void setSourceSystemx(String sourceSystem, String instanceKey);

  public abstract String getSourceSystemx(String instanceKey);

  public abstract boolean getCurrentBooleanx(String columnName, String instanceKey);

  public abstract byte getCurrentBytex(String columnName, String instanceKey);

  public abstract float getCurrentFloatx(String columnName, String instanceKey);

  public abstract short getCurrentShortx(String columnName, String instanceKey);

  public abstract String getCurrentSqlTextx(String columnName, String instanceKey);

  public abstract Time getCurrentTimex(String columnName, String instanceKey);

  public abstract Timestamp getCurrentTimestampx(String columnName, String instanceKey);

  /**
   * Sets the key column order for this instanceKey. It must come before LinkDataObj_initializex
   * for the same key.
   */
  public abstract void setKeyNamesx(String[] keyNames, String instanceKey);

  /**
   * keys is aligned by position with the names given to setKeyNamesx and is of equal length.
   * rowVersion is the version the write expects.
   */
  public abstract void LinkDataObj_initializex(String[] keys, byte[] rowVersion, String instanceKey);
}
