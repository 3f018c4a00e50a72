package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This mirrors the tcSDC operations, with a trailing syscfs string on every method. Its methods
 * are named with an x suffix, so they do not overload the base names.
 */
public interface tcSDCExtended
{
   /**
    * Each x method takes the same column name as its base method, and syscfs is always the last
    * argument.
    */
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

   /**
    * The save and delete variants return booleans just as the base methods do, with the reasons
    * available from getErrorsx and getRejectionsx.
    */
   boolean savex(String syscfs)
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

   boolean deletex(String syscfs)
      ;

   /**
    * Pass the same syscfs value used for later calls on this object, since every method in this
    * interface accepts it.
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

   /**
    * The boolean marks the column null, as setNull does, and the x form only adds syscfs.
    */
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

   /**
    * This is the x counterpart of SDC_initialize, taking the name, the description key, the
    * generated key and then syscfs.
    */
   void SDC_initializex(String name, String descriptionKey, byte[] arygenTableGeneratedKey, String syscfs)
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
    * This loads a whole data set at once instead of setting columns one by one.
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
}
