/*
 * Declares a stateful service for reading and changing one table record by column name, bound by
 * its annotation to tcADUBean. ADU_initialize takes a table name, a key name and a byte array in
 * one call, while setTableName and setKeyName set the two names separately and initialize takes a
 * key with a row version array. Column values pass through typed get and set methods, each
 * addressed by a column name String, and the record is then acted on by save or delete. Both of
 * those return only a boolean, so the error and rejection arrays and the status queries are how a
 * caller learns more.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcADUBean;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * Binds the interface to tcADUBean with stateful and cmt both true; the import above exists for
 * this class reference, so changing the implementation means changing both.
 */
@Service(cmt = true, implementation=tcADUBean.class, stateful = true)
public  interface tcADU extends com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf {
	
	/**
	 * Gives the table name, key name and data bytes in one call; setTableName and setKeyName below
	 * accept the same two names one at a time.
	 */
	public  void ADU_initialize(String tableName,
            String keyName,
            byte[] data);

	public  void setTableName(String tableName);

	public  String getTableName();

	public  void setKeyName(String keyName);

	public  String getKeyName();

	/**
	 * Takes a key String and a row version byte array but no table or key name, unlike
	 * ADU_initialize.
	 */
	public  void initialize(java.lang.String key,
            byte[] rowVersion);

	/**
	 * Each column type from boolean to Timestamp has a get, a getCurrent and a set method, all
	 * taking the column name first; get and getCurrent share one signature, so calling the wrong
	 * one of the pair still compiles.
	 */
	public  boolean getBoolean(java.lang.String columnName);

	public  boolean getCurrentBoolean(java.lang.String columnName);

	public  void setBoolean(java.lang.String columnName,
                        boolean value);

	public  byte getByte(java.lang.String columnName);

	public  byte getCurrentByte(java.lang.String columnName);

	public  void setByte(java.lang.String columnName,
                     byte value);

	public  byte[] getByteArray(String columnName);

	public  byte[] getCurrentByteArray(String columnName);

	public  void setByteArray(String columnName,
                          byte[] value);

	public  java.sql.Date getDate(java.lang.String columnName);

	public  java.sql.Date getCurrentDate(java.lang.String columnName);

	public  void setDate(java.lang.String columnName,
                     java.sql.Date value);

	public  double getDouble(java.lang.String columnName);

	public  double getCurrentDouble(java.lang.String columnName);

	public  void setDouble(java.lang.String columnName,
                       double value);

	public  float getFloat(java.lang.String columnName);

	public  float getCurrentFloat(java.lang.String columnName);

	public  void setFloat(java.lang.String columnName,
                      float value);

	public  int getInt(java.lang.String columnName);

	public  int getCurrentInt(java.lang.String columnName);

	public  void setInt(java.lang.String columnName,
                    int value);

	public  long getLong(java.lang.String columnName);

	public  long getCurrentLong(java.lang.String columnName);

	public  void setLong(java.lang.String columnName,
                     long value);

	public  short getShort(java.lang.String columnName);

	public  short getCurrentShort(java.lang.String columnName);

	public  void setShort(java.lang.String columnName,
                      short value);

	public  String getString(java.lang.String columnName);

	public  String getCurrentString(java.lang.String columnName);

	public  void setString(java.lang.String columnName,
                       String value);

	/**
	 * SQL text has only these two readers and no setter, so it cannot be written back through this
	 * interface.
	 */
	public  String getSqlText(String columnName);

	public  String getCurrentSqlText(String columnName);

	public  java.sql.Time getTime(java.lang.String columnName);

	public  java.sql.Time getCurrentTime(java.lang.String columnName);

	public  void setTime(java.lang.String columnName,
                     java.sql.Time value);

	public  java.sql.Timestamp getTimestamp(java.lang.String columnName);

	public  java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName);

	public  void setTimestamp(java.lang.String columnName,
                          java.sql.Timestamp value);

	/**
	 * The primitive getters cannot return null, so a null column read through them is
	 * indistinguishable from a zero or false value unless the caller asks here or through
	 * isCurrentlyNull.
	 */
	public  boolean isNull(String columnName);

	public  boolean isCurrentlyNull(String columnName);

	/**
	 * Takes a flag, so one call can both set and clear the null state of a column.
	 */
	public  void setNull(String columnName,
                     boolean isNull);

	public  int getDataType(java.lang.String columnName);

	public  boolean hasColumn(java.lang.String columnName);

	/**
	 * save and delete answer only true or false, so these arrays, together with hasError, are
	 * where a caller reads what went wrong.
	 */
	public  tcError[] getErrors();

	public  tcError[] getRejections();

	/**
	 * No arguments: save and delete act on whatever the earlier initialize, load and set calls
	 * left in this object.
	 */
	public  boolean save();

	public  boolean delete();

	/**
	 * Each of these takes no argument, so the answer comes from the state this object already
	 * holds.
	 */
	public  boolean isInserting();

	public  boolean isUpdating();

	public  boolean isDeleting();

	public  boolean hasError();

	/**
	 * Paired with extractDataSetData so a whole record can move in or out as one tcDataSetData
	 * instead of column by column.
	 */
	public  void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data);

	public  com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

	/**
	 * Takes no column name, so the value belongs to the object as a whole rather than to one
	 * column.
	 */
	public  void setSourceSystem(java.lang.String sourceSystem);

	public  java.lang.String getSourceSystem();

	/**
	 * Three separate yes-or-no checks, one per operation, each taking no argument.
	 */
	public  boolean okayToInsert();

	public  boolean okayToUpdate();

	public  boolean okayToDelete();

	/**
	 * The only status query that returns an int rather than a boolean.
	 */
	public  int getSqlOperation();
}
