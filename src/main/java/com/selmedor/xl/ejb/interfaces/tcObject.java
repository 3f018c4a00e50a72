/*
 * Declares a stateful row object that extends tcTableDataObjectIntf, the same base as tcOST, and
 * is bound by its Service annotation to tcObjectBean. Its own initializer, Object_initialize,
 * takes a parentKey as well as the key and rowVersion that initialize takes. After initialization,
 * named columns are read through get and getCurrent forms and changed through setters. The row is
 * persisted with save or removed with delete.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcObjectBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation refers to tcObjectBean.class directly, so the bean's name and package are fixed
 * here. stateful and cmt are set true.
 */
@Service(stateful=true, cmt=true, implementation=tcObjectBean.class)
public interface tcObject extends tcTableDataObjectIntf {
	/**
	 * parentKey comes first, then key, then rowVersion. All three are positional, so swapping the
	 * two String keys still compiles without complaint.
	 */
	public void Object_initialize(String parentKey, String key, byte[] rowVersion);
	
	public void setTableName(String tableName);
	
	public String getTableName();
	
	public void setKeyName(String keyName);
	
	public String getKeyName();
	
	public void initialize(String key, byte[] rowVersion);
	
	public boolean getBoolean(String columnName);
	
	public boolean getCurrentBoolean(String columnName);
	
	public void setBoolean(String columnName, boolean value);
	
	public byte getByte(String columnName);
	
	public byte getCurrentByte(String columnName);
	
	public void setByte(String columnName, byte value);
	
	public byte[] getByteArray(String columnName);
	
	public byte[] getCurrentByteArray(String columnName);
	
	public void setByteArray(String columnName, byte[] value);
	
	public Date getDate(String columnName);
	
	public Date getCurrentDate(String columnName);
	
	public void setDate(String columnName, Date value);
	
	public double getDouble(String columnName);
	
	public double getCurrentDouble(String columnName);
	
	public void setDouble(String columnName, double value);
	
	public float getFloat(String columnName);
	
	public float getCurrentFloat(String columnName);
	
	public void setFloat(String columnName, float value);
	
	/**
	 * Primitive getters such as getInt cannot return a SQL null, so pair them with isNull when a
	 * zero could be ambiguous.
	 */
	public int getInt(String columnName);
	
	public int getCurrentInt(String columnName);
	
	public void setInt(String columnName, int value);
	
	public long getLong(String columnName);
	
	public long getCurrentLong(String columnName);
	
	public void setLong(String columnName, long value);
	
	public short getShort(String columnName);
	
	public short getCurrentShort(String columnName);
	
	public void setShort(String columnName, short value);
	
	public String getString(String columnName);
	
	public String getCurrentString(String columnName);
	
	public void setString(String columnName, String value);
	
	public String getSqlText(String columnName);
	
	public String getCurrentSqlText(String columnName);
	
	public Time getTime(String columnName);
	
	public Time getCurrentTime(String columnName);
	
	public void setTime(String columnName, Time value);
	
	/**
	 * Timestamp is java.sql.Timestamp, which keeps a time of day down to nanoseconds, which a
	 * java.sql.Date value does not carry.
	 */
	public Timestamp getTimestamp(String columnName);
	
	public Timestamp getCurrentTimestamp(String columnName);
	
	public void setTimestamp(String columnName, Timestamp value);
	
	public boolean isNull(String columnName);
	
	public boolean isCurrentlyNull(String columnName);
	
	public void setNull(String columnName, boolean isNull);
	
	public int getDataType(String columnName);
	
	public boolean hasColumn(String columnName);
	
	public tcError[] getErrors();
	
	public tcError[] getRejections();
	
	public boolean save();
	
	public boolean delete();
	
	public boolean isInserting();
	
	public boolean isUpdating();
	
	public boolean isDeleting();
	
	public boolean hasError();
	
	/**
	 * loadDataSetData takes a tcDataSetData into the object and extractDataSetData hands one out;
	 * neither takes a column name.
	 */
	public void loadDataSetData(tcDataSetData data);
	
	public tcDataSetData extractDataSetData();
	
	public void setSourceSystem(String sourceSystem);
	
	public String getSourceSystem();
	
	public boolean okayToInsert();
	
	public boolean okayToUpdate();
	
	public boolean okayToDelete();
	
	public int getSqlOperation();
}
