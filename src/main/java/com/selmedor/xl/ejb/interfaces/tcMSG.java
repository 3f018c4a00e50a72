/*
 * Declares a row contract in which every value is read or written by its column name. Each Java
 * type from boolean to Timestamp has a plain getter, a getCurrent getter and a setter, and the row
 * is then written with save or removed with delete. Both of those return a boolean, and the
 * reasons for a failed call are read separately from getErrors and getRejections. A caller picks
 * the row with initialize or LinkDataObj_initialize and then works on the same object, which the
 * @Service annotation marks stateful.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcMSGBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The implementation named here is tcMSGBean. tcMSGExtended repeats each method with an x suffix
 * and a trailing context argument, so a signature change here needs the matching change there.
 */
@Service(stateful=true, cmt=true, implementation=tcMSGBean.class)
public interface tcMSG
  extends tcLinkDataObjectIntf
{
  /**
   * Takes the key names as an array, where setKeyName below takes one. LinkDataObj_initialize
   * likewise takes an array of keys where initialize takes a single key, and both initializers
   * also take the rowVersion bytes.
   */
  public abstract void setKeyNames(String[] keyNames);
  
  public abstract void LinkDataObj_initialize(String[] keys, byte[] rowVersion);
  
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * From here down to setTimestamp, the members come in groups of three per type, in the order
   * getter, getCurrent getter, setter, and all are keyed by the same column name string.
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
   * The SQL text pair is the only typed group with no setter.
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
   * Null state has the same plain and current pair. setNull takes the state as a boolean rather
   * than having a separate clearing method.
   */
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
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
