package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This interface mirrors tcMST method for method, with an x suffix and instanceId as the last
 * argument. Keep it in step whenever tcMST changes.
 */
public abstract interface tcMSTExtended
{
  /**
   * The instanceId argument always comes after the arguments of the matching tcMST method.
   */
  public abstract boolean getBooleanx(String columnName, String instanceId);
  
  public abstract byte getBytex(String columnName, String instanceId);
  
  public abstract short getShortx(String columnName, String instanceId);
  
  public abstract int getIntx(String columnName, String instanceId);
  
  public abstract long getLongx(String columnName, String instanceId);
  
  public abstract float getFloatx(String columnName, String instanceId);
  
  public abstract double getDoublex(String columnName, String instanceId);
  
  /**
   * This returns false on failure. Use getErrorsx and getRejectionsx with the same instanceId to
   * see why.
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
   * Later calls must pass this same instanceId to act on the row loaded here.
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
   * As in tcMST, a flag marks the column null, which works for primitive columns too.
   */
  public abstract void setNullx(String columnName, boolean nullFlag, String instanceId);
  
  public abstract boolean isNullx(String columnName, String instanceId);
  
  public abstract int getDataTypex(String columnName, String instanceId);
  
  /**
   * The getCurrent variants are spread through the interface. Check them all before adding one.
   */
  public abstract Date getCurrentDatex(String columnName, String instanceId);
  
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
   * This loads into the named instance, and extractDataSetDatax reads back from the same one.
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
   * This pairs by position with the key values given to LinkDataObj_initializex.
   */
  public abstract void setKeyNamesx(String[] keyNames, String instanceId);
  
  public abstract void LinkDataObj_initializex(String[] keyValues, byte[] rowVersion, String instanceId);
}
