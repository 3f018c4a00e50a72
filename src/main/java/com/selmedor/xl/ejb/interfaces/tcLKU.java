/*
 * Declares a row-object service that its annotation binds to tcLKUBean, marked stateful and with
 * cmt set to true. A caller sets the table and key names and calls LKU_initialize or initialize
 * with a key and row version. It then reads or writes typed column values by name and finally
 * calls save or delete. Save and delete take no arguments, and the service is stateful, so the
 * values set in between are held by one instance and the whole sequence must use the same
 * reference. tcLKUExtended declares a counterpart for every method here.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLKUBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * tcLKUExtended is not a subtype of this interface, so the compiler will not flag a method added
 * here but left out there.
 */
@Service(cmt=true, implementation=tcLKUBean.class, stateful=true)
public abstract interface tcLKU
  extends tcTableDataObjectIntf
{
  /**
   * Unlike tcGPG and tcGPP, no array form of the key names or of initialize is declared. A key is
   * always a single String.
   */
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  /**
   * LKU_initialize and initialize have the same signature, a key String and a row-version byte
   * array, and this interface alone does not tell their effects apart.
   */
  public abstract void LKU_initialize(String key, byte[] rowVersion);
  
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * For each of the twelve value types there is a get, a getCurrent and a set method, all
   * addressed by column name. A wrong name compiles and fails only at run time, and hasColumn can
   * check it first.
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
   * SqlText can be read in both forms but has no setter.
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
   * isNull and isCurrentlyNull follow the same plain and current pairing as the typed getters, and
   * setNull takes a boolean, so one call can both set and clear the flag.
   */
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
  public abstract void setNull(String columnName, boolean isNull);
  
  public abstract int getDataType(String columnName);
  
  public abstract boolean hasColumn(String columnName);
  
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  /**
   * Neither save nor delete declares a checked exception. A false result is followed up with
   * getErrors, getRejections or hasError.
   */
  public abstract boolean save();
  
  public abstract boolean delete();
  
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * Loads or extracts the whole set of column values at once as a tcDataSetData.
   */
  public abstract void loadDataSetData(tcDataSetData data);
  
  public abstract tcDataSetData extractDataSetData();
  
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  /**
   * Returns a bare int whose codes are not defined in this interface.
   */
  public abstract int getSqlOperation();

}
