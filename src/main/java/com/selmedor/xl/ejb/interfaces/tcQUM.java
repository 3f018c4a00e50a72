/*
 * Declares what a caller can do with a tcQUM object: name its table and keys, load it from a key
 * and a byte array, read and write column values by column name, and save or delete it. The
 * @Service annotation binds the interface to tcQUMBean and flags it stateful, which the paired
 * setters and getters below depend on. Column access comes as get, getCurrent and set forms for
 * each Java type, with nullness handled by its own three calls. save and delete answer with a
 * boolean, and error detail comes from getErrors, getRejections and hasError.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcQUMBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * implementation names tcQUMBean as the class behind this interface, so a signature changed here
 * has to be changed there as well.
 */
@Service(cmt=true, implementation=tcQUMBean.class, stateful=true)
public interface tcQUM extends tcLinkDataObjectIntf {

  // Overridden : Return type specific methods
  public void setKeyNames(java.lang.String[] keyNames);

  /**
   * Takes an array of keys where initialize takes one key, and so lines up with the array form
   * setKeyNames rather than setKeyName.
   */
  public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion);

  public void setTableName(java.lang.String tableName);

  public java.lang.String getTableName();

  public void setKeyName(java.lang.String keyName);

  public java.lang.String getKeyName();

  /**
   * Loads the object from a packed byte form of its values; key names the section those
   * values come from.
   */
  public void initialize(java.lang.String key, byte[] rowVersion);

  // Specific accessor methods to access attribute data
  public boolean getBoolean(java.lang.String columnName);
  
  /**
   * get and getCurrent share one signature for every type, so only the name tells them apart;
   * swapping one for the other still compiles.
   */
  public boolean getCurrentBoolean(java.lang.String columnName);
  
  /**
   * Setters for primitive types cannot be passed null, so a null column is written with setNull
   * instead.
   */
  public void setBoolean(java.lang.String columnName, boolean value);

  public byte getByte(java.lang.String columnName);
  
  public byte getCurrentByte(java.lang.String columnName);
    
  public void setByte(java.lang.String columnName, byte value);

  public byte[] getByteArray(java.lang.String columnName);
  
  public byte[] getCurrentByteArray(java.lang.String columnName);
    
  /**
   * byte[], String and the java.sql date and time types are references, so these accessors, unlike
   * the primitive ones, can take or return null.
   */
  public void setByteArray(java.lang.String columnName, byte[] value);

  public java.sql.Date getDate(java.lang.String columnName);
  
  public java.sql.Date getCurrentDate(java.lang.String columnName);
    
  public void setDate(java.lang.String columnName, java.sql.Date value);

  public double getDouble(java.lang.String columnName);
  
  public double getCurrentDouble(java.lang.String columnName);
    
  public void setDouble(java.lang.String columnName, double value);

  public float getFloat(java.lang.String columnName);
  
  public float getCurrentFloat(java.lang.String columnName);
    
  public void setFloat(java.lang.String columnName, float value);

  public int getInt(java.lang.String columnName);
  
  public int getCurrentInt(java.lang.String columnName);
    
  public void setInt(java.lang.String columnName, int value);

  public long getLong(java.lang.String columnName);
  
  public long getCurrentLong(java.lang.String columnName);
    
  public void setLong(java.lang.String columnName, long value);

  public short getShort(java.lang.String columnName);
  
  public short getCurrentShort(java.lang.String columnName);
    
  public void setShort(java.lang.String columnName, short value);

  public java.lang.String getString(java.lang.String columnName);
  
  public java.lang.String getCurrentString(java.lang.String columnName);
    
  public void setString(java.lang.String columnName, java.lang.String value);

  /**
   * SqlText has only the two get forms here; there is no setter, so this interface cannot write
   * that value.
   */
  public java.lang.String getSqlText(java.lang.String columnName);
  
  public java.lang.String getCurrentSqlText(java.lang.String columnName);
    
  public java.sql.Time getTime(java.lang.String columnName);
  
  public java.sql.Time getCurrentTime(java.lang.String columnName);
    
  public void setTime(java.lang.String columnName, java.sql.Time value);

  public java.sql.Timestamp getTimestamp(java.lang.String columnName);
  
  public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName);
    
  public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value);

  // Generic methods
  public boolean isNull(java.lang.String columnName);

  /**
   * Primitive getters such as getInt or getBoolean cannot return null, so a caller tests isNull or
   * isCurrentlyNull first to tell a null column from a value of 0 or false.
   */
  public boolean isCurrentlyNull(java.lang.String columnName);

  /**
   * The flag lets one call both mark a column null, with true, and take that mark off, with false.
   */
  public void setNull(java.lang.String columnName, boolean isNull);

  public int getDataType(java.lang.String columnName);

  /**
   * Lets a caller check a column name before passing it to one of the typed accessors.
   */
  public boolean hasColumn(java.lang.String columnName);

  // Overridden : Data object specific methods for errors / updates
  public tcError[] getErrors();

  public tcError[] getRejections();

  /**
   * No throws clause, so save cannot raise a checked exception; a failure shows as false, and
   * getErrors, getRejections and hasError carry the detail.
   */
  public boolean save();

  public boolean delete();

  public boolean isInserting();

  public boolean isUpdating();

  public boolean isDeleting();

  public boolean hasError();

  // Overridden : Database specific methods
  public void loadDataSetData(tcDataSetData data);

  /**
   * Counterpart of loadDataSetData: the object's data comes back out as one tcDataSetData instead
   * of one column per call.
   */
  public tcDataSetData extractDataSetData();

  public void setSourceSystem(java.lang.String sourceSystem);

  public java.lang.String getSourceSystem();

  /**
   * The okayTo checks take no arguments, so they answer for the state already set on this object
   * through the calls above.
   */
  public boolean okayToInsert();

  public boolean okayToUpdate();

  public boolean okayToDelete();

  public int getSqlOperation();

}
