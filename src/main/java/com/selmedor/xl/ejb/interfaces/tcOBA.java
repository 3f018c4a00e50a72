/*
 * Declares the same column-addressed row contract as tcMSG and tcMST, backed by tcOBABean, with
 * three priority members added at the front. A caller picks the row with initialize or
 * LinkDataObj_initialize, reads and writes values by column name through typed getters, getCurrent
 * getters and setters, and then calls save or delete. Each of those returns a boolean, and the
 * reasons are read from getErrors and getRejections. tcOBAExtended mirrors these members with an x
 * suffix and a trailing context argument.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcOBABean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcOBABean as the implementation and marks the service stateful, which fits
 * the separate calls a caller makes on one object between initialize and save.
 */
@Service(stateful=true, cmt=true, implementation=tcOBABean.class)
public interface tcOBA
  extends tcLinkDataObjectIntf
{
  /**
   * Takes no argument, as decreasePriority does. Only setPriority takes an explicit int value.
   */
  public abstract void increasePriority();
  
  public abstract void decreasePriority();
  
  public abstract void setPriority(int priority);
  
  public abstract void setKeyNames(String[] keyNames);
  
  public abstract void LinkDataObj_initialize(String[] keys, byte[] rowVersion);
  
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  /**
   * Takes one key and the rowVersion bytes, while LinkDataObj_initialize above takes the keys as
   * an array. setKeyName and setKeyNames follow the same split between a single key and an array.
   */
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * Each type from boolean to Timestamp has three members, a plain getter, a getCurrent getter and
   * a setter, all addressed by the column name string.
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
   * The SQL text getters are the only typed pair without a setter.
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
   * setNull takes the null state as a boolean, so the same call sets or clears it. isNull and
   * isCurrentlyNull above read that state in plain and current form.
   */
  public abstract void setNull(String columnName, boolean isNull);
  
  public abstract int getDataType(String columnName);
  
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
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  public abstract int getSqlOperation();
}
