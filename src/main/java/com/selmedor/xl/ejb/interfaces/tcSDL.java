/*
 * Declares a stateful service type for table data by extending tcTableDataObjectIntf and
 * re-declaring many of its members with @Override. Without @Override, it adds getters, getCurrent
 * getters and setters for boolean, byte, Date, float, int, short, Time and Timestamp, along with
 * SQL-text getters, getDataType and SDL_initialize. tcSDLExtended carries the same methods with an
 * x suffix and a trailing context, but neither type extends the other, so the compiler never
 * compares them.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSDLBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The implementation attribute names tcSDLBean, so renaming or moving that class means editing
 * this annotation; stateful and cmt are both set to true.
 */
@Service(cmt=true, implementation=tcSDLBean.class,stateful=true)
public abstract interface tcSDL extends tcTableDataObjectIntf
{
  /**
   * SDL_initialize takes parentKey ahead of the key and rowVersion that initialize takes.
   */
  public abstract void SDL_initialize(String parentKey, String key, byte[] rowVersion);

  @Override
  public abstract void setTableName(String tableName);

  @Override
  public abstract String getTableName();

  @Override
  public abstract void setKeyName(String keyName);

  @Override
  public abstract String getKeyName();

  @Override
  public abstract void initialize(String key, byte[] rowVersion);

  /**
   * The boolean, byte, float, int and short accessors use primitives, which cannot be null; isNull
   * and isCurrentlyNull take the same column name and return a boolean.
   */
  public abstract boolean getBoolean(String columnName);

  public abstract boolean getCurrentBoolean(String columnName);

  public abstract void setBoolean(String columnName, boolean value);

  public abstract byte getByte(String columnName);

  public abstract byte getCurrentByte(String columnName);

  public abstract void setByte(String columnName, byte value);

  @Override
  public abstract byte[] getByteArray(String columnName);

  @Override
  public abstract byte[] getCurrentByteArray(String columnName);

  @Override
  public abstract void setByteArray(String columnName, byte[] value);

  /**
   * Date, Time and Timestamp are the java.sql classes, so java.util.Date values must be converted
   * first.
   */
  public abstract Date getDate(String columnName);

  public abstract Date getCurrentDate(String columnName);

  public abstract void setDate(String columnName, Date value);

  @Override
  public abstract double getDouble(String columnName);

  @Override
  public abstract double getCurrentDouble(String columnName);

  @Override
  public abstract void setDouble(String columnName, double value);

  public abstract float getFloat(String columnName);

  public abstract float getCurrentFloat(String columnName);

  public abstract void setFloat(String columnName, float value);

  public abstract int getInt(String columnName);

  public abstract int getCurrentInt(String columnName);

  public abstract void setInt(String columnName, int value);

  @Override
  public abstract long getLong(String columnName);

  @Override
  public abstract long getCurrentLong(String columnName);

  @Override
  public abstract void setLong(String columnName, long value);

  public abstract short getShort(String columnName);

  public abstract short getCurrentShort(String columnName);

  public abstract void setShort(String columnName, short value);

  @Override
  public abstract String getString(String columnName);

  @Override
  public abstract String getCurrentString(String columnName);

  @Override
  public abstract void setString(String columnName, String value);

  /**
   * getSqlText and getCurrentSqlText have no setter in this interface.
   */
  public abstract String getSqlText(String columnName);

  public abstract String getCurrentSqlText(String columnName);

  public abstract Time getTime(String columnName);

  public abstract Time getCurrentTime(String columnName);

  public abstract void setTime(String columnName, Time value);

  public abstract Timestamp getTimestamp(String columnName);

  public abstract Timestamp getCurrentTimestamp(String columnName);

  public abstract void setTimestamp(String columnName, Timestamp value);

  @Override
  public abstract boolean isNull(String columnName);

  @Override
  public abstract boolean isCurrentlyNull(String columnName);

  @Override
  public abstract void setNull(String columnName, boolean isNull);

  /**
   * getDataType returns a bare int, and no constants for its values are declared here.
   */
  public abstract int getDataType(String columnName);

  @Override
  public abstract boolean hasColumn(String columnName);

  /**
   * getErrors and getRejections return tcError arrays; the declaration leaves open whether none is
   * an empty array or null.
   */
  @Override
  public abstract tcError[] getErrors();

  @Override
  public abstract tcError[] getRejections();

  /**
   * save and delete return booleans and declare no checked exceptions, so implementations can
   * signal only through the result or unchecked exceptions.
   */
  @Override
  public abstract boolean save();

  @Override
  public abstract boolean delete();

  @Override
  public abstract boolean isInserting();

  @Override
  public abstract boolean isUpdating();

  @Override
  public abstract boolean isDeleting();

  @Override
  public abstract boolean hasError();

  @Override
  public abstract void loadDataSetData(tcDataSetData data);

  @Override
  public abstract tcDataSetData extractDataSetData();

  @Override
  public abstract void setSourceSystem(String sourceSystem);

  @Override
  public abstract String getSourceSystem();

  @Override
  public abstract boolean okayToInsert();

  @Override
  public abstract boolean okayToUpdate();

  @Override
  public abstract boolean okayToDelete();

  @Override
  public abstract int getSqlOperation();
}
