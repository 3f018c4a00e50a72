/*
 * Declares a table-data contract, extending tcTableDataObjectIntf, whose @Service annotation names
 * tcWINBean as the implementation and sets the cmt and stateful flags. The caller names the table
 * and key column and calls initialize before using the column accessors. Columns are then read or
 * written through typed accessors, each taking the column name first. save or delete follows, with
 * hasError, getErrors and getRejections reporting the outcome.
 */
package com.selmedor.xl.ejb.interfaces;

import oracle.iam.platform.annotations.Service;

@Service(implementation=com.selmedor.xl.ejb.databeansimpl.tcWINBean.class, cmt=true, stateful=true)
public abstract interface tcWIN extends com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf
{
  public abstract void setTableName(String tableName);

  public abstract String getTableName();

  /**
   * Takes one key name as a String; tcUWPExtended also offers setKeyNamesx, which takes an array
   * of names.
   */
  public abstract void setKeyName(String keyName);

  public abstract String getKeyName();

  /**
   * rowVersion is the raw key of the row to load. Calls to the accessors before initialize have no
   * row to act on.
   */
  public abstract void initialize(String key, byte[] rowVersion);

  public abstract boolean getBoolean(String columnName);

  public abstract boolean getCurrentBoolean(String columnName);

  public abstract void setBoolean(String columnName, boolean value);

  public abstract byte getByte(String columnName);

  public abstract byte getCurrentByte(String columnName);

  public abstract void setByte(String columnName, byte value);

  public abstract byte[] getByteArray(String columnName);

  public abstract byte[] getCurrentByteArray(String columnName);

  public abstract void setByteArray(String columnName, byte[] value);

  /**
   * Dates and times are written as java.sql types in full, so Date here means java.sql.Date and
   * not java.util.Date.
   */
  public abstract java.sql.Date getDate(String columnName);

  public abstract java.sql.Date getCurrentDate(String columnName);

  public abstract void setDate(String columnName, java.sql.Date value);

  public abstract double getDouble(String columnName);

  public abstract double getCurrentDouble(String columnName);

  public abstract void setDouble(String columnName, double value);

  public abstract float getFloat(String columnName);

  public abstract float getCurrentFloat(String columnName);

  public abstract void setFloat(String columnName, float value);

  public abstract int getInt(String columnName);

  public abstract int getCurrentInt(String columnName);

  public abstract void setInt(String columnName, int value);

  public abstract long getLong(String columnName);

  public abstract long getCurrentLong(String columnName);

  public abstract void setLong(String columnName, long value);

  public abstract short getShort(String columnName);

  public abstract short getCurrentShort(String columnName);

  public abstract void setShort(String columnName, short value);

  public abstract String getString(String columnName);

  public abstract String getCurrentString(String columnName);

  public abstract void setString(String columnName, String value);

  public abstract String getSqlText(String columnName);

  public abstract String getCurrentSqlText(String columnName);

  public abstract java.sql.Time getTime(String columnName);

  public abstract java.sql.Time getCurrentTime(String columnName);

  public abstract void setTime(String columnName, java.sql.Time value);

  public abstract java.sql.Timestamp getTimestamp(String columnName);

  public abstract java.sql.Timestamp getCurrentTimestamp(String columnName);

  public abstract void setTimestamp(String columnName, java.sql.Timestamp value);

  /**
   * isNull and isCurrentlyNull exist because the primitive getters above cannot return null, so a
   * null column could not otherwise be told apart from zero or false.
   */
  public abstract boolean isNull(String columnName);

  public abstract boolean isCurrentlyNull(String columnName);

  /**
   * The boolean lets one call set the column's null flag to either true or false.
   */
  public abstract void setNull(String columnName, boolean isNull);

  public abstract int getDataType(String columnName);

  public abstract boolean hasColumn(String columnName);

  public abstract com.selmedor.xl.orb.dataaccess.tcError[] getErrors();

  public abstract com.selmedor.xl.orb.dataaccess.tcError[] getRejections();

  /**
   * save and delete report success only as a boolean; details come through hasError, getErrors and
   * getRejections.
   */
  public abstract boolean save();

  public abstract boolean delete();

  public abstract boolean isInserting();

  public abstract boolean isUpdating();

  public abstract boolean isDeleting();

  public abstract boolean hasError();

  /**
   * loadDataSetData and extractDataSetData move a whole tcDataSetData in and out, in contrast to
   * the per-column accessors.
   */
  public abstract void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data);

  public abstract com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

  public abstract void setSourceSystem(String sourceSystem);

  public abstract String getSourceSystem();

  public abstract boolean okayToInsert();

  public abstract boolean okayToUpdate();

  public abstract boolean okayToDelete();

  public abstract int getSqlOperation();
}
