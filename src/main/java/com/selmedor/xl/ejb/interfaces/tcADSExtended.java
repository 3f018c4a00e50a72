package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcADS with a trailing dataObjectName, letting one caller work with several named data
 * objects.
 */
public abstract interface tcADSExtended {
	/**
	 * In every method here, dataObjectName selects the target object; other parameters match the
	 * tcADS method of the same name without the x.
	 */
	public abstract boolean getBooleanx(String columnName, String dataObjectName);

	public abstract byte getBytex(String columnName, String dataObjectName);

	public abstract short getShortx(String columnName, String dataObjectName);

	public abstract int getIntx(String columnName, String dataObjectName);

	public abstract long getLongx(String columnName, String dataObjectName);

	public abstract float getFloatx(String columnName, String dataObjectName);

	public abstract double getDoublex(String columnName, String dataObjectName);

	/**
	 * Saves only the named data object and leaves the pending changes of other objects as they
	 * are.
	 */
	public abstract boolean savex(String dataObjectName);

	public abstract void setBooleanx(String columnName, boolean value, String dataObjectName);

	public abstract void setBytex(String columnName, byte value, String dataObjectName);

	public abstract void setDoublex(String columnName, double value, String dataObjectName);

	public abstract void setFloatx(String columnName, float value, String dataObjectName);

	public abstract void setIntx(String columnName, int value, String dataObjectName);

	public abstract void setLongx(String columnName, long value, String dataObjectName);

	public abstract void setShortx(String columnName, short value, String dataObjectName);

	public abstract boolean deletex(String dataObjectName);

	/**
	 * Carries no parent key; use ADS_initializex when the row needs one.
	 */
	public abstract void initializex(String keyValue, byte[] rowVersion, String dataObjectName);

	public abstract void setTimestampx(String columnName, Timestamp value, String dataObjectName);

	public abstract String getStringx(String columnName, String dataObjectName);

	public abstract Date getDatex(String columnName, String dataObjectName);

	public abstract Time getTimex(String columnName, String dataObjectName);

	public abstract void setTimex(String columnName, Time value, String dataObjectName);

	public abstract Timestamp getTimestampx(String columnName, String dataObjectName);

	public abstract void setDatex(String columnName, Date value, String dataObjectName);

	public abstract tcError[] getErrorsx(String dataObjectName);

	public abstract void setStringx(String columnName, String value, String dataObjectName);

	public abstract byte[] getByteArrayx(String columnName, String dataObjectName);

	public abstract void setNullx(String columnName, boolean isNull, String dataObjectName);

	public abstract boolean isNullx(String columnName, String dataObjectName);

	public abstract int getDataTypex(String columnName, String dataObjectName);

	/**
	 * Returns the stored value from before pending edits to the named object.
	 */
	public abstract Date getCurrentDatex(String columnName, String dataObjectName);

	public abstract String getSqlTextx(String columnName, String dataObjectName);

	public abstract tcError[] getRejectionsx(String dataObjectName);

	public abstract void setTableNamex(String tableName, String dataObjectName);

	public abstract String getTableNamex(String dataObjectName);
	
	public abstract boolean okayToUpdatex(String dataObjectName);

	public abstract boolean hasErrorx(String dataObjectName);

	public abstract String getCurrentStringx(String columnName, String dataObjectName);

	public abstract int getCurrentIntx(String columnName, String dataObjectName);

	public abstract boolean isInsertingx(String dataObjectName);

	public abstract boolean isUpdatingx(String dataObjectName);

	public abstract void setKeyNamex(String keyName, String dataObjectName);

	public abstract String getKeyNamex(String dataObjectName);

	public abstract boolean isDeletingx(String dataObjectName);
	
	public abstract boolean okayToInsertx(String dataObjectName);
	
	public abstract boolean okayToDeletex(String dataObjectName);

	public abstract int getSqlOperationx(String dataObjectName);

	public abstract byte[] getCurrentByteArrayx(String columnName, String dataObjectName);

	public abstract void setByteArrayx(String columnName, byte[] value, String dataObjectName);

	public abstract double getCurrentDoublex(String columnName, String dataObjectName);

	public abstract long getCurrentLongx(String columnName, String dataObjectName);

	public abstract boolean hasColumnx(String columnName, String dataObjectName);

	public abstract boolean isCurrentlyNullx(String columnName, String dataObjectName);

	/**
	 * The data set must match the layout that extractDataSetDatax produces for the same object.
	 */
	public abstract void loadDataSetDatax(tcDataSetData dataSetData, String dataObjectName);

	public abstract tcDataSetData extractDataSetDatax(String dataObjectName);

	public abstract void setSourceSystemx(String sourceSystem, String dataObjectName);

	public abstract String getSourceSystemx(String dataObjectName);

	public abstract boolean getCurrentBooleanx(String columnName, String dataObjectName);

	public abstract byte getCurrentBytex(String columnName, String dataObjectName);

	public abstract float getCurrentFloatx(String columnName, String dataObjectName);

	public abstract short getCurrentShortx(String columnName, String dataObjectName);

	public abstract String getCurrentSqlTextx(String columnName, String dataObjectName);

	public abstract Time getCurrentTimex(String columnName, String dataObjectName);

	public abstract Timestamp getCurrentTimestampx(String columnName, String dataObjectName);
	
	/**
	 * The parent key ties the row to its parent record; the row version lets a later savex detect
	 * a concurrent change.
	 */
	public abstract void ADS_initializex(String parentKey, String keyValue, byte[] rowVersion, String dataObjectName);
}
