package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Every method takes a trailing rowId that addresses one row among several held by the same
 * object. The names copy tcPWP with an "x" suffix.
 */
public interface tcPWPExtended {

	/* -----------------------------------------------------------
	 * The following methods have an extra parameter, rowId.
	 * -----------------------------------------------------------
	 */
	
	public boolean getBooleanx(String paramString, String rowId);
	public byte getBytex(String paramString, String rowId);
	public short getShortx(String paramString, String rowId);
	public int getIntx(String paramString, String rowId);
	public long getLongx(String paramString, String rowId);
	public float getFloatx(String paramString, String rowId);
	public double getDoublex(String paramString, String rowId);
	/**
	 * Persists only the addressed row. A rowId that was never initialized has no state to save.
	 */
	public boolean savex(String rowId);
	public void setBooleanx(String paramString, boolean paramBoolean, String rowId);
	public void setBytex(String paramString, byte paramByte, String rowId);
	public void setDoublex(String paramString, double paramDouble, String rowId);
	public void setFloatx(String paramString, float paramFloat, String rowId);
	public void setIntx(String paramString, int paramInt, String rowId);
	public void setLongx(String paramString, long paramLong, String rowId);
	public void setShortx(String paramString, short paramShort, String rowId);
	public boolean deletex(String rowId);
	/**
	 * Call this first for each rowId. Reads and writes for a rowId assume it has been loaded.
	 */
	public void initializex(String paramString, byte[] paramArrayOfByte, String rowId);
	public void setTimestampx(String paramString, Timestamp paramTimestamp, String rowId);
	public String getStringx(String paramString, String rowId);
	public Date getDatex(String paramString, String rowId);
	public Time getTimex(String paramString, String rowId);
	public void setTimex(String paramString, Time paramTime, String rowId);
	public Timestamp getTimestampx(String paramString, String rowId);
	public void setDatex(String paramString, Date paramDate, String rowId);
	/**
	 * Errors and rejections are tracked per row, so query them with the rowId that failed.
	 */
	public tcError[] getErrorsx(String rowId);
	public void setStringx(String paramString1, String paramString2, String rowId);
	public byte[] getByteArrayx(String paramString, String rowId);
	public void setNullx(String paramString, boolean paramBoolean, String rowId);
	public boolean isNullx(String paramString, String rowId);
	public int getDataTypex(String paramString, String rowId);
	public Date getCurrentDatex(String paramString, String rowId);
	public String getSqlTextx(String paramString, String rowId);
	public tcError[] getRejectionsx(String rowId);
	/**
	 * The table name is set per row, not shared by all rows.
	 */
	public void setTableNamex(String paramString, String rowId);
	public String getTableNamex(String rowId);
	public boolean okayToUpdatex(String rowId);
	public boolean hasErrorx(String rowId);
	public String getCurrentStringx(String paramString, String rowId);
	public int getCurrentIntx(String paramString, String rowId);
	public boolean isInsertingx(String rowId);
	public boolean isUpdatingx(String rowId);
	public void setKeyNamex(String paramString, String rowId);
	public String getKeyNamex(String rowId);
	public boolean isDeletingx(String rowId);
	public boolean okayToInsertx(String rowId);
	public boolean okayToDeletex(String rowId);
	public int getSqlOperationx(String rowId);
	public byte[] getCurrentByteArrayx(String paramString, String rowId);
	public void setByteArrayx(String paramString, byte[] paramArrayOfByte, String rowId);
	public double getCurrentDoublex(String paramString, String rowId);
	public long getCurrentLongx(String paramString, String rowId);
	public boolean hasColumnx(String paramString, String rowId);
	public boolean isCurrentlyNullx(String paramString, String rowId);
	public void loadDataSetDatax(tcDataSetData paramtcDataSetData, String rowId);
	public tcDataSetData extractDataSetDatax(String rowId);
	public void setSourceSystemx(String paramString, String rowId);
	public String getSourceSystemx(String rowId);
	public boolean getCurrentBooleanx(String paramString, String rowId);
	public byte getCurrentBytex(String paramString, String rowId);
	public float	 getCurrentFloatx(String paramString, String rowId);
	public short getCurrentShortx(String paramString, String rowId);
	public String getCurrentSqlTextx(String paramString, String rowId);
	public Time getCurrentTimex(String paramString, String rowId);
	public Timestamp getCurrentTimestampx(String paramString, String rowId);
	
	/**
	 * Set the composite key per row before LinkDataObj_initializex is called for it.
	 */
	public void setKeyNamesx(String[] keyNames, String rowId);
	/**
	 * The array positions in nullValues correspond to the key names set for the same rowId.
	 */
	public void LinkDataObj_initializex(String[] nullValues, byte[] data, String rowId);
}
