package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method mirrors a tcOST method and adds one extra trailing String argument. For getters and
 * setters that argument comes after the usual ones: p1 for getters and p2 for setters. For methods
 * with no arguments in tcOST it is the only argument, p0. Keep this positional rule when adding
 * methods, because callers depend on the extra String always being last.
 */
public interface tcOSTExtended {
	public boolean getBooleanx(String p0, String p1);
	public byte getBytex(String p0, String p1);
	public short getShortx(String p0, String p1);
	public int getIntx(String p0, String p1);
	public long getLongx(String p0, String p1);
	public float getFloatx(String p0, String p1);
	public double getDoublex(String p0, String p1);
	/**
	 * Setters take the column, then the value, then the extra String. Here the boolean value sits
	 * in the middle position.
	 */
	public void setBooleanx(String p0, boolean p1, String p2);
	public void setBytex(String p0, byte p1, String p2);
	public void setDoublex(String p0, double p1, String p2);
	public void setFloatx(String p0, float p1, String p2);
	public void setIntx(String p0, int p1, String p2);
	public void setLongx(String p0, long p1, String p2);
	public void setShortx(String p0, short p1, String p2);
	/**
	 * Same as delete on tcOST, except it takes the extra String as its only argument and returns
	 * false on failure.
	 */
	public boolean deletex(String p0);
	public void initializex(String p0, byte[] p1, String p2);
	public String getStringx(String p0, String p1);
	public Date getDatex(String p0, String p1);
	public Time getTimex(String p0, String p1);
	public void setTimex(String p0, Time p1, String p2);
	public Timestamp getTimestampx(String p0, String p1);
	public tcError[] getErrorsx(String p0);
	public void setStringx(String p0, String p1, String p2);
	public byte[] getByteArrayx(String p0, String p1);
	public void setNullx(String p0, boolean p1, String p2);
	public boolean isNullx(String p0, String p1);
	public int getDataTypex(String p0, String p1);
	public String getSqlTextx(String p0, String p1);
	public tcError[] getRejectionsx(String p0);
	public void setTableNamex(String p0, String p1);
	public String getTableNamex(String p0);
	public boolean hasErrorx(String p0);
	public int getCurrentIntx(String p0, String p1);
	public boolean isInsertingx(String p0);
	public boolean isUpdatingx(String p0);
	public void setKeyNamex(String p0, String p1);
	public String getKeyNamex(String p0);
	public boolean isDeletingx(String p0);
	public void setByteArrayx(String p0, byte[] p1, String p2);
	public long getCurrentLongx(String p0, String p1);
	public String getCurrentStringx(String p0, String p1);
	/**
	 * The data set comes first and the extra String is last, following the same trailing rule.
	 */
	public void loadDataSetDatax(tcDataSetData p0, String p1);
	public String getSourceSystemx(String p0);
	public boolean getCurrentBooleanx(String p0, String p1);
	public byte getCurrentBytex(String p0, String p1);
	public float getCurrentFloatx(String p0, String p1);
	public short getCurrentShortx(String p0, String p1);
	public String getCurrentSqlTextx(String p0, String p1);
	public Time getCurrentTimex(String p0, String p1);
	public Timestamp getCurrentTimestampx(String p0, String p1);
	/**
	 * Extended form of OST_initialize; the extra String comes after the byte array.
	 */
	public void OST_initializex(String p0, byte[] p1, String p2);
	public boolean savex(String p0);
	public void setTimestampx(String p0, Timestamp p1, String p2);
	public void setDatex(String p0, Date p1, String p2);
	public Date getCurrentDatex(String p0, String p1);
	public boolean okayToUpdatex(String p0);
	public double getCurrentDoublex(String p0, String p1);
	public boolean hasColumnx(String p0, String p1);
	public boolean isCurrentlyNullx(String p0, String p1);
	public void setSourceSystemx(String p0, String p1);
	public boolean okayToInsertx(String p0);
	public boolean okayToDeletex(String p0);
	public int getSqlOperationx(String p0);
	public tcDataSetData extractDataSetDatax(String p0);
	public byte[] getCurrentByteArrayx(String p0, String p1);
}
