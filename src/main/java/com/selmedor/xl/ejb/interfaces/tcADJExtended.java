package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method mirrors a tcADJ method with an added contextId as the last argument, so keep the two
 * in step when either changes.
 */
public abstract interface tcADJExtended {

	/**
	 * The x suffix marks the context-taking form of the same-named tcADJ call; getBooleanx matches
	 * getBoolean.
	 */
	public abstract boolean getBooleanx(String columnName, String contextId);

	public abstract byte getBytex(String columnName, String contextId);

	public abstract short getShortx(String columnName, String contextId);

	public abstract int getIntx(String columnName, String contextId);

	public abstract long getLongx(String columnName, String contextId);

	public abstract float getFloatx(String columnName, String contextId);

	public abstract double getDoublex(String columnName, String contextId);

	/**
	 * Like save, reports failure through the returned false, with details from getErrorsx and
	 * getRejectionsx for the same contextId.
	 */
	public abstract boolean savex(String contextId);

	public abstract void setBooleanx(String columnName, boolean value, String contextId);

	public abstract void setBytex(String columnName, byte value, String contextId);

	public abstract void setDoublex(String columnName, double value, String contextId);

	public abstract void setFloatx(String columnName, float value, String contextId);

	public abstract void setIntx(String columnName, int value, String contextId);

	public abstract void setLongx(String columnName, long value, String contextId);

	public abstract void setShortx(String columnName, short value, String contextId);

	public abstract boolean deletex(String contextId);

	/**
	 * Same as tcADJ.initialize with a context; a later call should pass the same contextId to act
	 * on the row set up here.
	 */
	public abstract void initializex(String key, byte[] rowVersion, String contextId);

	public abstract void setTimestampx(String columnName, Timestamp value, String contextId);

	public abstract String getStringx(String columnName, String contextId);

	public abstract Date getDatex(String columnName, String contextId);

	public abstract Time getTimex(String columnName, String contextId);

	public abstract void setTimex(String columnName, Time value, String contextId);

	public abstract Timestamp getTimestampx(String columnName, String contextId);

	public abstract void setDatex(String columnName, Date value, String contextId);

	public abstract tcError[] getErrorsx(String contextId);

	public abstract void setStringx(String columnName, String value, String contextId);

	public abstract byte[] getByteArrayx(String columnName, String contextId);

	/**
	 * The flag sets or clears null for the column, as a null value cannot be passed for primitive
	 * setters.
	 */
	public abstract void setNullx(String columnName, boolean isNull, String contextId);

	public abstract boolean isNullx(String columnName, String contextId);

	public abstract int getDataTypex(String columnName, String contextId);

	public abstract Date getCurrentDatex(String columnName, String contextId);

	/**
	 * Like tcADJ, there is no setSqlTextx to match this getter.
	 */
	public abstract String getSqlTextx(String columnName, String contextId);

	public abstract tcError[] getRejectionsx(String contextId);

	public abstract void setTableNamex(String tableName, String contextId);

	public abstract String getTableNamex(String contextId);

	public abstract boolean okayToUpdatex(String contextId);

	public abstract boolean hasErrorx(String contextId);

	public abstract String getCurrentStringx(String columnName, String contextId);

	public abstract int getCurrentIntx(String columnName, String contextId);

	public abstract boolean isInsertingx(String contextId);

	public abstract boolean isUpdatingx(String contextId);

	public abstract void setKeyNamex(String keyName, String contextId);

	public abstract String getKeyNamex(String contextId);

	public abstract boolean isDeletingx(String contextId);

	public abstract boolean okayToInsertx(String contextId);

	public abstract boolean okayToDeletex(String contextId);

	public abstract int getSqlOperationx(String contextId);

	public abstract byte[] getCurrentByteArrayx(String columnName, String contextId);

	public abstract void setByteArrayx(String columnName, byte[] value, String contextId);

	public abstract double getCurrentDoublex(String columnName, String contextId);

	public abstract long getCurrentLongx(String columnName, String contextId);

	/**
	 * Answers whether the named column exists; the typed getters and setters take a column name
	 * that should pass this check.
	 */
	public abstract boolean hasColumnx(String columnName, String contextId);

	public abstract boolean isCurrentlyNullx(String columnName, String contextId);

	public abstract void loadDataSetDatax(tcDataSetData dataSetData, String contextId);

	public abstract tcDataSetData extractDataSetDatax(String contextId);

	public abstract void setSourceSystemx(String sourceSystem, String contextId);

	public abstract String getSourceSystemx(String contextId);

	public abstract boolean getCurrentBooleanx(String columnName, String contextId);

	public abstract byte getCurrentBytex(String columnName, String contextId);

	public abstract float getCurrentFloatx(String columnName, String contextId);

	public abstract short getCurrentShortx(String columnName, String contextId);

	public abstract String getCurrentSqlTextx(String columnName, String contextId);

	public abstract Time getCurrentTimex(String columnName, String contextId);

	public abstract Timestamp getCurrentTimestampx(String columnName, String contextId);

	/**
	 * Parent-key form of initializex, placed last but matching ADJ_initialize in tcADJ.
	 */
	public abstract void ADJ_initializex(String parentKey, String key, byte[] rowVersion,
			String contextId);
}
