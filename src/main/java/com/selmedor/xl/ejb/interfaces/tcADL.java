/*
 * Declares the service contract for a single table row object: initialize or ADL_initialize
 * selects the row, typed members read and write its columns by name, and save or delete finishes
 * the work. The @Service annotation marks it stateful and binds tcADLBean as the implementation,
 * so the selected row and any values set afterwards stay with that instance between calls. Status
 * and outcome members, including hasError, getErrors and getRejections, are asked of the same
 * instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcADLBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(stateful = true, cmt = true, implementation = tcADLBean.class)
public abstract interface tcADL
  extends tcTableDataObjectIntf
{
  /**
   * Adds a parent key ahead of the key and byte-array row version that initialize takes.
   */
  public abstract void ADL_initialize(String parentKey, String key, byte[] rowVersion);
  
  /**
   * Table name and key name are each kept as a string with a setter and getter.
   */
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * Each value type from boolean to Timestamp has a get, getCurrent and set trio keyed by column
   * name, so adding a type means adding all three here and matching x members in tcADLExtended.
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
   * The two SqlText reads have no setter, unlike the other typed pairs.
   */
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
   * The flag parameter lets the same call mark a column null or clear that mark.
   */
  public abstract void setNull(String columnName, boolean isNull);
  
  public abstract int getDataType(String columnName);
  
  /**
   * Useful for testing a column name before the typed get and set calls use it.
   */
  public abstract boolean hasColumn(String columnName);
  
  /**
   * save and delete return only a boolean, so the reasons for a failure must be taken from these
   * two tcError arrays.
   */
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  public abstract boolean save();
  
  public abstract boolean delete();
  
  /**
   * The three boolean flags and getSqlOperation's int code give the same kind of answer in two
   * forms.
   */
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * Loads or extracts a full tcDataSetData at once, an alternative to setting columns one by one.
   */
  public abstract void loadDataSetData(tcDataSetData data);
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  /**
   * These boolean checks are separate from save and delete, so a caller can ask first and act
   * after.
   */
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  public abstract int getSqlOperation();
}
