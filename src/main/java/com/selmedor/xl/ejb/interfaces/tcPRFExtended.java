package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Variant of the tcPRF operations in which each method carries a trailing x and one extra last
 * argument, tcPRFCacheIdentifier, that picks which instance the call acts on. It does not extend
 * tcPRF or any other interface.
 */
public interface tcPRFExtended {

	/**
	 * Every call must pass the same identifier as the calls that set up that instance; a different
	 * identifier addresses different state.
	 */
	public boolean getBooleanx(String input, String tcPRFCacheIdentifier);

	public byte getBytex(String columnName, String tcPRFCacheIdentifier);

	public short getShortx(String columnName, String tcPRFCacheIdentifier);

	public int getIntx(String columnName, String tcPRFCacheIdentifier);

	public long getLongx(String columnName, String tcPRFCacheIdentifier);

	public float getFloatx(String columnName, String tcPRFCacheIdentifier);

	public double getDoublex(String columnName, String tcPRFCacheIdentifier);

	/**
	 * Saves only the instance named by the identifier and returns the outcome as a boolean.
	 */
	public boolean savex(String tcPRFCacheIdentifier);

	public void setBooleanx(String columnName, boolean value, String tcPRFCacheIdentifier);

	public void setBytex(String columnName, byte value, String tcPRFCacheIdentifier);

	public void setDoublex(String columnName, double value, String tcPRFCacheIdentifier);

	public void setFloatx(String columnName, float value, String tcPRFCacheIdentifier);

	public void setIntx(String columnName, int value, String tcPRFCacheIdentifier);

	public void setLongx(String columnName, long value, String tcPRFCacheIdentifier);

	public void setShortx(String columnName, short value, String tcPRFCacheIdentifier);

	/**
	 * Deletes only the instance named by the identifier; the boolean result reports the outcome.
	 */
	public boolean deletex(String tcPRFCacheIdentifier);

	/**
	 * Like initialize in tcPRF, with the identifier as the last argument.
	 */
	public void initializex(String name, byte[] value, String tcPRFCacheIdentifier);

	public void setTimestampx(String columnName, Timestamp value, String tcPRFCacheIdentifier);

	public String getStringx(String inputString, String tcPRFCacheIdentifier);

	public Date getDatex(String inputString, String tcPRFCacheIdentifier);

	public Time getTimex(String columnName, String tcPRFCacheIdentifier);

	public void setTimex(String columnName, Time value, String tcPRFCacheIdentifier);

	public Timestamp getTimestampx(String columnName, String tcPRFCacheIdentifier);

	public void setDatex(String columnName, Date value, String tcPRFCacheIdentifier);

	/**
	 * Errors and rejections are read per identifier, so use the identifier passed to savex or
	 * deletex.
	 */
	public tcError[] getErrorsx(String tcPRFCacheIdentifier);

	public void setStringx(String columnName, String value, String tcPRFCacheIdentifier);

	public byte[] getByteArrayx(String columnName, String tcPRFCacheIdentifier);

	/**
	 * Null state is set and read per identifier through setNullx, isNullx and isCurrentlyNullx,
	 * because the primitive setters cannot take null.
	 */
	public void setNullx(String columnName, boolean value, String tcPRFCacheIdentifier);

	public boolean isNullx(String columnName, String tcPRFCacheIdentifier);

	public int getDataTypex(String columnName, String tcPRFCacheIdentifier);

	/**
	 * Only some getCurrent variants are declared here, not one for every type, so check that a
	 * variant exists before relying on it.
	 */
	public Date getCurrentDatex(String columnName, String tcPRFCacheIdentifier);

	public String getSqlTextx(String columnName, String tcPRFCacheIdentifier);

	public tcError[] getRejectionsx(String tcPRFCacheIdentifier);

	/**
	 * The table name is set per identifier, so each identifier has its own table name.
	 */
	public void setTableNamex(String tableName, String tcPRFCacheIdentifier);

	public String getTableNamex(String tcPRFCacheIdentifier);

	public boolean okayToUpdatex(String tcPRFCacheIdentifier);

	public boolean hasErrorx(String tcPRFCacheIdentifier);

	public String getCurrentStringx(String inputString, String tcPRFCacheIdentifier);

	public int getCurrentIntx(String inputString, String tcPRFCacheIdentifier);

	public boolean isInsertingx(String tcPRFCacheIdentifier);

	public boolean isUpdatingx(String tcPRFCacheIdentifier);

	/**
	 * setKeyNamex sets one key name; setKeyNamesx below sets the whole array for the same
	 * identifier.
	 */
	public void setKeyNamex(String inputString, String tcPRFCacheIdentifier);

	public String getKeyNamex(String tcPRFCacheIdentifier);

	public boolean isDeletingx(String tcPRFCacheIdentifier);

	public boolean okayToInsertx(String tcPRFCacheIdentifier);

	public boolean okayToDeletex(String tcPRFCacheIdentifier);

	public int getSqlOperationx(String tcPRFCacheIdentifier);

	public byte[] getCurrentByteArrayx(String inputString, String tcPRFCacheIdentifier);

	public void setByteArrayx(String columnName, byte[] bytes, String tcPRFCacheIdentifier);

	public double getCurrentDoublex(String inputString, String tcPRFCacheIdentifier);

	public long getCurrentLongx(String inputString, String tcPRFCacheIdentifier);

	public boolean hasColumnx(String attributeName, String tcPRFCacheIdentifier);

	public boolean isCurrentlyNullx(String columnName, String tcPRFCacheIdentifier);

	/**
	 * Loads a whole tcDataSetData into the instance named by the identifier; extractDataSetDatax
	 * reads it back under the same identifier.
	 */
	public void loadDataSetDatax(tcDataSetData dataSetData, String tcPRFCacheIdentifier);

	public tcDataSetData extractDataSetDatax(String tcPRFCacheIdentifier);

	public void setSourceSystemx(String value, String tcPRFCacheIdentifier);

	public String getSourceSystemx(String tcPRFCacheIdentifier);

	public boolean getCurrentBooleanx(String columnName, String tcPRFCacheIdentifier);

	public byte getCurrentBytex(String inputString, String tcPRFCacheIdentifier);

	public float getCurrentFloatx(String inputString, String tcPRFCacheIdentifier);

	public short getCurrentShortx(String inputString, String tcPRFCacheIdentifier);

	public String getCurrentSqlTextx(String inputString, String tcPRFCacheIdentifier);

	public Time getCurrentTimex(String inputString, String tcPRFCacheIdentifier);

	public Timestamp getCurrentTimestampx(String inputString, String tcPRFCacheIdentifier);

	public void setKeyNamesx(String[] value, String tcPRFCacheIdentifier);

	/**
	 * Takes the key names and serialized data like LinkDataObj_initialize in tcPRF, plus the
	 * identifier that later x calls must repeat.
	 */
	public void LinkDataObj_initializex(String keyNames[], byte[] dataSet, String tcPRFCacheIdentifier);

}
