/*
 * Declares a link row object extending tcLinkDataObjectIntf, registered through the @Service
 * annotation with tcRMLBean as its implementation class. Beyond typed get, getCurrent and set
 * methods by column name, null flags, save, delete, errors and tcDataSetData transfer, it adds an
 * array of key names, an initializer taking an array of keys, and priority steps up and down.
 * Because the annotation sets stateful to true, the state built by the set calls stays with one
 * service instance, so an initializer, the sets and save belong on the same object.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRMLBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation sets stateful and cmt to true and names tcRMLBean as the class that implements
 * this interface.
 */
@Service(stateful = true, cmt = true, implementation = tcRMLBean.class)
public abstract interface tcRML extends tcLinkDataObjectIntf {

	/**
	 * Takes no amount, so moving priority by several places means several calls; decreasePriority
	 * works the same way downward.
	 */
	public abstract void increasePriority();

	public abstract void decreasePriority();

	/**
	 * Nothing in the signature ties the length of this array to the length of the keys array given
	 * to LinkDataObj_initialize.
	 */
	public abstract void setKeyNames(String[] keyNames);

	/**
	 * Takes the key as an array of strings, unlike initialize with its one key string; the row
	 * version is raw bytes in both.
	 */
	public abstract void LinkDataObj_initialize(String[] keys,
			byte[] rowVersion);

	public abstract void setTableName(String tableName);

	public abstract String getTableName();

	public abstract void setKeyName(String keyName);

	public abstract String getKeyName();

	public abstract void initialize(String key, byte[] rowVersion);

	/**
	 * The primitive boolean cannot carry a null; isNull with the same column name is the separate
	 * check for that.
	 */
	public abstract boolean getBoolean(String columnName);

	public abstract boolean getCurrentBoolean(String columnName);

	public abstract void setBoolean(String columnName, boolean value);

	public abstract byte getByte(String columnName);

	public abstract byte getCurrentByte(String columnName);

	public abstract void setByte(String columnName, byte value);

	public abstract byte[] getByteArray(String columnName);

	public abstract byte[] getCurrentByteArray(String columnName);

	public abstract void setByteArray(String columnName, byte[] value);

	/**
	 * Date is java.sql.Date from the imports, shared by getCurrentDate and setDate.
	 */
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

	public abstract void setTimestamp(String columnName,
			Timestamp value);

	public abstract boolean isNull(String columnName);

	public abstract boolean isCurrentlyNull(String columnName);

	/**
	 * One call with true or false both marks and clears the null flag on a column.
	 */
	public abstract void setNull(String columnName, boolean isNull);

	public abstract int getDataType(String columnName);

	public abstract boolean hasColumn(String columnName);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * The result is only a boolean; getErrors and getRejections on this object supply the detail
	 * in separate tcError arrays.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	public abstract void loadDataSetData(tcDataSetData data);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	/**
	 * An int whose codes are not named in this interface; the isInserting, isUpdating and
	 * isDeleting booleans answer alongside it.
	 */
	public abstract int getSqlOperation();
}
