package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Repeats the tcMAV operations with an extra trailing instanceKey argument and an x suffix on each
 * name. It does not extend tcMAV, so the compiler does not keep the two lists in step. A method
 * added to tcMAV must be added here by hand.
 */
public interface tcMAVExtended
{
  /**
   * Every method takes instanceKey last, after the same arguments as its tcMAV counterpart. The
   * key selects which instance the call acts on.
   */
  public boolean getBooleanx(String columnName, String instanceKey);

  public byte getBytex(String columnName, String instanceKey);

  public short getShortx(String columnName, String instanceKey);

  public int getIntx(String columnName, String instanceKey);

  public long getLongx(String columnName, String instanceKey);

  public float getFloatx(String columnName, String instanceKey);

  public double getDoublex(String columnName, String instanceKey);

  /**
   * Counterpart of save for the instance named by instanceKey. It returns the same kind of boolean
   * result.
   */
  public boolean savex(String instanceKey);

  public void setBooleanx(String columnName, boolean value, String instanceKey);

  public void setBytex(String columnName, byte value, String instanceKey);

  public void setDoublex(String columnName, double value, String instanceKey);

  public void setFloatx(String columnName, float value, String instanceKey);

  public void setIntx(String columnName, int value, String instanceKey);

  public void setLongx(String columnName, long value, String instanceKey);

  public void setShortx(String columnName, short value, String instanceKey);

  public boolean deletex(String instanceKey);

  /**
   * Counterpart of the single-key initialize. The row version comes before instanceKey.
   */
  public void initializex(String key, byte[] rowVersion, String instanceKey);

  public void setTimestampx(String columnName, Timestamp value, String instanceKey);

  public String getStringx(String columnName, String instanceKey);

  public Date getDatex(String columnName, String instanceKey);

  public Time getTimex(String columnName, String instanceKey);

  public void setTimex(String columnName, Time value, String instanceKey);

  public Timestamp getTimestampx(String columnName, String instanceKey);

  public void setDatex(String columnName, Date value, String instanceKey);

  public tcError[] getErrorsx(String instanceKey);

  public void setStringx(String columnName, String value, String instanceKey);

  public byte[] getByteArrayx(String columnName, String instanceKey);

  public void setNullx(String columnName, boolean nullValue, String instanceKey);

  public boolean isNullx(String columnName, String instanceKey);

  public int getDataTypex(String columnName, String instanceKey);

  /**
   * Only some current-value getters appear here, in no fixed order relative to the plain getters.
   * Check for the x method before relying on it.
   */
  public Date getCurrentDatex(String columnName, String instanceKey);

  public String getSqlTextx(String columnName, String instanceKey);

  public tcError[] getRejectionsx(String instanceKey);

  public void setTableNamex(String tableName, String instanceKey);

  public String getTableNamex(String instanceKey);

  public boolean okayToUpdatex(String instanceKey);

  public boolean hasErrorx(String instanceKey);

  public String getCurrentStringx(String columnName, String instanceKey);

  public int getCurrentIntx(String columnName, String instanceKey);

  public boolean isInsertingx(String instanceKey);

  public boolean isUpdatingx(String instanceKey);

  public void setKeyNamex(String keyName, String instanceKey);

  public String getKeyNamex(String instanceKey);

  public boolean isDeletingx(String instanceKey);

  public boolean okayToInsertx(String instanceKey);

  public boolean okayToDeletex(String instanceKey);

  public int getSqlOperationx(String instanceKey);

  public byte[] getCurrentByteArrayx(String columnName, String instanceKey);

  public void setByteArrayx(String columnName, byte[] value, String instanceKey);

  public double getCurrentDoublex(String columnName, String instanceKey);

  public long getCurrentLongx(String columnName, String instanceKey);

  public boolean hasColumnx(String columnName, String instanceKey);

  public boolean isCurrentlyNullx(String columnName, String instanceKey);

  public void loadDataSetDatax(tcDataSetData dataSetData, String instanceKey);

  public tcDataSetData extractDataSetDatax(String instanceKey);

  public void setSourceSystemx(String sourceSystem, String instanceKey);

  public String getSourceSystemx(String instanceKey);

  public boolean getCurrentBooleanx(String columnName, String instanceKey);

  public byte getCurrentBytex(String columnName, String instanceKey);

  public float getCurrentFloatx(String columnName, String instanceKey);

  public short getCurrentShortx(String columnName, String instanceKey);

  public String getCurrentSqlTextx(String columnName, String instanceKey);

  public Time getCurrentTimex(String columnName, String instanceKey);

  public Timestamp getCurrentTimestampx(String columnName, String instanceKey);

  /**
   * Multi-key counterparts come last. The keys array and the row version precede instanceKey, as
   * in all other methods.
   */
  public void setKeyNamesx(String[] keyNames, String instanceKey);

  /**
   * Keeps the LinkDataObj_ prefix of the tcMAV method, with x added at the end of the name.
   */
  public void LinkDataObj_initializex(String[] keys, byte[] rowVersion, String instanceKey);
}
