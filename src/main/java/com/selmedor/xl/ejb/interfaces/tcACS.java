/*
 * Declares a row object over one table that extends tcLinkDataObjectIntf, keyed by a single key
 * name or an array of key names, with the same members as tcAAD and tcACP. Typed get, getCurrent
 * and set methods reach columns by name. isNull, isCurrentlyNull and setNull track nullness apart
 * from the value. save and delete end the cycle, and hasError, getErrors and getRejections report
 * what went wrong. There is no Service annotation here.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public interface tcACS extends tcLinkDataObjectIntf{

	/**
	 * Array counterpart of setKeyName, for a row keyed by several columns.
	 */
	public void setKeyNames(String[] keyNames);

	/**
	 * Sets the key names and loads the row in one call. The keys order is the one setKeyNames
	 * accepts.
	 */
	public void LinkDataObj_initialize(String keys[], byte[] rowVersion);

	public void setTableName(String tableName);

	public String getTableName();

	public void setKeyName(String keyName);

	public String getKeyName();

	/**
	 * Loads by one key and a byte array named rowVersion, the single-key sibling of
	 * LinkDataObj_initialize.
	 */
	public void initialize(String key, byte rowVersion[]) ;

	public boolean getBoolean(String columnName) ;

	public boolean getCurrentBoolean(String columnName) ;

	public void setBoolean(String columnName, boolean value) ;

	public byte getByte(String columnName) ;

	public byte getCurrentByte(String columnName) ;

	public void setByte(String columnName, byte value) ;

	public byte[] getByteArray(String columnName) ;

	public byte[] getCurrentByteArray(String columnName) ;

	public void setByteArray(String columnName, byte value[]) ;

	/**
	 * Date, Time and Timestamp here come from java.sql, not java.util, so callers may need to
	 * convert first.
	 */
	public Date getDate(String columnName) ;

	public Date getCurrentDate(String columnName) ;

	public void setDate(String columnName, Date value) ;

	public double getDouble(String columnName) ;

	public double getCurrentDouble(String columnName) ;

	public void setDouble(String columnName, double value) ;

	public float getFloat(String columnName) ;

	public float getCurrentFloat(String columnName) ;

	public void setFloat(String columnName, float value) ;

	public int getInt(String columnName) ;

	public int getCurrentInt(String columnName) ;

	public void setInt(String columnName, int value) ;

	public long getLong(String columnName) ;

	public long getCurrentLong(String columnName) ;

	public void setLong(String columnName, long value) ;

	public short getShort(String columnName) ;

	public short getCurrentShort(String columnName) ;

	public void setShort(String columnName, short value) ;

	public String getString(String columnName) ;

	public String getCurrentString(String columnName) ;

	public void setString(String columnName, String value) ;

	/**
	 * SqlText can be read in get and getCurrent forms; unlike every other type in this list, no
	 * setter is declared for it.
	 */
	public String getSqlText(String columnName) ;

	public String getCurrentSqlText(String columnName) ;

	public Time getTime(String columnName) ;

	public Time getCurrentTime(String columnName) ;

	public void setTime(String columnName, Time value) ;

	public Timestamp getTimestamp(String columnName) ;

	public Timestamp getCurrentTimestamp(String columnName) ;

	public void setTimestamp(String columnName, Timestamp value) ;

	/**
	 * Needed because getInt, getBoolean and the other primitive getters cannot return null, so a
	 * null column cannot otherwise be told from zero or false.
	 */
	public boolean isNull(String columnName) ;

	public boolean isCurrentlyNull(String columnName) ;

	public void setNull(String columnName, boolean isNull) ;

	public int getDataType(String columnName);

	public boolean hasColumn(String columnName);

	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Declares no checked exception, so a failure surfaces through this boolean and the error and
	 * rejection queries.
	 */
	public boolean save();

	public boolean delete();

	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting() ;

	public boolean hasError();

	/**
	 * Pair with extractDataSetData to move the whole row state as a single tcDataSetData.
	 */
	public void loadDataSetData(tcDataSetData data);

	public tcDataSetData extractDataSetData();

	/**
	 * Source system is a plain string stored and returned by the getSourceSystem and
	 * setSourceSystem pair.
	 */
	public void setSourceSystem(String sourceSystem);

	public String getSourceSystem();

	public boolean okayToInsert() ;

	public boolean okayToUpdate() ;

	public boolean okayToDelete() ;

	/**
	 * An int operation code, offered beside the isInserting, isUpdating and isDeleting booleans.
	 */
	public int getSqlOperation() ;

}
