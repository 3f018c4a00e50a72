/*
 * Declares a row object built on tcLinkDataObjectIntf. It adds typed getters, getCurrent getters
 * and setters by column name, alongside inherited setup, naming, save, delete, error, null and
 * data-set calls. The @Service annotation binds it to tcDEPBean with the stateful and cmt
 * attributes both true. Its method set is the same as tcDAV's, and only the implementation named
 * in the annotation differs. Nothing in either type refers to the other, so a change to one has to
 * be copied to the other by hand.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcDEPBean;
import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

 /**
  * tcDEPBean is referenced as a class literal, so renaming or moving it stops this file from
  * compiling.
  */
 @Service(cmt=true,implementation=tcDEPBean.class,stateful=true)
public interface tcDEP extends tcLinkDataObjectIntf {

	@Override
	public abstract void setKeyNames(String[] keyNames);

	/**
	 * Of the two setup calls, this one takes an array of keys and initialize below takes one key.
	 * Both take the row version as bytes.
	 */
	@Override
	public abstract void LinkDataObj_initialize(String[] keys,
			byte[] rowVersion);

	@Override
	public abstract void setTableName(String tableName);

	@Override
	public abstract String getTableName();

	@Override
	public abstract void setKeyName(String keyName);

	@Override
	public abstract String getKeyName();

	@Override
	public abstract void initialize(String key, byte[] rowVersion);

	public abstract boolean getBoolean(String columnName);

	public abstract boolean getCurrentBoolean(String columnName);

	public abstract void setBoolean(String columnName, boolean value);

	public abstract byte getByte(String columnName);

	public abstract byte getCurrentByte(String columnName);

	public abstract void setByte(String columnName, byte value);

	/**
	 * The date and time types are the java.sql classes, so callers holding a java.util.Date must
	 * convert it before calling the setters.
	 */
	public abstract Date getDate(String columnName);

	public abstract Date getCurrentDate(String columnName);

	public abstract void setDate(String columnName, Date value);

	public abstract float getFloat(String columnName);

	public abstract float getCurrentFloat(String columnName);

	public abstract void setFloat(String columnName, float value);

	public abstract int getInt(String columnName);

	public abstract int getCurrentInt(String columnName);

	public abstract void setInt(String columnName, int value);

	public abstract short getShort(String columnName);

	public abstract short getCurrentShort(String columnName);

	public abstract void setShort(String columnName, short value);

	public abstract String getSqlText(String columnName);

	public abstract String getCurrentSqlText(String columnName);

	public abstract Time getTime(String columnName);

	public abstract Time getCurrentTime(String columnName);

	public abstract void setTime(String columnName, Time value);

	public abstract Timestamp getTimestamp(String columnName);

	public abstract Timestamp getCurrentTimestamp(String columnName);

	public abstract void setTimestamp(String columnName, Timestamp value);

	/**
	 * The int is a type code whose meanings this interface does not define.
	 */
	public abstract int getDataType(String columnName);

	@Override
	public abstract tcError[] getErrors();

	@Override
	public abstract tcError[] getRejections();

	/**
	 * save and delete give only a boolean result. The reasons are read from getErrors and
	 * getRejections.
	 */
	@Override
	public abstract boolean save();

	@Override
	public abstract boolean delete();

	@Override
	public abstract boolean isInserting();

	@Override
	public abstract boolean isUpdating();

	@Override
	public abstract boolean isDeleting();

	@Override
	public abstract boolean hasError();

	@Override
	public abstract void loadDataSetData(tcDataSetData data);

	@Override
	public abstract tcDataSetData extractDataSetData();

	@Override
	public abstract void setSourceSystem(String sourceSystem);

	@Override
	public abstract String getSourceSystem();

	@Override
	public abstract boolean hasColumn(String columnName);

	/**
	 * The okayTo trio pairs with isInserting, isUpdating, isDeleting and the int from
	 * getSqlOperation.
	 */
	@Override
	public abstract boolean okayToInsert();

	@Override
	public abstract boolean okayToUpdate();

	@Override
	public abstract boolean okayToDelete();

	@Override
	public abstract int getSqlOperation();

	@Override
	public abstract byte[] getByteArray(String columnName);

	@Override
	public abstract byte[] getCurrentByteArray(String columnName);

	@Override
	public abstract void setByteArray(String columnName, byte[] value);

	@Override
	public abstract double getDouble(String columnName);

	@Override
	public abstract double getCurrentDouble(String columnName);

	@Override
	public abstract long getLong(String columnName);

	@Override
	public abstract long getCurrentLong(String columnName);

	@Override
	public abstract void setDouble(String columnName, double value);

	@Override
	public abstract void setLong(String columnName, long value);

	@Override
	public abstract String getString(String columnName);

	@Override
	public abstract String getCurrentString(String columnName);

	@Override
	public abstract void setString(String columnName, String value);

	/**
	 * isNull pairs with isCurrentlyNull, and setNull takes a flag that covers both marking and
	 * unmarking the column.
	 */
	@Override
	public abstract boolean isNull(String columnName);

	@Override
	public abstract boolean isCurrentlyNull(String columnName);

	@Override
	public abstract void setNull(String columnName, boolean isNull);
}
