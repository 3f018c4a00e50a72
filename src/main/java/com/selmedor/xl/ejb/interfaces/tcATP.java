package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * Stateful service with container-managed transactions; a proxy holds one row's state across
 * calls, so keep it within one unit of work.
 */
@Service(cmt = true, implementation = com.selmedor.xl.ejb.databeansimpl.tcATPBean.class, stateful = true)
public interface tcATP extends tcTableDataObjectIntf {
	
	/**
	 * Table and key column names come with the row bytes so the key column is known at load time.
	 */
	public void ATP_initialize(String tableName,
            String keyName,
            byte[] data);

	public void setTableName(String value);

	public String getTableName();

	public void setKeyName(String value);

	public String getKeyName();

	/**
	 * Loads without a key column name; use ATP_initialize when the key matters.
	 */
	public void initialize(java.lang.String tableName,
            byte[] data);

	public boolean getBoolean(java.lang.String column);

	/**
	 * getCurrent* gives a second view of a column beside the plain getter, for comparison before a
	 * save.
	 */
	public boolean getCurrentBoolean(java.lang.String column);

	public void setBoolean(java.lang.String column,
                        boolean value);

	public byte getByte(java.lang.String column);

	public byte getCurrentByte(java.lang.String column);

	public void setByte(java.lang.String column,
                     byte value);

	public byte[] getByteArray(String column);

	public byte[] getCurrentByteArray(String column);

	public void setByteArray(String column,
                          byte[] value);

	public java.sql.Date getDate(java.lang.String column);

	public java.sql.Date getCurrentDate(java.lang.String column);

	public void setDate(java.lang.String column,
                     java.sql.Date value);

	public double getDouble(java.lang.String column);

	public double getCurrentDouble(java.lang.String column);

	public void setDouble(java.lang.String column,
                       double value);

	public float getFloat(java.lang.String column);

	public float getCurrentFloat(java.lang.String column);

	public void setFloat(java.lang.String column,
                      float value);

	public int getInt(java.lang.String column);

	public int getCurrentInt(java.lang.String column);

	public void setInt(java.lang.String column,
                    int value);

	public long getLong(java.lang.String column);

	public long getCurrentLong(java.lang.String column);

	public void setLong(java.lang.String column,
                     long value);

	public short getShort(java.lang.String column);

	public short getCurrentShort(java.lang.String column);

	public void setShort(java.lang.String column,
                      short value);

	public String getString(java.lang.String column);

	public String getCurrentString(java.lang.String column);

	public void setString(java.lang.String column,
                       String value);

	/**
	 * Returns the value as SQL literal text, not as a typed value.
	 */
	public String getSqlText(String column);

	public String getCurrentSqlText(String column);

	public java.sql.Time getTime(java.lang.String column);

	public java.sql.Time getCurrentTime(java.lang.String column);

	public void setTime(java.lang.String column,
                     java.sql.Time value);

	public java.sql.Timestamp getTimestamp(java.lang.String column);

	public java.sql.Timestamp getCurrentTimestamp(java.lang.String column);

	public void setTimestamp(java.lang.String column,
                          java.sql.Timestamp value);

	public boolean isNull(String column);

	public boolean isCurrentlyNull(String column);

	/**
	 * The flag both sets and clears the null mark.
	 */
	public void setNull(String column,
                     boolean isNull);

	public int getDataType(java.lang.String column);

	public boolean hasColumn(java.lang.String column);

	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * False means failure; read both getErrors and getRejections, which are kept apart.
	 */
	public boolean save();

	public boolean delete();

	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	public void loadDataSetData(com.selmedor.xl.orb.dataaccess.tcDataSetData data);

	public com.selmedor.xl.orb.dataaccess.tcDataSetData extractDataSetData();

	public void setSourceSystem(java.lang.String value);

	public java.lang.String getSourceSystem();

	/**
	 * okayTo* checks go with isInserting, isUpdating and isDeleting, which show what a save will
	 * do.
	 */
	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	public int getSqlOperation();
}
