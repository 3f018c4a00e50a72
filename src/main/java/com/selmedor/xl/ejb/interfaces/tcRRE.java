/*
 * Declares a table-backed row object on tcTableDataObjectIntf with the common column and lifecycle
 * operations: typed get, getCurrent and set calls by column name, null and type queries, save and
 * delete with tcError lists, operation-state and okay-to checks, and tcDataSetData load and
 * extract. It lists the same operations as tcRPP, less RPP_initialize. Like tcRPW, it carries a
 * @Service annotation, which here names tcRREBean as the implementation.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcRREBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Both cmt and stateful are set to true, matching the tcRPW annotation; tcRREExtended carries no
 * annotation.
 */
@Service(cmt=true, implementation=tcRREBean.class, stateful=true)
public interface tcRRE extends tcTableDataObjectIntf {
	public void setTableName(String tableName);
	public String getTableName();
	public void setKeyName(String keyName);
	public String getKeyName();
	/**
	 * Single-key setup only: one key string plus a byte array rowVersion, with no array-key form
	 * in this interface.
	 */
	public void initialize(String key, byte[] rowVersion);
	public boolean getBoolean(String columnName);
	public boolean getCurrentBoolean(String columnName);
	public void setBoolean(String columnName, boolean value);
	public byte getByte(String columnName);
	public byte getCurrentByte(String columnName);
	public void setByte(String columnName, byte value);
	public byte[] getByteArray(String columnName);
	public byte[] getCurrentByteArray(String columnName);
	/**
	 * byte value[] declares the same byte[] parameter type as byte[] value.
	 */
	public void setByteArray(String columnName, byte value[]);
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
	public String getSqlText(String columnName);
	public String getCurrentSqlText(String columnName);
	public Time getTime(String columnName);
	public Time getCurrentTime(String columnName);
	public void setTime(String columnName, Time value);
	public Timestamp getTimestamp(String columnName);
	public Timestamp getCurrentTimestamp(String columnName);
	public void setTimestamp(String columnName, Timestamp value);
	/**
	 * Primitive getters cannot return null, so this flag is what tells a null column from a zero
	 * or false result.
	 */
	public boolean isNull(String columnName);
	public boolean isCurrentlyNull(String columnName);
	public void setNull(String columnName, boolean isNull);
	public int getDataType(String columnName);
	public boolean hasColumn(String columnName);
	public tcError[] getErrors();
	public tcError[] getRejections();
	/**
	 * Returns a plain boolean; getErrors, getRejections and hasError are the separate calls
	 * declared for error detail.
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
	/**
	 * An int code; its values are not defined in this interface.
	 */
	public int getSqlOperation();
}
