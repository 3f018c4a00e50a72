/*
 * Declares the same 64 row-object methods as tcRRL, plus RUE_initialize and two argument-free
 * members, increaseSequence and decreaseSequence. A caller binds a row, reads and writes typed
 * column values by column name, and finishes with save or delete, each of which returns a boolean.
 * Errors and rejections come back as tcError arrays, and whole rows move through tcDataSetData.
 * The interface extends tcTableDataObjectIntf, and no method declares a checked exception.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;

import oracle.iam.platform.annotations.Service;

/**
 * The class literal must resolve at compile time, so renaming or moving tcRUEBean breaks this
 * interface until the reference is updated; stateful and cmt are both set to true.
 */
@Service(implementation=com.selmedor.xl.ejb.databeansimpl.tcRUEBean.class, stateful=true, cmt=true)
    public  interface tcRUE extends tcTableDataObjectIntf {
	/**
	 * RUE_initialize puts parentKey ahead of the key and rowVersion parameters that initialize
	 * takes. Both leading arguments are Strings, so a swapped parentKey and key still compiles.
	 */
	public void RUE_initialize(java.lang.String parentKey,
				   java.lang.String key, byte[] rowVersion)

				;

	/**
	 * increaseSequence and decreaseSequence take no arguments and return nothing, so a caller
	 * chooses neither the step nor the target, and neither call hands back the new value.
	 */
	public void increaseSequence()

				;

	public void decreaseSequence()

				;

	public void setTableName(java.lang.String tableName)

				;

	public java.lang.String getTableName()

				;

	public void setKeyName(java.lang.String keyName)

				;

	public java.lang.String getKeyName()

				;

	public void initialize(java.lang.String key, byte[] rowVersion)

				;

	/**
	 * Each column type from boolean to Timestamp has get, getCurrent and set methods keyed by
	 * column name; SqlText has getters only.
	 */
	public boolean getBoolean(java.lang.String columnName)

				;

	public boolean getCurrentBoolean(java.lang.String columnName)

				;

	public void setBoolean(java.lang.String columnName, boolean value)

				;

	public byte getByte(java.lang.String columnName)

				;

	public byte getCurrentByte(java.lang.String columnName)

				;

	public void setByte(java.lang.String columnName, byte value)

				;

	public byte [] getByteArray(java.lang.String columnName)

				;

	public byte [] getCurrentByteArray(java.lang.String columnName)

				;

	public void setByteArray(java.lang.String columnName, byte [] value)

				;

	public java.sql.Date getDate(java.lang.String columnName)

				;

	public java.sql.Date getCurrentDate(java.lang.String columnName)

				;

	public void setDate(java.lang.String columnName, java.sql.Date value)

				;

	public double getDouble(java.lang.String columnName)

				;

	public double getCurrentDouble(java.lang.String columnName)

				;

	public void setDouble(java.lang.String columnName, double value)

				;

	public float getFloat(java.lang.String columnName)

				;

	public float getCurrentFloat(java.lang.String columnName)

				;

	public void setFloat(java.lang.String columnName, float value)

				;

	/**
	 * getInt cannot return null, so a caller that must tell a null column from 0 checks isNull or
	 * isCurrentlyNull on the same column.
	 */
	public int getInt(java.lang.String columnName)

				;

	public int getCurrentInt(java.lang.String columnName)

				;

	public void setInt(java.lang.String columnName, int value)

				;

	public long getLong(java.lang.String columnName)

				;

	public long getCurrentLong(java.lang.String columnName)

				;

	public void setLong(java.lang.String columnName, long value)

				;

	public short getShort(java.lang.String columnName)

				;

	public short getCurrentShort(java.lang.String columnName)

				;

	public void setShort(java.lang.String columnName, short value)

				;

	public java.lang.String getString(java.lang.String columnName)

				;

	public java.lang.String getCurrentString(java.lang.String columnName)

				;

	public void setString(java.lang.String columnName, java.lang.String value)

				;

	public java.lang.String getSqlText(java.lang.String columnName)

				;

	public java.lang.String getCurrentSqlText(java.lang.String columnName)

				;

	public java.sql.Time getTime(java.lang.String columnName)

				;

	public java.sql.Time getCurrentTime(java.lang.String columnName)

				;

	public void setTime(java.lang.String columnName, java.sql.Time value)

				;

	public java.sql.Timestamp getTimestamp(java.lang.String columnName)

				;

	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName)

				;

	public void setTimestamp(java.lang.String columnName,
				 java.sql.Timestamp value)

				;

	public boolean isNull(java.lang.String columnName)

				;

	public boolean isCurrentlyNull(java.lang.String columnName)

				;

	/**
	 * setNull takes an explicit boolean, so the caller passes true or false on each call.
	 */
	public void setNull(java.lang.String columnName, boolean isNull)

				;

	/**
	 * getDataType and getSqlOperation return int codes, and this interface declares no constants
	 * for them.
	 */
	public int getDataType(java.lang.String columnName)

				;

	public boolean hasColumn(java.lang.String columnName)

				;

	/**
	 * getErrors and getRejections are separate, so checking only one array can miss what the other
	 * reports.
	 */
	public com.selmedor.xl.orb.dataaccess.tcError [] getErrors()

				;

	public com.selmedor.xl.orb.dataaccess.tcError [] getRejections()

				;

	/**
	 * No throws clause is declared, so save and delete report their outcome only through the
	 * boolean return.
	 */
	public boolean save()

				;

	public boolean delete()

				;

	public boolean isInserting()

				;

	public boolean isUpdating()

				;

	public boolean isDeleting()

				;

	public boolean hasError()

				;

	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data)

				;

	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData()

				;

	public void setSourceSystem(java.lang.String sourceSystem)

				;

	public java.lang.String getSourceSystem()

				;

	/**
	 * The okayTo checks take no arguments, so their result rests only on state the object holds or
	 * can reach.
	 */
	public boolean okayToInsert()

				;

	public boolean okayToUpdate()

				;

	public boolean okayToDelete()

				;

	public int getSqlOperation()

				;

}
