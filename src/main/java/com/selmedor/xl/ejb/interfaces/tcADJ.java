/*
 * Declares the service contract for one table row object: a caller picks the row with initialize
 * or ADJ_initialize, then reads and writes columns by name through typed getters and setters, and
 * ends with save or delete. The @Service annotation marks the service stateful and names tcADJBean
 * as its implementation, so the row set up at initialization and the values set afterwards belong
 * to that instance. Result members such as hasError, getErrors and getRejections sit on the same
 * instance as the row they report on.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcADJBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(stateful = true, cmt = true, implementation = tcADJBean.class)
public abstract interface tcADJ
  extends tcTableDataObjectIntf
{
  /**
   * Takes a parent key in addition to the key and byte-array row version that initialize also
   * accepts.
   */
  public abstract void ADJ_initialize(String parentKey, String key, byte[] rowVersion);
  
  /**
   * Table name and key name each have a plain string setter and getter pair.
   */
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * Each value type from boolean to Timestamp has a get, a getCurrent and a set member keyed by
   * the column name string, so a new type needs all three here and matching x members in
   * tcADJExtended.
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
   * getSqlText and getCurrentSqlText have no matching setter, unlike the other typed reads.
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
   * setNull takes a flag instead of always nulling, so one call can either mark a column null or
   * clear that mark.
   */
  public abstract void setNull(String columnName, boolean isNull);
  
  public abstract int getDataType(String columnName);
  
  /**
   * hasColumn lets a caller test a name before passing it to the typed members.
   */
  public abstract boolean hasColumn(String columnName);
  
  /**
   * Errors and rejections come back as separate tcError arrays, and save and delete return only a
   * boolean, so any detail about a failure has to be read from these.
   */
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  public abstract boolean save();
  
  public abstract boolean delete();
  
  /**
   * isInserting, isUpdating and isDeleting each answer as a boolean, while getSqlOperation gives a
   * single int code.
   */
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * loadDataSetData takes a whole tcDataSetData and extractDataSetData returns one, a bulk path
   * alongside the per-column setters.
   */
  public abstract void loadDataSetData(tcDataSetData data);
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  /**
   * The okayTo checks are boolean queries separate from save and delete, so a caller can ask
   * before acting.
   */
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  public abstract int getSqlOperation();
}
