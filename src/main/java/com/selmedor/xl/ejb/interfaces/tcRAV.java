package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRAVBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Bound to tcRAVBean as a stateful service with container-managed transactions; one instance
 * carries one row's state across calls.
 */
@Service(cmt=true, implementation=tcRAVBean.class, stateful=true)
public interface tcRAV
  extends tcLinkDataObjectIntf
{
  public abstract void setKeyNames(String[] aKeys);

  /**
   * The key names and the packed values must describe the same keys in the same order.
   */
  public abstract void LinkDataObj_initialize(String[] aKeys, byte[] thisValues);

  public abstract void setTableName(String pTableName);

  public abstract String getTableName();

  public abstract void setKeyName(String pKeyName);

  public abstract String getKeyName();

  /**
   * Fills the object from packed bytes; pImportSection names their source section.
   */
  public abstract void initialize(String pImportSection, byte[] thisValues);

  public abstract boolean getBoolean(String pColumnName);

  /**
   * Current getters complement the plain ones for every type; use the one the logic requires.
   */
  public abstract boolean getCurrentBoolean(String pColumnName);

  public abstract void setBoolean(String pColumnName, boolean pDataValue);

  public abstract byte getByte(String pColumnName);

  public abstract byte getCurrentByte(String pColumnName);

  public abstract void setByte(String pColumnName, byte pDataValue);

  public abstract byte[] getByteArray(String pColumnName);

  public abstract byte[] getCurrentByteArray(String pColumnName);

  public abstract void setByteArray(String pColumnName, byte[] pDataValue);

  public abstract Date getDate(String pColumnName);

  public abstract Date getCurrentDate(String pColumnName);

  public abstract void setDate(String pColumnName, Date pDataValue);

  public abstract double getDouble(String pColumnName);

  public abstract double getCurrentDouble(String pColumnName);

  public abstract void setDouble(String pColumnName, double pDataValue);

  public abstract float getFloat(String pColumnName);

  public abstract float getCurrentFloat(String pColumnName);

  public abstract void setFloat(String pColumnName, float pDataValue);

  public abstract int getInt(String pColumnName);

  public abstract int getCurrentInt(String pColumnName);

  public abstract void setInt(String pColumnName, int pDataValue);

  public abstract long getLong(String pColumnName);

  public abstract long getCurrentLong(String pColumnName);

  public abstract void setLong(String pColumnName, long pDataValue);

  public abstract short getShort(String pColumnName);

  public abstract short getCurrentShort(String pColumnName);

  public abstract void setShort(String pColumnName, short pDataValue);

  public abstract String getString(String pColumnName);

  public abstract String getCurrentString(String pColumnName);

  public abstract void setString(String pColumnName, String pDataValue);

  /**
   * Read only: no SQL text setter is declared.
   */
  public abstract String getSqlText(String pColumnName);

  public abstract String getCurrentSqlText(String pColumnName);

  public abstract Time getTime(String pColumnName);

  public abstract Time getCurrentTime(String pColumnName);

  public abstract void setTime(String pColumnName, Time pDataValue);

  public abstract Timestamp getTimestamp(String pColumnName);

  public abstract Timestamp getCurrentTimestamp(String pColumnName);

  public abstract void setTimestamp(String pColumnName, Timestamp pDataValue);

  public abstract boolean isNull(String pColumnName);

  public abstract boolean isCurrentlyNull(String pColumnName);

  /**
   * The boolean lets one call set or clear the null state of a column.
   */
  public abstract void setNull(String pColumnName, boolean pCondition);

  public abstract int getDataType(String pColumnName);

  public abstract boolean hasColumn(String pColumnName);

  public abstract tcError[] getErrors();

  public abstract tcError[] getRejections();

  /**
   * Reports failure by returning false; consult getErrors and getRejections afterwards.
   */
  public abstract boolean save();

  public abstract boolean delete();

  public abstract boolean isInserting();

  public abstract boolean isUpdating();

  public abstract boolean isDeleting();

  public abstract boolean hasError();

  public abstract void loadDataSetData(tcDataSetData pDataSetData);

  public abstract tcDataSetData extractDataSetData();

  public abstract void setSourceSystem(String pSourceSystem);

  public abstract String getSourceSystem();

  /**
   * Lets a caller test whether an operation is allowed before calling save or delete.
   */
  public abstract boolean okayToInsert();

  public abstract boolean okayToUpdate();

  public abstract boolean okayToDelete();

  /**
   * Int code consistent with the isInserting, isUpdating and isDeleting flags.
   */
  public abstract int getSqlOperation();
}
