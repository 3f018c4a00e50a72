package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRGMBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Declares a stateful, container-managed-transaction service whose work is done by tcRGMBean,
 * built on tcLinkDataObjectIntf and not on the table interface that tcRES and tcRGS use.
 */
@Service(cmt=true, stateful=true, implementation = tcRGMBean.class)
public interface tcRGM extends tcLinkDataObjectIntf
{
	/**
	 * Takes several key names at once, while setKeyName below takes a single one; both must stay,
	 * since the interface declares both.
	 */
	public  void setKeyNames(String keys[]);

	/**
	 * Starts the object from a key-name array and a byte payload, in contrast with initialize,
	 * which takes a single name.
	 */
	public  void LinkDataObj_initialize(String keys[], byte data[]);

	public  void setTableName(String s);

	public  String getTableName();

	public  void setKeyName(String s);

	public  String getKeyName();

	public  void initialize(String s, byte data[]);

	public  boolean getBoolean(String s);

	public  boolean getCurrentBoolean(String s);

	public  byte getByte(String s);

	public  byte getCurrentByte(String s);

	public  byte[] getByteArray(String s);

	public  byte[] getCurrentByteArray(String s);

	public  short getShort(String s);

	public  short getCurrentShort(String s);

	public  int getInt(String s);

	public  int getCurrentInt(String s);

	public  long getLong(String s);

	public  long getCurrentLong(String s);

	public  float getFloat(String s);

	public  float getCurrentFloat(String s);

	public  double getDouble(String s);

	public  double getCurrentDouble(String s);

	public  String getString(String s);

	public  String getCurrentString(String s);

	public  String getSqlText(String s);

	public  String getCurrentSqlText(String s);

	public  Date getDate(String s);

	public  Date getCurrentDate(String s);

	public  Time getTime(String s);

	public  Time getCurrentTime(String s);

	public  Timestamp getTimestamp(String s);

	public  Timestamp getCurrentTimestamp(String s);

	public  boolean isNull(String s);

	public  boolean isCurrentlyNull(String s);

	public  int getDataType(String s);

	public  boolean hasColumn(String s);

	public  tcError[] getErrors();

	public  tcError[] getRejections();

	public  void setBoolean(String s, boolean b);

	public  void setByte(String s, byte b);

	public  void setByteArray(String s, byte b[]);

	public  void setShort(String s, short s1);

	public  void setInt(String s, int i);

	public  void setLong(String s, long l);

	public  void setFloat(String s, float f);

	public  void setDouble(String s, double d);

	public  void setString(String s, String s1);

	public  void setDate(String s, Date date);

	public  void setTime(String s, Time time);

	public  void setTimestamp(String s, Timestamp timestamp);

	public  void setNull(String s, boolean flag);

	/**
	 * Reports failure as false instead of an exception; read getErrors and getRejections
	 * afterwards.
	 */
	public  boolean save();

	public  boolean delete();

	public  boolean isInserting();

	public  boolean isUpdating();

	public  boolean isDeleting();

	public  boolean hasError();

	public  void loadDataSetData(tcDataSetData datasetdata);

	public  tcDataSetData extractDataSetData();

	public  void setSourceSystem(String s);

	public  String getSourceSystem();

	public  boolean okayToInsert();

	public  boolean okayToUpdate();

	public  boolean okayToDelete();

	/**
	 * Returned as an int code, with no named constants in this interface.
	 */
	public  int getSqlOperation();
}
