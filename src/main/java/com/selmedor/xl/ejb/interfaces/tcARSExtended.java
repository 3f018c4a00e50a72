package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Same operations as tcARS with one more String x argument; the three name setters take x first.
 */
public interface tcARSExtended {
	/**
	 * x passes through unchanged; its meaning belongs to the implementation.
	 */
	public boolean getBooleanx(java.lang.String column, String x);

	public byte getBytex(java.lang.String column, String x);

	public short getShortx(java.lang.String column, String x);

	public int getIntx(java.lang.String column, String x);

	public long getLongx(java.lang.String column, String x);

	public float getFloatx(java.lang.String column, String x);

	public double getDoublex(java.lang.String column, String x);

	/**
	 * Counterpart of save; look up failures with getErrorsx and getRejectionsx under the same x.
	 */
	public boolean savex(String x);

	public void setBooleanx(java.lang.String column,
                        boolean value, String x);

	public void setBytex(java.lang.String column,
                     byte value, String x);

	public void setDoublex(java.lang.String column,
                       double value, String x);

	public void setFloatx(java.lang.String column,
                      float value, String x);

	public void setIntx(java.lang.String column,
                    int value, String x);

	public void setLongx(java.lang.String column,
                     long value, String x);

	public void setShortx(java.lang.String column,
                      short value, String x);

	public boolean deletex(String x);

	/**
	 * Loads without a key name; ARS_initializex also sets the key name.
	 */
	public void initializex(java.lang.String tableName,
                        byte[] data, String x);

	public void setTimestampx(java.lang.String column,
                          java.sql.Timestamp value, String x);

	public java.lang.String getStringx(java.lang.String column, String x);

	public java.sql.Date getDatex(java.lang.String column, String x);

	public java.sql.Time getTimex(java.lang.String column, String x);

	public void setTimex(java.lang.String column,
                     java.sql.Time value, String x);

	public java.sql.Timestamp getTimestampx(java.lang.String column, String x);

	public void setDatex(java.lang.String column,
                     java.sql.Date value, String x);

	public tcError[] getErrorsx(String x);

	public void setStringx(java.lang.String column,
                       java.lang.String value, String x);

	public byte[] getByteArrayx(java.lang.String column, String x);

	/**
	 * The first argument is the column to mark or unmark as null, of any type.
	 */
	public void setNullx(java.lang.String setTimeColumn,
                     boolean flag, String x);

	public boolean isNullx(java.lang.String column, String x);

	public int getDataTypex(java.lang.String column, String x);

	public java.sql.Date getCurrentDatex(java.lang.String column, String x);

	public java.lang.String getSqlTextx(java.lang.String column, String x);

	public tcError[] getRejectionsx(String x);

	/**
	 * x first, name second; a swapped pair of Strings still compiles.
	 */
	public void setTableNamex(String x, String tablename);

	public java.lang.String getTableNamex(String x);

	public boolean okayToUpdatex(String x);

	public boolean hasErrorx(String x);

	public java.lang.String getCurrentStringx(java.lang.String column, String x);

	public int getCurrentIntx(java.lang.String column, String x);

	public boolean isInsertingx(String x);

	public boolean isUpdatingx(String x);

	public void setKeyNamex(String x, String keyname);

	public java.lang.String getKeyNamex(String x);

	public boolean isDeletingx(String x);

	public boolean okayToInsertx(String x);

	public boolean okayToDeletex(String x);

	public int getSqlOperationx(String x);

	public byte[] getCurrentByteArrayx(String column, String x);

	public void setByteArrayx(String column,
                          byte[] value, String x);

	public double getCurrentDoublex(java.lang.String column, String x);

	public long getCurrentLongx(java.lang.String column, String x);

	public boolean hasColumnx(java.lang.String column, String x);

	public boolean isCurrentlyNullx(java.lang.String column, String x);

	/**
	 * tcDataSetData moves the row state in bulk instead of per column.
	 */
	public void loadDataSetDatax(tcDataSetData data, String x);

	public tcDataSetData extractDataSetDatax(String x);

	public void setSourceSystemx(String x, java.lang.String value);

	public java.lang.String getSourceSystemx(String x);

	public boolean getCurrentBooleanx(java.lang.String column, String x);

	public byte getCurrentBytex(java.lang.String column, String x);

	public float getCurrentFloatx(java.lang.String column, String x);

	public short getCurrentShortx(java.lang.String column, String x);

	public String getCurrentSqlTextx(String column, String x);

	public java.sql.Time getCurrentTimex(java.lang.String column, String x);

	public java.sql.Timestamp getCurrentTimestampx(java.lang.String column, String x);

	/**
	 * Sets table and key names and loads the row bytes in one call.
	 */
	public void ARS_initializex(String tablename, String keyname, byte[] data, String x);
	
	
	
	
}
