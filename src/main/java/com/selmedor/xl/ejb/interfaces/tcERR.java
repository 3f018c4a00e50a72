/*
 * Declares the row operations that tcERRBean provides for one row of a table and extends
 * tcTableDataObjectIntf. A caller sets the table and key names and initializes the row from a key
 * and a byte array. It then reads and writes columns by name through typed getters and setters,
 * and ends with save or delete. Both report success as a boolean, and getErrors and getRejections
 * hold the detail. The annotation marks the service stateful, so this whole sequence is meant to
 * run on one instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcERRBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Binds tcERR to tcERRBean as its implementation, with stateful=true and cmt=true. Changing the
 * class named here changes what every caller of tcERR receives.
 */
@Service(implementation=tcERRBean.class,
		cmt=true,
		stateful=true)
public interface tcERR extends tcTableDataObjectIntf{
	public void setTableName(String tableName);

	public String getTableName();

	public void setKeyName(String keyName);

	public String getKeyName();

	/**
	 * rowVersion is a raw byte array whose encoding this signature does not state, so pass it on
	 * as received rather than building one.
	 */
	public void initialize(String key, byte rowVersion[]);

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
	 * Date, Time and Timestamp here are the java.sql types, so a java.util.Date has to be
	 * converted before it reaches setDate.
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
	 * SQL text can only be read. Unlike the other typed columns, it has no setter.
	 */
	public String getSqlText(String columnName);

	public String getCurrentSqlText(String columnName);

	public Time getTime(String columnName);

	public Time getCurrentTime(String columnName);

	public void setTime(String columnName, Time value);

	public Timestamp getTimestamp(String columnName);

	public Timestamp getCurrentTimestamp(String columnName);

	public void setTimestamp(String columnName, Timestamp value);

	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String columnName);

	/**
	 * Takes a flag rather than only marking null, so a column's null mark can be set and cleared
	 * again.
	 */
	public void setNull(String columnName, boolean isNull);

	public int getDataType(String columnName);

	/**
	 * Lets a caller check a column name before making one of the typed calls above.
	 */
	public boolean hasColumn(String columnName);

	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Does not throw to signal refusal. On false, read getErrors and getRejections on the same
	 * instance.
	 */
	public boolean save();

	public boolean delete();

	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	public void loadDataSetData(tcDataSetData data);

	public tcDataSetData extractDataSetData();

	public void setSourceSystem(String sourceSystem);

	public String getSourceSystem();

	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	public int getSqlOperation();
}
