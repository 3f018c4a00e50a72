package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Table-qualified form of the tcWIN accessors. Each method takes the target table name as its last
 * argument, and the x suffix keeps these names apart from the unqualified versions.
 */
public abstract interface tcWINExtended {
	public abstract boolean getBooleanx(String column, String tableName);

	public abstract byte getBytex(String column, String tableName);

	public abstract short getShortx(String column, String tableName);

	public abstract int getIntx(String column, String tableName);

	public abstract long getLongx(String column, String tableName);

	public abstract float getFloatx(String column, String tableName);

	public abstract double getDoublex(String column, String tableName);

	/**
	 * savex and deletex act on the named table only and return false on failure. hasErrorx,
	 * getErrorsx and getRejectionsx report for that same table.
	 */
	public abstract boolean savex(String tableName);

	public abstract void setBooleanx(String column, boolean value,
			String tableName);

	public abstract void setBytex(String column, byte value, String tableName);

	public abstract void setDoublex(String column, double value,
			String tableName);

	public abstract void setFloatx(String column, float value, String tableName);

	public abstract void setIntx(String column, int value, String tableName);

	public abstract void setLongx(String column, long value, String tableName);

	public abstract void setShortx(String column, short value, String tableName);

	public abstract boolean deletex(String tableName);

	/**
	 * The first argument names the table and the last is also a table name. Both are passed
	 * straight through and this interface does not relate them.
	 */
	public abstract void initializex(String tableName, byte[] keyData,
			String table);

	public abstract void setTimestampx(String column, Timestamp value,
			String tableName);

	public abstract String getStringx(String column, String tableName);

	public abstract Date getDatex(String column, String tableName);

	public abstract Time getTimex(String column, String tableName);

	public abstract void setTimex(String column, Time value, String tableName);

	public abstract Timestamp getTimestampx(String column, String tableName);

	public abstract void setDatex(String column, Date value, String tableName);

	public abstract tcError[] getErrorsx(String tableName);

	public abstract void setStringx(String column, String value,
			String tableName);

	public abstract byte[] getByteArrayx(String column, String tableName);

	public abstract void setNullx(String column, boolean isNull,
			String tableName);

	/**
	 * Use isNullx and isCurrentlyNullx to tell a null column apart from the zero or false that
	 * primitive getters return.
	 */
	public abstract boolean isNullx(String column, String tableName);

	public abstract int getDataTypex(String column, String tableName);

	public abstract Date getCurrentDatex(String column, String tableName);

	public abstract String getSqlTextx(String column, String tableName);

	public abstract tcError[] getRejectionsx(String tableName);

	/**
	 * The argument order differs from the other methods here: owner comes first and the table
	 * being addressed comes last.
	 */
	public abstract void setTableNamex(String owner, String tableName);

	public abstract String getTableNamex(String tableName);

	public abstract boolean okayToUpdatex(String tableName);

	public abstract boolean hasErrorx(String tableName);

	public abstract String getCurrentStringx(String column, String tableName);

	public abstract int getCurrentIntx(String column, String tableName);

	public abstract boolean isInsertingx(String tableName);

	public abstract boolean isUpdatingx(String tableName);

	/**
	 * The argument order is reversed from most methods: the table comes first, then keyName.
	 */
	public abstract void setKeyNamex(String tableName, String keyName);

	public abstract String getKeyNamex(String tableName);

	public abstract boolean isDeletingx(String tableName);

	public abstract boolean okayToInsertx(String tableName);

	public abstract boolean okayToDeletex(String tableName);

	/**
	 * The int code returned by getSqlOperationx is defined by the implementation, not by this
	 * interface.
	 */
	public abstract int getSqlOperationx(String tableName);

	public abstract byte[] getCurrentByteArrayx(String column, String tableName);

	public abstract void setByteArrayx(String column, byte[] value,
			String tableName);

	public abstract double getCurrentDoublex(String column, String tableName);

	public abstract long getCurrentLongx(String column, String tableName);

	public abstract boolean hasColumnx(String column, String tableName);

	public abstract boolean isCurrentlyNullx(String column, String tableName);

	/**
	 * Loads or extracts the whole row of the named table as one tcDataSetData.
	 */
	public abstract void loadDataSetDatax(tcDataSetData dataSet,
			String tableName);

	public abstract tcDataSetData extractDataSetDatax(String tableName);

	public abstract void setSourceSystemx(String sourceSystem,
			String tableName);

	public abstract String getSourceSystemx(String tableName);

	public abstract boolean getCurrentBooleanx(String column, String tableName);

	public abstract byte getCurrentBytex(String column, String tableName);

	public abstract float getCurrentFloatx(String column, String tableName);

	public abstract short getCurrentShortx(String column, String tableName);

	public abstract String getCurrentSqlTextx(String column, String tableName);

	public abstract Time getCurrentTimex(String column, String tableName);

	public abstract Timestamp getCurrentTimestampx(String column,
			String tableName);
}
