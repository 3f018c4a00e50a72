package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Keyed counterpart of tcRPW; every call takes a trailing keyModifier naming which instance it
 * targets, and callers must use the same modifier throughout one object's life.
 */
public interface tcRPWExtended {

	public boolean getBooleanx(String columnName, String keyModifier);

	public byte getBytex(String columnName, String keyModifier);

	public short getShortx(String columnName, String keyModifier);

	public int getIntx(String columnName, String keyModifier);

	public long getLongx(String columnName, String keyModifier);

	public float getFloatx(String columnName, String keyModifier);

	public double getDoublex(String columnName, String keyModifier);

	/**
	 * The only method here absent from tcROPExtended; it sets the priority outright, where
	 * increasePriorityx and decreasePriorityx step it.
	 */
	public void setPriorityx(int iPriority, String keyModifier);

	public boolean savex(String keyModifier);

	public void setBooleanx(String columnName, boolean value, String keyModifier);

	public void setBytex(String columnName, byte value, String keyModifier);

	public void setDoublex(String columnName, double value, String keyModifier);

	public void setFloatx(String columnName, float value, String keyModifier);

	public void setIntx(String columnName, int value, String keyModifier);

	public void setLongx(String columnName, long value, String keyModifier);

	public void setShortx(String columnName, short value, String keyModifier);

	public boolean deletex(String keyModifier);

	/**
	 * Starts the instance selected by keyModifier; reads and writes under that modifier are meant
	 * to follow this call or LinkDataObj_initializex.
	 */
	public void initializex(String columnName, byte[] key, String keyModifier);

	public void setTimestampx(String columnName, Timestamp value, String keyModifier);

	public String getStringx(String columnName, String keyModifier);

	public Date getDatex(String columnName, String keyModifier);

	public Time getTimex(String columnName, String keyModifier);
	
	public void setTimex(String columnName, Time value, String keyModifier);

	public Timestamp getTimestampx(String columnName, String keyModifier);

	public void setDatex(String columnName, Date value, String keyModifier);

	public tcError[] getErrorsx(String keyModifier);
	
	public void setStringx(String columnName, String value, String keyModifier);

	public byte[] getByteArrayx(String columnName, String keyModifier);

	public void setNullx(String columnName, boolean isNull, String keyModifier);

	public boolean isNullx(String columnName, String keyModifier);

	public int getDataTypex(String columnName, String keyModifier);

	/**
	 * Declared with the fully qualified java.sql.Date even though Date is already imported as
	 * java.sql.Date, so both spellings refer to the same type.
	 */
	public java.sql.Date getCurrentDatex(String columnName, String keyModifier);

	public String getSqlTextx(String columnName, String keyModifier);

	public tcError[] getRejectionsx(String keyModifier);

	public void setTableNamex(String tableName, String keyModifier);

	public String getTableNamex(String keyModifier);

	public boolean okayToUpdatex(String keyModifier);

	public boolean hasErrorx(String keyModifier);

	public String getCurrentStringx(String columnName, String keyModifier);

	public int getCurrentIntx(String columnName, String keyModifier);

	public boolean isInsertingx(String keyModifier);

	public boolean isUpdatingx(String keyModifier);

	public void setKeyNamex(String keyName, String keyModifier);

	public String getKeyNamex(String keyModifier);

	public boolean isDeletingx(String keyModifier);

	public boolean okayToInsertx(String keyModifier);

	public boolean okayToDeletex(String keyModifier);

	public int getSqlOperationx(String keyModifier);

	public byte[] getCurrentByteArrayx(String columnName, String keyModifier);

	public void setByteArrayx(String columnName, byte[] value, String keyModifier);

	public double getCurrentDoublex(String columnName, String keyModifier);

	public long getCurrentLongx(String columnName, String keyModifier);

	public boolean hasColumnx(String columnName, String keyModifier);

	public boolean isCurrentlyNullx(String columnName, String keyModifier);

	/**
	 * The dataset passed in is applied to the instance named by keyModifier only.
	 */
	public void loadDataSetDatax(tcDataSetData data, String keyModifier);

	public tcDataSetData extractDataSetDatax(String keyModifier);

	public void setSourceSystemx(String stSourceSystem, String keyModifier);

	public String getSourceSystemx(String keyModifier);

	public boolean getCurrentBooleanx(String columnName, String keyModifier);

	public byte getCurrentBytex(String columnName, String keyModifier);

	public float getCurrentFloatx(String columnName, String keyModifier);

	public short getCurrentShortx(String columnName, String keyModifier);

	public String getCurrentSqlTextx(String columnName, String keyModifier);

	public Time getCurrentTimex(String columnName, String keyModifier);

	public Timestamp getCurrentTimestampx(String columnName, String keyModifier);

	/**
	 * Set key names under a modifier before calling LinkDataObj_initializex with the same
	 * modifier.
	 */
	public void setKeyNamesx(String[] keyNames, String keyModifier);

	/**
	 * Multi-column initialize with one byte array key for the modifier's instance.
	 */
	public void LinkDataObj_initializex(String[] columnNames, byte[] key, String keyModifier);

	/**
	 * These step the priority of the modifier's instance; setPriorityx assigns it directly.
	 */
	public void increasePriorityx(String keyModifier);

	public void decreasePriorityx(String keyModifier);

}
