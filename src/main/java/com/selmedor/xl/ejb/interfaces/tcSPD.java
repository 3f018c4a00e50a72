/*
 * Declares the calls on one data object that the @Service annotation binds to tcSPDBean and marks
 * stateful, so calls made through one instance share its state. A caller sets it up with
 * SPD_initialize or initialize, then reads and writes columns by name through a getter, a
 * getCurrent getter and a setter for each Java type. The whole row can also pass in or out as one
 * tcDataSetData, and save or delete results are explained through tcError arrays.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcSPDBean;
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
 * Title: tcSPD
 * Description: tcSPD interface communicates with the
 * tcSPD bean (stateful session bean).
 */
@Service(cmt = true, implementation = tcSPDBean.class, stateful = true)
public interface tcSPD extends tcTableDataObjectIntf
{
    /**
     * SPD_initialize takes the same parameter types, in the same order, as initialize: a String,
     * then a byte array. At the call site, only the method name tells the two apart.
     */
    public void SPD_initialize(String str1, byte[] bytearr) ;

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
     * save and delete return only a boolean, so getErrors and getRejections give the tcError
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
