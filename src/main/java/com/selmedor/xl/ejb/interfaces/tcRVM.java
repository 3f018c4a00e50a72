/*
 * Declares the local contract of a row object whose implementation the Service annotation names as
 * tcRVMBean, with its cmt and stateful flags set. Methods marked @Override restate members of
 * tcLinkDataObjectIntf, and the compiler rejects that mark on any method the supertype lacks, so
 * renaming one of them here needs the same change there. Columns are read with get and getCurrent
 * methods and written with set methods, one triple per value type except SQL text, which has no
 * setter. save and delete act on the row.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRVMBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcRVMBean.class, cmt = true, stateful = true )

public interface tcRVM extends tcLinkDataObjectIntf {

    /**
     * Takes several key names as an array, declared beside setKeyName, which takes one.
     */
    @Override
	public abstract void setKeyNames(String[] keyNames);

	/**
	 * Takes the keys as an array and the row version as bytes, where initialize takes one key.
	 */
	@Override
	public abstract void LinkDataObj_initialize(String[] keys, byte[] rowVersion);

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

	@Override
	public abstract byte[] getByteArray(String columnName);

	@Override
	public abstract byte[] getCurrentByteArray(String columnName);

	@Override
	public abstract void setByteArray(String columnName, byte[] value);

	public abstract Date getDate(String columnName);

	public abstract Date getCurrentDate(String columnName);

	public abstract void setDate(String columnName, Date value);

	@Override
	public abstract double getDouble(String columnName);

	@Override
	public abstract double getCurrentDouble(String columnName);

	@Override
	public abstract void setDouble(String columnName, double value);

	public abstract float getFloat(String columnName);

	public abstract float getCurrentFloat(String columnName);

	public abstract void setFloat(String columnName, float value);

	public abstract int getInt(String columnName);

	public abstract int getCurrentInt(String columnName);

	public abstract void setInt(String columnName, int value);

	@Override
	public abstract long getLong(String columnName);

	@Override
	public abstract long getCurrentLong(String columnName);

	@Override
	public abstract void setLong(String columnName, long value);

	public abstract short getShort(String columnName);

	public abstract short getCurrentShort(String columnName);

	public abstract void setShort(String columnName, short value);

	@Override
	public abstract String getString(String columnName);

	@Override
	public abstract String getCurrentString(String columnName);

	@Override
	public abstract void setString(String columnName, String value);

	/**
	 * Has a getCurrent form but no setter among these declarations.
	 */
	public abstract String getSqlText(String columnName);

	public abstract String getCurrentSqlText(String columnName);

	public abstract Time getTime(String columnName);

	public abstract Time getCurrentTime(String columnName);

	public abstract void setTime(String columnName, Time value);

	public abstract Timestamp getTimestamp(String columnName);

	public abstract Timestamp getCurrentTimestamp(String columnName);

	public abstract void setTimestamp(String columnName, Timestamp value);

	@Override
	public abstract boolean isNull(String columnName);

	@Override
	public abstract boolean isCurrentlyNull(String columnName);

	/**
	 * The isNull flag is passed through as given.
	 */
	@Override
	public abstract void setNull(String columnName, boolean isNull);

	public abstract int getDataType(String columnName);

	@Override
	public abstract boolean hasColumn(String columnName);

	@Override
	public abstract tcError[] getErrors();

	@Override
	public abstract tcError[] getRejections();

	/**
	 * save and delete both return a boolean and take no argument.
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

	/**
	 * The three okayTo checks take no argument, so whatever they decide on must come from state
	 * outside the call's arguments.
	 */
	@Override
	public abstract boolean okayToInsert();

	@Override
	public abstract boolean okayToUpdate();

	@Override
	public abstract boolean okayToDelete();

	@Override
	public abstract int getSqlOperation();    
    
}
