package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Time;
import java.sql.Timestamp;

/**
 * 
 * 
* Title: tcSELExtended
* Description: tcSEL operations that take the name of the 
* target object as an extra argument.
 */
public interface tcSELExtended
{
    /**
     * Each method here matches a tcSEL method, with the object name added as the first argument.
     */
    public boolean getBooleanx(String objectName, String str) ;

    public byte getBytex(String objectName, String str) ;

    public short getShortx(String objectName, String str) ;

    public int getIntx(String objectName, String str) ;

    public long getLongx(String objectName, String str) ;

    public float getFloatx(String objectName, String str) ;

    public double getDoublex(String objectName, String str) ;

    public boolean savex(String objectName) ;

    /**
     * The setters put the value before the column name, the reverse of the tcSEL setters.
     */
    public void setBooleanx(String objectName, boolean val, String str) ;

    public void setBytex(String objectName, byte val, String str) ;

    public void setDoublex(String objectName, double val, String str) ;

    public void setFloatx(String objectName, float val, String str) ;

    public void setIntx(String objectName, int val, String str) ;

    public void setLongx(String objectName, long val, String str) ;

    public void setShortx(String objectName, short val, String str) ;

    public boolean deletex(String objectName) ;

    /**
     * The byte array comes before the string here, while initialize takes the string first.
     */
    public void initializex(String objectName, byte[] val, String str) ;

    public void setTimestampx(String objectName, Timestamp val, String str) ;

    public String getStringx(String objectName, String str) ;

    public java.sql.Date getDatex(String objectName, String str) ;

    public java.sql.Time getTimex(String objectName, String str) ;

    public void setTimex(String objectName, Time val, String str) ;

    public Timestamp getTimestampx(String objectName, String str) ;

    public void setDatex(String objectName, java.sql.Date val, String str) ;

    public tcError[] getErrorsx(String objectName) ;

    public void setStringx(String objectName, String val, String str) ;

    public byte[] getByteArrayx(String objectName, String str) ;

    public void setNullx(String objectName, boolean val, String str) ;

    public boolean isNullx(String objectName, String str) ;

    public int getDataTypex(String objectName, String str) ;

    public java.sql.Date getCurrentDatex(String objectName, String str) ;

    public String getSqlTextx(String objectName, String str) ;

    public tcError[] getRejectionsx(String objectName) ;

    public void setTableNamex(String objectName, String tableName) ;

    public String getTableNamex(String objectName) ;

    public boolean okayToUpdatex(String objectName) ;

    public boolean hasErrorx(String objectName) ;

    public String getCurrentStringx(String objectName, String str) ;

    public int getCurrentIntx(String objectName, String str) ;

    public boolean isInsertingx(String objectName) ;

    public boolean isUpdatingx(String objectName) ;

    public void setKeyNamex(String objectName, String keyName) ;

    public String getKeyNamex(String objectName) ;

    public boolean isDeletingx(String objectName) ;

    public boolean okayToInsertx(String objectName) ;

    public boolean okayToDeletex(String objectName) ;

    public int getSqlOperationx(String objectName) ;

    public byte[] getCurrentByteArrayx(String objectName, String str) ;

    public void setByteArrayx(String objectName, byte[] val, String str) ;

    public double getCurrentDoublex(String objectName, String str) ;

    public long getCurrentLongx(String objectName, String str) ;

    public boolean hasColumnx(String objectName, String colName) ;

    public boolean isCurrentlyNullx(String objectName, String str) ;

    /**
     * Unlike every other method here, the data comes first and the object name last.
     */
    public void loadDataSetDatax(tcDataSetData data, String objectName) ;

    public tcDataSetData extractDataSetDatax(String objectName) ;

    public void setSourceSystemx(String objectName, String sourceSystem) ;

    public String getSourceSystemx(String objectName) ;

    public boolean getCurrentBooleanx(String objectName, String str) ;

    public byte getCurrentBytex(String objectName, String str) ;

    public float getCurrentFloatx(String objectName, String str) ;

    public short getCurrentShortx(String objectName, String str) ;

    public String getCurrentSqlTextx(String objectName, String str) ;

    public java.sql.Time getCurrentTimex(String objectName, String str) ;

    public Timestamp getCurrentTimestampx(String objectName, String str) ;

    /**
     * Follows the same pattern: the object name is appended after the four SEL_initialize
     * arguments. Callers moving between the two interfaces must reorder arguments, since the
     * object name is not always first and setter values precede column names.
     */
    public void SEL_initializex(String str1, String str2, String str3, byte[] bytearr, String objectName) ;
}
