package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRGPBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Stateful, container-managed-transaction service done by tcRGPBean; its method set matches tcRGM
 * one for one, so a change to one may need the same change in the other.
 */
@Service(cmt=true, stateful=true, implementation = tcRGPBean.class)
public interface tcRGP extends tcLinkDataObjectIntf
{
	/**
	 * Sets several key names at once; setKeyName sets a single one.
	 */
	public abstract void setKeyNames(String keys[]);

	/**
	 * Starts from a key-name array and a byte payload, unlike the single-name initialize.
	 */
	public abstract void LinkDataObj_initialize(String keys[], byte data[]);

	public abstract void setTableName(String s);

	public abstract String getTableName();

	public abstract void setKeyName(String s);

	public abstract String getKeyName();

	public abstract void initialize(String s, byte data[]);

	public abstract boolean getBoolean(String s);

	public abstract boolean getCurrentBoolean(String s);

	public abstract byte getByte(String s);

	public abstract byte getCurrentByte(String s);

	public abstract byte[] getByteArray(String s);

	public abstract byte[] getCurrentByteArray(String s);

	public abstract short getShort(String s);

	public abstract short getCurrentShort(String s);

	public abstract int getInt(String s);

	public abstract int getCurrentInt(String s);

	public abstract long getLong(String s);

	public abstract long getCurrentLong(String s);

	public abstract float getFloat(String s);

	public abstract float getCurrentFloat(String s);

	public abstract double getDouble(String s);

	public abstract double getCurrentDouble(String s);

	public abstract String getString(String s);

	public abstract String getCurrentString(String s);

	public abstract String getSqlText(String s);

	public abstract String getCurrentSqlText(String s);

	public abstract Date getDate(String s);

	/**
	 * getCurrent forms pair with each plain getter; keep the pairs matched when adding a column
	 * type.
	 */
	public abstract Date getCurrentDate(String s);

	public abstract Time getTime(String s);

	public abstract Time getCurrentTime(String s);

	public abstract Timestamp getTimestamp(String s);

	public abstract Timestamp getCurrentTimestamp(String s);

	public abstract boolean isNull(String s);

	public abstract boolean isCurrentlyNull(String s);

	public abstract int getDataType(String s);

	public abstract boolean hasColumn(String s);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	public abstract void setBoolean(String s, boolean b);

	public abstract void setByte(String s, byte b);

	public abstract void setByteArray(String s, byte b[]);

	public abstract void setShort(String s, short s1);

	public abstract void setInt(String s, int i);

	public abstract void setLong(String s, long l);

	public abstract void setFloat(String s, float f);

	public abstract void setDouble(String s, double d);

	public abstract void setString(String s, String s1);

	public abstract void setDate(String s, Date date);

	public abstract void setTime(String s, Time time);

	public abstract void setTimestamp(String s, Timestamp timestamp);

	public abstract void setNull(String s, boolean flag);

	/**
	 * Returns false on failure; details are read through getErrors and getRejections.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	public abstract void loadDataSetData(tcDataSetData datasetdata);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String s);

	public abstract String getSourceSystem();

	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	/**
	 * Returned as a bare int code with no constants in this interface.
	 */
	public abstract int getSqlOperation();
}
