package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcRULBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * Registered as a stateful service backed by tcRULBean with container-managed transactions, so
 * state set through one instance stays until save or delete. It extends the table data-object
 * contract, so it has a single key name rather than key arrays.
 */
@Service(implementation = tcRULBean.class, cmt = true, stateful = true )

public interface tcRUL extends tcTableDataObjectIntf {
    /**
     * @param columnName
     * @return boolean value
     */
    public abstract boolean getBoolean(String columnName);

    /**
     * Get the current boolean from the column
     * @param columnName
     * @return boolean
     */
    public abstract boolean getCurrentBoolean(String columnName);

    /**
     * @param columnName
     * @return byte
     */
    public abstract byte getByte(String columnName);

    /**
     * Get the current byte from the column
     * @param columnName
     * @return byte
     */
    public abstract byte getCurrentByte(String columnName);

    /**
     * @param columnName
     * @return short
     */
    public abstract short getShort(String columnName);

    /**
     * Get the current short from the column
     * @param columnName
     * @return short
     */
    public abstract short getCurrentShort(String columnName);

    /**
     * @param columnName
     * @return int
     */
    public abstract int getInt(String columnName);

    /**
     * Get the current integer from the column
     * @param columnName
     * @return int
     */
    public abstract int getCurrentInt(String columnName);

    /**
     * @param columnName
     * @return long
     */
    public abstract long getLong(String columnName);

    /**
     * Get the current long from the column
     * @param columnName
     * @return long
     */
    public abstract long getCurrentLong(String columnName);

    /**
     * @param columnName
     * @return float
     */
    public abstract float getFloat(String columnName);

    /**
     * Get the current float from the column
     * @param columnName
     * @return float
     */
    public abstract float getCurrentFloat(String columnName);

    /**
     * @param columnName
     * @return double
     */
    public abstract double getDouble(String columnName);

    /**
     * Get the current double from the column
     * @param columnName
     * @return double
     */
    public abstract double getCurrentDouble(String columnName);

    /**
     * @param columnName
     * @return byte[]
     */
    public abstract byte[] getByteArray(String columnName);

    /**
     * Get the current byte array from the column
     * @param columnName
     * @return byte[]
     */
    public abstract byte[] getCurrentByteArray(String columnName);

    /**
     * set a column to a byte array
     * @param columnName
     * @param value
     */
    public abstract void setByteArray(String columnName, byte[] value);

    /**
     * @param columnName
     * @param value
     */
    public abstract void setBoolean(String columnName, boolean value);

    /**
     * set a column to a byte
     * @param columnName
     * @param value
     */
    public abstract void setByte(String columnName, byte value);

    /**
     * set a column to a short
     * @param columnName
     * @param value
     */
    public abstract void setShort(String columnName, short value);

    /**
     * set a column to an int
     * @param columnName
     * @param value
     */
    public abstract void setInt(String columnName, int value);

    /**
     * set a column to a long
     * @param columnName
     * @param value
     */
    public abstract void setLong(String columnName, long value);

    /**
     * set a column to a float
     * @param columnName
     * @param value
     */
    public abstract void setFloat(String columnName, float value);

    /**
     * set a column to a double
     * @param columnName
     * @param value
     */
    public abstract void setDouble(String columnName, double value);

    /**
     * Commit all changes to the table
     */
    public abstract boolean save();

    /**
     * Flag for deletion from the table
     */
    public abstract boolean delete();

    /**
     * Initialize the table data object with the values provided.
     */
    public abstract void initialize(String key, byte[] rowVersion);

   
    /**
     * Get the current date from the column
     * @param columnName
     * @return Date
     */
    public abstract Date getCurrentDate(String columnName);

    /**
     * @param columnName
     * @return String
     */
    public abstract String getString(String columnName);

    /**
     * Get the current string from the column
     * @param columnName
     * @return String
     */
    public abstract String getCurrentString(String columnName);

    /**
     * @param columnName
     * @param value
     */
    public abstract void setString(String columnName, String value);

    /**
     * @param columnName
     * @return
     */
    public abstract Date getDate(String columnName);

    /**
     * set a column to a date
     * @param columnName
     * @param value
     */
    public abstract void setDate(String columnName, Date value);

    /**
     * @param columnName
     * @return
     */
    public abstract Time getTime(String columnName);
    
    /**
     * Get the current time from the column
     * @param columnName
     * @return Time
     */
    public abstract Time getCurrentTime(String columnName);
    /**
     * @param columnName
     * @param value
     */
    public abstract void setTime(String columnName, Time value);

    /**
     * @param columnName
     * @return
     */
    public abstract Timestamp getTimestamp(String columnName);
    
    /**
     * @param columnName
     * @return
     */
    public abstract Timestamp getCurrentTimestamp(String columnName);
    
    /**
     * @param columnName
     * @param value
     */
    public abstract void setTimestamp(String columnName, Timestamp value);

    /**
     * @param columnName
     * @return String
     */
    public abstract String getSqlText(String columnName);

    /**
     * This reads the current form of the SQL text, beside getSqlText, which reads the plain form.
     */
    public abstract String getCurrentSqlText(String columnName);
    
    /**
     * @param columnName
     */
    public abstract void setNull(String columnName, boolean isNull);

    /**
     * @param columnName
     * @return
     */
    public abstract boolean isNull(String columnName);

    /**
     * @param columnName
     * @return
     */
    public abstract int getDataType(String columnName);

    /**
     * Errors and rejections come back as separate arrays, so callers should check both.
     */
    public abstract tcError[] getErrors();

    public abstract tcError[] getRejections();

    /** 
     *  Return true if the column columnName exists. False otherwise. 
     */
    public abstract boolean hasColumn(String columnName);

    /**
     * Returns the pending operation as an int code; the three boolean queries below report the
     * same state.
     */
    public abstract int getSqlOperation();
    
    public abstract boolean isInserting();
    
    public abstract boolean isUpdating();

    public abstract boolean isDeleting();
    
    public abstract boolean isCurrentlyNull(String columnName);
    
    public abstract boolean hasError();
    
    public abstract void setTableName(String tableName);
    
    public abstract String getTableName();
    
    /**
     * @param keyName
     */
    public abstract void setKeyName(String keyName);
    
    public abstract String getKeyName();
    
    
    /**
     * Loads values from a tcDataSetData; extractDataSetData is the reverse.
     */
    public abstract void loadDataSetData(tcDataSetData data);
    
    public abstract tcDataSetData extractDataSetData();
    
     /**
     * get SourceSystem
     * @return the source system
     */
    public abstract String getSourceSystem();
  
    /**
     * Sets the source system
     * @param sourceSystem The source system to set.
     */
    public abstract void setSourceSystem(String sourceSystem);
    
    
    /**
     * Returns TRUE if insert is allowed on the calling system.
     */
    public abstract boolean okayToInsert();
    
    /**
     * Returns TRUE if update is allowed on the calling system.
     */
    public abstract boolean okayToUpdate();
    
    /**
     * Returns TRUE if delete is allowed on the calling system.
     */
    public abstract boolean okayToDelete();

    
}
