package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcQUGBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Stateful service backed by tcQUGBean with container-managed transactions; it works on link-table
 * rows with several key columns.
 */
@Service(implementation = tcQUGBean.class, cmt = true, stateful = true)
public interface tcQUG extends tcLinkDataObjectIntf {

	/**
	 * Sets several key column names for a link table; their order should match the values given to
	 * LinkDataObj_initialize.
	 */
	public void setKeyNames(String newKeyName[]);

	/**
	 * Loads a row from a composite key; keyValues must line up with the names set by setKeyNames.
	 */
	public void LinkDataObj_initialize(String keyValues[], byte data[]);

	public void setTableName(String newTableName);

	/**
	 * Retrieve the table name for a table.
	 */
	public String getTableName();

	public void setKeyName(String newKeyName);

	public String getKeyName();

	/**
	 * Single-key initialize carried over from the table form; for a composite key use
	 * LinkDataObj_initialize.
	 */
	public void initialize(String keyValue, byte data[]);

	public boolean getBoolean(String column);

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

	public void setNull(String columnName, boolean newValue);

	public int getDataType(String column);

	public boolean hasColumn(String column);

	/**
	 * Errors and rejections are returned as separate arrays.
	 */
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Writes the pending change; failures are read through getErrors or hasError.
	 */
	public boolean save();

	public boolean delete();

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
