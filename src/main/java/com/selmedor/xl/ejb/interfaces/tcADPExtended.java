package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcADP with a trailing dataObjectName on every method, so one caller can address several
 * named data objects instead of one bound instance.
 */
public abstract interface tcADPExtended {
	/**
	 * In every method here, dataObjectName selects which data object receives the call; the other
	 * parameters keep the meaning of the tcADP method with the same name minus the trailing x.
	 */
	public abstract boolean getBooleanx(String columnName, String dataObjectName);
	
	public abstract byte getBytex(String columnName, String dataObjectName);
	
	public abstract short getShortx(String columnName, String dataObjectName);
	
	public abstract int getIntx(String columnName, String dataObjectName);
	
	public abstract long getLongx(String columnName, String dataObjectName);
	
	public abstract float getFloatx(String columnName, String dataObjectName);
	
	public abstract double getDoublex(String columnName, String dataObjectName);

	/**
	 * Same path and filter rules as getClasses, with the listing tied to the named data object.
	 */
	public abstract String[] getClassesx(String path, String filter, String dataObjectName);

	public abstract String[] getConstructorsx(String dataObjectName);

	public abstract String[] getMethodsx(String dataObjectName);
	
	/**
	 * Saves only the named data object; others held by the same caller keep their pending changes.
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
	 * Row version plays the same concurrency role as in initialize; a stale value makes the later
	 * save fail.
	 */
	public abstract void initializex(String keyValue, byte[] rowVersion, String dataObjectName);
	
	public abstract void setTimestampx(String columnName, Timestamp value, String dataObjectName);

	public abstract String getStringx(String columnName, String dataObjectName);

	public abstract String[] getJarFilesx(String dataObjectName);
	
	public abstract Date getDatex(String columnName, String dataObjectName);

	public abstract Time getTimex(String columnName, String dataObjectName);

	public abstract void setTimex(String columnName, Time value, String dataObjectName);

	public abstract Timestamp getTimestampx(String columnName, String dataObjectName);

	public abstract void setDatex(String columnName, Date value, String dataObjectName);

	public abstract tcError[] getErrorsx(String dataObjectName);

	public abstract String getStatusx(String dataObjectName);

	public abstract void setStringx(String columnName, String value, String dataObjectName);

	public abstract String getErrorMessagex(String dataObjectName);

	public abstract byte[] getByteArrayx(String columnName, String dataObjectName);

	public abstract void setNullx(String columnName, boolean isNull, String dataObjectName);

	public abstract boolean isNullx(String columnName, String dataObjectName);

	public abstract int getDataTypex(String columnName, String dataObjectName);

	/**
	 * Returns the stored value from before pending edits, not the value that savex would write.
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
	 * The data set must come from extractDataSetDatax or match its column layout for the named
	 * object.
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

	public abstract int getClassModifierTypex(String dataObjectName);

	/**
	 * Introspection state is kept per data object, so later getMethodsx or getConstructorsx calls
	 * must name the same object.
	 */
	public abstract boolean introspectAPIx(String apiType, String apiName, String location, boolean inPath, String dataObjectName);

	/**
	 * The index comes from getMethodsx for the same data object; an index from another object's
	 * list refers to a different method.
	 */
	public abstract int getMethodModifierTypex(int methodIndex, String dataObjectName);

	public abstract String[] getConstructorParametersx(String constructorName, String dataObjectName);
	
	public abstract String[] getMethodParametersx(String methodName, String dataObjectName);

	public abstract String[] getMethodNamesx(String dataObjectName);

	public abstract String[] getConstructorNamesx(String dataObjectName);

	public abstract String getMethodReturnTypex(String methodName, String dataObjectName);

	/**
	 * Acts on the adapter itself, not on the single row that deletex removes.
	 */
	public abstract boolean deleteAdapterx(String dataObjectName);
	
	public abstract String[] getUtilClassesInPathx(String dataObjectName);

	public abstract String[] getXLApiClassesInPathx(String dataObjectName);

	public abstract String[] getClassFilesInDirx(String directory, String dataObjectName);
}
