package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This is the syscfs-suffixed counterpart of tcSDH, where each x method takes the base method's
 * arguments followed by syscfs.
 */
public interface tcSDHExtended
{
   boolean getBooleanx(String prfOrqColumn, String syscfs)
      ;

   byte getBytex(String prfOrqColumn, String syscfs)
      ;

   short getShortx(String prfOrqColumn, String syscfs)
      ;

   int getIntx(String prfOrqColumn, String syscfs)
      ;

   long getLongx(String prfOrqColumn, String syscfs)
      ;

   float getFloatx(String prfOrqColumn, String syscfs)
      ;

   double getDoublex(String prfOrqColumn, String syscfs)
      ;

   void setBooleanx(String prfOrqColumn, boolean value, String syscfs)
      ;

   void setBytex(String prfOrqColumn, byte value, String syscfs)
      ;

   void setDoublex(String prfOrqColumn, double value, String syscfs)
      ;

   void setFloatx(String prfOrqColumn, float value, String syscfs)
      ;

   void setIntx(String prfOrqColumn, int value, String syscfs)
      ;

   void setLongx(String prfOrqColumn, long value, String syscfs)
      ;

   void setShortx(String prfOrqColumn, short value, String syscfs)
      ;

   /**
    * This single-key initializer is kept alongside the composite-key initializer.
    */
   void initializex(String keyName, byte[] arygenTableGeneratedKey, String syscfs)
      ;

   void setTimestampx(String prfOrqColumn, Timestamp value, String syscfs)
      ;

   String getStringx(String prfOrqColumn, String syscfs)
      ;

   Date getDatex(String prfOrqColumn, String syscfs)
      ;

   Time getTimex(String prfOrqColumn, String syscfs)
      ;

   void setTimex(String prfOrqColumn, Time value, String syscfs)
      ;

   Timestamp getTimestampx(String prfOrqColumn, String syscfs)
      ;

   void setDatex(String prfOrqColumn, Date value, String syscfs)
      ;

   tcError[] getErrorsx(String syscfs)
      ;

   void setStringx(String prfOrqColumn, String value, String syscfs)
      ;

   byte[] getByteArrayx(String prfOrqColumn, String syscfs)
      ;

   void setNullx(String prfOrqColumn, boolean value, String syscfs)
      ;

   boolean isNullx(String prfOrqColumn, String syscfs)
      ;

   int getDataTypex(String prfOrqColumn, String syscfs)
      ;

   Date getCurrentDatex(String prfOrqColumn, String syscfs)
      ;

   String getSqlTextx(String prfOrqColumn, String syscfs)
      ;

   tcError[] getRejectionsx(String syscfs)
      ;

   void setTableNamex(String value, String syscfs)
      ;

   String getTableNamex(String syscfs)
      ;

   boolean okayToUpdatex(String syscfs)
      ;

   boolean hasErrorx(String syscfs)
      ;

   String getCurrentStringx(String prfOrqColumn, String syscfs)
      ;

   int getCurrentIntx(String prfOrqColumn, String syscfs)
      ;

   boolean isInsertingx(String syscfs)
      ;

   boolean isUpdatingx(String syscfs)
      ;

   void setKeyNamex(String value, String syscfs)
      ;

   String getKeyNamex(String syscfs)
      ;

   boolean isDeletingx(String syscfs)
      ;

   boolean okayToInsertx(String syscfs)
      ;

   boolean okayToDeletex(String syscfs)
      ;

   int getSqlOperationx(String syscfs)
      ;

   byte[] getCurrentByteArrayx(String prfOrqColumn, String syscfs)
      ;

   void setByteArrayx(String prfOrqColumn, byte[] value, String syscfs)
      ;

   double getCurrentDoublex(String prfOrqColumn, String syscfs)
      ;

   long getCurrentLongx(String prfOrqColumn, String syscfs)
      ;

   boolean hasColumnx(String prfOrqColumn, String syscfs)
      ;

   boolean isCurrentlyNullx(String prfOrqColumn, String syscfs)
      ;

   /**
    * This replaces the column values in bulk from a data set, using the same syscfs as the other
    * calls.
    */
   void loadDataSetDatax(tcDataSetData dataSetData, String syscfs)
      ;

   tcDataSetData extractDataSetDatax(String syscfs)
      ;

   void setSourceSystemx(String auxSourceSystem, String syscfs)
      ;

   String getSourceSystemx(String syscfs)
      ;

   boolean getCurrentBooleanx(String prfOrqColumn, String syscfs)
      ;

   byte getCurrentBytex(String prfOrqColumn, String syscfs)
      ;

   float getCurrentFloatx(String prfOrqColumn, String syscfs)
      ;

   short getCurrentShortx(String prfOrqColumn, String syscfs)
      ;

   String getCurrentSqlTextx(String prfOrqColumn, String syscfs)
      ;

   Time getCurrentTimex(String prfOrqColumn, String syscfs)
      ;

   Timestamp getCurrentTimestampx(String prfOrqColumn, String syscfs)
      ;

   /**
    * This sets the composite key names, and its syscfs argument must match the one used for the
    * rest of the calls on this object.
    */
   void setKeyNamesx(String[] value, String syscfs)
      ;

   /**
    * This mirrors LinkDataObj_initialize, where the column names are an array and the values are
    * one byte array, followed by syscfs.
    */
   void LinkDataObj_initializex(String[] columnNames, byte[] columnValues, String syscfs)
      ;

   /**
    * The save and delete results are booleans, and the reasons for a failure come from getErrorsx
    * and getRejectionsx.
    */
   boolean savex(String syscfs)
      ;

   boolean deletex(String syscfs)
      ;


}
