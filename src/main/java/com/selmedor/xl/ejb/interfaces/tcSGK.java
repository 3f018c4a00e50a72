/*
 * Declares the calls on one data object that the @Service annotation binds to tcSGKBean and marks
 * stateful, so calls made through one instance share its state. It extends
 * tcKeylessDataObjectIntf, while the SEL, SPD and SRE interfaces extend tcTableDataObjectIntf. It
 * declares no type-specific initialize call, so initialize with a key and row version is its only
 * initialize method. Columns are read and written by name for each Java type, and the whole row
 * moves through tcDataSetData.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcKeylessDataObjectIntf;
import com.selmedor.xl.ejb.databeansimpl.tcSGKBean;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * 
 * 
* Title: tcSGK
* Description: tcSGK interface communicates with the 
* tcSGK bean (stateful session bean).
 */
@Service(cmt = true, implementation = tcSGKBean.class, stateful = true)
public interface tcSGK extends tcKeylessDataObjectIntf
{
    public void setTableName(String tableName) ;

    public String getTableName() ;

    public void setKeyName(String keyName) ;

    public String getKeyName() ;

    /**
     * The key comes first and the byte-array row version second. That is the same
     * String-then-byte[] ending that every initialize call in these interfaces has.
     */
    public void initialize(String key, byte[] rowVersion) ;

    /**
     * This returns a primitive boolean, which cannot hold null, so isNull is how a caller detects
     * a null column.
     */
    public boolean getBoolean(String columnName) ;

    public boolean getCurrentBoolean(String columnName) ;

    public void setBoolean(String columnName, boolean value) ;

    public byte getByte(String columnName) ;

    public byte getCurrentByte(String columnName) ;

    public void setByte(String columnName, byte value) ;

    public byte[] getByteArray(String columnName) ;

    public byte[] getCurrentByteArray(String columnName) ;

    public void setByteArray(String columnName, byte[] value) ;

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
     * getSqlText and getCurrentSqlText have no setter in this interface, so the value can only be
     * read.
     */
    public String getSqlText(String columnName) ;

    public String getCurrentSqlText(String columnName) ;

    public java.sql.Time getTime(String columnName) ;

    public Time getCurrentTime(String columnName) ;

    public void setTime(String columnName, Time value) ;

    public Timestamp getTimestamp(String columnName) ;

    public Timestamp getCurrentTimestamp(String columnName) ;

    public void setTimestamp(String columnName, Timestamp value) ;

    /**
     * isNull and isCurrentlyNull pair up as the typed getters do. setNull takes a boolean flag, so
     * one call can set or clear the null mark.
     */
    public boolean isNull(String columnName) ;

    public boolean isCurrentlyNull(String columnName) ;

    public void setNull(String columnName, boolean isNull) ;

    public int getDataType(String columnName) ;

    public boolean hasColumn(String columnName) ;

    public tcError[] getErrors() ;

    public tcError[] getRejections() ;

    /**
     * save and delete report only a boolean, so getErrors and getRejections above hold the tcError
     * details.
     */
    public boolean save() ;

    public boolean delete() ;

    public boolean isInserting() ;

    public boolean isUpdating() ;

    public boolean isDeleting() ;

    public boolean hasError() ;

    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData() ;

    public void setSourceSystem(String sourceSystem) ;

    public String getSourceSystem() ;

    /**
     * These checks take no arguments and can answer only from state this stateful instance already
     * holds.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    public int getSqlOperation() ;

}
