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
     * Initialises the bean with two strings and a byte array, separate from the inherited
     * initialize call with one string and a byte array.
     */
    public void SRE_initialize(String str1, String str2, byte[] bytearr) ;

    /**
     * increaseOrder and decreaseOrder are declared only on this interface, not on tcSEL, tcSGK or
     * tcSPD. They take no argument, so they act on the record the bean currently holds; the size
     * of the change is defined by the bean.
     */
    public void increaseOrder() ;

    public void decreaseOrder() ;

    public void setTableName(String str) ;

    public String getTableName() ;

    public void setKeyName(String str) ;

    public String getKeyName() ;

    public void initialize(String r1, byte[] r2) ;

    /**
     * Column getters take the column name; every typed getter has a Current twin for the same
     * column.
     */
    public boolean getBoolean(String r) ;

    public boolean getCurrentBoolean(String r) ;

    public void setBoolean(String r, boolean r2) ;

    public byte getByte(String r) ;

    public byte getCurrentByte(String r) ;

    public void setByte(String r, byte r2) ;

    public byte[] getByteArray(String r) ;

    public byte[] getCurrentByteArray(String r) ;
 
    public void setByteArray(String r, byte[] r2) ;

    public Date getDate(String r) ;

    public Date getCurrentDate(String r) ;

    public void setDate(String r, Date r2) ;

    public double getDouble(String r) ;

    public double getCurrentDouble(String r) ;

    public void setDouble(String r, double r2) ;

    public float getFloat(String r) ;

    public float getCurrentFloat(String r) ;

    public void setFloat(String r, float r2) ;

    public int getInt(String r) ;

    public int getCurrentInt(String r) ;

    public void setInt(String r, int r2) ;

    public long getLong(String r) ;

    public long getCurrentLong(String r) ;

    public void setLong(String r, long r2) ;

    public short getShort(String r) ;

    public short getCurrentShort(String r) ;

    public void setShort(String r, short r2) ;

    public String getString(String r) ;

    public String getCurrentString(String r) ;

    public void setString(String r, String r2) ;

    public String getSqlText(String r) ;

    public String getCurrentSqlText(String r) ;

    public java.sql.Time getTime(String r) ;

    public Time getCurrentTime(String r) ;

    public void setTime(String r, Time r2) ;

    public Timestamp getTimestamp(String r) ;

    public Timestamp getCurrentTimestamp(String r) ;

    public void setTimestamp(String r, Timestamp r2) ;

    /**
     * isNull and isCurrentlyNull mirror the plain and Current getter pairs.
     */
    public boolean isNull(String r) ;

    public boolean isCurrentlyNull(String r) ;

    /**
     * Null state is set with a flag per column rather than by passing null to a typed setter.
     */
    public void setNull(String r, boolean r2) ;

    public int getDataType(String r) ;

    public boolean hasColumn(String colName) ;

    public tcError[] getErrors() ;

    public tcError[] getRejections() ;

    /**
     * A false result is read together with getErrors and getRejections.
     */
    public boolean save() ;

    public boolean delete() ;

    public boolean isInserting() ;

    public boolean isUpdating() ;

    public boolean isDeleting() ;

    public boolean hasError() ;

    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData() ;

    public void setSourceSystem(String str) ;

    public String getSourceSystem() ;

    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    /**
     * The operation is reported as an int code whose values come from the bean.
     */
    public int getSqlOperation() ;

}
