/*
 * Declares the contract of a stateful row object addressed by two keys and a row version. It
 * offers typed get, getCurrent and set calls per column type, whole-row transfer through
 * tcDataSetData, and save or delete. It adds a boolean createDefaultStatuses property that neither
 * tcMAV nor tcMEV has. Values written by the setters must be held in the instance for save or
 * delete, which take no arguments.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcMILBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation binds tcMILBean as the implementation with stateful and cmt set. The abstract
 * modifier on the interface is implicit and changes nothing.
 */
@Service(cmt = true, stateful = true, implementation = tcMILBean.class)
public abstract interface tcMIL extends tcTableDataObjectIntf {

	 public void MIL_initialize(String firstKey, String secondKey, byte[] rowVersion);

	   /**
	    * A boolean flag read and written with no column name, so it belongs to the whole row
	    * object, not to one column.
	    */
	   public boolean isCreateDefaultStatuses();

	   public void setCreateDefaultStatuses(boolean createDefaultStatuses);

	   @Override
	   public void setTableName(String tableName);

	   @Override
	   public String getTableName();

	   @Override
	   public void setKeyName(String keyName);

	   @Override
	   public String getKeyName();

	   @Override
	   public void initialize(String key, byte[] rowVersion);

	   /**
	    * Primitive getters cannot return null; isNull reports a null column apart from false or
	    * zero.
	    */
	   public boolean getBoolean(String columnName);

	   public boolean getCurrentBoolean(String columnName);

	   public void setBoolean(String columnName, boolean value);

	   public byte getByte(String columnName);

	   public byte getCurrentByte(String columnName);

	   public void setByte(String columnName, byte value);

	   @Override
	   public byte[] getByteArray(String columnName);

	   @Override
	   public byte[] getCurrentByteArray(String columnName);

	   @Override
	   public void setByteArray(String columnName, byte[] value);

	   public Date getDate(String columnName);

	   public Date getCurrentDate(String columnName);

	   public void setDate(String columnName, Date value);

	   @Override
	   public double getDouble(String columnName);

	   @Override
	   public double getCurrentDouble(String columnName);

	   @Override
	   public void setDouble(String columnName, double value);

	   public float getFloat(String columnName);

	   public float getCurrentFloat(String columnName);

	   public void setFloat(String columnName, float value);

	   public int getInt(String columnName);

	   public int getCurrentInt(String columnName);

	   public void setInt(String columnName, int value);

	   @Override
	   public long getLong(String columnName);

	   @Override
	   public long getCurrentLong(String columnName);

	   @Override
	   public void setLong(String columnName, long value);

	   public short getShort(String columnName);

	   public short getCurrentShort(String columnName);

	   public void setShort(String columnName, short value);

	   @Override
	   public String getString(String columnName);

	   @Override
	   public String getCurrentString(String columnName);

	   @Override
	   public void setString(String columnName, String value);

	   /**
	    * No setter exists for SqlText, so it is read-only through this interface.
	    */
	   public String getSqlText(String columnName);

	   public String getCurrentSqlText(String columnName);

	   public Time getTime(String columnName);

	   public Time getCurrentTime(String columnName);

	   public void setTime(String columnName, Time value);

	   public Timestamp getTimestamp(String columnName);

	   public Timestamp getCurrentTimestamp(String columnName);

	   public void setTimestamp(String columnName, Timestamp value);

	   @Override
	   public boolean isNull(String columnName);

	   @Override
	   public boolean isCurrentlyNull(String columnName);

	   @Override
	   public void setNull(String columnName, boolean isNull);

	   public int getDataType(String columnName);

	   @Override
	   public boolean hasColumn(String columnName);

	   @Override
	   public tcError[] getErrors();

	   @Override
	   public tcError[] getRejections();

	   /**
	    * save and delete act on the state this instance already holds and return only a boolean.
	    */
	   @Override
	   public boolean save();

	   @Override
	   public boolean delete();

	   @Override
	   public boolean isInserting();

	   @Override
	   public boolean isUpdating();

	   @Override
	   public boolean isDeleting();

	   @Override
	   public boolean hasError();

	   @Override
	   public void loadDataSetData(tcDataSetData data);

	   @Override
	   public tcDataSetData extractDataSetData();

	   @Override
	   public void setSourceSystem(String sourceSystem);

	   @Override
	   public String getSourceSystem();

	   @Override
	   public boolean okayToInsert();

	   @Override
	   public boolean okayToUpdate();

	   @Override
	   public boolean okayToDelete();

	   /**
	    * The int result has no named constants here; isInserting, isUpdating and isDeleting return
	    * booleans beside it.
	    */
	   @Override
	   public int getSqlOperation();

}
