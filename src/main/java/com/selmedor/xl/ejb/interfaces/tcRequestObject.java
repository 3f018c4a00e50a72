/*
 * Declares a request row object: typed column access plus request steps such as an initializer,
 * triggerObject, approve and daemonTriggerObject. Values go in through the set methods or
 * loadDataSetData, and come out through the get methods or extractDataSetData. save and delete
 * take no arguments, so they act on whatever state earlier calls left on the same object. That
 * means setters and loads come before save. Unlike tcSDC, tcSDH and tcSDK, this interface carries
 * no Service annotation.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcRequestObject
   extends tcBusinessObjectIntf
{
   /**
    * Unlike the initialize methods of the table interfaces, this one takes no row version. It is
    * the only initializer this interface declares, taking a name, request type, current user and
    * two byte arrays.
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
    * Returns an array of names rather than one, and this interface declares no setTableName or
    * getTableName of its own.
    */
   String[] getTableNames()
      ;

   /**
    * Each typed value has three forms: getX, getCurrentX and setX. The numeric and boolean getters
    * return primitives, so they cannot report a null column; isNull or isCurrentlyNull tells a
    * caller that instead.
    */
   boolean getBoolean(String columnName)
      ;

   boolean getCurrentBoolean(String columnName)
      ;

   void setBoolean(String columnName, boolean value)
      ;

   byte getByte(String columnName)
      ;

   byte getCurrentByte(String columnName)
      ;

   void setByte(String columnName, byte value)
      ;

   byte[] getByteArray(String columnName)
      ;

   byte[] getCurrentByteArray(String columnName)
      ;

   void setByteArray(String columnName, byte[] value)
      ;

   Date getDate(String columnName)
      ;

   Date getCurrentDate(String columnName)
      ;

   void setDate(String columnName, Date value)
      ;

   double getDouble(String columnName)
      ;

   double getCurrentDouble(String columnName)
      ;

   void setDouble(String columnName, double value)
      ;

   float getFloat(String columnName)
      ;

   float getCurrentFloat(String columnName)
      ;

   void setFloat(String columnName, float value)
      ;

   int getInt(String columnName)
      ;

   int getCurrentInt(String columnName)
      ;

   void setInt(String columnName, int value)
      ;

   long getLong(String columnName)
      ;

   long getCurrentLong(String columnName)
      ;

   void setLong(String columnName, long value)
      ;

   short getShort(String columnName)
      ;

   short getCurrentShort(String columnName)
      ;

   void setShort(String columnName, short value)
      ;

   String getString(String columnName)
      ;

   String getCurrentString(String columnName)
      ;

   void setString(String columnName, String value)
      ;

   String getSqlText(String columnName)
      ;

   String getCurrentSqlText(String columnName)
      ;

   Time getTime(String columnName)
      ;

   Time getCurrentTime(String columnName)
      ;

   void setTime(String columnName, Time value)
      ;

   Timestamp getTimestamp(String columnName)
      ;

   Timestamp getCurrentTimestamp(String columnName)
      ;

   void setTimestamp(String columnName, Timestamp value)
      ;

   boolean isNull(String columnName)
      ;

   boolean isCurrentlyNull(String columnName)
      ;

   void setNull(String columnName, boolean isNull)
      ;

   int getDataType(String columnName)
      ;

   boolean hasColumn(String columnName)
      ;

   tcError[] getErrors()
      ;

   tcError[] getRejections()
      ;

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

   void loadDataSetData(tcDataSetData data)
      ;

   tcDataSetData extractDataSetData()
      ;

   void setSourceSystem(String sourceSystem)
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
