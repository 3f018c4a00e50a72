package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcQUMBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation binds this interface to tcQUMBean as a stateful service with container-managed
 * transactions, so one instance holds one row's state across calls and must not be shared between
 * unrelated callers.
 */
@Service(cmt=true, implementation=tcQUMBean.class, stateful=true)
public interface tcQUM extends tcLinkDataObjectIntf {

  // Overridden : Return type specific methods
  public void setKeyNames(java.lang.String[] aKeys);

  /**
   * Takes the key column names and their packed values together, so both arrays must describe the
   * same keys in the same order.
   */
  public void LinkDataObj_initialize(java.lang.String[] aKeys, byte[] thisValues);

  public void setTableName(java.lang.String pTableName);

  public java.lang.String getTableName();

  public void setKeyName(java.lang.String pKeyName);

  public java.lang.String getKeyName();

  /**
   * Loads the object from a packed byte form of its values; pImportSection names the section those
   * values come from.
   */
  public void initialize(java.lang.String pImportSection, byte[] thisValues);

  // Specific accessor methods to access attribute data
  public boolean getBoolean(java.lang.String pColumnName);
  
  /**
   * The Current variants sit beside the plain getters for every type, so a caller can read a
   * column's value as currently held as well as the plain value; pick the one the logic needs.
   */
  public boolean getCurrentBoolean(java.lang.String pColumnName);
  
  public void setBoolean(java.lang.String pColumnName, boolean pDataValue);

  public byte getByte(java.lang.String pColumnName);
  
  public byte getCurrentByte(java.lang.String pColumnName);
    
  public void setByte(java.lang.String pColumnName, byte pDataValue);

  public byte[] getByteArray(java.lang.String pColumnName);
  
  public byte[] getCurrentByteArray(java.lang.String pColumnName);
    
  public void setByteArray(java.lang.String pColumnName, byte[] pDataValue);

  public java.sql.Date getDate(java.lang.String pColumnName);
  
  public java.sql.Date getCurrentDate(java.lang.String pColumnName);
    
  public void setDate(java.lang.String pColumnName, java.sql.Date pDataValue);

  public double getDouble(java.lang.String pColumnName);
  
  public double getCurrentDouble(java.lang.String pColumnName);
    
  public void setDouble(java.lang.String pColumnName, double pDataValue);

  public float getFloat(java.lang.String pColumnName);
  
  public float getCurrentFloat(java.lang.String pColumnName);
    
  public void setFloat(java.lang.String pColumnName, float pDataValue);

  public int getInt(java.lang.String pColumnName);
  
  public int getCurrentInt(java.lang.String pColumnName);
    
  public void setInt(java.lang.String pColumnName, int pDataValue);

  public long getLong(java.lang.String pColumnName);
  
  public long getCurrentLong(java.lang.String pColumnName);
    
  public void setLong(java.lang.String pColumnName, long pDataValue);

  public short getShort(java.lang.String pColumnName);
  
  public short getCurrentShort(java.lang.String pColumnName);
    
  public void setShort(java.lang.String pColumnName, short pDataValue);

  public java.lang.String getString(java.lang.String pColumnName);
  
  public java.lang.String getCurrentString(java.lang.String pColumnName);
    
  public void setString(java.lang.String pColumnName, java.lang.String pDataValue);

  /**
   * Only a getter exists for SQL text; there is no matching setter in this interface.
   */
  public java.lang.String getSqlText(java.lang.String pColumnName);
  
  public java.lang.String getCurrentSqlText(java.lang.String pColumnName);
    
  public java.sql.Time getTime(java.lang.String pColumnName);
  
  public java.sql.Time getCurrentTime(java.lang.String pColumnName);
    
  public void setTime(java.lang.String pColumnName, java.sql.Time pDataValue);

  public java.sql.Timestamp getTimestamp(java.lang.String pColumnName);
  
  public java.sql.Timestamp getCurrentTimestamp(java.lang.String pColumnName);
    
  public void setTimestamp(java.lang.String pColumnName, java.sql.Timestamp pDataValue);

  // Generic methods
  public boolean isNull(java.lang.String pColumnName);

  /**
   * Pairs with isNull the same way the Current getters pair with the plain ones.
   */
  public boolean isCurrentlyNull(java.lang.String pColumnName);

  /**
   * The boolean lets one call both set and clear the null state of a column.
   */
  public void setNull(java.lang.String pColumnName, boolean pCondition);

  /**
   * Returns the column's type as an int code; callers compare it against codes defined elsewhere.
   */
  public int getDataType(java.lang.String pColumnName);

  public boolean hasColumn(java.lang.String pColumnName);

  // Overridden : Data object specific methods for errors / updates
  public tcError[] getErrors();

  public tcError[] getRejections();

  /**
   * Returns a boolean instead of throwing, so after a false result the caller should read
   * getErrors and getRejections for the cause.
   */
  public boolean save();

  public boolean delete();

  public boolean isInserting();

  public boolean isUpdating();

  public boolean isDeleting();

  public boolean hasError();

  // Overridden : Database specific methods
  public void loadDataSetData(tcDataSetData pDataSetData);

  public tcDataSetData extractDataSetData();

  public void setSourceSystem(java.lang.String pSourceSystem);

  public java.lang.String getSourceSystem();

  /**
   * These checks are separate from save and delete, so a caller can test whether an operation is
   * allowed before attempting it.
   */
  public boolean okayToInsert();

  public boolean okayToUpdate();

  public boolean okayToDelete();

  /**
   * The operation is reported as an int code, in line with isInserting, isUpdating and isDeleting.
   */
  public int getSqlOperation();

}
