package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Row-keyed mirror of tcRGP; every method takes rowKey as its last argument so one instance can
 * address several rows, and its layout matches tcRGMExtended.
 */
public interface tcRGPExtended
{

	public abstract void setKeyNamesx(String keys[], String rowKey);

	/**
	 * rowKey follows the key array and payload; take care not to swap it with the first String.
	 */
	public abstract void LinkDataObj_initializex(String keys[], byte data[], String rowKey);

	public abstract void initializex(String s, byte data[], String rowKey);

	public abstract boolean getBooleanx(String s, String rowKey);

	/**
	 * Status methods take only rowKey, since their tcRGP forms have no arguments.
	 */
	public abstract boolean isInsertingx(String rowKey);

	public abstract boolean isUpdatingx(String rowKey);

	public abstract boolean isDeletingx(String rowKey);

	public abstract byte getBytex(String s, String rowKey);

	public abstract short getShortx(String s, String rowKey);

	public abstract int getIntx(String s, String rowKey);

	public abstract long getLongx(String s, String rowKey);

	public abstract float getFloatx(String s, String rowKey);

	public abstract double getDoublex(String s, String rowKey);

	public abstract String getStringx(String s, String rowKey);

	public abstract Date getDatex(String s, String rowKey);

	public abstract Time getTimex(String s, String rowKey);

	public abstract Timestamp getTimestampx(String s, String rowKey);

	public abstract Date getCurrentDatex(String s, String rowKey);

	public abstract String getSqlTextx(String s, String rowKey);

	public abstract boolean getCurrentBooleanx(String s, String rowKey);

	public abstract byte getCurrentBytex(String s, String rowKey);

	public abstract byte[] getByteArrayx(String s, String rowKey);

	public abstract byte[] getCurrentByteArrayx(String s, String rowKey);

	public abstract float getCurrentFloatx(String s, String rowKey);

	public abstract int getCurrentIntx(String s, String rowKey);

	public abstract long getCurrentLongx(String s, String rowKey);

	public abstract double getCurrentDoublex(String s, String rowKey);

	public abstract short getCurrentShortx(String s, String rowKey);

	public abstract String getCurrentSqlTextx(String s, String rowKey);

	public abstract String getCurrentStringx(String s, String rowKey);

	public abstract Time getCurrentTimex(String s, String rowKey);

	public abstract Timestamp getCurrentTimestampx(String s, String rowKey);

	public abstract boolean hasErrorx(String rowKey);

	public abstract boolean hasColumnx(String s, String rowKey);

	public abstract void loadDataSetDatax(tcDataSetData datasetdata, String rowKey);

	public abstract void setTableNamex(String tableName, String rowKey);

	public abstract void setBooleanx(String s, boolean flag, String rowKey);

	public abstract void setBytex(String s, byte b, String rowKey);

	public abstract void setByteArrayx(String s, byte data[], String rowKey);

	public abstract void setShortx(String s, short value, String rowKey);

	public abstract void setIntx(String s, int i, String rowKey);

	public abstract void setLongx(String s, long l, String rowKey);

	public abstract void setFloatx(String s, float f, String rowKey);

	public abstract void setDoublex(String s, double d, String rowKey);

	public abstract void setDatex(String s, Date date, String rowKey);

	public abstract void setTimex(String s, Time time, String rowKey);

	public abstract void setTimestampx(String s, Timestamp timestamp, String rowKey);

	/**
	 * The column name and value come first; rowKey is always the third String.
	 */
	public abstract void setStringx(String s, String s1, String rowKey);

	public abstract void setNullx(String s, boolean flag, String rowKey);

	public abstract boolean isCurrentlyNullx(String s, String rowKey);

	/**
	 * Sits out of tcRGP order, between isCurrentlyNullx and isNullx; match methods by name.
	 */
	public abstract boolean okayToUpdatex(String rowKey);

	public abstract boolean isNullx(String s, String rowKey);

	public abstract int getDataTypex(String s, String rowKey);

	/**
	 * Saves only the row named by rowKey; false signals failure, with details from getErrorsx for
	 * the same key.
	 */
	public abstract boolean savex(String rowKey);

	public abstract boolean deletex(String rowKey);

	public abstract String getTableNamex(String rowKey);

	public abstract tcError[] getErrorsx(String rowKey);

	public abstract tcError[] getRejectionsx(String rowKey);

	public abstract tcDataSetData extractDataSetDatax(String rowKey);

	public abstract void setSourceSystemx(String sourceSystem, String rowKey);

	public abstract String getSourceSystemx(String rowKey);

	public abstract void setKeyNamex(String keyName, String rowKey);

	public abstract String getKeyNamex(String rowKey);

	public abstract boolean okayToInsertx(String rowKey);

	public abstract boolean okayToDeletex(String rowKey);

	/**
	 * Use the rowKey that the row was loaded or initialized with.
	 */
	public abstract int getSqlOperationx(String rowKey);
}
