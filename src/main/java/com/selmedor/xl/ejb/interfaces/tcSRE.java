/*
 * Declares the calls on one data object that the @Service annotation binds to tcSREBean and marks
 * stateful, so calls made through one instance share its state. A caller sets it up with
 * SRE_initialize or initialize, then reads and writes columns by name for each Java type. It can
 * also call increaseOrder or decreaseOrder, which act on that held state. The whole row can pass
 * in or out as one tcDataSetData, and tcError arrays explain save or delete outcomes.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSREBean;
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
* Title: tcSRE
* Description: tcSRE interface communicates with the 
* tcSRE bean (stateful session bean).
 */
@Service(cmt = true, implementation = tcSREBean.class, stateful = true)
public interface tcSRE extends tcTableDataObjectIntf
{
    /**
     * SRE_initialize takes one parent key before the key and row version, one fewer than
     * SEL_initialize takes.
     */
    public void SRE_initialize(String parentKey, String key, byte[] rowVersion) ;

    /**
     * increaseOrder and decreaseOrder take no arguments and return nothing, so they can act only
     * on state this instance already holds and report no result directly.
     */
    public void increaseOrder() ;

    public void decreaseOrder() ;

    public void setTableName(String tableName) ;

    public String getTableName() ;

    public void setKeyName(String keyName) ;

    public String getKeyName() ;

    public void initialize(String key, byte[] rowVersion) ;

    /**
     * The primitive return cannot hold null, so a caller that must tell null from false checks
     * isNull.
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
     * getSqlText and getCurrentSqlText have no matching setter in this interface.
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
     * isNull and isCurrentlyNull pair up as the typed getters do. setNull takes a flag, so one
     * call can set or clear the null mark.
     */
    public boolean isNull(String columnName) ;

    public boolean isCurrentlyNull(String columnName) ;

    public void setNull(String columnName, boolean isNull) ;

    public int getDataType(String columnName) ;

    public boolean hasColumn(String columnName) ;

    public tcError[] getErrors() ;

    public tcError[] getRejections() ;

    /**
     * save and delete return only a boolean, so getErrors and getRejections carry the tcError
     * details.
     */
    public boolean save() ;

    public boolean delete() ;

    public boolean isInserting() ;

    public boolean isUpdating() ;

    public boolean isDeleting() ;

    public boolean hasError() ;

    /**
     * loadDataSetData and extractDataSetData pass the whole row as one tcDataSetData object.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData() ;

    public void setSourceSystem(String sourceSystem) ;

    public String getSourceSystem() ;

    /**
     * With no arguments, these checks can answer only from state this stateful instance already
     * holds.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    public int getSqlOperation() ;

}
