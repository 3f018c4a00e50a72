package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcRRE with a trailing keyModifier on every call to choose the target instance; it has no
 * priority or link methods, unlike tcRPWExtended.
 */
public interface tcRREExtended {
	
	public boolean getBooleanx(String columnName, String keyModifier);

	public byte getBytex(String columnName, String keyModifier);

	public short getShortx(String columnName, String keyModifier);

	public int getIntx(String columnName, String keyModifier);

	public long getLongx(String columnName, String keyModifier);

	public float getFloatx(String columnName, String keyModifier);

	public double getDoublex(String columnName, String keyModifier);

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
	 * Start the instance named by keyModifier; later calls must pass the same modifier to reach
	 * it.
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
	 * Uses the fully qualified java.sql.Date; it is the same type as the imported Date used
	 * elsewhere.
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

	/**
	 * Current getters are declared beside the plain getters for each type, so callers pick a form
	 * explicitly.
	 */
	public byte[] getCurrentByteArrayx(String columnName, String keyModifier);

	public void setByteArrayx(String columnName, byte[] value, String keyModifier);

	public double getCurrentDoublex(String columnName, String keyModifier);

	public long getCurrentLongx(String columnName, String keyModifier);

	public boolean hasColumnx(String columnName, String keyModifier);

	public boolean isCurrentlyNullx(String columnName, String keyModifier);

	/**
	 * Loads a whole dataset into the modifier's instance; extractDataSetDatax reads it back as
	 * tcDataSetData.
	 */
	public void loadDataSetDatax(tcDataSetData data, String keyModifier);

	public tcDataSetData extractDataSetDatax(String keyModifier);

	/**
	 * The source system is stored per keyModifier instance.
	 */
	public void setSourceSystemx(String stSourceSystem, String keyModifier);

	public String getSourceSystemx(String keyModifier);

	public boolean getCurrentBooleanx(String columnName, String keyModifier);

	public byte getCurrentBytex(String columnName, String keyModifier);

	public float getCurrentFloatx(String columnName, String keyModifier);

	public short getCurrentShortx(String columnName, String keyModifier);

	public String getCurrentSqlTextx(String columnName, String keyModifier);

	public Time getCurrentTimex(String columnName, String keyModifier);

	public Timestamp getCurrentTimestampx(String columnName, String keyModifier);

}
