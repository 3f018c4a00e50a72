/*
 * Declares a row object over one table whose columns are read and written by name, with two
 * readers and a setter for each column type. An instance is first bound to a row by
 * UDProcess_initialize or initialize. It is then changed through the setters, and finally written
 * by save or removed by delete. Neither save nor delete takes a key, so the bound row and the
 * values set on it have to stay on the instance between calls. tcError arrays come back only from
 * getErrors and getRejections.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcOrderItemInfoIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public abstract interface tcUDProcess extends tcOrderItemInfoIntf
{
  /**
   * Binds the row with more inputs than initialize: a process instance key and a form key beside
   * the table, key and row version, plus starting values. Names and values arrive as two separate
   * String arrays, so nothing in the signature ties their lengths or order together, and the
   * caller has to keep each index aligned. Every value is a String, whatever the column's type.
   */
  public abstract void UDProcess_initialize(String processInstanceKey, String formKey, String tableName, String key, String[] columnNames, String[] columnValues, byte[] rowVersion);

  public abstract void setTableName(String tableName);

  public abstract String getTableName();

  public abstract void setKeyName(String keyName);

  public abstract String getKeyName();

  public abstract void initialize(String key, byte[] rowVersion);

  /**
   * Column names are plain Strings in every typed reader, so a misspelt name or a reader of the
   * wrong type shows up only at run time; hasColumn and getDataType allow a check first.
   */
  public abstract boolean getBoolean(String columnName);

  public abstract boolean getCurrentBoolean(String columnName);

  public abstract void setBoolean(String columnName, boolean value);

  public abstract byte getByte(String columnName);

  public abstract byte getCurrentByte(String columnName);

  public abstract void setByte(String columnName, byte value);

  public abstract byte[] getByteArray(String columnName);

  public abstract byte[] getCurrentByteArray(String columnName);

  public abstract void setByteArray(String columnName, byte[] value);

  public abstract Date getDate(String columnName);

  public abstract Date getCurrentDate(String columnName);

  public abstract void setDate(String columnName, Date value);

  public abstract double getDouble(String columnName);

  public abstract double getCurrentDouble(String columnName);

  public abstract void setDouble(String columnName, double value);

  public abstract float getFloat(String columnName);

  public abstract float getCurrentFloat(String columnName);

  public abstract void setFloat(String columnName, float value);

  /**
   * An int cannot carry null, so this call cannot report a null column; check isNull or
   * isCurrentlyNull before reading it.
   */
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

  public abstract Time getTime(String columnName);

  public abstract Time getCurrentTime(String columnName);

  public abstract void setTime(String columnName, Time value);

  public abstract Timestamp getTimestamp(String columnName);

  public abstract Timestamp getCurrentTimestamp(String columnName);

  public abstract void setTimestamp(String columnName, Timestamp value);

  public abstract boolean isNull(String columnName);

  public abstract boolean isCurrentlyNull(String columnName);

  public abstract void setNull(String columnName, boolean isNull);

  public abstract int getDataType(String columnName);

  public abstract boolean hasColumn(String columnName);

  public abstract tcError[] getErrors();

  public abstract tcError[] getRejections();

  /**
   * Only a boolean comes back; getErrors and getRejections take no arguments, so they report on
   * this same instance.
   */
  public abstract boolean save();

  public abstract boolean delete();

  public abstract boolean isInserting();

  public abstract boolean isUpdating();

  public abstract boolean isDeleting();

  public abstract boolean hasError();

  public abstract void loadDataSetData(tcDataSetData data);

  public abstract tcDataSetData extractDataSetData();

  public abstract void setSourceSystem(String sourceSystem);

  public abstract String getSourceSystem();

  public abstract boolean okayToInsert();

  public abstract boolean okayToUpdate();

  public abstract boolean okayToDelete();

  public abstract int getSqlOperation();
}
