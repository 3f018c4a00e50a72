/*
 * Declares a row object that a caller drives column by column, with its own context string on
 * every call. Typed getters and getCurrent getters read a named column, typed setters write one,
 * and savex or deletex act on the whole row. The interface keeps no state of its own, so whatever
 * lasts between calls lives in the implementation, and every call needs the context again, setup
 * calls included. Setup is declared two ways: by a single key through initializex, or by a key
 * array through setKeyNamesx and LinkDataObj_initializex.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcRUG: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcRUGExtended {

  
    /**
     * @param columnName
     * @return boolean value
     */
    public abstract boolean getBooleanx(String columnName, String context);

    /**
     * @param columnName
     * @return byte
     */
    public abstract byte getBytex(String columnName, String context);

    /**
     * @param columnName
     * @return short
     */
    public abstract short getShortx(String columnName, String context);

    /**
     * @param columnName
     * @return int
     */
    public abstract int getIntx(String columnName, String context);

    /**
     * @param columnName
     * @return long
     */
    public abstract long getLongx(String columnName, String context);

    /**
     * @param columnName
     * @return float
     */
    public abstract float getFloatx(String columnName, String context);

    /**
     * @param columnName
     * @return double
     */
    public abstract double getDoublex(String columnName, String context);

    /**
     * @param columnName
     * @return byte[]
     */
    public abstract byte[] getByteArrayx(String columnName, String context);

    
    /**
     * Returns a boolean and, like every method here, declares no checked exception; getErrorsx and
     * getRejectionsx are the declared ways to read tcError arrays after a call.
     */
    public abstract boolean savex(String context);

    
    /**
     * Primitive setters such as this one cannot take null, so the separate setNullx flag is the
     * declared route for a null column; every setter puts the column name first and the context
     * last.
     */
    public abstract void setBooleanx(String columnName, boolean value, String context);

   
    public abstract void setBytex(String columnName, byte value, String context);

    
    public abstract void setDoublex(String columnName, double value, String context);

    
    public abstract void setFloatx(String columnName, float value, String context);

    
    public abstract void setIntx(String columnName, int value, String context);

    
    public abstract void setLongx(String columnName, long value, String context);

    
    public abstract void setShortx(String columnName, short value, String context);

    
    public abstract void setByteArrayx(String columnName, byte[] value, String context);

    
    /**
     * Takes only the context, since it names no column, and answers with a boolean in the same way
     * as savex.
     */
    public abstract boolean deletex(String context);

    
    /**
     * Takes one key string plus the row version as bytes, where LinkDataObj_initializex takes a
     * key array.
     */
    public abstract void initializex(String key, byte[] rowVersion, String context);
    
    /**
     * Set a timestamp value in the dataobject
     * @param columnName
     * @param value
     */
    public abstract void setTimestampx(String columnName, Timestamp value, String context);
    
    /**
     * Reference-typed getters such as this one, getDatex, getTimex and getTimestampx may return
     * null by their type, while primitive getters always yield some value; isNullx is the declared
     * check for a column's null state.
     */
    public abstract String getStringx(String columnName, String context);
    
    public abstract Date getDatex(String columnName, String context);
    
    public abstract Time getTimex(String columnName, String context);
    
    public abstract void setTimex(String columnName, Time value, String context);
    
    public abstract Timestamp getTimestampx(String columnName, String context);
    
    public abstract void setDatex(String columnName, Date value, String context);
    
    public abstract tcError[] getErrorsx(String context);
    
    public abstract void setStringx(String columnName, String value, String context);
    
    /**
     * The isNull flag is passed through as given.
     */
    public abstract void setNullx(String columnName, boolean isNull, String context);
      
    /**
     * Pairs with isCurrentlyNullx in the same way the plain getters pair with the getCurrent
     * getters, each taking a column name and the context.
     */
    public abstract boolean isNullx(String columnName, String context);

    /**
     * Reports the column type as an int code rather than as a Java class.
     */
    public abstract int getDataTypex(String columnName, String context);
    
    public abstract Date getCurrentDatex(String columnName, String context);
    
    public abstract String getSqlTextx(String columnName, String context);
    
    /**
     * Returns the same tcError array type as getErrorsx, so one handling path can serve both.
     */
    public abstract tcError[] getRejectionsx(String context);
    
    /**
     * The table name comes first here and the context last, as in the getters.
     */
    public abstract void setTableNamex(String tableName, String context);
    
    public abstract String getTableNamex(String context);
    
    /**
     * okayToUpdatex, okayToInsertx and okayToDeletex each take only the context and return a
     * boolean, one per kind of change.
     */
    public abstract boolean okayToUpdatex(String context);
       
    public abstract boolean hasErrorx(String context);
    
    public abstract String getCurrentStringx(String columnName, String context);
    
    public abstract int getCurrentIntx(String columnName, String context);
    
    /**
     * isInsertingx, isUpdatingx and isDeletingx give boolean answers beside getSqlOperationx,
     * which returns an int instead.
     */
    public abstract boolean isInsertingx(String context);
    
    public abstract boolean isUpdatingx(String context);
    
    public abstract void setKeyNamex(String keyName, String context);
    
    public abstract String getKeyNamex(String context);
    
    public abstract boolean isDeletingx(String context);
    
    public abstract boolean okayToInsertx(String context);
    
    public abstract boolean okayToDeletex(String context);
    
    public abstract int getSqlOperationx(String context);
    
    public abstract byte[] getCurrentByteArrayx(String columnName, String context);
    
    public abstract double getCurrentDoublex(String columnName, String context);
    
    public abstract long getCurrentLongx(String columnName, String context);
    
    public abstract boolean hasColumnx(String columnName, String context);
    
    public abstract boolean isCurrentlyNullx(String columnName, String context);
    
 
    /**
     * Moves data in the opposite direction to extractDataSetDatax: this takes a tcDataSetData and
     * returns nothing, while that one returns a tcDataSetData.
     */
    public abstract void loadDataSetDatax(tcDataSetData data,String context);
    
    public abstract tcDataSetData extractDataSetDatax(String context);    
    
    public abstract void setSourceSystemx(String sourceSystem, String context);
    
    public abstract String getSourceSystemx(String context);
    
    public abstract boolean getCurrentBooleanx(String columnName, String context);
    
    public abstract byte getCurrentBytex(String columnName, String context);
    
    public abstract float getCurrentFloatx(String columnName, String context);
    
    public abstract short getCurrentShortx(String columnName, String context);
    
    public abstract String getCurrentSqlTextx(String columnName, String context);
    
    public abstract Time getCurrentTimex(String columnName, String context);
    
    public abstract Timestamp getCurrentTimestampx(String columnName, String context);
    
   
    /**
     * Takes an array of key names where setKeyNamex takes one, so the single-name and array forms
     * are both declared.
     */
    public abstract void setKeyNamesx(String[] keyNames, String context);
    
    /**
     * Sets up this row object from a key array and a data array; context is the wrapped context.
     */
    public abstract void LinkDataObj_initializex(String[] keys, byte[] rowVersion, String context);
    
}
