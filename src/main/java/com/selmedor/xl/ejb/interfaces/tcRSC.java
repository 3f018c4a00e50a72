package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;

import oracle.iam.platform.annotations.Service;

@Service(implementation=com.selmedor.xl.ejb.databeansimpl.tcRSCBean.class, stateful=true, cmt=true)
    public  interface tcRSC extends tcTableDataObjectIntf {
	/**
	 * Takes two Strings and a byte array, one String more than initialize. Both forms are
	 * declared, and nothing here says which one a caller should use.
	 */
	public void RSC_initialize(java.lang.String param1,
				   java.lang.String param2, byte[] param3)

				;

	public void setTableName(java.lang.String param)

				;

	public java.lang.String getTableName()

				;

	public void setKeyName(java.lang.String param)

				;

	public java.lang.String getKeyName()

				;

	public void initialize(java.lang.String param1, byte[] param2)

				;

	/**
	 * Each value type has a get, a getCurrent and a set method, all keyed by the same String that
	 * hasColumn and getDataType take. A new type should get all three.
	 */
	public boolean getBoolean(java.lang.String param)

				;

	public boolean getCurrentBoolean(java.lang.String param)

				;

	public void setBoolean(java.lang.String param1, boolean param2)

				;

	public byte getByte(java.lang.String param)

				;

	public byte getCurrentByte(java.lang.String param)

				;

	public void setByte(java.lang.String param1, byte param2)

				;

	public byte [] getByteArray(java.lang.String param)

				;

	public byte [] getCurrentByteArray(java.lang.String param)

				;

	public void setByteArray(java.lang.String param1, byte [] param2)

				;

	public java.sql.Date getDate(java.lang.String param)

				;

	public java.sql.Date getCurrentDate(java.lang.String param)

				;

	public void setDate(java.lang.String param1, java.sql.Date param2)

				;

	public double getDouble(java.lang.String param)

				;

	public double getCurrentDouble(java.lang.String param)

				;

	public void setDouble(java.lang.String param1, double param2)

				;

	public float getFloat(java.lang.String param)

				;

	public float getCurrentFloat(java.lang.String param)

				;

	public void setFloat(java.lang.String param1, float param2)

				;

	public int getInt(java.lang.String param)

				;

	public int getCurrentInt(java.lang.String param)

				;

	public void setInt(java.lang.String param1, int param2)

				;

	public long getLong(java.lang.String param)

				;

	public long getCurrentLong(java.lang.String param)

				;

	public void setLong(java.lang.String param1, long param2)

				;

	public short getShort(java.lang.String param)

				;

	public short getCurrentShort(java.lang.String param)

				;

	public void setShort(java.lang.String param1, short param2)

				;

	public java.lang.String getString(java.lang.String param)

				;

	public java.lang.String getCurrentString(java.lang.String param)

				;

	public void setString(java.lang.String param1, java.lang.String param2)

				;

	/**
	 * SQL text has a get and a getCurrent form but no setter.
	 */
	public java.lang.String getSqlText(java.lang.String param)

				;

	public java.lang.String getCurrentSqlText(java.lang.String param)

				;

	public java.sql.Time getTime(java.lang.String param)

				;

	public java.sql.Time getCurrentTime(java.lang.String param)

				;

	public void setTime(java.lang.String param1, java.sql.Time param2)

				;

	public java.sql.Timestamp getTimestamp(java.lang.String param)

				;

	public java.sql.Timestamp getCurrentTimestamp(java.lang.String param)

				;

	public void setTimestamp(java.lang.String param1,
				 java.sql.Timestamp param2)

				;

	public boolean isNull(java.lang.String param)

				;

	public boolean isCurrentlyNull(java.lang.String param)

				;

	/**
	 * setNull takes a flag rather than a value, so one call covers both marking and unmarking a
	 * key.
	 */
	public void setNull(java.lang.String param1, boolean param2)

				;

	public int getDataType(java.lang.String param)

				;

	public boolean hasColumn(java.lang.String param)

				;

	/**
	 * Errors and rejections are both tcError arrays but come back from separate calls.
	 */
	public com.selmedor.xl.orb.dataaccess.tcError [] getErrors()

				;

	public com.selmedor.xl.orb.dataaccess.tcError [] getRejections()

				;

	/**
	 * No throws clause is declared, so no checked exception can reach the caller. The outcome
	 * comes back only as the boolean.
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

	/**
	 * loadDataSetData and extractDataSetData move a whole tcDataSetData in and out.
	 */
	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData param)

				;

	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData()

				;

	public void setSourceSystem(java.lang.String param)

				;

	public java.lang.String getSourceSystem()

				;

	/**
	 * There is one okayTo check for each operation, matching the isInserting, isUpdating and
	 * isDeleting flags.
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
