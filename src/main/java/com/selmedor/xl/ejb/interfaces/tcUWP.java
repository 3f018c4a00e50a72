/*
 * Declares a row object for a table with several keys, reached through column-name strings, and
 * binds it through the platform Service annotation to tcUWPBean as its implementation. Keys can be
 * set as arrays through setKeyNames and LinkDataObj_initialize, or as one key through setKeyName
 * and initialize. Each supported type has get, getCurrent and set methods, and save, delete, the
 * tcError arrays and tcDataSetData complete the shape.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcUWPBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcUWPBean by its class literal and sets cmt and stateful to true; the
 * interface and that bean must therefore change together, and the import of tcUWPBean is required
 * for the class literal to compile.
 */
@Service(implementation = tcUWPBean.class, cmt=true, stateful=true)
public interface tcUWP extends tcLinkDataObjectIntf {

	/**
	 * Methods here leave out the abstract keyword, which changes nothing, since interface methods
	 * are abstract and public by default.
	 */
	public void setKeyNames(String[] keyNames);

	/**
	 * Key names and key values arrive on separate calls, so their array lengths are not tied
	 * together by the types.
	 */
	public void LinkDataObj_initialize(String keys[], byte rowVersion[]);

	public void setTableName(String tableName);

	public String getTableName();

	public void setKeyName(String keyName);

	public String getKeyName();

	public void initialize(String key, byte rowVersion[]);

	/**
	 * Column names are strings checked only at run time; hasColumn tests whether a name exists.
	 */
	public boolean getBoolean(String columnName);

	public boolean getCurrentBoolean(String columnName);

	public void setBoolean(String columnName, boolean value);

	public byte getByte(String columnName);

	public byte getCurrentByte(String columnName);

	public void setByte(String columnName, byte value);

	public byte[] getByteArray(String columnName);

	public byte[] getCurrentByteArray(String columnName);

	public void setByteArray(String columnName, byte value[]);

	/**
	 * java.sql types are required here, so java.util.Date values must be converted first.
	 */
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

	/**
	 * SqlText has getters only.
	 */
	public String getSqlText(String columnName);

	public String getCurrentSqlText(String columnName);

	public Time getTime(String columnName);

	public Time getCurrentTime(String columnName);

	public void setTime(String columnName, Time value);

	public Timestamp getTimestamp(String columnName);

	public Timestamp getCurrentTimestamp(String columnName);

	public void setTimestamp(String columnName, Timestamp value);

	/**
	 * Because primitive getters cannot return null, use isNull or isCurrentlyNull to detect a
	 * missing value.
	 */
	public boolean isNull(String columnName);

	public boolean isCurrentlyNull(String columnName);

	public void setNull(String columnName, boolean isNull);

	public int getDataType(String columnName);

	public boolean hasColumn(String columnName);

	public tcError[] getErrors();

	public tcError[] getRejections();

	/**
	 * A false from save or delete carries no reason; read getErrors and getRejections for it.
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

	/**
	 * The operation is returned as an int, and this interface declares no constants for it.
	 */
	public int getSqlOperation();
}
