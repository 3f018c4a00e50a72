/*
 * Declares the contract for a record object addressed by column name. Twelve Java value types each
 * get a get, a getCurrent and a set method, and beside them sit null flags, a data-type code, a
 * column check, save and delete with boolean results, error and rejection arrays, and a
 * tcDataSetData load and extract pair. A record is bound either by one key through initialize or
 * by a String[] of keys through LinkDataObj_initialize, each with a byte[] row version. The
 * interface holds no code, so call order and shared state belong to tcODVBean.
 */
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
 * The stateful and cmt flags are both set to true. tcODVBean is named by class literal, so moving
 * or renaming that bean stops this interface from compiling.
 */
@Service(cmt = true, implementation = tcODVBean.class, stateful = true)
public abstract interface tcODV extends tcLinkDataObjectIntf {
	/**
	 * This is the array form of setKeyName, just as LinkDataObj_initialize is the String[] form of
	 * initialize, so a caller chooses between the single-key pair and the multi-key pair.
	 */
	public abstract void setKeyNames(String[] keyNames);

	public abstract void LinkDataObj_initialize(
			String[] keys, byte[] rowVersion);

	public abstract void setTableName(String tableName);

	public abstract String getTableName();

	public abstract void setKeyName(String keyName);

	public abstract String getKeyName();

	public abstract void initialize(String key,
			byte[] rowVersion);

	/**
	 * Typed access comes in threes per type: get, getCurrent and set, each keyed by the column
	 * name String. getCurrent returns the same type and takes the same argument as get.
	 */
	public abstract boolean getBoolean(String columnName);

	public abstract boolean getCurrentBoolean(String columnName);

	public abstract void setBoolean(String columnName, boolean value);

	public abstract byte getByte(String columnName);

	public abstract byte getCurrentByte(String columnName);

	public abstract void setByte(String columnName, byte value);

	public abstract byte[] getByteArray(String columnName);

	public abstract byte[] getCurrentByteArray(String columnName);

	public abstract void setByteArray(String columnName,
			byte[] value);

	public abstract Date getDate(String columnName);

	public abstract Date getCurrentDate(String columnName);

	public abstract void setDate(String columnName, Date value);

	public abstract double getDouble(String columnName);

	public abstract double getCurrentDouble(String columnName);

	public abstract void setDouble(String columnName, double value);

	public abstract float getFloat(String columnName);

	public abstract float getCurrentFloat(String columnName);

	public abstract void setFloat(String columnName, float value);

	/**
	 * An int cannot be null, so from the return value alone a null column and a stored 0 look
	 * alike. isNull and isCurrentlyNull take the same column name and answer that question with a
	 * boolean.
	 */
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

	/**
	 * SqlText has only the get and getCurrent forms; unlike every typed group above, it has no
	 * setter.
	 */
	public abstract String getSqlText(String columnName);

	public abstract String getCurrentSqlText(String columnName);

	public abstract Time getTime(String columnName);

	public abstract Time getCurrentTime(String columnName);

	public abstract void setTime(String columnName, Time value);

	public abstract Timestamp getTimestamp(String columnName);

	public abstract Timestamp getCurrentTimestamp(String columnName);

	public abstract void setTimestamp(String columnName,
			Timestamp value);

	public abstract boolean isNull(String columnName);

	public abstract boolean isCurrentlyNull(String columnName);

	public abstract void setNull(String columnName, boolean isNull);

	/**
	 * The int returned is a code whose values come from the implementation. hasColumn lets a
	 * caller test a name before making any typed call.
	 */
	public abstract int getDataType(String columnName);

	public abstract boolean hasColumn(String columnName);

	/**
	 * Both lists come back as tcError arrays, so one call can report several entries.
	 */
	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * Both save and delete report their outcome only as a boolean, and no checked exception is
	 * declared. hasError and getErrors sit beside them to give the detail.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	/**
	 * These two form a pair over the same tcDataSetData type: one takes it in, the other hands it
	 * back.
	 */
	public abstract void loadDataSetData(tcDataSetData data);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	/**
	 * The three okayTo checks match the three is-state checks above in shape. getSqlOperation
	 * returns an int code.
	 */
	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
