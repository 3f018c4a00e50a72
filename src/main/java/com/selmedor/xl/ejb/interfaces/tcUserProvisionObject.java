/*
 * Declares a business-object contract, extending tcBusinessObjectIntf, whose typed getters,
 * setters and null checks work on named columns. Setup goes through
 * UserProvisionObject_initialize, which takes the primary table, the object key column, the source
 * system, an object name and two byte arrays in one call. tcWIN, by contrast, takes the table
 * name, key name and key through separate calls. save and delete then report through hasError,
 * getErrors and getRejections. getTableNames returns an array of names rather than one.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcBusinessObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public abstract interface tcUserProvisionObject extends
		tcBusinessObjectIntf {
	/**
	 * The first four parameters are all Strings, so swapping primaryTable and objectKeyColumn, or
	 * any other pair of them, still compiles but passes the wrong names.
	 */
	public abstract void UserProvisionObject_initialize(String primaryTable,
			String objectKeyColumn, String sourceSystem,
			String ObjectName, byte[] extraObjectInsertInfo, byte[] keyData);

	public abstract String[] getTableNames();

	public abstract boolean getBoolean(String columnName);

	public abstract boolean getCurrentBoolean(String columnName);

	public abstract void setBoolean(String columnName, boolean value);

	public abstract byte getByte(String columnName);

	public abstract byte getCurrentByte(String columnName);

	public abstract void setByte(String columnName, byte value);

	public abstract byte[] getByteArray(String columnName);

	public abstract byte[] getCurrentByteArray(String columnName);

	public abstract void setByteArray(String columnName, byte[] value);

	public abstract Date getDate(String columnName);

	public abstract Date getCurrentDate(String columnName);

	public abstract void setDate(String columnName, Date value);

	public abstract double getDouble(String columnName);

	public abstract double getCurrentDouble(String columnName);

	public abstract void setDouble(String columnName, double value);

	public abstract float getFloat(String columnName);

	public abstract float getCurrentFloat(String columnName);

	public abstract void setFloat(String columnName, float value);

	public abstract int getInt(String columnName);

	public abstract int getCurrentInt(String columnName);

	public abstract void setInt(String columnName, int value);

	public abstract long getLong(String columnName);

	public abstract long getCurrentLong(String columnName);

	public abstract void setLong(String columnName, long value);

	public abstract short getShort(String columnName);

	public abstract short getCurrentShort(String columnName);

	public abstract void setShort(String columnName, short value);

	public abstract String getString(String columnName);

	public abstract String getCurrentString(String columnName);

	public abstract void setString(String columnName, String value);

	public abstract String getSqlText(String columnName);

	public abstract String getCurrentSqlText(String columnName);

	public abstract Time getTime(String columnName);

	public abstract Time getCurrentTime(String columnName);

	public abstract void setTime(String columnName, Time value);

	public abstract Timestamp getTimestamp(String columnName);

	public abstract Timestamp getCurrentTimestamp(String columnName);

	public abstract void setTimestamp(String columnName, Timestamp value);

	/**
	 * isNull and isCurrentlyNull stand beside the primitive getters because a boolean, int or
	 * double return cannot carry null.
	 */
	public abstract boolean isNull(String columnName);

	public abstract boolean isCurrentlyNull(String columnName);

	public abstract void setNull(String columnName, boolean isNull);

	public abstract int getDataType(String columnName);

	public abstract boolean hasColumn(String columnName);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * save and delete return only a boolean; hasError, getErrors and getRejections are the
	 * declared ways to learn more after a false result.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	/**
	 * loadDataSetData takes a whole tcDataSetData and extractDataSetData hands one back, so this
	 * pair moves data in bulk rather than column by column.
	 */
	public abstract void loadDataSetData(tcDataSetData data);

	public abstract tcDataSetData extractDataSetData();

	/**
	 * The source system can also be given as the sourceSystem argument of
	 * UserProvisionObject_initialize.
	 */
	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
