/*
 * Declares the row operations that tcFUGBean provides. It extends tcLinkDataObjectIntf rather than
 * the table interface the other row services use. Besides the single-key setKeyName and
 * initialize, it offers setKeyNames and LinkDataObj_initialize, which take arrays of key names.
 * The rest matches the table-style set: typed getters and setters by column name, then save or
 * delete returning booleans, with errors and rejections read afterwards. The annotation marks the
 * service stateful, so setup and later calls belong on one instance.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcFUGBean;
import com.selmedor.xl.ejb.databeansimpl.tcLinkDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Binds tcFUG to tcFUGBean, with stateful=true and cmt=true.
 */
@Service(implementation=tcFUGBean.class,
		cmt=true,
		stateful=true)
public interface tcFUG extends tcLinkDataObjectIntf
{

    /**
     * Takes several key names at once, for a row keyed by more than one column. setKeyName takes
     * just one.
     */
    public void setKeyNames(String keyNames[]);

    /**
     * The link form of initialization, with a keys array instead of the single key that initialize
     * takes. The byte array is passed through as is.
     */
    public void LinkDataObj_initialize(String keys[], byte rowVersion[]);

    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * The single-key initialization inherited from the table-style set. It is declared here beside
     * the link form.
     */
    public void initialize(String key, byte rowVersion[]);

    public boolean getBoolean(String columnName);

    public boolean getCurrentBoolean(String columnName);

    public void setBoolean(String columnName, boolean value);

    public byte getByte(String columnName);

    public byte getCurrentByte(String columnName);

    public void setByte(String columnName, byte value);

    public byte[] getByteArray(String columnName);

    public byte[] getCurrentByteArray(String columnName);

    public void setByteArray(String columnName, byte value[]);

    public Date getDate(String columnName);

    /**
     * Date, Time and Timestamp are the java.sql types, so convert a java.util.Date first.
     */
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
     * SQL text has getters only, with no setter.
     */
    public String getSqlText(String columnName);

    public String getCurrentSqlText(String columnName);

    public Time getTime(String columnName);

    public Time getCurrentTime(String columnName);

    public void setTime(String columnName, Time value);

    public Timestamp getTimestamp(String columnName);

    public Timestamp getCurrentTimestamp(String columnName);

    public void setTimestamp(String columnName, Timestamp value);

    public boolean isNull(String columnName);

    public boolean isCurrentlyNull(String columnName);

    public void setNull(String columnName, boolean isNull);

    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * Returns false instead of throwing. Read getErrors or getRejections on the same instance for
     * the reasons.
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
