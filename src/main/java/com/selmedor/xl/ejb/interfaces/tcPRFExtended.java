package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcPRF: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument. It does not extend tcPRF or any other
 * interface.
 */
public interface tcPRFExtended {

	/**
	 * Every call through one client-side object reaches the instance its earlier calls set up; a
	 * different client-side object addresses different state.
	 */
	public boolean getBooleanx(String columnName, String context);

	public byte getBytex(String columnName, String context);

	public short getShortx(String columnName, String context);

	public int getIntx(String columnName, String context);

	public long getLongx(String columnName, String context);

	public float getFloatx(String columnName, String context);

	public double getDoublex(String columnName, String context);

	/**
	 * Saves only this row object and returns the outcome as a boolean.
	 */
	public boolean savex(String context);

	public void setBooleanx(String columnName, boolean value, String context);

	public void setBytex(String columnName, byte value, String context);

	public void setDoublex(String columnName, double value, String context);

	public void setFloatx(String columnName, float value, String context);

	public void setIntx(String columnName, int value, String context);

	public void setLongx(String columnName, long value, String context);

	public void setShortx(String columnName, short value, String context);

	/**
	 * Deletes only this row object; the boolean result reports the outcome.
	 */
	public boolean deletex(String context);

	/**
	 * Like initialize in tcPRF, with the caller's wrapped context as the last argument.
	 */
	public void initializex(String key, byte[] rowVersion, String context);

	public void setTimestampx(String columnName, Timestamp value, String context);

	public String getStringx(String columnName, String context);

	public Date getDatex(String columnName, String context);

	public Time getTimex(String columnName, String context);

	public void setTimex(String columnName, Time value, String context);

	public Timestamp getTimestampx(String columnName, String context);

	public void setDatex(String columnName, Date value, String context);

	/**
	 * Errors and rejections are read per row object, so ask the object that ran savex or
	 * deletex.
	 */
	public tcError[] getErrorsx(String context);

	public void setStringx(String columnName, String value, String context);

	public byte[] getByteArrayx(String columnName, String context);

	/**
	 * Null state is set and read per row object through setNullx, isNullx and isCurrentlyNullx,
	 * because the primitive setters cannot take null.
	 */
	public void setNullx(String columnName, boolean isNull, String context);

	public boolean isNullx(String columnName, String context);

	public int getDataTypex(String columnName, String context);

	/**
	 * Only some getCurrent variants are declared here, not one for every type, so check that a
	 * variant exists before relying on it.
	 */
	public Date getCurrentDatex(String columnName, String context);

	public String getSqlTextx(String columnName, String context);

	public tcError[] getRejectionsx(String context);

	/**
	 * The table name is set per row object, so each row object has its own table name.
	 */
	public void setTableNamex(String tableName, String context);

	public String getTableNamex(String context);

	public boolean okayToUpdatex(String context);

	public boolean hasErrorx(String context);

	public String getCurrentStringx(String columnName, String context);

	public int getCurrentIntx(String columnName, String context);

	public boolean isInsertingx(String context);

	public boolean isUpdatingx(String context);

	/**
	 * setKeyNamex sets one key name; setKeyNamesx below sets the whole array for the same
	 * row object.
	 */
	public void setKeyNamex(String keyName, String context);

	public String getKeyNamex(String context);

	public boolean isDeletingx(String context);

	public boolean okayToInsertx(String context);

	public boolean okayToDeletex(String context);

	public int getSqlOperationx(String context);

	public byte[] getCurrentByteArrayx(String columnName, String context);

	public void setByteArrayx(String columnName, byte[] value, String context);

	public double getCurrentDoublex(String columnName, String context);

	public long getCurrentLongx(String columnName, String context);

	public boolean hasColumnx(String columnName, String context);

	public boolean isCurrentlyNullx(String columnName, String context);

	/**
	 * Loads a whole tcDataSetData into this row object; extractDataSetDatax
	 * reads it back from the same object.
	 */
	public void loadDataSetDatax(tcDataSetData data, String context);

	public tcDataSetData extractDataSetDatax(String context);

	public void setSourceSystemx(String sourceSystem, String context);

	public String getSourceSystemx(String context);

	public boolean getCurrentBooleanx(String columnName, String context);

	public byte getCurrentBytex(String columnName, String context);

	public float getCurrentFloatx(String columnName, String context);

	public short getCurrentShortx(String columnName, String context);

	public String getCurrentSqlTextx(String columnName, String context);

	public Time getCurrentTimex(String columnName, String context);

	public Timestamp getCurrentTimestampx(String columnName, String context);

	public void setKeyNamesx(String[] keyNames, String context);

	/**
	 * Takes the key names and serialized data like LinkDataObj_initialize in tcPRF, plus the
	 * caller's wrapped context that every x call takes last.
	 */
	public void LinkDataObj_initializex(String keys[], byte[] rowVersion, String context);

}
