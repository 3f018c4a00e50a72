package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcQUEBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Declares the stateful service backed by tcQUEBean with container-managed transactions, so field
 * state set by one call is visible to later calls on the same instance.
 */
@Service(implementation = tcQUEBean.class, cmt = true, stateful = true)
public interface tcQUE extends tcTableDataObjectIntf {

	/**
	 * Change or set the table that this TableDataObject operates on.
	 */
	public void setTableName(String newTableName);

	/**
	 * Retrieve the table name for a table.
	 */
	public String getTableName();

	/**
	 * Sets the key column name used together with the table name.
	 */
	public void setKeyName(String newKeyName);

	public String getKeyName();

	/**
	 * Loads the row for the given key value; the byte array is passed through to the bean as is.
	 */
	public void initialize(String keyValue, byte data[]);

	public boolean getBoolean(String column);

	/**
	 * The getCurrent methods sit beside the plain getters for the same column; the bean decides
	 * which value each returns.
	 */
	public boolean getCurrentBoolean(String column);

	public void setBoolean(String columnName, boolean newValue);

	public byte getByte(String columnName);

	public byte getCurrentByte(String column);

	public void setByte(String columnName, byte newValue);

	public byte[] getByteArray(String columnName);

	public byte[] getCurrentByteArray(String columnName);

	public void setByteArray(String columnName, byte newValue[]);

	public Date getDate(String columnName);

	public Date getCurrentDate(String columnName);

	public void setDate(String columnName, Date newValue);

	public double getDouble(String columnName);

	public double getCurrentDouble(String columnName);

	public void setDouble(String columnName, double newValue);

	public float getFloat(String columnName);

	public float getCurrentFloat(String columnName);

	public void setFloat(String columnName, float newValue);

	public int getInt(String columnName);

	public int getCurrentInt(String column);

	public void setInt(String columnName, int newValue);

	public long getLong(String columnName);

	public long getCurrentLong(String columnName);

	public void setLong(String columnName, long newValue);

	public short getShort(String columnName);

	public short getCurrentShort(String columnName);

	public void setShort(String columnName, short newValue);

	public String getString(String column);

	public String getCurrentString(String column);

	public void setString(String columnName, String newValue);

	public String getSqlText(String columnName);

	public String getCurrentSqlText(String column);

	public Time getTime(String columnName);

	public Time getCurrentTime(String column);

	public void setTime(String columnName, Time newValue);

	public Timestamp getTimestamp(String columnName);

	public Timestamp getCurrentTimestamp(String column);

	public void setTimestamp(String columnName, Timestamp newValue);

	/**
	 * Tells a database null apart from a primitive default, which the primitive getters cannot
	 * show.
	 */
	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String column);

	/**
	 * Marks or clears null for the column; true sets it to null.
	 */
	public void setNull(String columnName, boolean newValue);

	public int getDataType(String column);

	public boolean hasColumn(String column);

	/**
	 * Errors and rejections are returned as separate arrays.
	 */
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Writes the pending change; the result is a boolean and errors are read through getErrors.
	 */
	public boolean save();

	public boolean delete();

	/**
	 * Along with isUpdating and isDeleting, reports which operation a save would carry out.
	 */
	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	public void loadDataSetData(tcDataSetData dataSetData);

	public tcDataSetData extractDataSetData();

	public void setSourceSystem(String newSourceSystem);

	public String getSourceSystem();

	/**
	 * The okayTo methods report whether the matching operation is allowed for the current state.
	 */
	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	/**
	 * Returns the pending SQL operation as an int code defined by the bean.
	 */
	public int getSqlOperation();

}
