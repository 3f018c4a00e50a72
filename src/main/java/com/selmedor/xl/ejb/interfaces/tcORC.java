/*
 * Describes a tcORC row object that extends tcTableDataObjectIntf and addresses every column by a
 * String name. It can be set up in two ways: ORC_initialize takes four positional keys and a byte
 * array, and initialize takes one key and a byte array. Each supported Java type has a getter, a
 * getCurrent getter with the same return type, and a setter. SqlText has only the two getters.
 * Beyond that shared row surface, the interface adds an order content item status call and child
 * operations, and each of these returns a boolean.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public abstract interface tcORC
  extends tcTableDataObjectIntf
{
  /**
   * The four keys are all Strings and come before the byte array, so only their position tells
   * them apart. Swapped keys still compile.
   */
  public abstract void ORC_initialize(String firstKey, String secondKey, String thirdKey, String fourthKey, byte[] dataSetData);
  
  /**
   * This method and the four child operations below are specific to tcORC. Each returns a boolean,
   * and none declares a checked exception.
   */
  public abstract boolean setOrderContentItemStatus(String status);
  
  public abstract boolean suspendChildOrcs();
  
  public abstract boolean autoDOBSave();
  
  public abstract boolean cancelChildOrcs();
  
  /**
   * Unlike suspendChildOrcs and cancelChildOrcs, this child operation takes a String argument.
   */
  public abstract boolean reactivateChildOrcs(String value);
  
  /**
   * This setter returns void, unlike the boolean status and child calls above it.
   */
  public abstract void setTosInstanceKey(String tosInstanceKey);
  
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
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
  
  /**
   * SqlText can only be read here. There is a getter and a getCurrent getter but no setSqlText.
   */
  public abstract String getSqlText(String columnName);
  
  public abstract String getCurrentSqlText(String columnName);
  
  public abstract Time getTime(String columnName);
  
  public abstract Time getCurrentTime(String columnName);
  
  public abstract void setTime(String columnName, Time value);
  
  public abstract Timestamp getTimestamp(String columnName);
  
  public abstract Timestamp getCurrentTimestamp(String columnName);
  
  public abstract void setTimestamp(String columnName, Timestamp value);
  
  /**
   * isNull and isCurrentlyNull pair up the same way each plain getter pairs with its getCurrent
   * getter. setNull takes the flag as a boolean.
   */
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
  public abstract void setNull(String columnName, boolean isNull);
  
  /**
   * Returns an int code. This interface names none of its values.
   */
  public abstract int getDataType(String columnName);
  
  /**
   * Every accessor takes a free-form String column name, so this lets a caller check a name before
   * a typed get or set.
   */
  public abstract boolean hasColumn(String columnName);
  
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  public abstract boolean save();
  
  public abstract boolean delete();
  
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  public abstract void loadDataSetData(tcDataSetData data);
  
  /**
   * The return type matches the argument of loadDataSetData, so the result can be passed straight
   * to that method.
   */
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  /**
   * Like getDataType, this returns a bare int code with no named values here.
   */
  public abstract int getSqlOperation();
}
