package com.selmedor.xl.ejb.interfaces;

public  interface tcRRLExtended {
	/**
	 * dataSetName always comes last, after the arguments of the tcRRL form. New methods should
	 * keep that order so the two interfaces line up.
	 */
	public boolean getBooleanx(java.lang.String param1,java.lang.String dataSetName)

				;

	public byte getBytex(java.lang.String param1,java.lang.String dataSetName)

				;

	public short getShortx(java.lang.String param1,java.lang.String dataSetName)

				;

	public int getIntx(java.lang.String param1,java.lang.String dataSetName)

				;

	public long getLongx(java.lang.String param1,java.lang.String dataSetName)

				;

	public float getFloatx(java.lang.String param1,java.lang.String dataSetName)

				;

	public double getDoublex(java.lang.String param1,java.lang.String dataSetName)

				;

	/**
	 * Like save in tcRRL, savex and deletex declare no checked exceptions and report their outcome
	 * only as a boolean.
	 */
	public boolean savex(java.lang.String dataSetName)

				;

	public void setBooleanx(java.lang.String param1, boolean param2,java.lang.String dataSetName)

				;

	public void setBytex(java.lang.String param1, byte param2,java.lang.String dataSetName)

				;

	public void setDoublex(java.lang.String param1, double param2,java.lang.String dataSetName)

				;

	public void setFloatx(java.lang.String param1, float param2,java.lang.String dataSetName)

				;

	public void setIntx(java.lang.String param1, int param2,java.lang.String dataSetName)

				;

	public void setLongx(java.lang.String param1, long param2,java.lang.String dataSetName)

				;

	public void setShortx(java.lang.String param1, short param2,java.lang.String dataSetName)

				;

	public boolean deletex(java.lang.String dataSetName)

				;

	/**
	 * This takes the same String and byte array as tcRRL.initialize, with the data set name added
	 * last.
	 */
	public void initializex(java.lang.String param1, byte[] param2,java.lang.String dataSetName)

				;

	public void setTimestampx(java.lang.String param1,
				 java.sql.Timestamp param2,java.lang.String dataSetName)

				;

	public java.lang.String getStringx(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.sql.Date getDatex(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.sql.Time getTimex(java.lang.String param1,java.lang.String dataSetName)

				;

	public void setTimex(java.lang.String param1, java.sql.Time param2,java.lang.String dataSetName)

				;

	public java.sql.Timestamp getTimestampx(java.lang.String param1,java.lang.String dataSetName)

				;

	public void setDatex(java.lang.String param1, java.sql.Date param2,java.lang.String dataSetName)

				;

	/**
	 * Errors and rejections are read per data set. A result for one dataSetName says nothing about
	 * another.
	 */
	public com.selmedor.xl.orb.dataaccess.tcError [] getErrorsx(java.lang.String dataSetName)

				;

	public void setStringx(java.lang.String param1, java.lang.String param2,java.lang.String dataSetName)

				;

	public byte [] getByteArrayx(java.lang.String param1,java.lang.String dataSetName)

				;

	/**
	 * The boolean is a flag for the key given first, not a value to store.
	 */
	public void setNullx(java.lang.String param1, boolean param2,java.lang.String dataSetName)

				;

	public boolean isNullx(java.lang.String param1,java.lang.String dataSetName)

				;

	public int getDataTypex(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.sql.Date getCurrentDatex(java.lang.String param1,java.lang.String dataSetName)

				;

	/**
	 * As in tcRRL, SQL text can only be read here. There is no setSqlTextx.
	 */
	public java.lang.String getSqlTextx(java.lang.String param1,java.lang.String dataSetName)

				;

	public com.selmedor.xl.orb.dataaccess.tcError [] getRejectionsx(java.lang.String dataSetName)

				;

	public void setTableNamex(java.lang.String param,java.lang.String dataSetName)

				;

	public java.lang.String getTableNamex(java.lang.String dataSetName)

				;

	public boolean okayToUpdatex(java.lang.String dataSetName)

				;

	public boolean hasErrorx(java.lang.String dataSetName)

				;

	public java.lang.String getCurrentStringx(java.lang.String param1,java.lang.String dataSetName)

				;

	public int getCurrentIntx(java.lang.String param1,java.lang.String dataSetName)

				;

	public boolean isInsertingx(java.lang.String dataSetName)

				;

	public boolean isUpdatingx(java.lang.String dataSetName)

				;

	public void setKeyNamex(java.lang.String param,java.lang.String dataSetName)

				;

	public java.lang.String getKeyNamex(java.lang.String dataSetName)

				;

	public boolean isDeletingx(java.lang.String dataSetName)

				;

	public boolean okayToInsertx(java.lang.String dataSetName)

				;

	public boolean okayToDeletex(java.lang.String dataSetName)

				;

	public int getSqlOperationx(java.lang.String dataSetName)

				;

	public byte [] getCurrentByteArrayx(java.lang.String param1,java.lang.String dataSetName)

				;

	public void setByteArrayx(java.lang.String param1, byte [] param2,java.lang.String dataSetName)

				;

	public double getCurrentDoublex(java.lang.String param1,java.lang.String dataSetName)

				;

	public long getCurrentLongx(java.lang.String param1,java.lang.String dataSetName)

				;

	public boolean hasColumnx(java.lang.String param1,java.lang.String dataSetName)

				;

	public boolean isCurrentlyNullx(java.lang.String param1,java.lang.String dataSetName)

				;

	/**
	 * This loads and extracts a whole tcDataSetData for the named data set, not single keys.
	 */
	public void loadDataSetDatax(com.selmedor.xl.orb.dataaccess.tcDataSetData param,java.lang.String dataSetName)

				;

	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetDatax(java.lang.String dataSetName)

				;

	public void setSourceSystemx(java.lang.String param,java.lang.String dataSetName)

				;

	public java.lang.String getSourceSystemx(java.lang.String dataSetName)

				;

	public boolean getCurrentBooleanx(java.lang.String param1,java.lang.String dataSetName)

				;

	public byte getCurrentBytex(java.lang.String param1,java.lang.String dataSetName)

				;

	public float getCurrentFloatx(java.lang.String param1,java.lang.String dataSetName)

				;

	public short getCurrentShortx(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.lang.String getCurrentSqlTextx(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.sql.Time getCurrentTimex(java.lang.String param1,java.lang.String dataSetName)

				;

	public java.sql.Timestamp getCurrentTimestampx(java.lang.String param1,java.lang.String dataSetName)

				;

}
