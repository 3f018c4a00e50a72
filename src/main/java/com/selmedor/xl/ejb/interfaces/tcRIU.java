/*
 * Declares a row object over a table, extending tcTableDataObjectIntf with no context argument on
 * any method. It has an initializer taking a key split into six strings and one taking a single
 * key string, then typed get, getCurrent and set methods chosen by column name, null flags, save
 * and delete whose outcome is a boolean with errors and rejections fetched separately, and
 * tcDataSetData load and extract for the whole row. The column methods carry no key, so they work
 * on whatever row this object was initialized with.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public abstract interface tcRIU extends tcTableDataObjectIntf
{
  /**
   * The key comes as six fixed string parameters, not an array, so six is the largest number of
   * key parts it can take; the row version is a raw byte array.
   */
  public abstract void RIU_initialize(String keyPart1, String keyPart2, String keyPart3, String keyPart4, String keyPart5, String keyPart6, byte[] rowVersion);
  
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  /**
   * Takes one key string and the row version bytes, the single-key counterpart of RIU_initialize.
   */
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * The boolean result is primitive, so a null column cannot be seen in it; isNull and
   * isCurrentlyNull with the same column name are the checks for that.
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
  
  /**
   * Date here is java.sql.Date from the imports, shared by getCurrentDate and setDate.
   */
  public abstract Date getDate(String columnName);
  
  public abstract Date getCurrentDate(String columnName);
  
  public abstract void setDate(String columnName, Date value);
  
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
  
  public abstract Time getTime(String columnName);
  
  public abstract Time getCurrentTime(String columnName);
  
  public abstract void setTime(String columnName, Time value);
  
  public abstract Timestamp getTimestamp(String columnName);
  
  public abstract Timestamp getCurrentTimestamp(String columnName);
  
  public abstract void setTimestamp(String columnName, Timestamp value);
  
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
  /**
   * Passing true or false through the same call sets or clears the null flag for the column.
   */
  public abstract void setNull(String columnName, boolean isNull);
  
  public abstract int getDataType(String columnName);
  
  public abstract boolean hasColumn(String columnName);
  
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  /**
   * Reports its outcome only as a boolean; the tcError arrays from getErrors and getRejections on
   * this object carry the detail.
   */
  public abstract boolean save();
  
  public abstract boolean delete();
  
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  public abstract void loadDataSetData(tcDataSetData data);
  
  /**
   * Returns the same tcDataSetData type that loadDataSetData accepts, so a row extracted here can
   * be loaded into another row object.
   */
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  /**
   * An int with no named codes in this interface; the isInserting, isUpdating and isDeleting
   * booleans cover the same ground.
   */
  public abstract int getSqlOperation();
}
