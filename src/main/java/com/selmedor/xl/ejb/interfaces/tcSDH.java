package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcSDHBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * This is a stateful link-data service with container-managed transactions, implemented by
 * tcSDHBean. Its rows are identified by several key columns, not by one.
 */
@Service(implementation=tcSDHBean.class, cmt=true, stateful=true)
public interface tcSDH
   extends tcLinkDataObjectIntf
{
   /**
    * Takes a set of key names for a composite key, in contrast to the single-name setKeyName.
    */
   void setKeyNames(String[] value)
      ;

   /**
    * The column names arrive as an array, but their values arrive as one byte array that the
    * implementation interprets.
    */
   void LinkDataObj_initialize(String[] columnNames, byte[] columnValues)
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
    * This single-key initializer comes from the table-data contract, and link rows normally use
    * LinkDataObj_initialize.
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
    * A true value marks the column null, which a typed setter cannot express.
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
    * This returns an int code for the pending operation, consistent with the isInserting,
    * isUpdating and isDeleting flags.
    */
   int getSqlOperation()
      ;


}
