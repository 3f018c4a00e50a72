/*
 * Declares the same record operations as tcADU under different method names, on an interface that
 * neither extends tcADU nor carries a service annotation, so the two are tied only by naming.
 * Methods appear in a different order from tcADU, so a counterpart has to be found by name, not by
 * position. A caller reads and sets columns, runs savex or deletex, and then reads the status and
 * error methods, each call carrying its own context String. Nothing in the interface ties one
 * context value to the next call.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Remote form of tcADU: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcADUExtended {
	/**
	 * Every method passes context, the caller's wrapped context, through unchanged; it does not pick
	 * the row object.
	 */
	public boolean getBooleanx(java.lang.String columnName, String context);

	/**
	 * Like every primitive getter here it cannot return null, so isNullx is the way to tell a null
	 * column from a zero value.
	 */
	public byte getBytex(java.lang.String columnName, String context);

	public short getShortx(java.lang.String columnName, String context);

	public int getIntx(java.lang.String columnName, String context);

	public long getLongx(java.lang.String columnName, String context);

	public float getFloatx(java.lang.String columnName, String context);

	public double getDoublex(java.lang.String columnName, String context);

	/**
	 * Counterpart of save with the extra context argument; a false result is explained through
	 * getErrorsx and getRejectionsx on the same object.
	 */
	public boolean savex(String context);

	/**
	 * Setters take the column name, then the value, then context, so the value always sits between
	 * the two Strings.
	 */
	public void setBooleanx(java.lang.String columnName,
                        boolean value, String context);

	public void setBytex(java.lang.String columnName,
                     byte value, String context);

	public void setDoublex(java.lang.String columnName,
                       double value, String context);

	public void setFloatx(java.lang.String columnName,
                      float value, String context);

	public void setIntx(java.lang.String columnName,
                    int value, String context);

	public void setLongx(java.lang.String columnName,
                     long value, String context);

	public void setShortx(java.lang.String columnName,
                      short value, String context);

	/**
	 * Returns only a boolean, as savex does; hasErrorx, getErrorsx and getRejectionsx supply the
	 * rest.
	 */
	public boolean deletex(String context);

	/**
	 * Takes key and rowVersion before context and no table or key name, unlike ADU_initializex at
	 * the end of the interface.
	 */
	public void initializex(java.lang.String key,
                        byte[] rowVersion, String context);

	public void setTimestampx(java.lang.String columnName,
                          java.sql.Timestamp value, String context);

	public java.lang.String getStringx(java.lang.String columnName, String context);

	public java.sql.Date getDatex(java.lang.String columnName, String context);

	public java.sql.Time getTimex(java.lang.String columnName, String context);

	public void setTimex(java.lang.String columnName,
                     java.sql.Time value, String context);

	public java.sql.Timestamp getTimestampx(java.lang.String columnName, String context);

	public void setDatex(java.lang.String columnName,
                     java.sql.Date value, String context);

	/**
	 * An array of tcError; pairs with getRejectionsx below for the two kinds of report.
	 */
	public tcError[] getErrorsx(String context);

	/**
	 * All three parameters are Strings here, so a call that swaps the value and the context
	 * compiles without complaint.
	 */
	public void setStringx(java.lang.String columnName,
                       java.lang.String value, String context);

	public byte[] getByteArrayx(java.lang.String columnName, String context);

	/**
	 * The boolean flag lets one call either set or clear the null state.
	 */
	public void setNullx(java.lang.String columnName,
                     boolean isNull, String context);

	/**
	 * Needed for primitive columns, whose getters have no null return.
	 */
	public boolean isNullx(java.lang.String columnName, String context);

	public int getDataTypex(java.lang.String columnName, String context);

	public java.sql.Date getCurrentDatex(java.lang.String columnName, String context);

	public java.lang.String getSqlTextx(java.lang.String columnName, String context);

	/**
	 * Read alongside getErrorsx after a false result from savex or deletex.
	 */
	public tcError[] getRejectionsx(String context);

	/**
	 * Argument order is tableName first, then the context, so a swap of two Strings here still
	 * compiles.
	 */
	public void setTableNamex(String tableName, String context);

	public java.lang.String getTableNamex(String context);

	public boolean okayToUpdatex(String context);

	public boolean hasErrorx(String context);

	public java.lang.String getCurrentStringx(java.lang.String columnName, String context);

	public int getCurrentIntx(java.lang.String columnName, String context);

	public boolean isInsertingx(String context);

	public boolean isUpdatingx(String context);

	/**
	 * Another two-String method: keyName first, then context, so a swapped call still compiles.
	 */
	public void setKeyNamex(String keyName, String context);

	public java.lang.String getKeyNamex(String context);

	public boolean isDeletingx(String context);

	public boolean okayToInsertx(String context);

	public boolean okayToDeletex(String context);

	/**
	 * Returns an int, while the other status queries here return booleans.
	 */
	public int getSqlOperationx(String context);

	public byte[] getCurrentByteArrayx(String columnName, String context);

	public void setByteArrayx(String columnName,
                          byte[] value, String context);

	public double getCurrentDoublex(java.lang.String columnName, String context);

	public long getCurrentLongx(java.lang.String columnName, String context);

	public boolean hasColumnx(java.lang.String columnName, String context);

	public boolean isCurrentlyNullx(java.lang.String columnName, String context);

	/**
	 * Moves a whole record in as one tcDataSetData; extractDataSetDatax returns one the other way.
	 */
	public void loadDataSetDatax(tcDataSetData data, String context);

	public tcDataSetData extractDataSetDatax(String context);

	/**
	 * The context parameter is spelled java.lang.String, the same type as String, so this matches
	 * the other signatures.
	 */
	public void setSourceSystemx(String sourceSystem, java.lang.String context);

	public java.lang.String getSourceSystemx(String context);

	public boolean getCurrentBooleanx(java.lang.String columnName, String context);

	public byte getCurrentBytex(java.lang.String columnName, String context);

	public float getCurrentFloatx(java.lang.String columnName, String context);

	public short getCurrentShortx(java.lang.String columnName, String context);

	/**
	 * SQL text has readers only; no setter for it appears in this interface.
	 */
	public String getCurrentSqlTextx(String columnName, String context);

	public java.sql.Time getCurrentTimex(java.lang.String columnName, String context);

	public java.sql.Timestamp getCurrentTimestampx(java.lang.String columnName, String context);

	/**
	 * tablename and keyname are lower-case here but sit in the same positions as in
	 * ADU_initialize, followed by the data bytes and then context.
	 */
	public void ADU_initializex(String tablename, String keyname, byte[] data, String context);
	
	
}
