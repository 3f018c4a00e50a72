/*
 * Gives each of the 65 tcRRT methods, RRT_initialize included, an x-suffixed twin with the same
 * return type and leading parameters, plus a trailing String named context. This interface has no
 * @Service annotation and extends no other type, so it neither names an implementation nor
 * inherits tcRRT's methods. Its method order differs from tcRRT's, so twins are matched by name.
 * Adding a method to tcRRT without adding its x twin here compiles without complaint, so the
 * pairing has to be kept by hand.
 */
package com.selmedor.xl.ejb.interfaces;

/**
 * Because each x name differs from its tcRRT partner and adds a parameter, one class can implement
 * both interfaces without overload clashes.
 */
public  interface tcRRTExtended {
	/**
	 * context always comes last, after the arguments of the tcRRT form. New methods should
	 * keep that order.
	 */
	public boolean getBooleanx(java.lang.String columnName,java.lang.String context)

				;

	public byte getBytex(java.lang.String columnName,java.lang.String context)

				;

	public short getShortx(java.lang.String columnName,java.lang.String context)

				;

	public int getIntx(java.lang.String columnName,java.lang.String context)

				;

	public long getLongx(java.lang.String columnName,java.lang.String context)

				;

	public float getFloatx(java.lang.String columnName,java.lang.String context)

				;

