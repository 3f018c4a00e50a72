package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method takes the instance id sta_id first, except loadDataSetDatax, where it comes last.
 */
public interface tcSTAExtended {

	public abstract boolean getBooleanx(String sta_id, String columnName);

	public abstract byte getBytex(String sta_id, String columnName);

	public abstract short getShortx(String sta_id, String columnName);

	public abstract int getIntx(String sta_id, String columnName);

	public abstract long getLongx(String sta_id, String columnName);

	public abstract float getFloatx(String sta_id, String columnName);

	public abstract double getDoublex(String sta_id, String columnName);

	/**
	 * Returns a boolean outcome instead of throwing.
	 */
	public abstract boolean savex(String sta_id);

	/**
	 * Setters place the value before the column name.
	 */
	public abstract void setBooleanx(String sta_id, boolean value, String columnName);

	public abstract void setBytex(String sta_id, byte value, String columnName);

	public abstract void setDoublex(String sta_id, double value, String columnName);

	public abstract void setFloatx(String sta_id, float value, String columnName);

	public abstract void setIntx(String sta_id, int value, String columnName);

	public abstract void setLongx(String sta_id, long value, String columnName);

	public abstract void setShortx(String sta_id, short value, String columnName);

	public abstract boolean deletex(String sta_id);

	/**
	 * Takes the id, the serialized data bytes and a context name, in that order.
	 */
	public abstract void initializex(String sta_id, byte[] data, String ContextName);

	public abstract void setTimestampx(String sta_id, Timestamp value, String columnName);

	public abstract String getStringx(String sta_id, String columnName);

	public abstract Date getDatex(String sta_id, String columnName);

	public abstract Time getTimex(String sta_id, String columnName);

	public abstract void setTimex(String sta_id, Time value, String columnName);

	public abstract Timestamp getTimestampx(String sta_id, String columnName);

	public abstract void setDatex(String sta_id, Date value, String columnName);

	public abstract tcError[] getErrorsx(String sta_id);

	public abstract void setStringx(String sta_id, String value, String columnName);

	public abstract byte[] getByteArrayx(String sta_id, String columnName);

	/**
	 * The flag precedes the column name.
	 */
	public abstract void setNullx(String sta_id, boolean value, String columnName);

	public abstract boolean isNullx(String sta_id, String columnName);

	public abstract int getDataTypex(String sta_id, String columnName);

	/**
	 * Has a plain getDatex counterpart, and the two should not be treated as interchangeable.
	 */
	public abstract Date getCurrentDatex(String sta_id, String columnName);

	public abstract String getSqlTextx(String sta_id, String columnName);

	public abstract tcError[] getRejectionsx(String sta_id);

	public abstract void setTableNamex(String sta_id, String tableName);

	public abstract String getTableNamex(String sta_id);

	public abstract boolean okayToUpdatex(String sta_id);

	public abstract boolean hasErrorx(String sta_id);

	public abstract String getCurrentStringx(String sta_id, String columnName);

	public abstract int getCurrentIntx(String sta_id, String columnName);

	public abstract boolean isInsertingx(String sta_id);

	public abstract boolean isUpdatingx(String sta_id);

	/**
	 * setKeyNamex and getKeyNamex sit between the operation-state queries in declaration order
	 * only; their order does not matter for callers.
	 */
	public abstract void setKeyNamex(String sta_id, String keyName);

	public abstract String getKeyNamex(String sta_id);

	public abstract boolean isDeletingx(String sta_id);

	public abstract boolean okayToInsertx(String sta_id);

	public abstract boolean okayToDeletex(String sta_id);

	public abstract int getSqlOperationx(String sta_id);

	public abstract byte[] getCurrentByteArrayx(String sta_id, String columnName);

	public abstract void setByteArrayx(String sta_id, byte[] value, String columnName);

	public abstract double getCurrentDoublex(String sta_id, String columnName);

	public abstract long getCurrentLongx(String sta_id, String columnName);

	public abstract boolean hasColumnx(String sta_id, String columnName);

	public abstract boolean isCurrentlyNullx(String sta_id, String columnName);

	/**
	 * The id is the second argument here, the reverse of every other method of this interface.
	 */
	public abstract void loadDataSetDatax(tcDataSetData from, String sta_id);

	public abstract tcDataSetData extractDataSetDatax(String sta_id);

	public abstract void setSourceSystemx(String sta_id, String system);

	public abstract String getSourceSystemx(String sta_id);

	/**
	 * The getCurrent readers mirror the plain getters for each column type.
	 */
	public abstract boolean getCurrentBooleanx(String sta_id, String columnName);

	public abstract byte getCurrentBytex(String sta_id, String columnName);

	public abstract float getCurrentFloatx(String sta_id, String columnName);

	public abstract short getCurrentShortx(String sta_id, String columnName);

	public abstract String getCurrentSqlTextx(String sta_id, String columnName);

	public abstract Time getCurrentTimex(String sta_id, String columnName);

	public abstract Timestamp getCurrentTimestampx(String sta_id, String columnName);
}
