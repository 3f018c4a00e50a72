/*
 * Declares the calls a caller makes on one data object that the @Service annotation binds to
 * tcSELBean and marks stateful, so calls made through one instance share that bean's state. A
 * caller sets it up with SEL_initialize or initialize, then reads and writes columns by name. Each
 * Java type has a getter, a getCurrent getter and a setter. The whole row can also move in or out
 * as one tcDataSetData, and problems come back as tcError arrays.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSELBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * 
 * 
* Title: tcSEL
* Description: tcSEL interface communicates with the 
* tcSEL bean (stateful session bean).
 */
@Service(implementation = tcSELBean.class, cmt = true, stateful = true)
public interface tcSEL extends tcTableDataObjectIntf
{
    /**
     * Initialises the bean with two parent keys, the key and the row version, two arguments more
     * than the inherited initialize call takes.
     */
    public void SEL_initialize(String firstParentKey, String secondParentKey, String key, byte[] rowVersion) ;

    public void setTableName(String tableName) ;

    public String getTableName() ;

    public void setKeyName(String keyName) ;

    public String getKeyName() ;

    public void initialize(String key, byte[] rowVersion) ;

    /**
     * Like the other typed getters, this returns a primitive, which cannot hold null, so a caller
     * that must tell a null column from false or zero checks isNull as well.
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
     * getSqlText and getCurrentSqlText have no matching setter in this interface, so this value
     * can only be read through it.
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
     * one call can mark a column null or, given false, not null.
     */
    public boolean isNull(String columnName) ;

    public boolean isCurrentlyNull(String columnName) ;

    public void setNull(String columnName, boolean isNull) ;

    public int getDataType(String columnName) ;

    public boolean hasColumn(String columnName) ;

    /**
     * save and delete return only a boolean, so these tcError arrays are where a caller finds the
     * details behind a false result.
     */
    public tcError[] getErrors() ;

    public tcError[] getRejections() ;

    public boolean save() ;

    public boolean delete() ;

    public boolean isInserting() ;

    public boolean isUpdating() ;

    public boolean isDeleting() ;

    public boolean hasError() ;

    /**
     * loadDataSetData and extractDataSetData pass the row as a single tcDataSetData object instead
     * of column by column.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData() ;

    public void setSourceSystem(String sourceSystem) ;

    public String getSourceSystem() ;

    /**
     * These three checks take no arguments, so they can answer only from state this stateful
     * instance already holds.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    /**
     * Like getDataType, this reports its answer as a plain int, not as a typed value.
     */
    public int getSqlOperation() ;

}
