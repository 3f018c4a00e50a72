package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Row-keyed mirror of tcRGM: every method takes a rowKey as its last argument, so one instance can
 * address several rows.
 */
public interface tcRGMExtended
{

	/**
	 * The key-name array comes first and rowKey last, the same order as in every other method
	 * here.
	 */
	public abstract void setKeyNamesx(String keys[], String rowKey);

	public abstract void LinkDataObj_initializex(String keys[], byte data[], String rowKey);

	public abstract void initializex(String s, byte data[], String rowKey);

	public abstract boolean getBooleanx(String s, String rowKey);

	/**
	 * Status checks take only rowKey, since their tcRGM forms take no argument.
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
	 * Both leading Strings are the column name and value; rowKey is always the third argument.
	 */
	public abstract void setStringx(String s, String s1, String rowKey);

	public abstract void setNullx(String s, boolean flag, String rowKey);

	public abstract boolean isCurrentlyNullx(String s, String rowKey);

	/**
	 * Declared between isCurrentlyNullx and isNullx, out of the tcRGM order; match methods by
	 * name.
	 */
	public abstract boolean okayToUpdatex(String rowKey);

	public abstract boolean isNullx(String s, String rowKey);

	public abstract int getDataTypex(String s, String rowKey);

	public abstract boolean savex(String rowKey);

	public abstract boolean deletex(String rowKey);

	public abstract String getTableNamex(String rowKey);

	public abstract tcError[] getErrorsx(String rowKey);

	public abstract tcError[] getRejectionsx(String rowKey);

	public abstract tcDataSetData extractDataSetDatax(String rowKey);

	public abstract void setSourceSystemx(String sourceSystem, String rowKey);

	public abstract String getSourceSystemx(String rowKey);

	/**
	 * There is a single-name setter as well as setKeyNamesx; both exist, so keep them in line with
	 * tcRGM.
	 */
	public abstract void setKeyNamex(String keyName, String rowKey);

	public abstract String getKeyNamex(String rowKey);

	public abstract boolean okayToInsertx(String rowKey);

	public abstract boolean okayToDeletex(String rowKey);

	/**
	 * Callers must pass the same rowKey used to load or initialize the row to read that row's
	 * operation code.
	 */
	public abstract int getSqlOperationx(String rowKey);
}
