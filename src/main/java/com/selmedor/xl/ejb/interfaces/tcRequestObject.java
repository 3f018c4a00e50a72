package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Business-object contract for a request row, with typed column access keyed by column name and
 * save, delete and approval entry points.
 */
public interface tcRequestObject
   extends tcBusinessObjectIntf
{
   /**
    * Both key arrays are passed as raw bytes, and the implementation decides how to interpret
    * them.
    */
   void RequestObject_initialize(String name, String requestType, String currentUser, byte[] arychildtblGeneratedKey, byte[] arygenTableGeneratedKey)
      ;

   void triggerObject()
      ;

   void approve()
      ;

   void daemonTriggerObject()
      ;

   /**
    * A request can span several tables, so callers must not assume that it maps to a single table
    * name.
    */
   String[] getTableNames()
      ;

   boolean getBoolean(String prfOrqColumn)
      ;

   /**
    * Each getCurrentX method is paired with a getX method, so one column can be read in two
    * separate states.
    */
   boolean getCurrentBoolean(String prfOrqColumn)
      ;

   void setBoolean(String prfOrqColumn, boolean value)
      ;

   byte getByte(String prfOrqColumn)
      ;

   byte getCurrentByte(String prfOrqColumn)
      ;

   void setByte(String prfOrqColumn, byte value)
      ;

   byte[] getByteArray(String prfOrqColumn)
      ;

   byte[] getCurrentByteArray(String prfOrqColumn)
      ;

   void setByteArray(String prfOrqColumn, byte[] value)
      ;

   Date getDate(String prfOrqColumn)
      ;

   Date getCurrentDate(String prfOrqColumn)
      ;

   void setDate(String prfOrqColumn, Date value)
      ;

   double getDouble(String prfOrqColumn)
      ;

   double getCurrentDouble(String prfOrqColumn)
      ;

   void setDouble(String prfOrqColumn, double value)
      ;

   float getFloat(String prfOrqColumn)
      ;

   float getCurrentFloat(String prfOrqColumn)
      ;

   void setFloat(String prfOrqColumn, float value)
      ;

   int getInt(String prfOrqColumn)
      ;

   int getCurrentInt(String prfOrqColumn)
      ;

   void setInt(String prfOrqColumn, int value)
      ;

   long getLong(String prfOrqColumn)
      ;

   long getCurrentLong(String prfOrqColumn)
      ;

   void setLong(String prfOrqColumn, long value)
      ;

   short getShort(String prfOrqColumn)
      ;

   short getCurrentShort(String prfOrqColumn)
      ;

   void setShort(String prfOrqColumn, short value)
      ;

   String getString(String prfOrqColumn)
      ;

   String getCurrentString(String prfOrqColumn)
      ;

   void setString(String prfOrqColumn, String value)
      ;

   String getSqlText(String prfOrqColumn)
      ;

   String getCurrentSqlText(String prfOrqColumn)
      ;

   Time getTime(String prfOrqColumn)
      ;

   Time getCurrentTime(String prfOrqColumn)
      ;

   void setTime(String prfOrqColumn, Time value)
      ;

   Timestamp getTimestamp(String prfOrqColumn)
      ;

   Timestamp getCurrentTimestamp(String prfOrqColumn)
      ;

   void setTimestamp(String prfOrqColumn, Timestamp value)
      ;

   boolean isNull(String prfOrqColumn)
      ;

   boolean isCurrentlyNull(String prfOrqColumn)
      ;

   /**
    * Setting a column null is a separate flag, because a typed setter such as setInt cannot
    * express an absent value.
    */
   void setNull(String prfOrqColumn, boolean value)
      ;

   int getDataType(String prfOrqColumn)
      ;

   boolean hasColumn(String prfOrqColumn)
      ;

   tcError[] getErrors()
      ;

   tcError[] getRejections()
      ;

   /**
    * Failure is reported through the boolean result together with getErrors and getRejections, not
    * only through the result.
    */
   boolean save()
      ;

   boolean delete()
      ;

   boolean isInserting()
      ;

   boolean isUpdating()
      ;

   boolean isDeleting()
      ;

   boolean hasError()
      ;

   void loadDataSetData(tcDataSetData dataSetData)
      ;

   tcDataSetData extractDataSetData()
      ;

   void setSourceSystem(String auxSourceSystem)
      ;

   String getSourceSystem()
      ;

   boolean okayToInsert()
      ;

   boolean okayToUpdate()
      ;

   boolean okayToDelete()
      ;

   int getSqlOperation()
      ;
}
