package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcRESBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Declares a stateful, container-managed-transaction service whose work is done by tcRESBean, so
 * one client keeps the same row state across calls.
 */
@Service(cmt=true, stateful=true, implementation=tcRESBean.class)
public interface tcRES extends tcTableDataObjectIntf
{

	/**
	 * Takes two names and a byte payload, unlike initialize, which takes one name and a payload.
	 */
	public abstract void RES_initialize(String s, String s1, byte data[]);

	public abstract void setTableName(String s);

	public abstract String getTableName();

	public abstract void setKeyName(String s);

	public abstract String getKeyName();

	public abstract void initialize(String s, byte data[]);

	public abstract boolean getBoolean(String s);

	/**
	 * The getCurrent forms sit beside the plain getters so each column can be read two ways; keep
	 * the pairs together when adding a type.
	 */
	public abstract boolean getCurrentBoolean(String s);

	public abstract void setBoolean(String s, boolean flag);

	public abstract byte getByte(String s);

	public abstract byte getCurrentByte(String s);

	public abstract void setByte(String s, byte b);

	public abstract byte[] getByteArray(String s);

	public abstract byte[] getCurrentByteArray(String s);

	public abstract void setByteArray(String s, byte data[]);

	public abstract Date getDate(String s);

	public abstract Date getCurrentDate(String s);

	public abstract void setDate(String s, Date date);

	public abstract double getDouble(String s);

	public abstract double getCurrentDouble(String s);

	public abstract void setDouble(String s, double d);

	public abstract float getFloat(String s);

	public abstract float getCurrentFloat(String s);

	public abstract void setFloat(String s, float f);

	public abstract int getInt(String s);

	public abstract int getCurrentInt(String s);

	public abstract void setInt(String s, int i);

	public abstract long getLong(String s);

	public abstract long getCurrentLong(String s);

	public abstract void setLong(String s, long l);

	public abstract short getShort(String s);

	public abstract short getCurrentShort(String s);

	public abstract void setShort(String s, short value);

	public abstract String getString(String s);

	public abstract String getCurrentString(String s);

	public abstract void setString(String s, String s1);

	/**
	 * Only read access exists for SQL text; there is no matching setter in this interface.
	 */
	public abstract String getSqlText(String s);

	public abstract String getCurrentSqlText(String s);

	public abstract Time getTime(String s);

	public abstract Time getCurrentTime(String s);

	public abstract void setTime(String s, Time time);

	public abstract Timestamp getTimestamp(String s);

	public abstract Timestamp getCurrentTimestamp(String s);

	public abstract void setTimestamp(String s, Timestamp timestamp);

	public abstract boolean isNull(String s);

	public abstract boolean isCurrentlyNull(String s);

	public abstract void setNull(String s, boolean flag);

	public abstract int getDataType(String s);

	public abstract boolean hasColumn(String s);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * Returns a boolean instead of throwing, so callers should check getErrors and getRejections
	 * when it is false.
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
	 * Returned as an int code; check the implementation for which values it uses.
	 */
	public abstract int getSqlOperation();
}
