package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Row-object contract for a user provision object spanning several tables, which getTableNames
 * lists. Column accessors take a bare column name with no table argument.
 */
public abstract interface tcUserProvisionObject extends
		tcBusinessObjectIntf {
	/**
	 * Must be called before any accessor. keyData identifies the existing row, and
	 * extraObjectInsertInfo is passed as opaque bytes for use when the object is inserted.
	 */
	public abstract void UserProvisionObject_initialize(String primaryTable,
			String objectKeyColumn, String sourceSystem,
			String ObjectName, byte[] extraObjectInsertInfo, byte[] keyData);

	public abstract String[] getTableNames();

	public abstract boolean getBoolean(String column);

	public abstract boolean getCurrentBoolean(String column);

	public abstract void setBoolean(String column, boolean value);

	public abstract byte getByte(String column);

	public abstract byte getCurrentByte(String column);

	public abstract void setByte(String column, byte value);

	public abstract byte[] getByteArray(String column);

	public abstract byte[] getCurrentByteArray(String column);

	public abstract void setByteArray(String column, byte[] value);

	public abstract Date getDate(String column);

	public abstract Date getCurrentDate(String column);

	public abstract void setDate(String column, Date value);

	public abstract double getDouble(String column);

	public abstract double getCurrentDouble(String column);

	public abstract void setDouble(String column, double value);

	public abstract float getFloat(String column);

	public abstract float getCurrentFloat(String column);

	public abstract void setFloat(String column, float value);

	public abstract int getInt(String column);

	public abstract int getCurrentInt(String column);

	public abstract void setInt(String column, int value);

	public abstract long getLong(String column);

	public abstract long getCurrentLong(String column);

	public abstract void setLong(String column, long value);

	public abstract short getShort(String column);

	public abstract short getCurrentShort(String column);

	public abstract void setShort(String column, short value);

	public abstract String getString(String column);

	/**
	 * The getCurrent* methods pair with the plain getters so a caller can compare two views of one
	 * column, such as a value set in this object against the value it held before.
	 */
	public abstract String getCurrentString(String column);

	public abstract void setString(String column, String value);

	public abstract String getSqlText(String column);

	public abstract String getCurrentSqlText(String column);

	public abstract Time getTime(String column);

	public abstract Time getCurrentTime(String column);

	public abstract void setTime(String column, Time value);

	public abstract Timestamp getTimestamp(String column);

	public abstract Timestamp getCurrentTimestamp(String column);

	public abstract void setTimestamp(String column, Timestamp value);

	public abstract boolean isNull(String column);

	public abstract boolean isCurrentlyNull(String column);

	public abstract void setNull(String column, boolean isNull);

	public abstract int getDataType(String column);

	public abstract boolean hasColumn(String column);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * save and delete report success as a boolean. On false, getErrors and getRejections hold the
	 * cause.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	/**
	 * loadDataSetData and extractDataSetData move the whole row state in and out as one
	 * tcDataSetData.
	 */
	public abstract void loadDataSetData(tcDataSetData dataSet);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	/**
	 * okayTo* checks exist as separate calls from save and delete, so a caller can ask whether an
	 * operation is allowed without running it.
	 */
	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
