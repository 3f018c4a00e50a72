package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Context-carrying form of tcQUG; each method matches a tcQUG method and adds the context string
 * as its last argument.
 */
public interface tcQUGExtended {

	public boolean getBooleanx(String column, String contextString)
			;

	public byte getBytex(String columnName, String contextString)
			;

	public short getShortx(String columnName, String contextString)
			;

	public int getIntx(String columnName, String contextString)
			;

	public long getLongx(String columnName, String contextString)
			;

	public float getFloatx(String columnName, String contextString)
			;

	public double getDoublex(String columnName, String contextString)
			;

	/**
	 * Save and delete act on the row already held by this stateful instance; only the context is
	 * passed.
	 */
	public boolean savex(String contextstring);

	public void setBooleanx(String columnName, boolean newValue,
			String contextstring);

	public void setBytex(String columnName, byte newValue, String contextstring);

	public void setDoublex(String columnName, double newValue,
			String contextstring);

	public void setFloatx(String columnName, float newValue, String contextstring);

	public void setIntx(String columnName, int newValue, String contextstring);

	public void setLongx(String columnName, long newValue, String contextstring);

	public void setShortx(String columnName, short newValue, String contextstring);

	public boolean deletex(String contextstring);

	public void initializex(String keyValue, byte[] data, String contextstring);

	public void setTimestampx(String columnName, Timestamp newValue,
			String contextstring);

	public String getStringx(String column, String contextstring);

	public Date getDatex(String columnName, String contextstring)
			;

	public Time getTimex(String columnName, String contextstring)
			;

	public void setTimex(String columnName, Time newValue, String contextstring);

	public Timestamp getTimestampx(String columnName, String contextstring)
			;

	/**
	 * Written with a full class name but the same java.sql.Date type as the imported Date.
	 */
	public void setDatex(String columnName, java.sql.Date newValue,
			String contextstring);

	public tcError[] getErrorsx(String contextstring);

	public void setStringx(String columnName, String newValue,
			String contextstring);

	public byte[] getByteArrayx(String columnName, String contextstring)
			;

	public void setNullx(String columnName, boolean newValue,
			String contextstring);

	public boolean isNullx(String columnName, String contextstring)
			;

	public int getDataTypex(String columnName, String contextstring)
			;

	public Date getCurrentDatex(String column, String contextstring)
			;

	public String getSqlTextx(String columnName, String contextstring)
			;

	public tcError[] getRejectionsx(String contextstring);

	public void setTableNamex(String aTableName, String contextstring);

	public String getTableNamex(String contextstring);

	public boolean okayToUpdatex(String contextstring);

	public boolean hasErrorx(String contextstring);

	public String getCurrentStringx(String column, String contextstring)
			;

	public int getCurrentIntx(String column, String contextstring)
			;

	public boolean isInsertingx(String contextstring);

	public boolean isUpdatingx(String contextstring);

	public void setKeyNamex(String newKeyName, String contextstring);

	public String getKeyNamex(String contextstring);

	public boolean isDeletingx(String contextstring);

	public boolean okayToInsertx(String contextstring);

	public boolean okayToDeletex(String contextstring);

	public int getSqlOperationx(String contextstring);

	public byte[] getCurrentByteArrayx(String column, String contextstring)
			;

	public void setByteArrayx(String columnName, byte[] newValue,
			String contextstring);

	public double getCurrentDoublex(String column, String contextstring)
			;

	public long getCurrentLongx(String column, String contextstring)
			;

	public boolean hasColumnx(String columnName, String contextstring);

	public boolean isCurrentlyNullx(String column, String contextstring)
			;

	/**
	 * Loads a whole data set into the bean in one call, with the context.
	 */
	public void loadDataSetDatax(tcDataSetData dataSetData, String contextstring);

	public tcDataSetData extractDataSetDatax(String contextstring);

	public void setSourceSystemx(String newSourceSystem, String contextstring);

	public String getSourceSystemx(String contextstring);

	public boolean getCurrentBooleanx(String column, String contextstring)
			;

	public byte getCurrentBytex(String column, String contextstring)
			;

	public float getCurrentFloatx(String column, String contextstring)
			;

	public short getCurrentShortx(String column, String contextstring)
			;

	public String getCurrentSqlTextx(String column, String contextstring)
			;

	public Time getCurrentTimex(String column, String contextstring)
			;

	public Timestamp getCurrentTimestampx(String column, String contextstring)
			;

	/**
	 * Composite-key version of setKeyNamex; the order of names must match the values given to
	 * LinkDataObj_initializex.
	 */
	public void setKeyNamesx(String newKeyName[], String contextstring);

	/**
	 * Composite-key initialize; keyValues line up with the names from setKeyNamesx, and the
	 * context comes last.
	 */
	public void LinkDataObj_initializex(String keyValues[], byte data[],
			String contextstring);

}
