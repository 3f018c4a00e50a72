package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Keyed variant of a single-table data object: callers pass instanceKey on each call instead of
 * holding one object per row.
 */
public abstract interface tcSVDExtended
{
  /**
   * Every method here mirrors one on a per-instance data object, with a trailing instanceKey
   * naming which instance the call applies to.
   */
  public abstract boolean getBooleanx(String columnName, String instanceKey);
  
  public abstract byte getBytex(String columnName, String instanceKey);
  
  public abstract short getShortx(String columnName, String instanceKey);
  
  public abstract int getIntx(String columnName, String instanceKey);
  
  public abstract long getLongx(String columnName, String instanceKey);
  
  public abstract float getFloatx(String columnName, String instanceKey);
  
  public abstract double getDoublex(String columnName, String instanceKey);
  
  /**
   * Returns a boolean result; on false, getErrorsx and getRejectionsx for the same instanceKey
   * report why.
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
   * Loads the row identified by key; rowVersion is kept alongside it so a later save can be
   * matched to the version that was read.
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
  
  /**
   * Nullness is set apart from the typed setters, because primitive getters such as getIntx cannot
   * return null.
   */
  public abstract void setNullx(String columnName, boolean isNull, String instanceKey);
  
  public abstract boolean isNullx(String columnName, String instanceKey);
  
  public abstract int getDataTypex(String columnName, String instanceKey);
  
  /**
   * The getCurrent methods are a separate family from the plain getters, so the two may return
   * different values for one column.
   */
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
   * Moves column data into and out of the instance as one tcDataSetData, instead of one column at
   * a time.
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
   * Same parameters as initializex; the prefixed name lets it coexist with other initialize
   * methods in one implementing class.
   */
  public abstract void SVD_initializex(String key, byte[] rowVersion, String instanceKey);
}
