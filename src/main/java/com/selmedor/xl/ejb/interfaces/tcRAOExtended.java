package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Same shape as tcRAO with a trailing String on each method: tx for per-column calls and qualifier
 * for whole-object calls. A new method should follow this split so that callers pass the right
 * value.
 */
public abstract interface tcRAOExtended {

  /**
   * The column name comes first and the extra String last, as in every accessor here.
   */
  public abstract boolean getBooleanx(String pColumnName, String tx);

  public abstract byte getBytex(String pColumnName, String tx);

  public abstract short getShortx(String pColumnName, String tx);

  public abstract int getIntx(String pColumnName, String tx);

  public abstract long getLongx(String pColumnName, String tx);

  public abstract float getFloatx(String pColumnName, String tx);

  public abstract double getDoublex(String pColumnName, String tx);

  /**
   * Takes only a qualifier because it acts on the whole row.
   */
  public abstract boolean savex(String qualifier);

  public abstract void setBooleanx(String pColumnName, boolean pDataValue, String tx);

  public abstract void setBytex(String pColumnName, byte pDataValue, String tx);

  public abstract void setDoublex(String pColumnName, double pDataValue, String tx);

  public abstract void setFloatx(String pColumnName, float pDataValue, String tx);

  public abstract void setIntx(String pColumnName, int pDataValue, String tx);

  public abstract void setLongx(String pColumnName, long pDataValue, String tx);

  public abstract void setShortx(String pColumnName, short pDataValue, String tx);

  public abstract boolean deletex(String qualifier);

  /**
   * Argument order matches initialize, with tx appended.
   */
  public abstract void initializex(String pImportSection, byte[] thisValues, String tx);

  public abstract void setTimestampx(String pColumnName, Timestamp pDataValue, String tx);

  public abstract String getStringx(String pColumnName, String tx);

  public abstract Date getDatex(String pColumnName, String tx);

  public abstract Time getTimex(String pColumnName, String tx);

  public abstract void setTimex(String pColumnName, Time pDataValue, String tx);

  public abstract Timestamp getTimestampx(String pColumnName, String tx);

  public abstract void setDatex(String pColumnName, Date pDataValue, String tx);

  public abstract tcError[] getErrorsx(String qualifier);

  public abstract void setStringx(String pColumnName, String pDataValue, String tx);

  public abstract byte[] getByteArrayx(String pColumnName, String tx);

  /**
   * The boolean both sets and clears null, as in setNull.
   */
  public abstract void setNullx(String pColumnName, boolean pCondition, String tx);

  public abstract boolean isNullx(String pColumnName, String tx);

  public abstract int getDataTypex(String pColumnName, String tx);

  public abstract Date getCurrentDatex(String pColumnName, String tx);

  public abstract String getSqlTextx(String pColumnName, String tx);

  public abstract tcError[] getRejectionsx(String qualifier);

  public abstract void setTableNamex(String pTableName, String tx);

  public abstract String getTableNamex(String qualifier);

  public abstract boolean okayToUpdatex(String qualifier);

  public abstract boolean hasErrorx(String qualifier);

  public abstract String getCurrentStringx(String pColumnName, String tx);

  public abstract int getCurrentIntx(String pColumnName, String tx);

  public abstract boolean isInsertingx(String qualifier);

  public abstract boolean isUpdatingx(String qualifier);

  public abstract void setKeyNamex(String pKeyName, String tx);

  public abstract String getKeyNamex(String qualifier);

  public abstract boolean isDeletingx(String qualifier);

  public abstract boolean okayToInsertx(String qualifier);

  public abstract boolean okayToDeletex(String qualifier);

  /**
   * Returns the same int operation code as getSqlOperation.
   */
  public abstract int getSqlOperationx(String qualifier);

  public abstract byte[] getCurrentByteArrayx(String pColumnName, String tx);

  public abstract void setByteArrayx(String pColumnName, byte[] pDataValue, String tx);

  public abstract double getCurrentDoublex(String pColumnName, String tx);

  public abstract long getCurrentLongx(String pColumnName, String tx);

  public abstract boolean hasColumnx(String pColumnName, String tx);

  public abstract boolean isCurrentlyNullx(String pColumnName, String tx);

  public abstract void loadDataSetDatax(tcDataSetData pDataSetData, String tx);

  public abstract tcDataSetData extractDataSetDatax(String qualifier);

  public abstract void setSourceSystemx(String pSourceSystem, String tx);

  public abstract String getSourceSystemx(String qualifier);

  public abstract boolean getCurrentBooleanx(String pColumnName, String tx);

  public abstract byte getCurrentBytex(String pColumnName, String tx);

  public abstract float getCurrentFloatx(String pColumnName, String tx);

  public abstract short getCurrentShortx(String pColumnName, String tx);

  public abstract String getCurrentSqlTextx(String pColumnName, String tx);

  public abstract Time getCurrentTimex(String pColumnName, String tx);

  public abstract Timestamp getCurrentTimestampx(String pColumnName, String tx);

  /**
   * Takes qualifier rather than tx, unlike setKeyNamex, which takes tx.
   */
  public abstract void setKeyNamesx(String[] aKeys, String qualifier);

  /**
   * The key array and packed values must line up by position.
   */
  public abstract void LinkDataObj_initializex(String[] aKeys, byte[] thisValues, String tx);
}
