package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Table-data contract with the same typed column API, plus accessors for the original schedule
 * data and status.
 */
public interface tcSCH
   extends tcTableDataObjectIntf
{
   /**
    * This returns the value captured before edits, which lets callers compare it with the current
    * row.
    */
   String getOriginalSchData()
      ;

   String getOriginalSchStatus()
      ;

   /**
    * The table and key names are mutable, so an instance is not bound to one table until it is
    * initialized.
    */
   void setTableName(String value)
      ;

   String getTableName()
      ;

   void setKeyName(String value)
      ;

   String getKeyName()
      ;

   /**
    * The key name and the generated key identify the row, so call this before reading or writing
    * columns.
    */
   void initialize(String keyName, byte[] arygenTableGeneratedKey)
      ;

   boolean getBoolean(String prfOrqColumn)
      ;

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
    * The boolean result is paired with the error and rejection lists, and callers should check
    * those lists when it returns false.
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