	public double getDoublex(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * savex returns the same boolean as save, so the caller's check of the result does not change
	 * when switching to the x form.
	 */
	public boolean savex(java.lang.String context)

				;

	public void setBooleanx(java.lang.String columnName, boolean value,java.lang.String context)

				;

	public void setBytex(java.lang.String columnName, byte value,java.lang.String context)

				;

	public void setDoublex(java.lang.String columnName, double value,java.lang.String context)

				;

	public void setFloatx(java.lang.String columnName, float value,java.lang.String context)

				;

	/**
	 * The x setters keep their partner's value type. For example, setIntx(column, 7, context)
	 * mirrors setInt(column, 7), with context last.
	 */
	public void setIntx(java.lang.String columnName, int value,java.lang.String context)

				;

	public void setLongx(java.lang.String columnName, long value,java.lang.String context)

				;

	public void setShortx(java.lang.String columnName, short value,java.lang.String context)

				;

	/**
	 * deletex has no throws clause, so its boolean is the only outcome it reports.
	 */
	public boolean deletex(java.lang.String context)

				;

	/**
	 * This takes the same String and byte array as tcRRT.initialize, with the wrapped context added
	 * last.
	 */
	public void initializex(java.lang.String key, byte[] rowVersion,java.lang.String context)

				;

	public void setTimestampx(java.lang.String columnName,
				 java.sql.Timestamp value,java.lang.String context)

				;

	public java.lang.String getStringx(java.lang.String columnName,java.lang.String context)

				;

	public java.sql.Date getDatex(java.lang.String columnName,java.lang.String context)

				;

	public java.sql.Time getTimex(java.lang.String columnName,java.lang.String context)

				;

	public void setTimex(java.lang.String columnName, java.sql.Time value,java.lang.String context)

				;

	public java.sql.Timestamp getTimestampx(java.lang.String columnName,java.lang.String context)

				;

	public void setDatex(java.lang.String columnName, java.sql.Date value,java.lang.String context)

				;

	/**
	 * Errors and rejections are read per row object. A result for one object says nothing about
	 * another.
	 */
	public com.selmedor.xl.orb.dataaccess.tcError [] getErrorsx(java.lang.String context)

				;

	public void setStringx(java.lang.String columnName, java.lang.String value,java.lang.String context)

				;

	public byte [] getByteArrayx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * setNullx keeps the flag second, so setNullx(column, false, context) lines up with
	 * setNull(column, false).
	 */
	public void setNullx(java.lang.String columnName, boolean isNull,java.lang.String context)

				;

	public boolean isNullx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * getDataTypex and getSqlOperationx return int codes, and nothing in this interface lists
	 * their values.
	 */
	public int getDataTypex(java.lang.String columnName,java.lang.String context)

				;

	public java.sql.Date getCurrentDatex(java.lang.String columnName,java.lang.String context)

				;

	public java.lang.String getSqlTextx(java.lang.String columnName,java.lang.String context)

				;

	public com.selmedor.xl.orb.dataaccess.tcError [] getRejectionsx(java.lang.String context)

				;

	/**
	 * setTableNamex and setKeyNamex put context after the name, in the same place every other x
	 * setter puts it.
	 */
	public void setTableNamex(java.lang.String tableName,java.lang.String context)

				;

	public java.lang.String getTableNamex(java.lang.String context)

				;

	/**
	 * The okayTo x checks take context as their only argument, so context is the one thing a
	 * caller can vary per call.
	 */
	public boolean okayToUpdatex(java.lang.String context)

				;

	public boolean hasErrorx(java.lang.String context)

				;

	public java.lang.String getCurrentStringx(java.lang.String columnName,java.lang.String context)

				;

	public int getCurrentIntx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * isInsertingx, isUpdatingx and isDeletingx stay three separate boolean queries, matching
	 * tcRRT.
	 */
	public boolean isInsertingx(java.lang.String context)

				;

	public boolean isUpdatingx(java.lang.String context)

				;

	public void setKeyNamex(java.lang.String keyName,java.lang.String context)

				;

	public java.lang.String getKeyNamex(java.lang.String context)

				;

	public boolean isDeletingx(java.lang.String context)

				;

	public boolean okayToInsertx(java.lang.String context)

				;

	public boolean okayToDeletex(java.lang.String context)

				;

	public int getSqlOperationx(java.lang.String context)

				;

	public byte [] getCurrentByteArrayx(java.lang.String columnName,java.lang.String context)

				;

	public void setByteArrayx(java.lang.String columnName, byte [] value,java.lang.String context)

				;

	public double getCurrentDoublex(java.lang.String columnName,java.lang.String context)

				;

	public long getCurrentLongx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * hasColumnx takes the same column name String as the getters, so a caller can test a name
	 * before a typed read.
	 */
	public boolean hasColumnx(java.lang.String columnName,java.lang.String context)

				;

	public boolean isCurrentlyNullx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * This loads and extracts a whole tcDataSetData for this row object.
	 */
	public void loadDataSetDatax(com.selmedor.xl.orb.dataaccess.tcDataSetData data,java.lang.String context)

				;

	/**
	 * extractDataSetDatax takes only context, mirroring extractDataSetData, which takes nothing.
	 */
	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetDatax(java.lang.String context)

				;

	public void setSourceSystemx(java.lang.String sourceSystem,java.lang.String context)

				;

	public java.lang.String getSourceSystemx(java.lang.String context)

				;

	/**
	 * Most getCurrent x variants are grouped near the end, not beside their plain getters as in
	 * tcRRT; getCurrentDatex, getCurrentStringx and a few others appear earlier.
	 */
	public boolean getCurrentBooleanx(java.lang.String columnName,java.lang.String context)

				;

	public byte getCurrentBytex(java.lang.String columnName,java.lang.String context)

				;

	public float getCurrentFloatx(java.lang.String columnName,java.lang.String context)

				;

	public short getCurrentShortx(java.lang.String columnName,java.lang.String context)

				;

	public java.lang.String getCurrentSqlTextx(java.lang.String columnName,java.lang.String context)

				;

	public java.sql.Time getCurrentTimex(java.lang.String columnName,java.lang.String context)

				;

	public java.sql.Timestamp getCurrentTimestampx(java.lang.String columnName,java.lang.String context)

				;

	/**
	 * This takes the two Strings and byte array of RRT_initialize, with the wrapped context added
	 * after them, not before.
	 */
	public void RRT_initializex(java.lang.String param1,
				   java.lang.String param2,
				   byte[] param3,java.lang.String context)

				;

}
