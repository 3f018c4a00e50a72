/*
 * Declares what a caller can do with a tcRAO object: set its table and key names, load it from a
 * key and a byte array, read and write typed column values by name, and save or delete it. The
 * @Service annotation binds it to tcRAOBean and flags it stateful, which the paired setters and
 * getters rely on. Each Java type has get, getCurrent and set forms, with nullness handled by
 * isNull, isCurrentlyNull and setNull. save and delete return a boolean, and the detail comes from
 * getErrors and getRejections.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcRAOBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import oracle.iam.platform.annotations.Service;

/**
 * tcRAOBean is named here as the class behind the interface, so a changed signature here means the
 * same change there.
 */
@Service(cmt=true, implementation=tcRAOBean.class, stateful=true)
public interface tcRAO extends tcLinkDataObjectIntf {
	// Overridden : Return type specific methods
	public void setKeyNames(java.lang.String[] keyNames);

	/**
	 * The multi-key form: an array of keys where initialize takes one, matching setKeyNames rather
	 * than setKeyName.
	 */
	public void LinkDataObj_initialize(java.lang.String[] keys, byte[] rowVersion);

	public void setTableName(java.lang.String tableName);

	public java.lang.String getTableName();

	public void setKeyName(java.lang.String keyName);

	public java.lang.String getKeyName();

	/**
	 * Loads the object from a packed byte form of its values; key selects where they
	 * come from.
	 */
	public void initialize(java.lang.String key, byte[] rowVersion);

	// Specific accessor methods to access attribute data
	public boolean getBoolean(java.lang.String columnName);

	/**
	 * Same signature as getBoolean; only the name chooses between them, so a mix-up compiles
	 * silently.
	 */
	public boolean getCurrentBoolean(java.lang.String columnName);

	/**
	 * A primitive parameter cannot hold null; to null a boolean column, call setNull.
	 */
	public void setBoolean(java.lang.String columnName, boolean value);

	public byte getByte(java.lang.String columnName);

	public byte getCurrentByte(java.lang.String columnName);

	public void setByte(java.lang.String columnName, byte value);

	public byte[] getByteArray(java.lang.String columnName);

	public byte[] getCurrentByteArray(java.lang.String columnName);

	/**
	 * A reference type, so null fits here, unlike the primitive setters.
	 */
	public void setByteArray(java.lang.String columnName, byte[] value);

	public java.sql.Date getDate(java.lang.String columnName);

	public java.sql.Date getCurrentDate(java.lang.String columnName);

	public void setDate(java.lang.String columnName, java.sql.Date value);

	public double getDouble(java.lang.String columnName);

	public double getCurrentDouble(java.lang.String columnName);

	public void setDouble(java.lang.String columnName, double value);

	public float getFloat(java.lang.String columnName);

	public float getCurrentFloat(java.lang.String columnName);

	public void setFloat(java.lang.String columnName, float value);

	public int getInt(java.lang.String columnName);

	public int getCurrentInt(java.lang.String columnName);

	public void setInt(java.lang.String columnName, int value);

	public long getLong(java.lang.String columnName);

	public long getCurrentLong(java.lang.String columnName);

	public void setLong(java.lang.String columnName, long value);

	public short getShort(java.lang.String columnName);

	public short getCurrentShort(java.lang.String columnName);

	public void setShort(java.lang.String columnName, short value);

	public java.lang.String getString(java.lang.String columnName);

	public java.lang.String getCurrentString(java.lang.String columnName);

	public void setString(java.lang.String columnName, java.lang.String value);

	/**
	 * No setter exists for SqlText in this interface; only these two get forms.
	 */
	public java.lang.String getSqlText(java.lang.String columnName);

	public java.lang.String getCurrentSqlText(java.lang.String columnName);

	public java.sql.Time getTime(java.lang.String columnName);

	public java.sql.Time getCurrentTime(java.lang.String columnName);

	public void setTime(java.lang.String columnName, java.sql.Time value);

	public java.sql.Timestamp getTimestamp(java.lang.String columnName);

	public java.sql.Timestamp getCurrentTimestamp(java.lang.String columnName);

	public void setTimestamp(java.lang.String columnName, java.sql.Timestamp value);

	// Generic methods
	public boolean isNull(java.lang.String columnName);

	/**
	 * Since getInt, getLong and the other primitive getters cannot return null, check this or
	 * isNull before reading them to tell null from 0 or false.
	 */
	public boolean isCurrentlyNull(java.lang.String columnName);

	/**
	 * True marks the column null, and false takes the mark off, in one call.
	 */
	public void setNull(java.lang.String columnName, boolean isNull);

	public int getDataType(java.lang.String columnName);

	/**
	 * Lets a caller test a name before using it with the typed accessors.
	 */
	public boolean hasColumn(java.lang.String columnName);

	// Overridden : Data object specific methods for errors / updates
	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * Declares no checked exception, so failure shows only as false, and hasError, getErrors and
	 * getRejections hold the detail.
	 */
	public boolean save();

	public boolean delete();

	public boolean isInserting();

	public boolean isUpdating();

	public boolean isDeleting();

	public boolean hasError();

	// Overridden : Database specific methods
	public void loadDataSetData(tcDataSetData data);

	/**
	 * Returns the data as one tcDataSetData, the opposite direction to loadDataSetData.
	 */
	public tcDataSetData extractDataSetData();

	public void setSourceSystem(java.lang.String sourceSystem);

	public java.lang.String getSourceSystem();

	/**
	 * With no arguments, the okayTo checks judge the state already set on this object.
	 */
	public boolean okayToInsert();

	public boolean okayToUpdate();

	public boolean okayToDelete();

	public int getSqlOperation();

}
