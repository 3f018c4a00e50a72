package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This interface mirrors tcMSG method for method. Each method takes an extra trailing instanceId
 * argument and has an x suffix on its name. A method added to tcMSG needs a matching entry here
 * with instanceId last.
 */
public abstract interface tcMSGExtended
{
  /**
   * The instanceId argument is always the last one, after the same arguments that the plain tcMSG
   * method takes.
   */
  public abstract boolean getBooleanx(String columnName, String instanceId);
  
  public abstract byte getBytex(String columnName, String instanceId);
  
  public abstract short getShortx(String columnName, String instanceId);
  
  public abstract int getIntx(String columnName, String instanceId);
  
  public abstract long getLongx(String columnName, String instanceId);
  
  public abstract float getFloatx(String columnName, String instanceId);
  
  public abstract double getDoublex(String columnName, String instanceId);
  
  /**
   * This returns a boolean like save in tcMSG. Read getErrorsx and getRejectionsx with the same
   * instanceId to see why it failed.
   */
  public abstract boolean savex(String instanceId);
  
  public abstract void setBooleanx(String columnName, boolean value, String instanceId);
  
  public abstract void setBytex(String columnName, byte value, String instanceId);
  
  public abstract void setDoublex(String columnName, double value, String instanceId);
  
  public abstract void setFloatx(String columnName, float value, String instanceId);
  
  public abstract void setIntx(String columnName, int value, String instanceId);
  
  public abstract void setLongx(String columnName, long value, String instanceId);
  
  public abstract void setShortx(String columnName, short value, String instanceId);
  
  public abstract boolean deletex(String instanceId);
  
  /**
   * Pass the same instanceId to this call and to the later calls that should act on the row it
   * loads.
   */
  public abstract void initializex(String keyValue, byte[] rowVersion, String instanceId);
  
  public abstract void setTimestampx(String columnName, Timestamp value, String instanceId);
  
  public abstract String getStringx(String columnName, String instanceId);
  
  public abstract Date getDatex(String columnName, String instanceId);
  
  public abstract Time getTimex(String columnName, String instanceId);
  
  public abstract void setTimex(String columnName, Time value, String instanceId);
  
  public abstract Timestamp getTimestampx(String columnName, String instanceId);
  
  public abstract void setDatex(String columnName, Date value, String instanceId);
  
  public abstract tcError[] getErrorsx(String instanceId);
  
  public abstract void setStringx(String columnName, String value, String instanceId);
  
  public abstract byte[] getByteArrayx(String columnName, String instanceId);
  
  /**
   * As in tcMSG, null is set with a flag, so primitive columns can be nulled through this call
   * too.
   */
  public abstract void setNullx(String columnName, boolean nullFlag, String instanceId);
  
  public abstract boolean isNullx(String columnName, String instanceId);
  
  public abstract int getDataTypex(String columnName, String instanceId);
  
  /**
   * Only some getCurrent variants appear in this block. The others are declared further down, so
   * search the whole interface before adding a duplicate.
   */
  public abstract Date getCurrentDatex(String columnName, String instanceId);
  
  /**
   * There is no matching setSqlTextx, just as tcMSG has no SQL text setter.
   */
  public abstract String getSqlTextx(String columnName, String instanceId);
  
  public abstract tcError[] getRejectionsx(String instanceId);
  
  public abstract void setTableNamex(String tableName, String instanceId);
  
  public abstract String getTableNamex(String instanceId);
  
  public abstract boolean okayToUpdatex(String instanceId);
  
  public abstract boolean hasErrorx(String instanceId);
  
  public abstract String getCurrentStringx(String columnName, String instanceId);
  
  public abstract int getCurrentIntx(String columnName, String instanceId);
  
  public abstract boolean isInsertingx(String instanceId);
  
  public abstract boolean isUpdatingx(String instanceId);
  
  public abstract void setKeyNamex(String keyName, String instanceId);
  
  public abstract String getKeyNamex(String instanceId);
  
  public abstract boolean isDeletingx(String instanceId);
  
  public abstract boolean okayToInsertx(String instanceId);
  
  public abstract boolean okayToDeletex(String instanceId);
  
  public abstract int getSqlOperationx(String instanceId);
  
  public abstract byte[] getCurrentByteArrayx(String columnName, String instanceId);
  
  public abstract void setByteArrayx(String columnName, byte[] value, String instanceId);
  
  public abstract double getCurrentDoublex(String columnName, String instanceId);
  
  public abstract long getCurrentLongx(String columnName, String instanceId);
  
  public abstract boolean hasColumnx(String columnName, String instanceId);
  
  public abstract boolean isCurrentlyNullx(String columnName, String instanceId);
  
  /**
   * The data set is loaded into the instance named by instanceId, and extractDataSetDatax reads
   * from that same instance.
   */
  public abstract void loadDataSetDatax(tcDataSetData dataSetData, String instanceId);
  
  public abstract tcDataSetData extractDataSetDatax(String instanceId);
  
  public abstract void setSourceSystemx(String sourceSystem, String instanceId);
  
  public abstract String getSourceSystemx(String instanceId);
  
  public abstract boolean getCurrentBooleanx(String columnName, String instanceId);
  
  public abstract byte getCurrentBytex(String columnName, String instanceId);
  
  public abstract float getCurrentFloatx(String columnName, String instanceId);
  
  public abstract short getCurrentShortx(String columnName, String instanceId);
  
  public abstract String getCurrentSqlTextx(String columnName, String instanceId);
  
  public abstract Time getCurrentTimex(String columnName, String instanceId);
  
  public abstract Timestamp getCurrentTimestampx(String columnName, String instanceId);
  
  /**
   * This is the plural key form that pairs with LinkDataObj_initializex. The key names and values
   * are matched up by position.
   */
  public abstract void setKeyNamesx(String[] keyNames, String instanceId);
  
  public abstract void LinkDataObj_initializex(String[] keyValues, byte[] rowVersion, String instanceId);
}
