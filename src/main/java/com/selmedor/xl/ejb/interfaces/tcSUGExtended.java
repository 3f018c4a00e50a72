package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method takes the instance id sug_id first, except loadDataSetDatax and setKeyNamesx, where
 * it comes last.
 */
public interface tcSUGExtended {

	public abstract boolean getBooleanx(String sug_id, String columnName);

	public abstract byte getBytex(String sug_id, String columnName);

	public abstract short getShortx(String sug_id, String columnName);

	public abstract int getIntx(String sug_id, String columnName);

	public abstract long getLongx(String sug_id, String columnName);

	public abstract float getFloatx(String sug_id, String columnName);

	public abstract double getDoublex(String sug_id, String columnName);

	/**
	 * Returns a boolean outcome instead of throwing.
	 */
	public abstract boolean savex(String sug_id);

	/**
	 * Setters place the value before the column name.
	 */
	public abstract void setBooleanx(String sug_id, boolean value, String columnName);

	public abstract void setBytex(String sug_id, byte value, String columnName);

	public abstract void setDoublex(String sug_id, double value, String columnName);

	public abstract void setFloatx(String sug_id, float value, String columnName);

	public abstract void setIntx(String sug_id, int value, String columnName);

	public abstract void setLongx(String sug_id, long value, String columnName);

	public abstract void setShortx(String sug_id, short value, String columnName);

	public abstract boolean deletex(String sug_id);

	/**
	 * Takes the id, the serialized data bytes and a context name, in that order.
	 */
	public abstract void initializex(String sug_id, byte[] data, String ContextName);

	public abstract void setTimestampx(String sug_id, Timestamp value, String columnName);

	public abstract String getStringx(String sug_id, String columnName);

	public abstract Date getDatex(String sug_id, String columnName);

	public abstract Time getTimex(String sug_id, String columnName);

	public abstract void setTimex(String sug_id, Time value, String columnName);

	public abstract Timestamp getTimestampx(String sug_id, String columnName);

	public abstract void setDatex(String sug_id, Date value, String columnName);

	public abstract tcError[] getErrorsx(String sug_id);

	public abstract void setStringx(String sug_id, String value, String columnName);

	public abstract byte[] getByteArrayx(String sug_id, String columnName);

	/**
	 * The flag precedes the column name.
	 */
	public abstract void setNullx(String sug_id, boolean value, String columnName);

	public abstract boolean isNullx(String sug_id, String columnName);

	public abstract int getDataTypex(String sug_id, String columnName);

	public abstract Date getCurrentDatex(String sug_id, String columnName);

	public abstract String getSqlTextx(String sug_id, String columnName);

	public abstract tcError[] getRejectionsx(String sug_id);

	public abstract void setTableNamex(String sug_id, String tableName);

	public abstract String getTableNamex(String sug_id);

	public abstract boolean okayToUpdatex(String sug_id);

	public abstract boolean hasErrorx(String sug_id);

	public abstract String getCurrentStringx(String sug_id, String columnName);

	public abstract int getCurrentIntx(String sug_id, String columnName);

	public abstract boolean isInsertingx(String sug_id);

	public abstract boolean isUpdatingx(String sug_id);

	public abstract void setKeyNamex(String sug_id, String keyName);

	public abstract String getKeyNamex(String sug_id);

	public abstract boolean isDeletingx(String sug_id);

	public abstract boolean okayToInsertx(String sug_id);

	public abstract boolean okayToDeletex(String sug_id);

	public abstract int getSqlOperationx(String sug_id);

	public abstract byte[] getCurrentByteArrayx(String sug_id, String columnName);

	public abstract void setByteArrayx(String sug_id, byte[] value, String columnName);

	public abstract double getCurrentDoublex(String sug_id, String columnName);

	public abstract long getCurrentLongx(String sug_id, String columnName);

	public abstract boolean hasColumnx(String sug_id, String columnName);

	public abstract boolean isCurrentlyNullx(String sug_id, String columnName);

	/**
	 * The id comes after the data-set argument, unlike most methods here.
	 */
	public abstract void loadDataSetDatax(tcDataSetData from, String sug_id);

	public abstract tcDataSetData extractDataSetDatax(String sug_id);

	public abstract void setSourceSystemx(String sug_id, String system);

	public abstract String getSourceSystemx(String sug_id);

	/**
	 * The getCurrent readers mirror the plain getters for each column type.
	 */
	public abstract boolean getCurrentBooleanx(String sug_id, String columnName);

	public abstract byte getCurrentBytex(String sug_id, String columnName);

	public abstract float getCurrentFloatx(String sug_id, String columnName);

	public abstract short getCurrentShortx(String sug_id, String columnName);

	public abstract String getCurrentSqlTextx(String sug_id, String columnName);

	public abstract Time getCurrentTimex(String sug_id, String columnName);

	public abstract Timestamp getCurrentTimestampx(String sug_id, String columnName);

	/**
	 * The key array comes before the id, the reverse of the usual order in this interface.
	 */
	public abstract void setKeyNamesx(String[] keys, String sug_id);

	/**
	 * Unlike the other methods, this takes no id parameter; its third argument is named
	 * columnName.
	 */
	public abstract void LinkDataObj_initializex(String[] keys, byte[] data,
			String columnName);

}
