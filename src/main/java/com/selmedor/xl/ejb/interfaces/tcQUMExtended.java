/*
 * Gives callers a second entry point to the tcQUM operations, with a String context passed on
 * every call. The interface neither extends tcQUM nor carries the @Service annotation, so nothing
 * in the language ties the two together: a method added to tcQUM needs its counterpart added here
 * by hand. Parameter and return types match the counterparts, with the java.sql Date, Time and
 * Timestamp types for temporal columns and tcError arrays for errors. The methods are not grouped
 * by type as they are in tcQUM, so look one up by name.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Remote form of tcQUM: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcQUMExtended {

  /**
   * The context is a plain String just like columnName, so the compiler cannot tell them apart,
   * and a call with the two swapped still compiles.
   */
  public boolean getBooleanx(String columnName, String context);
  public byte getBytex(String columnName, String context);
  public short getShortx(String columnName, String context);
  public int getIntx(String columnName, String context);
  public long getLongx(String columnName, String context);
  public float getFloatx(String columnName, String context);
  /**
   * Primitive returns such as this double cannot carry null; isNullx and isCurrentlyNullx answer
   * that question instead.
   */
  public double getDoublex(String columnName, String context);
  /**
   * Object-level operations take only the context, because they act on the whole row and not on
   * a single column.
   */
  public boolean savex(String context);

  /**
   * Setters put the value between the column name and the context; in setStringx that puts three
   * Strings in a row, and any two of them can be swapped without a compile error.
   */
  public void setBooleanx(String columnName, boolean value, String context);
  public void setBytex(String columnName, byte value, String context);
  public void setDoublex(String columnName, double value, String context);
  public void setFloatx(String columnName, float value, String context);
  public void setIntx(String columnName, int value, String context);
  public void setLongx(String columnName, long value, String context);
  public void setShortx(String columnName, short value, String context);
  /**
   * Like savex, it returns a boolean and declares no checked exception; the reason for a false
   * result is read through getErrorsx and getRejectionsx.
   */
  public boolean deletex(String context);

  /**
   * Same argument order as initialize, with context appended.
   */
  public void initializex(java.lang.String key, byte[] rowVersion, String context);
  public void setTimestampx(String columnName, java.sql.Timestamp value, String context);
  public java.lang.String getStringx(String columnName, String context);
  public java.sql.Date getDatex(String columnName, String context);
  public java.sql.Time getTimex(String columnName, String context);
  public void setTimex(String columnName, java.sql.Time value, String context);
  public java.sql.Timestamp getTimestampx(String columnName, String context);
  public void setDatex(String columnName, java.sql.Date value, String context);

  public tcError[] getErrorsx(String context);

  public void setStringx(String columnName, java.lang.String value, String context);
  public byte[] getByteArrayx(String columnName, String context);

  /**
   * The boolean both sets and clears the null mark, as in setNull, and the context still comes
   * last.
   */
  public void setNullx(String columnName, boolean isNull, String context);
  public boolean isNullx(String columnName, String context);
  public int getDataTypex(String columnName, String context);
  public java.sql.Date getCurrentDatex(String columnName, String context);
  /**
   * As in tcQUM, SqlText has only get forms; there is no setSqlTextx.
   */
  public java.lang.String getSqlTextx(String columnName, String context);

  public tcError[] getRejectionsx(String context);

  public void setTableNamex(java.lang.String tableName, String context);
  public java.lang.String getTableNamex(String context);

  public boolean okayToUpdatex(String context);
  public boolean hasErrorx(String context);

  public java.lang.String getCurrentStringx(String columnName, String context);
  public int getCurrentIntx(String columnName, String context);
  public boolean isInsertingx(String context);
  public boolean isUpdatingx(String context);

  public void setKeyNamex(java.lang.String keyName, String context);
  public java.lang.String getKeyNamex(String context);
  public boolean isDeletingx(String context);

  public boolean okayToInsertx(String context);
  public boolean okayToDeletex(String context);

  public int getSqlOperationx(String context);

  public byte[] getCurrentByteArrayx(String columnName, String context);
  public void setByteArrayx(String columnName, byte[] value, String context);
  public double getCurrentDoublex(String columnName, String context);
  public long getCurrentLongx(String columnName, String context);

  public boolean hasColumnx(String columnName, String context);
  public boolean isCurrentlyNullx(String columnName, String context);

  /**
   * The whole data set passes as a single tcDataSetData argument, and extractDataSetDatax hands
   * one back, so no per-column calls are needed.
   */
  public void loadDataSetDatax(tcDataSetData data, String context);

  public tcDataSetData extractDataSetDatax(String context);

  public void setSourceSystemx(java.lang.String sourceSystem, String context);

  public java.lang.String getSourceSystemx(String context);

  public boolean getCurrentBooleanx(String columnName, String context);
  public byte getCurrentBytex(String columnName, String context);
  public float getCurrentFloatx(String columnName, String context);

  public short getCurrentShortx(String columnName, String context);
  public java.lang.String getCurrentSqlTextx(String columnName, String context);
  public java.sql.Time getCurrentTimex(String columnName, String context);

   public java.sql.Timestamp getCurrentTimestampx(String columnName, String context);

   /**
    * The key-name array setter takes the context last, as setKeyNamex does.
    */
   public void setKeyNamesx(java.lang.String[] keyNames, String context);

   /**
    * Array-key counterpart of initializex: keys first, rowVersion next, context last.
    */
   public void LinkDataObj_initializex(java.lang.String[] keys, byte[] rowVersion, String context);
}
