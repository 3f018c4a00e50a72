package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Context-carrying form of tcQUE; each method matches a tcQUE method and adds the wrapped caller
 * context string as its last argument.
 */
public interface tcQUEExtended {

	/**
	 * The typed getters follow the same rule as in tcQUE; only the context argument is added.
	 */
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
	 * Save and delete take only the context, so they act on the row already loaded into this
	 * stateful instance.
	 */
	public boolean savex(String contextString);

	public void setBooleanx(String columnName, boolean newValue,
			String contextString);

	public void setBytex(String columnName, byte newValue,
			String contextString);

	public void setDoublex(String columnName, double newValue,
			String contextString);

	public void setFloatx(String columnName, float newValue,
			String contextString);

	public void setIntx(String columnName, int newValue, String contextString);

	public void setLongx(String columnName, long newValue, String contextString);

	public void setShortx(String columnName, short newValue,
			String contextString);

	public boolean deletex(String contextString);

	/**
	 * Matches tcQUE.initialize; the context comes after the key and the data.
	 */
	public void initializex(String keyValue, byte[] data, String contextString);

	public void setTimestampx(String columnName, Timestamp newValue,
			String contextString);

	public String getStringx(String column, String contextString);

	public Date getDatex(String columnName, String contextString)
			;

	public Time getTimex(String columnName, String contextString)
			;

	public void setTimex(String columnName, Time newValue, String contextString);

	public Timestamp getTimestampx(String columnName, String contextString)
			;

	/**
	 * Written with a full class name but the same java.sql.Date type as the imported Date.
	 */
	public void setDatex(String columnName, java.sql.Date newValue,
			String contextString);

	public tcError[] getErrorsx(String contextString);

	public void setStringx(String columnName, String newValue,
			String contextString);

	public byte[] getByteArrayx(String columnName, String contextString)
			;

	public void setNullx(String columnName, boolean newValue,
			String contextString);

	public boolean isNullx(String columnName, String contextString)
			;

	public int getDataTypex(String columnName, String contextString)
			;

	/**
	 * getCurrent methods match their tcQUE versions; the list does not follow the base interface
	 * order.
	 */
	public Date getCurrentDatex(String column, String contextString)
			;

	public String getSqlTextx(String columnName, String contextString)
			;

	public tcError[] getRejectionsx(String contextString);

	public void setTableNamex(String aTableName, String contextString);

	public String getTableNamex(String contextString);

	public boolean okayToUpdatex(String contextString);

	public boolean hasErrorx(String contextString);

	public String getCurrentStringx(String column, String contextString)
			;

	public int getCurrentIntx(String column, String contextString)
			;

	public boolean isInsertingx(String contextString);

	public boolean isUpdatingx(String contextString);

	public void setKeyNamex(String newKeyName, String contextString);

	public String getKeyNamex(String contextString);

	public boolean isDeletingx(String contextString);

	public boolean okayToInsertx(String contextString);

	public boolean okayToDeletex(String contextString);

	public int getSqlOperationx(String contextString);

	public byte[] getCurrentByteArrayx(String column, String contextString)
			;

	public void setByteArrayx(String columnName, byte[] newValue,
			String contextString);

	public double getCurrentDoublex(String column, String contextString)
			;

	public long getCurrentLongx(String column, String contextString)
			;

	public boolean hasColumnx(String columnName, String contextString);

	public boolean isCurrentlyNullx(String column, String contextString)
			;

	/**
	 * Loads a whole data set into the bean in one call, with the context.
	 */
	public void loadDataSetDatax(tcDataSetData dataSetData,
			String contextString);

	public tcDataSetData extractDataSetDatax(String contextString);

	public void setSourceSystemx(String newSourceSystem, String contextString);

	public String getSourceSystemx(String contextString);

	public boolean getCurrentBooleanx(String column, String contextString)
			;

	public byte getCurrentBytex(String column, String contextString)
			;

	public float getCurrentFloatx(String column, String contextString)
			;

	public short getCurrentShortx(String column, String contextString)
			;

	public String getCurrentSqlTextx(String column, String contextString)
			;

	public Time getCurrentTimex(String column, String contextString)
			;

	public Timestamp getCurrentTimestampx(String column, String contextString)
			;

}
