/*
 * Declares a column-addressed row contract with the same members as tcMSG, backed by tcMSTBean.
 * Values are read and written by column name through typed getters, getCurrent getters and setters
 * after initialize or LinkDataObj_initialize has picked the row. save or delete then reports
 * success as a boolean. Errors and rejections come back through separate tcError arrays, and whole
 * rows move in and out as tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcMSTBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcMSTBean as the implementation and marks the service stateful, which
 * matches the sequence of separate calls made on one object. tcMSTExtended carries the x-suffixed
 * copy of each method, so a signature change here has to be made there as well.
 */
@Service(stateful=true, cmt=true, implementation=tcMSTBean.class)
public interface tcMST
  extends tcLinkDataObjectIntf
{
  public abstract void setKeyNames(String[] keyNames);
  
  public abstract void LinkDataObj_initialize(String[] keys, byte[] rowVersion);
  
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  /**
   * Takes a single key and the rowVersion bytes. setKeyNames and LinkDataObj_initialize above are
   * the array forms of setKeyName and this method.
   */
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * The typed accessors run in triples, plain getter then getCurrent getter then setter, each
   * keyed by the column name, from boolean down to Timestamp.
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
   * The SQL text pair is the only typed group without a setter.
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
  
  public abstract void setNull(String columnName, boolean isNull);
  
  /**
   * getDataType returns the column type as an int. hasColumn lets a caller check a column name as
   * a boolean before calling a typed accessor.
   */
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
