package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcRES, but each call carries one extra String as its last argument, or as its only one
 * where the tcRES method takes none.
 */
public interface tcRESExtended
{

	/**
	 * Unlike the other setters, the extra String here comes after the byte payload and not after a
	 * value.
	 */
	public abstract void initializex(String s, byte data[], String s1);

	public abstract boolean getBooleanx(String s, String s1);

	public abstract boolean isInsertingx(String s);

	public abstract boolean isUpdatingx(String s);

	public abstract boolean isDeletingx(String s);

	public abstract byte getBytex(String s, String s1);

	public abstract short getShortx(String s, String s1);

	public abstract int getIntx(String s, String s1);

	public abstract long getLongx(String s, String s1);

	public abstract float getFloatx(String s, String s1);

	public abstract double getDoublex(String s, String s1);

	public abstract String getStringx(String s, String s1);

	public abstract Date getDatex(String s, String s1);

	public abstract Time getTimex(String s, String s1);

	public abstract Timestamp getTimestampx(String s, String s1);

	public abstract Date getCurrentDatex(String s, String s1);

	public abstract String getSqlTextx(String s, String s1);

	public abstract boolean getCurrentBooleanx(String s, String s1);

	public abstract byte getCurrentBytex(String s, String s1);

	public abstract byte[] getByteArrayx(String s, String s1);

	public abstract byte[] getCurrentByteArrayx(String s, String s1);

	public abstract float getCurrentFloatx(String s, String s1);

	public abstract int getCurrentIntx(String s, String s1);

	public abstract long getCurrentLongx(String s, String s1);

	public abstract double getCurrentDoublex(String s, String s1);

	public abstract short getCurrentShortx(String s, String s1);

	public abstract String getCurrentSqlTextx(String s, String s1);

	public abstract String getCurrentStringx(String s, String s1);

	public abstract Time getCurrentTimex(String s, String s1);

	public abstract Timestamp getCurrentTimestampx(String s, String s1);

	public abstract boolean hasErrorx(String s);

	public abstract boolean hasColumnx(String s, String s1);

	public abstract void loadDataSetDatax(tcDataSetData datasetdata, String s);

	public abstract void setTableNamex(String s, String s1);

	public abstract void setBooleanx(String s, boolean flag, String s1);

	public abstract void setBytex(String s, byte b, String s1);

	public abstract void setByteArrayx(String s, byte data[], String s1);

	public abstract void setShortx(String s, short value, String s1);

	public abstract void setIntx(String s, int i, String s1);

	public abstract void setLongx(String s, long l, String s1);

	public abstract void setFloatx(String s, float f, String s1);

	public abstract void setDoublex(String s, double d, String s1);

	public abstract void setDatex(String s, Date date, String s1);

	public abstract void setTimex(String s, Time time, String s1);

	public abstract void setTimestampx(String s, Timestamp timestamp, String s1);

	/**
	 * Takes three Strings; the last one is the extra argument, which is easy to swap by mistake
	 * with the value.
	 */
	public abstract void setStringx(String s, String s1, String s2);

	public abstract void setNullx(String s, boolean flag, String s1);

	public abstract boolean isCurrentlyNullx(String s, String s1);

	/**
	 * Declared out of alphabetical and tcRES order; match methods by name, not by position.
	 */
	public abstract boolean okayToUpdatex(String s);

	public abstract boolean isNullx(String s, String s1);

	public abstract int getDataTypex(String s, String s1);

	public abstract boolean savex(String s);

	public abstract boolean deletex(String s);

	public abstract String getTableNamex(String s);

	public abstract tcError[] getErrorsx(String s);

	public abstract tcError[] getRejectionsx(String s);

	public abstract tcDataSetData extractDataSetDatax(String s);

	public abstract void setSourceSystemx(String s, String s1);

	public abstract String getSourceSystemx(String s);

	/**
	 * The only method taking four arguments; the extra String goes last, after the byte array.
	 */
	public abstract void RES_initializex(String s, String s1, byte data[], String s2);

	public abstract void setKeyNamex(String s, String s1);

	public abstract String getKeyNamex(String s);

	public abstract boolean okayToInsertx(String s);

	public abstract boolean okayToDeletex(String s);

	/**
	 * Each method here takes only the extra String when its tcRES form has no arguments, so forms
	 * with no arguments must not be added here.
	 */
	public abstract int getSqlOperationx(String s);
}
