package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcADUBean;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * Stateful service with container-managed transactions, so one proxy keeps its loaded row and
 * pending edits between calls; share an instance only within one unit of work.
 */
@Service(cmt = true, implementation=tcADUBean.class, stateful = true)
public  interface tcADU extends com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf {
	
	/**
	 * Sets table and key column names together before the row bytes are loaded, so the key column
	 * is known when the data is read.
	 */
	public  void ADU_initialize(String tableName,
            String keyName,
            byte[] data);

	public  void setTableName(String value);

	public  String getTableName();

	public  void setKeyName(String value);

	public  String getKeyName();

	/**
	 * Loads row data for the named table without naming a key column; use ADU_initialize when the
	 * key column matters.
	 */
	public  void initialize(java.lang.String tableName,
            byte[] data);

	public  boolean getBoolean(java.lang.String column);

	/**
	 * The getCurrent* readers sit beside the plain getters so a caller can compare two views of
	 * the same column, for example before saving.
	 */
	public  boolean getCurrentBoolean(java.lang.String column);

	public  void setBoolean(java.lang.String column,
                        boolean value);

	public  byte getByte(java.lang.String column);

	public  byte getCurrentByte(java.lang.String column);

	public  void setByte(java.lang.String column,
                     byte value);

	public  byte[] getByteArray(String column);

	public  byte[] getCurrentByteArray(String column);

	public  void setByteArray(String column,
                          byte[] value);

	public  java.sql.Date getDate(java.lang.String column);

	public  java.sql.Date getCurrentDate(java.lang.String column);

	public  void setDate(java.lang.String column,
                     java.sql.Date value);

	public  double getDouble(java.lang.String column);

	public  double getCurrentDouble(java.lang.String column);

	public  void setDouble(java.lang.String column,
                       double value);

	public  float getFloat(java.lang.String column);

	public  float getCurrentFloat(java.lang.String column);

	public  void setFloat(java.lang.String column,
                      float value);

	public  int getInt(java.lang.String column);

	public  int getCurrentInt(java.lang.String column);

	public  void setInt(java.lang.String column,
                    int value);

	public  long getLong(java.lang.String column);

	public  long getCurrentLong(java.lang.String column);

	public  void setLong(java.lang.String column,
                     long value);

	public  short getShort(java.lang.String column);

	public  short getCurrentShort(java.lang.String column);

	public  void setShort(java.lang.String column,
                      short value);

	public  String getString(java.lang.String column);

	public  String getCurrentString(java.lang.String column);

	public  void setString(java.lang.String column,
                       String value);

	/**
	 * Returns the column value as SQL literal text rather than as a typed value.
	 */
	public  String getSqlText(String column);

	public  String getCurrentSqlText(String column);

	public  java.sql.Time getTime(java.lang.String column);

	public  java.sql.Time getCurrentTime(java.lang.String column);

	public  void setTime(java.lang.String column,
                     java.sql.Time value);

	public  java.sql.Timestamp getTimestamp(java.lang.String column);

	public  java.sql.Timestamp getCurrentTimestamp(java.lang.String column);

	public  void setTimestamp(java.lang.String column,
                          java.sql.Timestamp value);

	public  boolean isNull(String column);

	public  boolean isCurrentlyNull(String column);

	/**
	 * Takes a flag, so the same call both marks a column null and clears that mark.
	 */
	public  void setNull(String column,
                     boolean isNull);

	public  int getDataType(java.lang.String column);

	public  boolean hasColumn(java.lang.String column);

	public  tcError[] getErrors();

	/**
	 * Rejections are returned apart from errors, so check both after a failed save or delete.
	 */
	public  tcError[] getRejections();

	/**
	 * Returns false on failure; the reasons are then read through getErrors and getRejections.
	 */
	public  boolean save();

	public  boolean delete();

	public  boolean isInserting();

	public  boolean isUpdating();

	public  boolean isDeleting();

	public  boolean hasError();

	public  void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data);

	public  com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

	public  void setSourceSystem(java.lang.String value);

	public  java.lang.String getSourceSystem();

	/**
	 * The okayTo* checks pair with isInserting, isUpdating and isDeleting, which report the
	 * pending operation that save will carry out.
	 */
	public  boolean okayToInsert();

	public  boolean okayToUpdate();

	public  boolean okayToDelete();

	public  int getSqlOperation();
}
