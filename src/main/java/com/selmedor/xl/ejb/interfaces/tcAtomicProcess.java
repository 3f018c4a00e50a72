/*
 * Declares a row object addressed by column name. For each value type it has a getter, a
 * getCurrent getter and a setter, plus save, delete, error, null, state and data-set calls. The
 * type extends tcBusinessObjectIntf. Every method marked @Override must match a declaration there
 * or in one of its supertypes, so the compiler reports any drift in their names or parameters. The
 * interface itself enforces no call order.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcAtomicProcessBean;
import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

 /**
  * The annotation names tcAtomicProcessBean through a class literal, so renaming or moving that
  * class breaks compilation of this file. It also sets both the stateful and cmt attributes to
  * true.
  */
 @Service(cmt=true,implementation=tcAtomicProcessBean.class,stateful=true)
public interface tcAtomicProcess extends tcBusinessObjectIntf {

   public abstract void AtomicProcess_initialize(String tableName, String key, byte[] connection, byte[] driver);

   public abstract boolean getBoolean(String columnName);

   public abstract boolean getCurrentBoolean(String columnName);

   public abstract void setBoolean(String columnName, boolean value);

   public abstract byte getByte(String columnName);

   public abstract byte getCurrentByte(String columnName);

   public abstract void setByte(String columnName, byte value);

   /**
    * These are java.sql.Date, Time and Timestamp, not java.util.Date, so callers must convert
    * before calling the setters.
    */
   public abstract Date getDate(String columnName);

   public abstract Date getCurrentDate(String columnName);

   public abstract void setDate(String columnName, Date value);

   public abstract float getFloat(String columnName);

   public abstract float getCurrentFloat(String columnName);

   public abstract void setFloat(String columnName, float value);

   public abstract int getInt(String columnName);

   public abstract int getCurrentInt(String columnName);

   public abstract void setInt(String columnName, int value);

   public abstract short getShort(String columnName);

   public abstract short getCurrentShort(String columnName);

   public abstract void setShort(String columnName, short value);

   public abstract String getSqlText(String columnName);

   public abstract String getCurrentSqlText(String columnName);

   public abstract Time getTime(String columnName);

   public abstract Time getCurrentTime(String columnName);

   public abstract void setTime(String columnName, Time value);

   public abstract Timestamp getTimestamp(String columnName);

   public abstract Timestamp getCurrentTimestamp(String columnName);

   public abstract void setTimestamp(String columnName, Timestamp value);

   /**
    * The int is a type code whose meanings this interface does not define.
    */
   public abstract int getDataType(String columnName);

   @Override
   public abstract tcError[] getErrors();

   @Override
   public abstract tcError[] getRejections();

   /**
    * save and delete return only a boolean. The reasons for a false result are read through
    * getErrors and getRejections, which return two separate arrays.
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

  /**
   * Table names are exposed only as an array, and this interface declares no setter for them.
   */
  @Override
   public abstract String[] getTableNames();

  @Override
   public abstract boolean hasColumn(String columnName);

  /**
   * The three okayTo checks pair with the isInserting, isUpdating and isDeleting queries above and
   * with the int from getSqlOperation.
   */
  @Override
   public abstract boolean okayToInsert();

  @Override
   public abstract boolean okayToUpdate();

  @Override
   public abstract boolean okayToDelete();

  @Override
   public abstract int getSqlOperation();

  @Override
   public abstract byte[] getByteArray(String columnName);

  @Override
   public abstract byte[] getCurrentByteArray(String columnName);

  @Override
   public abstract void setByteArray(String columnName, byte[] value);

   @Override
   public abstract double getDouble(String columnName);

   @Override
   public abstract double getCurrentDouble(String columnName);

   @Override
   public abstract long getLong(String columnName);

   @Override
   public abstract long getCurrentLong(String columnName);

   @Override
   public abstract void setDouble(String columnName, double value);

   @Override
   public abstract void setLong(String columnName, long value);

  @Override
   public abstract String getString(String columnName);

  @Override
   public abstract String getCurrentString(String columnName);

  @Override
   public abstract void setString(String columnName, String value);

  /**
   * isNull and isCurrentlyNull mirror the plain and current getter split, and setNull takes the
   * null state as a flag rather than separate mark and clear calls.
   */
  @Override
   public abstract boolean isNull(String columnName);

  @Override
   public abstract boolean isCurrentlyNull(String columnName);

  @Override
   public abstract void setNull(String columnName, boolean isNull);
}
