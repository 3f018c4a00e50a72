package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcRGSBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Stateful, container-managed-transaction service done by tcRGSBean on tcTableDataObjectIntf;
 * unlike tcRES it has no RES_initialize, so initialize is the only way to start it.
 */
@Service(cmt=true, stateful=true, implementation = tcRGSBean.class)
public interface tcRGS extends tcTableDataObjectIntf
{

	public abstract void setTableName(String s);

	public abstract String getTableName();

	public abstract void setKeyName(String s);

	public abstract String getKeyName();

	/**
	 * Takes a single name and a byte payload; this interface has no key-array form.
	 */
	public abstract void initialize(String s, byte data[]);

	public abstract boolean getBoolean(String s);

	/**
	 * The getCurrent forms pair with each plain getter; keep both forms when adding a type.
	 */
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

	/**
	 * SQL text can only be read; no setter is declared for it.
	 */
	public abstract String getSqlText(String s);

	public abstract String getCurrentSqlText(String s);

	public abstract Date getDate(String s);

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
	 * Returns false on failure instead of throwing; check getErrors and getRejections.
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
	 * Returned as an int code, with no constants here to name its values.
	 */
	public abstract int getSqlOperation();
}
