/*
 * Declares the contract of a stateful row object keyed by three values, with the same typed column
 * access, save, delete and status calls as tcMAV. MEV_initialize takes three keys and a row
 * version, while the inherited initialize takes one.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcMEVBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The abstract modifier adds nothing, since every interface is implicitly abstract. The annotation
 * points at tcMEVBean and marks the service stateful.
 */
@Service(cmt = true, stateful = true, implementation = tcMEVBean.class)
public abstract interface tcMEV extends tcTableDataObjectIntf {

	/**
	 * The three keys are separate String arguments passed by position, so swapping firstKey,
	 * secondKey or thirdKey still compiles.
	 */
	void MEV_initialize(String firstKey, String secondKey, String thirdKey, byte[] rowVersion);

	/**
	 * Overridden methods come from tcTableDataObjectIntf, so the compiler rejects this file if
	 * that interface drops or changes any of them.
	 */
	@Override
	void setTableName(String tableName);

	@Override
	String getTableName();

	@Override
	void setKeyName(String keyName);

	@Override
	String getKeyName();

	@Override
	void initialize(String key, byte[] rowVersion);

	/**
	 * A primitive return cannot be null; call isNull to tell a null column from false or zero.
	 */
	boolean getBoolean(String columnName);

	boolean getCurrentBoolean(String columnName);

	void setBoolean(String columnName, boolean value);

	byte getByte(String columnName);

	byte getCurrentByte(String columnName);

	void setByte(String columnName, byte value);

	@Override
	byte[] getByteArray(String columnName);

	@Override
	byte[] getCurrentByteArray(String columnName);

	@Override
	void setByteArray(String columnName, byte[] value);

	Date getDate(String columnName);

	Date getCurrentDate(String columnName);

	void setDate(String columnName, Date value);

	@Override
	double getDouble(String columnName);

	@Override
	double getCurrentDouble(String columnName);

	@Override
	void setDouble(String columnName, double value);

	float getFloat(String columnName);

	float getCurrentFloat(String columnName);

	void setFloat(String columnName, float value);

	int getInt(String columnName);

	int getCurrentInt(String columnName);

	void setInt(String columnName, int value);

	@Override
	long getLong(String columnName);

	@Override
	long getCurrentLong(String columnName);

	@Override
	void setLong(String columnName, long value);

	short getShort(String columnName);

	short getCurrentShort(String columnName);

	void setShort(String columnName, short value);

	@Override
	String getString(String columnName);

	@Override
	String getCurrentString(String columnName);

	@Override
	void setString(String columnName, String value);

	/**
	 * Only read access is declared for SqlText.
	 */
	String getSqlText(String columnName);

	String getCurrentSqlText(String columnName);

	Time getTime(String columnName);

	Time getCurrentTime(String columnName);

	void setTime(String columnName, Time value);

	Timestamp getTimestamp(String columnName);

	Timestamp getCurrentTimestamp(String columnName);

	void setTimestamp(String columnName, Timestamp value);

	@Override
	boolean isNull(String columnName);

	@Override
	boolean isCurrentlyNull(String columnName);

	@Override
	void setNull(String columnName, boolean isNull);

	int getDataType(String columnName);

	@Override
	boolean hasColumn(String columnName);

	@Override
	tcError[] getErrors();

	@Override
	tcError[] getRejections();

	/**
	 * save and delete work on state already held in this instance and report only a boolean;
	 * hasError, getErrors and getRejections are separate calls.
	 */
	@Override
	boolean save();

	@Override
	boolean delete();

	@Override
	boolean isInserting();

	@Override
	boolean isUpdating();

	@Override
	boolean isDeleting();

	@Override
	boolean hasError();

	@Override
	void loadDataSetData(tcDataSetData data);

	@Override
	tcDataSetData extractDataSetData();

	@Override
	void setSourceSystem(String sourceSystem);

	@Override
	String getSourceSystem();

	@Override
	boolean okayToInsert();

	@Override
	boolean okayToUpdate();

	@Override
	boolean okayToDelete();

	/**
	 * Returns a plain int; no constants for its values are declared here.
	 */
	@Override
	int getSqlOperation();
}
