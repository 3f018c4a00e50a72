/*
 * Declares a stateful row service that the @Service annotation binds to tcRGMBean, with cmt set,
 * and that extends tcLinkDataObjectIntf instead of tcTableDataObjectIntf. Beside the single-key
 * setKeyName and initialize, it offers setKeyNames and LinkDataObj_initialize, which take String
 * arrays of key names and keys. Columns are read and written by name through typed accessors.
 * save, delete and the status checks then act on the row held by the instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRGMBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

@Service(cmt=true, stateful=true, implementation = tcRGMBean.class)
public interface tcRGM extends tcLinkDataObjectIntf
{
	/**
	 * setKeyNames and LinkDataObj_initialize are the array forms of setKeyName and initialize
	 * below. Both forms stay on the interface, so a caller picks the one that matches its key.
	 */
	public  void setKeyNames(String keyNames[]);

	public  void LinkDataObj_initialize(String keys[], byte rowVersion[]);

	public  void setTableName(String tableName);

	public  String getTableName();

	public  void setKeyName(String keyName);

	public  String getKeyName();

	public  void initialize(String key, byte rowVersion[]);

	/**
	 * The getters run in pairs, get and getCurrent, for each type. The primitive ones cannot
	 * return null, so isNull and isCurrentlyNull are how a caller detects a null column.
	 */
	public  boolean getBoolean(String columnName);

	public  boolean getCurrentBoolean(String columnName);

	public  byte getByte(String columnName);

	public  byte getCurrentByte(String columnName);

	public  byte[] getByteArray(String columnName);

	public  byte[] getCurrentByteArray(String columnName);

	public  short getShort(String columnName);

	public  short getCurrentShort(String columnName);

	public  int getInt(String columnName);

	public  int getCurrentInt(String columnName);

	public  long getLong(String columnName);

	public  long getCurrentLong(String columnName);

	public  float getFloat(String columnName);

	public  float getCurrentFloat(String columnName);

	public  double getDouble(String columnName);

	public  double getCurrentDouble(String columnName);

	public  String getString(String columnName);

	public  String getCurrentString(String columnName);

	/**
	 * getSqlText and getCurrentSqlText return a String and have no setter among the methods below.
	 */
	public  String getSqlText(String columnName);

	public  String getCurrentSqlText(String columnName);

	public  Date getDate(String columnName);

	public  Date getCurrentDate(String columnName);

	public  Time getTime(String columnName);

	public  Time getCurrentTime(String columnName);

	public  Timestamp getTimestamp(String columnName);

	public  Timestamp getCurrentTimestamp(String columnName);

	public  boolean isNull(String columnName);

	public  boolean isCurrentlyNull(String columnName);

	public  int getDataType(String columnName);

	public  boolean hasColumn(String columnName);

	public  tcError[] getErrors();

	public  tcError[] getRejections();

	/**
	 * The setters follow the getters, one per type except SQL text. setNull with its boolean flag
	 * is the only way here to null a primitive column.
	 */
	public  void setBoolean(String columnName, boolean value);

	public  void setByte(String columnName, byte value);

	public  void setByteArray(String columnName, byte value[]);

	public  void setShort(String columnName, short value);

	public  void setInt(String columnName, int value);

	public  void setLong(String columnName, long value);

	public  void setFloat(String columnName, float value);

	public  void setDouble(String columnName, double value);

	public  void setString(String columnName, String value);

	public  void setDate(String columnName, Date value);

	public  void setTime(String columnName, Time value);

	public  void setTimestamp(String columnName, Timestamp value);

	public  void setNull(String columnName, boolean isNull);

	/**
	 * save and delete return only a boolean. getErrors and getRejections hold the tcError detail
	 * in two separate arrays.
	 */
	public  boolean save();

	public  boolean delete();

	public  boolean isInserting();

	public  boolean isUpdating();

	public  boolean isDeleting();

	public  boolean hasError();

	/**
	 * loadDataSetData and extractDataSetData carry the row in and out as tcDataSetData.
	 */
	public  void loadDataSetData(tcDataSetData data);

	public  tcDataSetData extractDataSetData();

	public  void setSourceSystem(String sourceSystem);

	public  String getSourceSystem();

	/**
	 * The okayTo checks take no argument, so they answer from state already set on this instance.
	 */
	public  boolean okayToInsert();

	public  boolean okayToUpdate();

	public  boolean okayToDelete();

	public  int getSqlOperation();
}
