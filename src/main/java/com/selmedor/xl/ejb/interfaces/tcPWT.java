/*
 * Declares typed, column-by-name access to one table row, and the @Service annotation binds it to
 * tcPWTBean with stateful and cmt both set to true. A row is addressed by a key plus a byte-array
 * row version, given to PWT_initialize or initialize. Columns are then read and written through
 * per-type accessor groups. save and delete report their outcome as a boolean, errors and
 * rejections come back as tcError arrays, and a whole row can move in or out as tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcPWTBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcPWTBean.class, stateful=true, cmt=true)
public abstract interface tcPWT
  extends tcTableDataObjectIntf
{
  /**
   * Takes a parent key, a key and a row version, one more string than initialize, which takes only
   * the key and the row version.
   */
  public abstract void PWT_initialize(String parentKey, String key, byte[] rowVersion);
  
  /**
   * Table name and key name each form a plain String setter and getter pair, with no column
   * argument.
   */
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * From here to setTimestamp, each Java type gets the same trio keyed by column name: a get, a
   * getCurrent and a set taking a value of that type.
   */
  public abstract boolean getBoolean(String columnName);
  
  public abstract boolean getCurrentBoolean(String columnName);
  
  public abstract void setBoolean(String columnName, boolean value);
  
  public abstract byte getByte(String columnName);
  
  public abstract byte getCurrentByte(String columnName);
  
  public abstract void setByte(String columnName, byte value);
  
  /**
   * byte[] is the only array-typed column value, and the same type carries the rowVersion argument
   * of both initialize methods.
   */
  public abstract byte[] getByteArray(String columnName);
  
  public abstract byte[] getCurrentByteArray(String columnName);
  
  public abstract void setByteArray(String columnName, byte[] value);
  
  /**
   * Date, Time and Timestamp are the java.sql types imported above, the ones JDBC uses for column
   * values.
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
  
  /**
   * SQL text has a get and a getCurrent, but unlike the typed groups it has no setter in this
   * interface.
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
   * The typed getters for primitives such as int or double cannot return null, so isNull and
   * isCurrentlyNull are how a caller tells a null column from a zero or false value.
   */
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
  public abstract void setNull(String columnName, boolean isNull);
  
  /**
   * The column type comes back as an int code, and hasColumn answers for a name without reading a
   * value.
   */
  public abstract int getDataType(String columnName);
  
  public abstract boolean hasColumn(String columnName);
  
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  /**
   * Failure of save or delete shows only as a false return here; the details are read through
   * getErrors, getRejections and hasError.
   */
  public abstract boolean save();
  
  public abstract boolean delete();
  
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * These two move the row's state as a single tcDataSetData, in one direction each.
   */
  public abstract void loadDataSetData(tcDataSetData data);
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  /**
   * Each okayTo check returns a boolean for one operation, alongside the isInserting, isUpdating
   * and isDeleting flags and the int from getSqlOperation.
   */
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  public abstract int getSqlOperation();
}
