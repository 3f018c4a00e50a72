/*
 * Declares the stateful service interface for the tcSDC row object, bound by its Service
 * annotation to tcSDCBean as the implementation, with cmt and stateful both set to true. It offers
 * the shared table-object surface: table and key names, initialize with a key and row version,
 * typed getters and setters per column, null flags, data-set load and extract, and save and
 * delete. save and delete take no arguments, so they work on values the same object holds from
 * earlier initialize, set or loadDataSetData calls. tcSDCExtended declares the same calls with an
 * added context argument.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSDCBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation=tcSDCBean.class, cmt=true, stateful=true)
public interface tcSDC
			extends tcTableDataObjectIntf
{
   /**
    * This is an alternative initializer that takes a name and a description key along with the
    * row version.
    */
   void SDC_initialize(String name, String descriptionKey, byte[] rowVersion)
      ;

   /**
    * save and delete come first here but keep the same signatures as in tcSCH and tcSDK: no
    * arguments and a boolean result. hasError, getErrors and getRejections are the interface's
    * other outcome readers.
    */
   boolean save()
      ;

   boolean delete()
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
    * This initializer takes a key and a row version, while SDC_initialize takes a name, a
    * description key and a row version. The interface does not say whether both may be called on
    * one object.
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

   boolean isNull(String columnName)
      ;

   boolean isCurrentlyNull(String columnName)
      ;

   /**
    * Primitive getters such as getInt or getDouble cannot return null, so isNull and
    * isCurrentlyNull are how a caller tells a null column apart before reading it.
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
