package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Mirrors the tcQUM accessors with an extra trailing String. Column-level methods take it as tx;
 * object-level methods such as savex and deletex take it as qualifier. Keep both the parameter
 * order and the name for that trailing argument when adding methods.
 */
public interface tcQUMExtended {

  /**
   * Each getter here keeps the column name first and the extra String last, matching its
   * counterpart without the x suffix.
   */
  public boolean getBooleanx(String pColumnName, String tx);
  public byte getBytex(String pColumnName, String tx);
  public short getShortx(String pColumnName, String tx);
  public int getIntx(String pColumnName, String tx);
  public long getLongx(String pColumnName, String tx);
  public float getFloatx(String pColumnName, String tx);
  public double getDoublex(String pColumnName, String tx);
  /**
   * Object-level operations take only the qualifier, because they act on the whole row and not on
   * a single column.
   */
  public boolean savex(String qualifier);

  public void setBooleanx(String pColumnName, boolean pDataValue, String tx);
  public void setBytex(String pColumnName, byte pDataValue, String tx);
  public void setDoublex(String pColumnName, double pDataValue, String tx);
  public void setFloatx(String pColumnName, float pDataValue, String tx);
  public void setIntx(String pColumnName, int pDataValue, String tx);
  public void setLongx(String pColumnName, long pDataValue, String tx);
  public void setShortx(String pColumnName, short pDataValue, String tx);
  public boolean deletex(String qualifier);

  /**
   * Same argument order as initialize, with tx appended.
   */
  public void initializex(java.lang.String pImportSection, byte[] thisValues, String tx);
  public void setTimestampx(String pColumnName, java.sql.Timestamp pDataValue, String tx);
  public java.lang.String getStringx(String pColumnName, String tx);
  public java.sql.Date getDatex(String pColumnName, String tx);
  public java.sql.Time getTimex(String pColumnName, String tx);
  public void setTimex(String pColumnName, java.sql.Time pDataValue, String tx);
  public java.sql.Timestamp getTimestampx(String pColumnName, String tx);
  public void setDatex(String pColumnName, java.sql.Date pDataValue, String tx);

  public tcError[] getErrorsx(String qualifier);

  public void setStringx(String pColumnName, java.lang.String pDataValue, String tx);
  public byte[] getByteArrayx(String pColumnName, String tx);

  /**
   * The boolean sets or clears the null state of the column, as in setNull.
   */
  public void setNullx(String pColumnName, boolean pCondition, String tx);
  public boolean isNullx(String pColumnName, String tx);
  public int getDataTypex(String pColumnName, String tx);
  public java.sql.Date getCurrentDatex(String pColumnName, String tx);
  public java.lang.String getSqlTextx(String pColumnName, String tx);

  public tcError[] getRejectionsx(String qualifier);

  public void setTableNamex(java.lang.String pTableName, String tx);
  public java.lang.String getTableNamex(String qualifier);

  public boolean okayToUpdatex(String qualifier);
  public boolean hasErrorx(String qualifier);

  public java.lang.String getCurrentStringx(String pColumnName, String tx);
  public int getCurrentIntx(String pColumnName, String tx);
  public boolean isInsertingx(String qualifier);
  public boolean isUpdatingx(String qualifier);

  public void setKeyNamex(java.lang.String pKeyName, String tx);
  public java.lang.String getKeyNamex(String qualifier);
  public boolean isDeletingx(String qualifier);

  public boolean okayToInsertx(String qualifier);
  public boolean okayToDeletex(String qualifier);

  public int getSqlOperationx(String qualifier);

  public byte[] getCurrentByteArrayx(String pColumnName, String tx);
  public void setByteArrayx(String pColumnName, byte[] pDataValue, String tx);
  public double getCurrentDoublex(String pColumnName, String tx);
  public long getCurrentLongx(String pColumnName, String tx);

  public boolean hasColumnx(String pColumnName, String tx);
  public boolean isCurrentlyNullx(String pColumnName, String tx);

  public void loadDataSetDatax(tcDataSetData pDataSetData, String tx);

  public tcDataSetData extractDataSetDatax(String qualifier);

  public void setSourceSystemx(java.lang.String pSourceSystem, String tx);

  public java.lang.String getSourceSystemx(String qualifier);

  public boolean getCurrentBooleanx(String pColumnName, String tx);
  public byte getCurrentBytex(String pColumnName, String tx);
  public float getCurrentFloatx(String pColumnName, String tx);

  public short getCurrentShortx(String pColumnName, String tx);
  public java.lang.String getCurrentSqlTextx(String pColumnName, String tx);
  public java.sql.Time getCurrentTimex(String pColumnName, String tx);

   public java.sql.Timestamp getCurrentTimestampx(String pColumnName, String tx);

   /**
    * Here the key-name setter takes qualifier rather than tx, unlike setKeyNamex, which takes tx.
    */
   public void setKeyNamesx(java.lang.String[] aKeys, String qualifier);

   /**
    * The key names and the packed values must line up in order, as in LinkDataObj_initialize.
    */
   public void LinkDataObj_initializex(java.lang.String[] aKeys, byte[] thisValues, String tx);
}
