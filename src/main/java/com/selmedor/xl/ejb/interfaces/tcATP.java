/*
 * Declares a stateful service bound to tcATPBean that reads and changes one table record by column
 * name. ATP_initialize sets a table name, key name and data bytes in a single call, while
 * setTableName, setKeyName and initialize, which takes a key and a row version array, split that
 * input up. Typed get and set methods keyed by column name carry the values, and save or delete
 * acts on the record. Each of those returns only a boolean, leaving the errors, rejections and
 * status queries to explain the outcome.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * The implementation class is named fully qualified here, with stateful and cmt set to true.
 */
@Service(cmt = true, implementation = com.selmedor.xl.ejb.databeansimpl.tcATPBean.class, stateful = true)
public interface tcATP extends tcTableDataObjectIntf {
	
	/**
	 * One-call setup; setTableName and setKeyName accept the same names separately.
	 */
	public void ATP_initialize(String tableName,
            String keyName,
            byte[] data);

	public void setTableName(String tableName);

	public String getTableName();

	public void setKeyName(String keyName);

	public String getKeyName();

	/**
	 * Takes no table or key name, only a key and a row version array.
	 */
	public void initialize(java.lang.String key,
            byte[] rowVersion);

	/**
	 * Each type from boolean to Timestamp has get, getCurrent and set methods taking the column
	 * name; get and getCurrent share a signature, so a wrong choice still compiles.
	 */
	public boolean getBoolean(java.lang.String columnName);

	public boolean getCurrentBoolean(java.lang.String columnName);

	public void setBoolean(java.lang.String columnName,
                        boolean value);

	public byte getByte(java.lang.String columnName);

	public byte getCurrentByte(java.lang.String columnName);

	public void setByte(java.lang.String columnName,
                     byte value);

	public byte[] getByteArray(String columnName);

	public byte[] getCurrentByteArray(String columnName);

	public void setByteArray(String columnName,
                          byte[] value);

	public java.sql.Date getDate(java.lang.String columnName);

	public java.sql.Date getCurrentDate(java.lang.String columnName);

	public void setDate(java.lang.String columnName,
                     java.sql.Date value);

	public double getDouble(java.lang.String columnName);

	public double getCurrentDouble(java.lang.String columnName);

	public void setDouble(java.lang.String columnName,
                       double value);

	public float getFloat(java.lang.String columnName);

	public float getCurrentFloat(java.lang.String columnName);

	public void setFloat(java.lang.String columnName,
                      float value);

	public int getInt(java.lang.String columnName);

	public int getCurrentInt(java.lang.String columnName);

	public void setInt(java.lang.String columnName,
                    int value);

	public long getLong(java.lang.String columnName);

	public long getCurrentLong(java.lang.String columnName);

	public void setLong(java.lang.String columnName,
                     long value);

	public short getShort(java.lang.String columnName);

	public short getCurrentShort(java.lang.String columnName);

	public void setShort(java.lang.String columnName,
                      short value);

	public String getString(java.lang.String columnName);

	public String getCurrentString(java.lang.String columnName);

	public void setString(java.lang.String columnName,
                       String value);

	/**
	 * Read-only: SQL text has two getters and no setter.
	 */
	public String getSqlText(String columnName);

	public String getCurrentSqlText(String columnName);

	public java.sql.Time getTime(java.lang.String columnName);

	public java.sql.Time getCurrentTime(java.lang.String columnName);

	public void setTime(java.lang.String columnName,
                     java.sql.Time value);

	public java.sql.Timestamp getTimestamp(java.lang.String columnName);

	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName);

	public void setTimestamp(java.lang.String columnName,
                          java.sql.Timestamp value);

	/**
	 * A primitive getter cannot return null, so a null column looks like zero or false unless
	 * checked here or via isCurrentlyNull.
	 */
	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String columnName);

	/**
	 * The flag lets one method set or clear the null state.
	 */
	public void setNull(String columnName,
                     boolean isNull);

	public int getDataType(java.lang.String columnName);

	public boolean hasColumn(java.lang.String columnName);

	/**
	 * save and delete give only a boolean, so the reason is read from these arrays or hasError.
	 */
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Takes nothing; it acts on the values already held by this object.
	 */
	public boolean save();

	public boolean delete();

	/**
	 * Argument-free queries that answer from the object's current state.
	 */
	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	/**
	 * Takes a whole record as one tcDataSetData; extractDataSetData returns the same form.
	 */
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data);

	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

	/**
	 * No column name is involved, so the value is held for the object as a whole.
	 */
	public void setSourceSystem(java.lang.String sourceSystem);

	public java.lang.String getSourceSystem();

	/**
	 * One boolean check per operation, none taking an argument.
	 */
	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	/**
	 * Returns an int where the other status queries return booleans.
	 */
	public int getSqlOperation();
}
