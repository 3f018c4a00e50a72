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
     * Initialises the bean with three strings and a byte array, one argument more than the
     * inherited initialize call takes; the meaning of each string is defined by the bean.
     */
    public void SEL_initialize(String str1, String str2, String str3, byte[] bytearr) ;

    public void setTableName(String str) ;

    public String getTableName() ;

    public void setKeyName(String str) ;

    public String getKeyName() ;

    public void initialize(String r1, byte[] r2) ;

    /**
     * Column getters take the column name; the plain form and the Current form are separate calls
     * on the same column name.
     */
    public boolean getBoolean(String r) ;

    /**
     * Paired with getBoolean; every typed getter in this interface has such a Current twin.
     */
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
     * isNull and isCurrentlyNull mirror the plain and Current getter pairs for null checks.
     */
    public boolean isNull(String r) ;

    public boolean isCurrentlyNull(String r) ;

    /**
     * Null state is set through a flag per column rather than by passing a null value to a typed
     * setter.
     */
    public void setNull(String r, boolean r2) ;

    public int getDataType(String r) ;

    public boolean hasColumn(String colName) ;

    public tcError[] getErrors() ;

    public tcError[] getRejections() ;

    /**
     * Returns a boolean; a false result is read together with getErrors and getRejections.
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

    /**
     * The okayTo checks come in the same three kinds as the isInserting, isUpdating and isDeleting
     * queries.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    /**
     * Reports the operation as an int code whose values are set by the bean.
     */
    public int getSqlOperation() ;

}
