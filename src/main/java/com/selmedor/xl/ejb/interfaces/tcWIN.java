package com.selmedor.xl.ejb.interfaces;

import oracle.iam.platform.annotations.Service;

/**
 * Registered as a stateful service with container-managed transactions. Each client holds its own
 * instance, so table, key and column values set on it persist between calls.
 */
@Service(implementation=com.selmedor.xl.ejb.databeansimpl.tcWINBean.class, cmt=true, stateful=true)
public abstract interface tcWIN extends com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf
{
  /**
   * setTableName and setKeyName choose the table and key column that initialize and the accessors
   * act on, so they come first.
   */
  public abstract void setTableName(String tableName);

  public abstract String getTableName();

  public abstract void setKeyName(String keyName);

  public abstract String getKeyName();

  /**
   * keyData is the raw key of the row to load. Calls to the accessors before initialize have no
   * row to act on.
   */
  public abstract void initialize(String tableName, byte[] keyData);

  public abstract boolean getBoolean(String column);

  /**
   * Each column has three forms: a plain getter, a getCurrent* variant and a setter. Setters
   * change the pending value that save writes.
   */
  public abstract boolean getCurrentBoolean(String column);

  public abstract void setBoolean(String column, boolean value);

  public abstract byte getByte(String column);

  public abstract byte getCurrentByte(String column);

  public abstract void setByte(String column, byte value);

  public abstract byte[] getByteArray(String column);

  public abstract byte[] getCurrentByteArray(String column);

  public abstract void setByteArray(String column, byte[] value);

  public abstract java.sql.Date getDate(String column);

  public abstract java.sql.Date getCurrentDate(String column);

  public abstract void setDate(String column, java.sql.Date value);

  public abstract double getDouble(String column);

  public abstract double getCurrentDouble(String column);

  public abstract void setDouble(String column, double value);

  public abstract float getFloat(String column);

  public abstract float getCurrentFloat(String column);

  public abstract void setFloat(String column, float value);

  public abstract int getInt(String column);

  public abstract int getCurrentInt(String column);

  public abstract void setInt(String column, int value);

  public abstract long getLong(String column);

  public abstract long getCurrentLong(String column);

  public abstract void setLong(String column, long value);

  public abstract short getShort(String column);

  public abstract short getCurrentShort(String column);

  public abstract void setShort(String column, short value);

  public abstract String getString(String column);

  public abstract String getCurrentString(String column);

  public abstract void setString(String column, String value);

  public abstract String getSqlText(String column);

  public abstract String getCurrentSqlText(String column);

  public abstract java.sql.Time getTime(String column);

  public abstract java.sql.Time getCurrentTime(String column);

  public abstract void setTime(String column, java.sql.Time value);

  public abstract java.sql.Timestamp getTimestamp(String column);

  public abstract java.sql.Timestamp getCurrentTimestamp(String column);

  public abstract void setTimestamp(String column, java.sql.Timestamp value);

  /**
   * isNull and isCurrentlyNull follow the same plain and current split as the getters. For
   * primitive getters they are the way to tell a null column from zero or false.
   */
  public abstract boolean isNull(String column);

  public abstract boolean isCurrentlyNull(String column);

  public abstract void setNull(String column, boolean isNull);

  /**
   * The int type code returned by getDataType is defined by the implementation, not by this
   * interface.
   */
  public abstract int getDataType(String column);

  public abstract boolean hasColumn(String column);

  public abstract com.selmedor.xl.orb.dataaccess.tcError[] getErrors();

  public abstract com.selmedor.xl.orb.dataaccess.tcError[] getRejections();

  /**
   * The boolean result carries no reason; after false, read getErrors or getRejections.
   */
  public abstract boolean save();

  public abstract boolean delete();

  /**
   * isInserting, isUpdating and isDeleting give the pending operation, which getSqlOperation also
   * returns as an int code.
   */
  public abstract boolean isInserting();

  public abstract boolean isUpdating();

  public abstract boolean isDeleting();

  public abstract boolean hasError();

  public abstract void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData dataSet);

  public abstract com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

  public abstract void setSourceSystem(String sourceSystem);

  public abstract String getSourceSystem();

  public abstract boolean okayToInsert();

  public abstract boolean okayToUpdate();

  public abstract boolean okayToDelete();

  public abstract int getSqlOperation();
}
