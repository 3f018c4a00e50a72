/*
 * Declares a row object over one table that extends tcTableDataObjectIntf. The platform Service
 * annotation binds it to tcACTBean as a stateful service; unlike tcAAP, no cmt attribute is set.
 * It loads only through the single-key initialize, with no four-key initializer. Columns are read
 * and written by name through a get, getCurrent and set trio for each Java type before save or
 * delete. tcACTExtended mirrors each method with an x suffix and a trailing context string.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcACTBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * tcACTExtended's comments count on stateful being true, so that a load and a later extract reach
 * the same server-side object.
 */
@Service(implementation = tcACTBean.class, stateful = true)
public interface tcACT extends tcTableDataObjectIntf {

    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * The only loading entry point here: one key and a byte array named rowVersion.
     */
    public void initialize(String key, byte rowVersion[]);

    public boolean getBoolean(String columnName) ;

    public boolean getCurrentBoolean(String columnName) ;

    public void setBoolean(String columnName, boolean value) ;

    public byte getByte(String columnName) ;

    public byte getCurrentByte(String columnName) ;

    public void setByte(String columnName, byte value) ;

    public byte[] getByteArray(String columnName) ;

    public byte[] getCurrentByteArray(String columnName) ;

    public void setByteArray(String columnName, byte value[]) ;

    /**
     * Date, Time and Timestamp are the java.sql types, so callers holding java.util values convert
     * before setting them.
     */
    public Date getDate(String columnName) ;

    public Date getCurrentDate(String columnName) ;

    public void setDate(String columnName, Date value) ;

    public double getDouble(String columnName) ;

    public double getCurrentDouble(String columnName) ;

    public void setDouble(String columnName, double value) ;

    public float getFloat(String columnName) ;

    public float getCurrentFloat(String columnName) ;

    public void setFloat(String columnName, float value) ;

    public int getInt(String columnName) ;

    public int getCurrentInt(String columnName) ;

    public void setInt(String columnName, int value) ;

    public long getLong(String columnName) ;

    public long getCurrentLong(String columnName) ;

    public void setLong(String columnName, long value) ;

    public short getShort(String columnName) ;

    public short getCurrentShort(String columnName) ;

    public void setShort(String columnName, short value) ;

    public String getString(String columnName) ;

    public String getCurrentString(String columnName) ;

    public void setString(String columnName, String value) ;

    /**
     * SqlText has get and getCurrent forms but, unlike the other types, no setter.
     */
    public String getSqlText(String columnName) ;

    public String getCurrentSqlText(String columnName) ;

    public Time getTime(String columnName) ;

    public Time getCurrentTime(String columnName) ;

    public void setTime(String columnName, Time value) ;

    public Timestamp getTimestamp(String columnName) ;

    public Timestamp getCurrentTimestamp(String columnName) ;

    public void setTimestamp(String columnName, Timestamp value) ;

    /**
     * Primitive getters cannot return null, so a null column is detected here rather than by its
     * typed value.
     */
    public boolean isNull(String columnName) ;

    public boolean isCurrentlyNull(String columnName) ;

    public void setNull(String columnName, boolean isNull) ;

    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * No checked exception is declared. tcACTExtended tells callers to read getErrorsx and
     * getRejectionsx when savex returns false, and getErrors and getRejections are the same
     * queries here.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting() ;

    public boolean hasError();

    /**
     * Fills the row from one tcDataSetData; extractDataSetData returns the state in the same form.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    /**
     * One boolean check per operation, in the same insert, update and delete order as the is-flags
     * above.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    /**
     * An int code for the operation, offered beside the three boolean is-flags.
     */
    public int getSqlOperation() ;

}
