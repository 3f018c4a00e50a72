/*
 * Declares a table row object with typed column access, table and key names, and an initialize
 * that takes a key and a row version. save and delete take no arguments and return a boolean, so
 * they act on state left by earlier calls such as initialize and the setters. getErrors,
 * getRejections and hasError are further readers of the object's outcome. Two extra readers,
 * getOriginalSchData and getOriginalSchStatus, return Strings and take no column name.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcSCH
   extends tcTableDataObjectIntf
{
   /**
    * Unlike the typed getters, this takes no column name, so it reads one fixed value of the
    * object rather than a chosen column.
    */
   String getOriginalSchData()
      ;

   String getOriginalSchStatus()
      ;

   void setTableName(String tableName)
      ;

   String getTableName()
      ;

   void setKeyName(String keyName)
      ;

   String getKeyName()
      ;

   /**
    * Takes a single key String, whereas the link form LinkDataObj_initialize in tcSDH takes an
    * array of keys with its row version.
    */
   void initialize(String key, byte[] rowVersion)
      ;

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

   /**
    * isNull is how a null column is told apart, because getInt, getLong and the other primitive
    * getters cannot return null.
    */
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

   /**
    * Returns an int code alongside the isInserting, isUpdating and isDeleting flags; this
    * interface gives no names for the code values.
    */
   int getSqlOperation()
      ;
}
