package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names the implementing bean class and marks it stateful, so values persist
 * between calls on one instance.
 */
@Service(cmt = true, implementation = com.selmedor.xl.ejb.databeansimpl.tcSVDBean.class, stateful = true)
public interface tcSVD extends tcTableDataObjectIntf {

	/**
	 * Has the same parameter list as initialize but is declared separately, so callers choose
	 * which one they invoke.
	 */
	public abstract void SVD_initialize(String table, byte[] DSData);

	public abstract void setTableName(String tableName);

	public abstract String getTableName();

	public abstract void setKeyName(String id);

	public abstract String getKeyName();

	/**
	 * Takes a table name and serialized data bytes.
	 */
	public abstract void initialize(String table, byte[] DSData);

	/**
	 * Most column types come as a triple: get, getCurrent and set, each keyed by column name.
	 */
	public abstract boolean getBoolean(String column);

	public abstract boolean getCurrentBoolean(String column);

	public abstract void setBoolean(String column, boolean value);

	public abstract byte getByte(String column);

	public abstract byte getCurrentByte(String column);

	public abstract void setByte(String column, byte value);

	public abstract byte[] getByteArray(String column);

	public abstract byte[] getCurrentByteArray(String column);

	public abstract void setByteArray(String column, byte[] value);

	public abstract Date getDate(String column);

	public abstract Date getCurrentDate(String column);

	public abstract void setDate(String column, Date value);

	public abstract double getDouble(String column);

	public abstract double getCurrentDouble(String column);

	public abstract void setDouble(String column, double value);

	public abstract float getFloat(String column);

	public abstract float getCurrentFloat(String column);

	public abstract void setFloat(String column, float value);

	public abstract int getInt(String column);

	public abstract int getCurrentInt(String column);

	public abstract void setInt(String column, int value);

	public abstract long getLong(String column);

	public abstract long getCurrentLong(String column);

	public abstract void setLong(String column, long value);

	public abstract short getShort(String column);

	public abstract short getCurrentShort(String column);

	public abstract void setShort(String column, short value);

	public abstract String getString(String column);

	public abstract String getCurrentString(String column);

	public abstract void setString(String column, String value);

	public abstract String getSqlText(String column);

	public abstract String getCurrentSqlText(String column);

	public abstract Time getTime(String column);

	public abstract Time getCurrentTime(String column);

	public abstract void setTime(String column, Time value);

	public abstract Timestamp getTimestamp(String column);

	public abstract Timestamp getCurrentTimestamp(String column);

	public abstract void setTimestamp(String column, Timestamp value);

	public abstract boolean isNull(String column);

	public abstract boolean isCurrentlyNull(String column);

	/**
	 * The boolean argument follows the column name.
	 */
	public abstract void setNull(String column, boolean value);

	public abstract int getDataType(String column);

	public abstract boolean hasColumn(String column);

	public abstract tcError[] getErrors();

	public abstract tcError[] getRejections();

	/**
	 * Returns a boolean outcome, and details come from getErrors and getRejections.
	 */
	public abstract boolean save();

	public abstract boolean delete();

	public abstract boolean isInserting();

	public abstract boolean isUpdating();

	public abstract boolean isDeleting();

	public abstract boolean hasError();

	/**
	 * The data-set object goes in through loadDataSetData and out through extractDataSetData.
	 */
	public abstract void loadDataSetData(tcDataSetData from);

	public abstract tcDataSetData extractDataSetData();

	public abstract void setSourceSystem(String sourceSystem);

	public abstract String getSourceSystem();

	/**
	 * The okayTo checks are declared apart from save and delete, which do not call them through
	 * this interface.
	 */
	public abstract boolean okayToInsert();

	public abstract boolean okayToUpdate();

	public abstract boolean okayToDelete();

	public abstract int getSqlOperation();
}
