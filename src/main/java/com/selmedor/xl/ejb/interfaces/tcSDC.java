package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSDCBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation marks this as a stateful service with container-managed transactions, implemented
 * by tcSDCBean. Column edits therefore persist between calls on the same instance.
 */
@Service(implementation=tcSDCBean.class, cmt=true, stateful=true)
public interface tcSDC
			extends tcTableDataObjectIntf
{
   /**
    * This is an alternative initializer that takes a name and a description key along with the
    * generated key.
    */
   void SDC_initialize(String name, String descriptionKey, byte[] arygenTableGeneratedKey)
      ;

   /**
    * The result is false when the save did not complete, and getErrors or getRejections then hold
    * the reasons.
    */
   boolean save()
      ;

   boolean delete()
      ;

   void setTableName(String value)
      ;

   String getTableName()
      ;

   void setKeyName(String value)
      ;

   String getKeyName()
      ;

   /**
    * This is the generic initializer. It sets the key column name and the key value before any
    * column access.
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

   /**
    * A true value marks the column null, and the typed getters on a null column are left to the
    * implementation.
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

   /**
    * The code is an int returned by the implementation, and it is read together with the
    * isInserting, isUpdating and isDeleting flags.
    */
   int getSqlOperation()
      ;


}
