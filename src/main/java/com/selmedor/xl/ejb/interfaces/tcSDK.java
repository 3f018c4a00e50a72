/*
 * Declares the stateful service interface for the tcSDK row object, bound by its Service
 * annotation to tcSDKBean with cmt and stateful set to true. It carries the same single-key table
 * surface as tcSDC and tcSCH: table and key names, initialize with a key and row version, typed
 * column access, null flags, data-set load and extract, and save and delete. It adds
 * createNewVersion. As with the other table objects, save and delete take no arguments, so they
 * act on what earlier calls on the same object have set.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSDKBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation=tcSDKBean.class, cmt=true, stateful=true)
public interface tcSDK
   extends tcTableDataObjectIntf
{
   /**
    * Takes an int named i and an activeConfiguration String and returns void, so nothing comes
    * back from the call itself.
    */
   void createNewVersion(int i, String activeConfiguration)
      ;

   /**
    * save is declared first here but keeps the shared shape of no arguments and a boolean result.
    */
   boolean save()
      ;

   void setTableName(String tableName)
      ;

   String getTableName()
      ;

   void setKeyName(String keyName)
      ;

   String getKeyName()
      ;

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

   boolean isNull(String columnName)
      ;

   boolean isCurrentlyNull(String columnName)
      ;

   /**
    * Numeric and boolean getters return primitives and cannot signal null, so isNull or
    * isCurrentlyNull tells a null column apart before such a read.
    */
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
    * Returns an int operation code next to the isInserting, isUpdating and isDeleting flags; this
    * interface defines no names for the code values.
    */
   int getSqlOperation()
      ;


}
