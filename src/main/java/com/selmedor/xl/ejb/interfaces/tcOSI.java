/*
 * Declares the operations of a row object that extends tcKeylessDataObjectIntf. Each column is
 * read or written by its String name through typed accessors, and the row as a whole is set up by
 * OSI_initialize or initialize, persisted by save and removed by delete. Outcomes are reported in
 * three ways: the boolean results of save and delete, the tcError arrays, and flag queries such as
 * hasError and isInserting. The row's whole contents can also cross in one step as tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcKeylessDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcOSI extends tcKeylessDataObjectIntf {
	/**
	 * The parameter names p0 to p3 say nothing about what each position holds, so callers must
	 * match the implementation's use of each position. The byte array comes last, as it does in
	 * initialize.
	 */
	public void OSI_initialize(String p0, String p1, String p2, byte[] p3);
	public void setTableName(String tableName);
	public String getTableName();
	public void setKeyName(String keyName);
	public String getKeyName();
	public void initialize(String key, byte[] rowVersion);
	/**
	 * Column names are plain Strings, so the compiler does not catch a wrong or misspelt name.
	 * hasColumn can be asked first.
	 */
	public boolean getBoolean(String columnName);
	public boolean getCurrentBoolean(String columnName);
	public void setBoolean(String columnName, boolean value);
	public byte getByte(String columnName);
	public byte getCurrentByte(String columnName);
	public void setByte(String columnName, byte value);
	public byte[] getByteArray(String columnName);
	public byte[] getCurrentByteArray(String columnName);
	public void setByteArray(String columnName, byte[] value);
	public Date getDate(String columnName);
	public Date getCurrentDate(String columnName);
	public void setDate(String columnName, Date value);
	public double getDouble(String columnName);
	public double getCurrentDouble(String columnName);
	public void setDouble(String columnName, double value);
	public float getFloat(String columnName);
	public float getCurrentFloat(String columnName);
	public void setFloat(String columnName, float value);
	/**
	 * A primitive return such as this int cannot express a SQL null, so check isNull before
	 * trusting a zero.
	 */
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
	public void setNull(String columnName, boolean isNull);
	/**
	 * Gives the column type as an int code rather than as a Java class.
	 */
	public int getDataType(String columnName);
	public boolean hasColumn(String columnName);
	public tcError[] getErrors();
	public tcError[] getRejections();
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
