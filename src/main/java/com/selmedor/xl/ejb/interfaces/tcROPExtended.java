package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method mirrors a data-object operation with a trailing keyModifier argument, so one caller
 * can address several object instances through a single interface; the modifier is passed as given
 * and this interface sets no rule on its form.
 */
public interface tcROPExtended {
	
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
	 * The key is a raw byte array paired with one column name; callers must pass the same
	 * keyModifier on later calls to reach the object initialized here.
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
	 * The Current getters sit beside the plain getters for the same column, so both forms exist
	 * and callers pick one explicitly rather than relying on one to fall back to the other.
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
	 * Loading and extracting use tcDataSetData, so a dataset extracted under one keyModifier can
	 * be loaded under another.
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
	public void setKeyNamesx(String[] keyNames, String keyModifier);
	/**
	 * Unlike initializex, this takes several column names with one key, matching the link-style
	 * initialization declared in tcRPW.
	 */
	public void LinkDataObj_initializex(String[] columnNames, byte[] key, String keyModifier);
	/**
	 * The priority methods have no matching setter here, unlike tcRPWExtended, which also declares
	 * setPriorityx.
	 */
	public void increasePriorityx(String keyModifier);
	public void decreasePriorityx(String keyModifier);
}
