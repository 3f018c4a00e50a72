/*
 * Declares a row object built on tcLinkDataObjectIntf that adds multi-key setup and priority
 * control to the column and lifecycle operations it shares with tcRRE. Keys can be given one at a
 * time through setKeyName and initialize, or as arrays through setKeyNames and
 * LinkDataObj_initialize. Priority can be assigned outright with setPriority or stepped with
 * increasePriority and decreasePriority. The @Service annotation names tcRPWBean as the
 * implementation.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRPWBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Both cmt and stateful are set to true; tcRPWExtended carries no such annotation, so this is the
 * interface tied to tcRPWBean.
 */
@Service(cmt=true, implementation=tcRPWBean.class, stateful=true)
public interface tcRPW extends tcLinkDataObjectIntf {
    
    public void setKeyNames(String[] keyNames);
	/**
	 * Takes an array of keys where initialize takes a single string; both take the same byte array
	 * rowVersion.
	 */
	public void LinkDataObj_initialize(String[] keys, byte[] rowVersion);
	public void increasePriority();
	public void decreasePriority();
	/**
	 * Assigns the priority as an int outright, whereas increasePriority and decreasePriority take
	 * no argument.
	 */
	public void setPriority(int iPriority);
	public void setTableName(String tableName);
	public String getTableName();
	public void setKeyName(String keyName);
	public String getKeyName();
	public void initialize(String key, byte[] rowVersion);
	public boolean getBoolean(String columnName);
	public boolean getCurrentBoolean(String columnName);
	public void setBoolean(String columnName, boolean value);
	public byte getByte(String columnName);
	public byte getCurrentByte(String columnName);
	public void setByte(String columnName, byte value);
	public byte[] getByteArray(String columnName);
	public byte[] getCurrentByteArray(String columnName);
	/**
	 * byte value[] is the C-style form of the byte[] parameter type.
	 */
	public void setByteArray(String columnName, byte value[]);
	public Date getDate(String columnName);
	public Date getCurrentDate(String columnName);
	public void setDate(String columnName, Date value);
	public double getDouble(String columnName);
	public double getCurrentDouble(String columnName);
	public void setDouble(String columnName, double value);
	public float getFloat(String columnName);
	public float getCurrentFloat(String columnName);
	public void setFloat(String columnName, float value);
	public int getInt(String columnName);
	public int getCurrentInt(String columnName);
	public void setInt(String columnName, int value);
	public long getLong(String columnName);
	public long getCurrentLong(String columnName);
	public void setLong(String columnName, long value);
	public short getShort(String columnName);
	public short getCurrentShort(String columnName);
	public void setShort(String columnName, short value);
	public String getString(String columnName);
	public String getCurrentString(String columnName);
	public void setString(String columnName, String value);
	public String getSqlText(String columnName);
	public String getCurrentSqlText(String columnName);
	public Time getTime(String columnName);
	public Time getCurrentTime(String columnName);
	public void setTime(String columnName, Time value);
	public Timestamp getTimestamp(String columnName);
	public Timestamp getCurrentTimestamp(String columnName);
	public void setTimestamp(String columnName, Timestamp value);
	/**
	 * A primitive getter such as getLong cannot return null, so this is the declared way to tell a
	 * null column from a zero value.
	 */
	public boolean isNull(String columnName);
	public boolean isCurrentlyNull(String columnName);
	public void setNull(String columnName, boolean isNull);
	public int getDataType(String columnName);
	public boolean hasColumn(String columnName);
	public tcError[] getErrors();
	public tcError[] getRejections();
	/**
	 * The result is a plain boolean; error detail is read separately through getErrors,
	 * getRejections and hasError.
	 */
	public boolean save();
	public boolean delete();
	public boolean isInserting();
	public boolean isUpdating();
	public boolean isDeleting();
	public boolean hasError();
	public void loadDataSetData(tcDataSetData data);
	public tcDataSetData extractDataSetData();
	public void setSourceSystem(String sourceSystem);
	public String getSourceSystem();
	public boolean okayToInsert();
	public boolean okayToUpdate();
	public boolean okayToDelete();
	public int getSqlOperation();
}
