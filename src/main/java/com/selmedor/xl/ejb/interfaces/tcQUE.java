/*
 * Declares a row-level data object over a named table. It covers table and key names, initialize
 * from a key and row version, typed per-column reads and writes, null flags, save and delete,
 * insert, update and delete state queries, and bulk exchange through tcDataSetData. Its @Service
 * annotation names tcQUEBean as the implementation, with cmt and stateful both true.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcQUEBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(implementation = tcQUEBean.class, cmt = true, stateful = true)
public interface tcQUE extends tcTableDataObjectIntf {

	/**
	 * Change or set the table that this TableDataObject operates on.
	 */
	public void setTableName(String tableName);

	/**
	 * Retrieve the table name for a table.
	 */
	public String getTableName();

	public void setKeyName(String keyName);

	public String getKeyName();

	/**
	 * Takes a single key as a string plus a row version as raw bytes. tcQUG declares this same
	 * method and adds LinkDataObj_initialize for composite keys.
	 */
	public void initialize(String key, byte rowVersion[]);

	/**
	 * Typed column access starts here. Every accessor names its column by string, and each of
	 * twelve value types, from boolean through Timestamp, has a get, a getCurrent and a set form.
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
	 * Date, like Time and Timestamp below, is the imported java.sql type, not java.util.Date.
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
	 * SqlText has only get and getCurrent forms; no setter is declared for it.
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
	 * Nullness is kept apart from the typed values. setNull takes a flag instead of a value, and
	 * isCurrentlyNull is the getCurrent-style counterpart of isNull.
	 */
	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String columnName);

	public void setNull(String columnName, boolean isNull);

	/**
	 * The data type comes back as an int code. hasColumn lets a caller test a name before using
	 * the typed accessors.
	 */
	public int getDataType(String columnName);

	public boolean hasColumn(String columnName);

	/**
	 * Errors and rejections are reported separately, each as an array of tcError.
	 */
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * save and delete report their outcome only as a boolean; no checked exception is declared on
	 * either.
	 */
	public boolean save();

	public boolean delete();

	/**
	 * isInserting, isUpdating and isDeleting, together with the okayTo methods further down, each
	 * answer with a boolean. getSqlOperation reports the operation as an int.
	 */
	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	/**
	 * Moves the object's data in one call as a tcDataSetData, instead of column by column;
	 * extractDataSetData is the outbound direction.
	 */
	public void loadDataSetData(tcDataSetData data);

	public tcDataSetData extractDataSetData();

	public void setSourceSystem(String sourceSystem);

	public String getSourceSystem();

	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	public int getSqlOperation();

}
