package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcODVBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Registered as a stateful, container-managed-transaction service backed by tcODVBean, so each
 * caller holds its own instance and the values set on it persist between calls until save or
 * delete.
 */
@Service(cmt = true, implementation = tcODVBean.class, stateful = true)
public abstract interface tcODV extends tcLinkDataObjectIntf {
	/**
	 * Sets the multi-column key used by this link object; the single-key setKeyName also remains
	 * on the interface.
	 */
	public abstract void setKeyNames(String[] paramArrayOfString);

	/**
	 * Link-object variant of initialize: takes several key names rather than one, with the byte
	 * array passed alongside them.
	 */
	public abstract void LinkDataObj_initialize(
			String[] paramArrayOfString, byte[] paramArrayOfByte);

	public abstract void setTableName(String paramString);

	public abstract String getTableName();

	public abstract void setKeyName(String paramString);

	public abstract String getKeyName();

	public abstract void initialize(String paramString,
			byte[] paramArrayOfByte);

	/**
	 * Each column type has three accessors: get, getCurrent and set, all addressed by column name.
	 */
	public abstract boolean getBoolean(String paramString);

	/**
	 * The getCurrent accessors sit beside plain get for every type, so the two can return
	 * different values for the same column; code that compares them must not treat them as
	 * interchangeable.
	 */
	public abstract boolean getCurrentBoolean(String paramString);

	public abstract void setBoolean(String paramString, boolean paramBoolean);

	public abstract byte getByte(String paramString);

	public abstract byte getCurrentByte(String paramString);

	public abstract void setByte(String paramString, byte paramByte);

	public abstract byte[] getByteArray(String paramString);

	public abstract byte[] getCurrentByteArray(String paramString);

	public abstract void setByteArray(String paramString,
			byte[] paramArrayOfByte);

	public abstract Date getDate(String paramString);

	public abstract Date getCurrentDate(String paramString);

	public abstract void setDate(String paramString, Date paramDate);

	public abstract double getDouble(String paramString);

	public abstract double getCurrentDouble(String paramString);

	public abstract void setDouble(String paramString, double paramDouble);

	public abstract float getFloat(String paramString);

	public abstract float getCurrentFloat(String paramString);

	public abstract void setFloat(String paramString, float paramFloat);

	public abstract int getInt(String paramString);

	public abstract int getCurrentInt(String paramString);

	public abstract void setInt(String paramString, int paramInt);

	public abstract long getLong(String paramString);

	public abstract long getCurrentLong(String paramString);

	public abstract void setLong(String paramString, long paramLong);

	public abstract short getShort(String paramString);

	public abstract short getCurrentShort(String paramString);

	public abstract void setShort(String paramString, short paramShort);

	public abstract String getString(String paramString);

	public abstract String getCurrentString(String paramString);

	public abstract void setString(String paramString1, String paramString2);

	public abstract String getSqlText(String paramString);

	public abstract String getCurrentSqlText(String paramString);

	public abstract Time getTime(String paramString);

	public abstract Time getCurrentTime(String paramString);

	public abstract void setTime(String paramString, Time paramTime);

	public abstract Timestamp getTimestamp(String paramString);

	public abstract Timestamp getCurrentTimestamp(String paramString);

	public abstract void setTimestamp(String paramString,
			Timestamp paramTimestamp);

	/**
	 * Null state is kept apart from the typed value, so a primitive getter alone cannot show a
	 * missing value; check isNull or isCurrentlyNull first.
	 */
	public abstract boolean isNull(String paramString);

	public abstract boolean isCurrentlyNull(String paramString);

	public abstract void setNull(String paramString, boolean paramBoolean);

	public abstract int getDataType(String paramString);

	public abstract boolean hasColumn(String paramString);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * Returns a boolean instead of throwing; after false, read getErrors and getRejections for the
	 * reasons.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	public abstract void loadDataSetData(tcDataSetData paramtcDataSetData);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String paramString);

	public abstract String getSourceSystem();

	/**
	 * The okayTo checks are separate from save and delete, so callers can test whether an
	 * operation is allowed before attempting it.
	 */
	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
