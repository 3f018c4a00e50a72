package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcSDC: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcSDCExtended
{
   /**
    * Each x method takes the same column name as its base method, and the caller's wrapped context
    * is always the last argument.
    */
   boolean getBooleanx(String columnName, String context)
      ;

   byte getBytex(String columnName, String context)
      ;

   short getShortx(String columnName, String context)
      ;

   int getIntx(String columnName, String context)
      ;

   long getLongx(String columnName, String context)
      ;

   float getFloatx(String columnName, String context)
      ;

   double getDoublex(String columnName, String context)
      ;

   /**
    * The save and delete variants return booleans just as the base methods do, with the reasons
    * available from getErrorsx and getRejectionsx.
    */
   boolean savex(String context)
      ;

   void setBooleanx(String columnName, boolean value, String context)
      ;

   void setBytex(String columnName, byte value, String context)
      ;

   void setDoublex(String columnName, double value, String context)
      ;

   void setFloatx(String columnName, float value, String context)
      ;

   void setIntx(String columnName, int value, String context)
      ;

   void setLongx(String columnName, long value, String context)
      ;

   void setShortx(String columnName, short value, String context)
      ;

   boolean deletex(String context)
      ;

   /**
    * The context is the caller's wrapped context, as in every method of this interface; the call
    * acts on the same server-side row object as the client's other calls.
    */
   void initializex(String key, byte[] rowVersion, String context)
      ;

   void setTimestampx(String columnName, Timestamp value, String context)
      ;

   String getStringx(String columnName, String context)
      ;

   Date getDatex(String columnName, String context)
      ;

   Time getTimex(String columnName, String context)
      ;

   void setTimex(String columnName, Time value, String context)
      ;

   Timestamp getTimestampx(String columnName, String context)
      ;

   void setDatex(String columnName, Date value, String context)
      ;

   tcError[] getErrorsx(String context)
      ;

   void setStringx(String columnName, String value, String context)
      ;

   byte[] getByteArrayx(String columnName, String context)
      ;

   /**
    * The boolean marks the column null, as setNull does, and the x form only adds the context.
    */
   void setNullx(String columnName, boolean isNull, String context)
      ;

   boolean isNullx(String columnName, String context)
      ;

   int getDataTypex(String columnName, String context)
      ;

   Date getCurrentDatex(String columnName, String context)
      ;

   String getSqlTextx(String columnName, String context)
      ;

   tcError[] getRejectionsx(String context)
      ;

   void setTableNamex(String tableName, String context)
      ;

   String getTableNamex(String context)
      ;

   boolean okayToUpdatex(String context)
      ;

   boolean hasErrorx(String context)
      ;

   /**
    * This is the x counterpart of SDC_initialize, taking the name, the description key, the
    * row version and then the context.
    */
   void SDC_initializex(String name, String descriptionKey, byte[] rowVersion, String context)
      ;

   String getCurrentStringx(String columnName, String context)
      ;

   int getCurrentIntx(String columnName, String context)
      ;

   boolean isInsertingx(String context)
      ;

   boolean isUpdatingx(String context)
      ;

   void setKeyNamex(String keyName, String context)
      ;

   String getKeyNamex(String context)
      ;

   boolean isDeletingx(String context)
      ;

   boolean okayToInsertx(String context)
      ;

   boolean okayToDeletex(String context)
      ;

   int getSqlOperationx(String context)
      ;

   byte[] getCurrentByteArrayx(String columnName, String context)
      ;

   void setByteArrayx(String columnName, byte[] value, String context)
      ;

   double getCurrentDoublex(String columnName, String context)
      ;

   long getCurrentLongx(String columnName, String context)
      ;

   boolean hasColumnx(String columnName, String context)
      ;

   boolean isCurrentlyNullx(String columnName, String context)
      ;

   /**
    * This loads a whole data set at once instead of setting columns one by one.
    */
   void loadDataSetDatax(tcDataSetData data, String context)
      ;

   tcDataSetData extractDataSetDatax(String context)
      ;

   void setSourceSystemx(String sourceSystem, String context)
      ;

   String getSourceSystemx(String context)
      ;

   boolean getCurrentBooleanx(String columnName, String context)
      ;

   byte getCurrentBytex(String columnName, String context)
      ;

   float getCurrentFloatx(String columnName, String context)
      ;

   short getCurrentShortx(String columnName, String context)
      ;

   String getCurrentSqlTextx(String columnName, String context)
      ;

   Time getCurrentTimex(String columnName, String context)
      ;

   Timestamp getCurrentTimestampx(String columnName, String context)
      ;
}
