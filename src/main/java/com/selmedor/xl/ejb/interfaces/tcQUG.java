/*
 * Declares a row-level data object that repeats every method of tcQUE and adds setKeyNames and
 * LinkDataObj_initialize for rows identified by several key columns. It extends
 * tcLinkDataObjectIntf, and its @Service annotation names tcQUGBean as the implementation, with
 * cmt and stateful both true.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcQUGBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcQUGBean.class, cmt = true, stateful = true)
public interface tcQUG extends tcLinkDataObjectIntf {

	/**
	 * Key names are supplied all at once as an array. No getter for the array is declared, while
	 * the single-name setKeyName and getKeyName pair remains available below.
	 */
	public void setKeyNames(String keyNames[]);

	/**
	 * Loads a row from a composite key; keys must line up with the names set by setKeyNames.
	 */
	public void LinkDataObj_initialize(String keys[], byte rowVersion[]);

	public void setTableName(String tableName);

	/**
	 * Retrieve the table name for a table.
	 */
	public String getTableName();

	/**
	 * The single-key setKeyName, getKeyName and initialize stay alongside the composite-key
	 * methods above, with the same signatures as in tcQUE.
	 */
	public void setKeyName(String keyName);

	public String getKeyName();

	public void initialize(String key, byte rowVersion[]);

	/**
	 * Typed column access follows the tcQUE layout: twelve value types, each with get, getCurrent
	 * and set, and every column named by string.
	 */
	public boolean getBoolean(String columnName);

	public boolean getCurrentBoolean(String columnName);

	public void setBoolean(String columnName, boolean value);

	public byte getByte(String columnName);

	public byte getCurrentByte(String columnName);

	public void setByte(String columnName, byte value);

	public byte[] getByteArray(String columnName);

	public byte[] getCurrentByteArray(String columnName);

	public void setByteArray(String columnName, byte value[]);

	/**
	 * Date, Time and Timestamp are the imported java.sql types.
	 */
	public Date getDate(String columnName);

	public Date getCurrentDate(String columnName);

	public void setDate(String columnName, Date value);

	public double getDouble(String columnName);

	public double getCurrentDouble(String columnName);

	public void setDouble(String columnName, double value);

	public float getFloat(String columnName);

	public float getCurrentFloat(String columnName);

	public void setFloat(String columnName, float value);

	public int getInt(String columnName);

	public int getCurrentInt(String columnName);

	public void setInt(String columnName, int value);

	public long getLong(String columnName);

	public long getCurrentLong(String columnName);

	public void setLong(String columnName, long value);

	public short getShort(String columnName);

	public short getCurrentShort(String columnName);

	public void setShort(String columnName, short value);

	public String getString(String columnName);

	public String getCurrentString(String columnName);

	public void setString(String columnName, String value);

	/**
	 * As in tcQUE, SqlText has only get and getCurrent forms, with no setter.
	 */
	public String getSqlText(String columnName);

	public String getCurrentSqlText(String columnName);

	public Time getTime(String columnName);

	public Time getCurrentTime(String columnName);

	public void setTime(String columnName, Time value);

	public Timestamp getTimestamp(String columnName);

	public Timestamp getCurrentTimestamp(String columnName);

	public void setTimestamp(String columnName, Timestamp value);

	/**
	 * Null handling is separate from the typed accessors; setNull takes a flag, not a value.
	 */
	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String columnName);

	public void setNull(String columnName, boolean isNull);

	public int getDataType(String columnName);

	public boolean hasColumn(String columnName);

	/**
	 * Errors and rejections come back as separate tcError arrays.
	 */
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * save and delete return a boolean and declare no checked exceptions.
	 */
	public boolean save();

	public boolean delete();

	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	/**
	 * Bulk exchange of the object's data uses tcDataSetData in both directions.
	 */
	public void loadDataSetData(tcDataSetData data);

	public tcDataSetData extractDataSetData();

	public void setSourceSystem(String sourceSystem);

	public String getSourceSystem();

	/**
	 * These three okayTo checks and the is-state queries above all answer with a boolean.
	 */
	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	/**
	 * The operation is reported as an int code.
	 */
	public int getSqlOperation();

}
