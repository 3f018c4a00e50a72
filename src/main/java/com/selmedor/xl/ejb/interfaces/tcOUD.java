package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Link data object whose key is made of several names, set through the String array in
 * setKeyNames. The single-name setKeyName and getKeyName remain alongside it.
 */
public interface tcOUD extends tcLinkDataObjectIntf {
	/**
	 * Takes the whole array of key names in one call.
	 */
	public void setKeyNames(String[] p0);
	/**
	 * Setup call that takes the array of key names and a byte array. This is distinct from
	 * initialize, which takes a single String.
	 */
	public void LinkDataObj_initialize(String[] p0, byte[] p1);
	public void setTableName(String p0);
	public String getTableName();
	public void setKeyName(String p0);
	public String getKeyName();
	public void initialize(String p0, byte[] p1);
	public boolean getBoolean(String p0);
	public boolean getCurrentBoolean(String p0);
	public void setBoolean(String p0, boolean p1);
	public byte getByte(String p0);
	public byte getCurrentByte(String p0);
	public void setByte(String p0, byte p1);
	public byte[] getByteArray(String p0);
	public byte[] getCurrentByteArray(String p0);
	public void setByteArray(String p0, byte[] p1);
	public Date getDate(String p0);
	public Date getCurrentDate(String p0);
	public void setDate(String p0, Date p1);
	public double getDouble(String p0);
	public double getCurrentDouble(String p0);
	public void setDouble(String p0, double p1);
	public float getFloat(String p0);
	public float getCurrentFloat(String p0);
	public void setFloat(String p0, float p1);
	public int getInt(String p0);
	public int getCurrentInt(String p0);
	public void setInt(String p0, int p1);
	public long getLong(String p0);
	public long getCurrentLong(String p0);
	public void setLong(String p0, long p1);
	public short getShort(String p0);
	public short getCurrentShort(String p0);
	public void setShort(String p0, short p1);
	public String getString(String p0);
	public String getCurrentString(String p0);
	public void setString(String p0, String p1);
	public String getSqlText(String p0);
	public String getCurrentSqlText(String p0);
	public Time getTime(String p0);
	public Time getCurrentTime(String p0);
	public void setTime(String p0, Time p1);
	public Timestamp getTimestamp(String p0);
	public Timestamp getCurrentTimestamp(String p0);
	public void setTimestamp(String p0, Timestamp p1);
	/**
	 * isNull covers the value as set here, and isCurrentlyNull covers the current value. Primitive
	 * getters cannot signal null, so check these first.
	 */
	public boolean isNull(String p0);
	public boolean isCurrentlyNull(String p0);
	public void setNull(String p0, boolean p1);
	public int getDataType(String p0);
	public boolean hasColumn(String p0);
	public tcError[] getErrors();
	public tcError[] getRejections();
	/**
	 * Returns a boolean instead of throwing. When it is false, read getErrors and getRejections.
	 */
	public boolean save();
	public boolean delete();
	public boolean isInserting();
	public boolean isUpdating();
	public boolean isDeleting();
	public boolean hasError();
	public void loadDataSetData(tcDataSetData p0);
	public tcDataSetData extractDataSetData();
	public void setSourceSystem(String p0);
	public String getSourceSystem();
	public boolean okayToInsert();
	public boolean okayToUpdate();
	public boolean okayToDelete();
	public int getSqlOperation();
}
