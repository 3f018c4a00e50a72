/*
 * Declares a stateful row service that the @Service annotation binds to tcRGPBean, with cmt set,
 * and that extends tcLinkDataObjectIntf. Its members carry the same names and signatures as tcRGM,
 * with abstract spelled out, which changes nothing since interface methods are abstract by
 * default. A caller sets the table and either one key name or an array of them, initializes the
 * row, reads and writes columns by name, and ends with save or delete. The stateful flag means
 * these steps act on the state of one instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRGPBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(cmt=true, stateful=true, implementation = tcRGPBean.class)
public interface tcRGP extends tcLinkDataObjectIntf
{
	/**
	 * setKeyNames and LinkDataObj_initialize take String arrays. setKeyName and initialize below
	 * are their single-key forms, and both stay on the interface.
	 */
	public abstract void setKeyNames(String keyNames[]);

	public abstract void LinkDataObj_initialize(String keys[], byte rowVersion[]);

	public abstract void setTableName(String tableName);

	public abstract String getTableName();

	public abstract void setKeyName(String keyName);

	public abstract String getKeyName();

	public abstract void initialize(String key, byte rowVersion[]);

	/**
	 * Each type has a get and a getCurrent method keyed by column name. Primitive results cannot
	 * be null, so use isNull or isCurrentlyNull to tell a null column from 0 or false.
	 */
	public abstract boolean getBoolean(String columnName);

	public abstract boolean getCurrentBoolean(String columnName);

	public abstract byte getByte(String columnName);

	public abstract byte getCurrentByte(String columnName);

	public abstract byte[] getByteArray(String columnName);

	public abstract byte[] getCurrentByteArray(String columnName);

	public abstract short getShort(String columnName);

	public abstract short getCurrentShort(String columnName);

	public abstract int getInt(String columnName);

	public abstract int getCurrentInt(String columnName);

	public abstract long getLong(String columnName);

	public abstract long getCurrentLong(String columnName);

	public abstract float getFloat(String columnName);

	public abstract float getCurrentFloat(String columnName);

	public abstract double getDouble(String columnName);

	public abstract double getCurrentDouble(String columnName);

	public abstract String getString(String columnName);

	public abstract String getCurrentString(String columnName);

	/**
	 * getSqlText and getCurrentSqlText return a String and have no setter on this interface.
	 */
	public abstract String getSqlText(String columnName);

	public abstract String getCurrentSqlText(String columnName);

	public abstract Date getDate(String columnName);

	public abstract Date getCurrentDate(String columnName);

	public abstract Time getTime(String columnName);

	public abstract Time getCurrentTime(String columnName);

	public abstract Timestamp getTimestamp(String columnName);

	public abstract Timestamp getCurrentTimestamp(String columnName);

	public abstract boolean isNull(String columnName);

	public abstract boolean isCurrentlyNull(String columnName);

	/**
	 * getDataType gives a column's type as an int code. hasColumn tests whether a name is known
	 * before a typed call.
	 */
	public abstract int getDataType(String columnName);

	public abstract boolean hasColumn(String columnName);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * There is one setter per column type, except SQL text.
	 */
	public abstract void setBoolean(String columnName, boolean value);

	public abstract void setByte(String columnName, byte value);

	public abstract void setByteArray(String columnName, byte value[]);

	public abstract void setShort(String columnName, short value);

	public abstract void setInt(String columnName, int value);

	public abstract void setLong(String columnName, long value);

	public abstract void setFloat(String columnName, float value);

	public abstract void setDouble(String columnName, double value);

	public abstract void setString(String columnName, String value);

	public abstract void setDate(String columnName, Date value);

	public abstract void setTime(String columnName, Time value);

	public abstract void setTimestamp(String columnName, Timestamp value);

	/**
	 * setNull takes a boolean flag, not a value. It is the only way here to null a column read
	 * through a primitive getter.
	 */
	public abstract void setNull(String columnName, boolean isNull);

	/**
	 * save and delete return only a boolean. getErrors and getRejections give the tcError detail
	 * as two separate arrays.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	/**
	 * loadDataSetData and extractDataSetData carry the row in and out as tcDataSetData.
	 */
	public abstract void loadDataSetData(tcDataSetData data);

	public abstract tcDataSetData extractDataSetData();

	/**
	 * setSourceSystem and getSourceSystem are a String pair that no other method here takes as an
	 * argument.
	 */
	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	/**
	 * The okayTo checks take no argument, so they answer from state already set on this instance.
	 */
	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
