package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method mirrors a tcRVM accessor and adds a trailing callerKey that names the caller. The
 * name and source-system setters take that key first, as key.
 */
public interface tcRVMExtended {

	  
    /**
     * @param columnName
     * @return boolean value
     */
    public abstract boolean getBooleanx(String columnName, String callerKey);

    /**
     * @param columnName
     * @return byte
     */
    public abstract byte getBytex(String columnName, String callerKey);

    /**
     * @param columnName
     * @return short
     */
    public abstract short getShortx(String columnName, String callerKey);

    /**
     * @param columnName
     * @return int
     */
    public abstract int getIntx(String columnName, String callerKey);

    /**
     * @param columnName
     * @return long
     */
    public abstract long getLongx(String columnName, String callerKey);

    /**
     * @param columnName
     * @return float
     */
    public abstract float getFloatx(String columnName, String callerKey);

    /**
     * @param columnName
     * @return double
     */
    public abstract double getDoublex(String columnName, String callerKey);

    /**
     * @param columnName
     * @return byte[]
     */
    public abstract byte[] getByteArrayx(String columnName, String callerKey);

    
    /**
     * Returns a boolean outcome, so it should be checked with getErrorsx and getRejectionsx.
     */
    public abstract boolean savex(String callerKey);

    
    public abstract void setBooleanx(String columnName, boolean data, String callerKey);

   
    public abstract void setBytex(String columnName, byte data, String callerKey);

    
    public abstract void setDoublex(String columnName, double data, String callerKey);

    
    public abstract void setFloatx(String columnName, float data, String callerKey);

    
    public abstract void setIntx(String columnName, int data, String callerKey);

    
    public abstract void setLongx(String columnName, long data, String callerKey);

    
    public abstract void setShortx(String columnName, short data, String callerKey);

    
    public abstract void setByteArrayx(String columnName, byte[] data, String callerKey);

    
    /**
     * Returns a boolean outcome, just as savex does.
     */
    public abstract boolean deletex(String callerKey);

    
    /**
     * The flags array is passed with the key, so both set up the object in one call.
     */
    public abstract void initializex(String key, byte[] flags, String callerKey);
    
    /**
     * Set a timestamp value in the dataobject
     * @param columnName
     * @param data
     */
    public abstract void setTimestampx(String columnName, Timestamp data, String callerKey);
    
    public abstract String getStringx(String columnName, String callerKey);
    
    public abstract Date getDatex(String columnName, String callerKey);
    
    public abstract Time getTimex(String columnName, String callerKey);
    
    public abstract void setTimex(String columnName, Time data, String callerKey);
    
    public abstract Timestamp getTimestampx(String columnName, String callerKey);
    
    public abstract void setDatex(String columnName, Date data, String callerKey);
    
    public abstract tcError[] getErrorsx(String callerKey);
    
    public abstract void setStringx(String columnName, String data, String callerKey);
    
    /**
     * The checkBit flag is passed through as given.
     */
    public abstract void setNullx(String columnName, boolean checkBit, String callerKey);
      
    public abstract boolean isNullx(String columnName, String callerKey);

    public abstract int getDataTypex(String columnName, String callerKey);
    
    public abstract Date getCurrentDatex(String columnName, String callerKey);
    
    public abstract String getSqlTextx(String columnName, String callerKey);
    
    public abstract tcError[] getRejectionsx(String callerKey);
    
    /**
     * The key comes first here, before the value, unlike the getters.
     */
    public abstract void setTableNamex(String key, String text);
    
    public abstract String getTableNamex(String callerKey);
    
    public abstract boolean okayToUpdatex(String callerKey);
       
    public abstract boolean hasErrorx(String callerKey);
    
    public abstract String getCurrentStringx(String columnName, String callerKey);
    
    public abstract int getCurrentIntx(String columnName, String callerKey);
    
    public abstract boolean isInsertingx(String callerKey);
    
    public abstract boolean isUpdatingx(String callerKey);
    
    public abstract void setKeyNamex(String key, String text);
    
    public abstract String getKeyNamex(String callerKey);
    
    public abstract boolean isDeletingx(String callerKey);
    
    public abstract boolean okayToInsertx(String callerKey);
    
    public abstract boolean okayToDeletex(String callerKey);
    
    /**
     * Returns the operation as an int code, alongside the boolean queries.
     */
    public abstract int getSqlOperationx(String callerKey);
    
    public abstract byte[] getCurrentByteArrayx(String columnName, String callerKey);
    
    public abstract double getCurrentDoublex(String columnName, String callerKey);
    
    public abstract long getCurrentLongx(String columnName, String callerKey);
    
    public abstract boolean hasColumnx(String columnName, String callerKey);
    
    public abstract boolean isCurrentlyNullx(String columnName, String callerKey);
    
 
    /**
     * Loads values from a tcDataSetData; extractDataSetDatax returns them.
     */
    public abstract void loadDataSetDatax(tcDataSetData inputDataSet,String callerKey);
    
    public abstract tcDataSetData extractDataSetDatax(String callerKey);    
    
    public abstract void setSourceSystemx(String key, String sourceSystem);
    
    public abstract String getSourceSystemx(String callerKey);
    
    public abstract boolean getCurrentBooleanx(String columnName, String callerKey);
    
    public abstract byte getCurrentBytex(String columnName, String callerKey);
    
    public abstract float getCurrentFloatx(String columnName, String callerKey);
    
    public abstract short getCurrentShortx(String columnName, String callerKey);
    
    public abstract String getCurrentSqlTextx(String columnName, String callerKey);
    
    public abstract Time getCurrentTimex(String columnName, String callerKey);
    
    public abstract Timestamp getCurrentTimestampx(String columnName, String callerKey);
    
   
    /**
     * The link-table forms take key arrays, because a link row is keyed by several columns.
     */
    public abstract void setKeyNamesx(String[] key, String callerKey);
    
    /**
     * Sets up the object from a key array and a data array on behalf of callerKey.
     */
    public abstract void LinkDataObj_initializex(String[] key, byte[] data, String callerKey);
    
}
