package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method takes the instance id ht_id as its first argument, except loadDataSetDatax, where it
 * comes last.
 */
public interface tcSREExtended {

    /**
     * Unlike initializex, this also takes a queryName between the id and the data bytes, so the
     * two cannot be swapped at call sites.
     */
    public abstract void SRE_initializex(String ht_id, String queryName, byte data[], String ContextName);

    public abstract boolean getBooleanx(String ht_id, String columnName);

    public abstract byte getBytex(String ht_id, String columnName);

    public abstract short getShortx(String ht_id, String columnName);

    public abstract int getIntx(String ht_id, String columnName);

    public abstract long getLongx(String ht_id, String columnName);

    public abstract float getFloatx(String ht_id, String columnName);

    public abstract double getDoublex(String ht_id, String columnName);

    /**
     * Returns a boolean result rather than throwing, so callers must check it.
     */
    public abstract boolean savex(String ht_id);

    /**
     * Every setter takes the value before the column name, the reverse of the getters' argument
     * order after the id.
     */
    public abstract void setBooleanx(String ht_id, boolean value, String columnName);

    public abstract void setBytex(String ht_id, byte value, String columnName);

    public abstract void setDoublex(String ht_id, double value, String columnName);

    public abstract void setFloatx(String ht_id, float value, String columnName);

    public abstract void setIntx(String ht_id, int value, String columnName);

    public abstract void setLongx(String ht_id, long value, String columnName);

    public abstract void setShortx(String ht_id, short value, String columnName);

    public abstract boolean deletex(String ht_id);

    public abstract void initializex(String ht_id, byte data[], String ContextName);

    public abstract void setTimestampx(String ht_id, Timestamp value, String columnName);

    public abstract String getStringx(String ht_id, String columnName);

    public abstract Date getDatex(String ht_id, String columnName);

    public abstract Time getTimex(String ht_id, String columnName);

    public abstract void setTimex(String ht_id, Time value, String columnName);

    public abstract Timestamp getTimestampx(String ht_id, String columnName);

    public abstract void setDatex(String ht_id, Date value, String columnName);

    public abstract tcError[] getErrorsx(String ht_id);

    public abstract void setStringx(String ht_id, String value, String columnName);

    public abstract byte[] getByteArrayx(String ht_id, String columnName);

    /**
     * The flag comes before the column name, matching the other setters.
     */
    public abstract void setNullx(String ht_id, boolean value, String columnName);

    public abstract boolean isNullx(String ht_id, String columnName);

    public abstract int getDataTypex(String ht_id, String columnName);

    /**
     * There are get and getCurrent forms of most readers, and code that relies on one must not be
     * switched to the other without checking the implementation.
     */
    public abstract Date getCurrentDatex(String ht_id, String columnName);

    public abstract String getSqlTextx(String ht_id, String columnName);

    public abstract tcError[] getRejectionsx(String ht_id);

    public abstract void setTableNamex(String ht_id, String tableName);

    public abstract String getTableNamex(String ht_id);

    public abstract boolean okayToUpdatex(String ht_id);

    public abstract boolean hasErrorx(String ht_id);

    public abstract void setKeyNamex(String ht_id, String keyName);

    public abstract String getKeyNamex(String ht_id);

    public abstract String getCurrentStringx(String ht_id, String columnName);

    public abstract int getCurrentIntx(String ht_id, String columnName);

    public abstract boolean okayToInsertx(String ht_id);

    public abstract boolean isInsertingx(String ht_id);

    public abstract boolean isUpdatingx(String ht_id);

    public abstract boolean isDeletingx(String ht_id);

    public abstract int getSqlOperationx(String ht_id);

    public abstract boolean okayToDeletex(String ht_id);

    public abstract byte[] getCurrentByteArrayx(String ht_id, String columnName);

    public abstract void setByteArrayx(String ht_id, byte value[], String columnName);

    public abstract double getCurrentDoublex(String ht_id, String columnName);

    public abstract long getCurrentLongx(String ht_id, String columnName);

    public abstract boolean hasColumnx(String ht_id, String columnName);

    public abstract boolean isCurrentlyNullx(String ht_id, String columnName);

    /**
     * The id is the second argument here, unlike every other method of this interface.
     */
    public abstract void loadDataSetDatax(tcDataSetData from, String ht_id);

    public abstract tcDataSetData extractDataSetDatax(String ht_id);

    public abstract void setSourceSystemx(String ht_id, String system);

    public abstract String getSourceSystemx(String ht_id);

    public abstract boolean getCurrentBooleanx(String ht_id, String columnName);

    public abstract byte getCurrentBytex(String ht_id, String columnName);

    public abstract float getCurrentFloatx(String ht_id, String columnName);

    public abstract short getCurrentShortx(String ht_id, String columnName);

    public abstract String getCurrentSqlTextx(String ht_id, String columnName);

    public abstract Time getCurrentTimex(String ht_id, String columnName);

    public abstract Timestamp getCurrentTimestampx(String ht_id, String columnName);

    /**
     * This and decreaseOrderx take only the id and have no counterpart in the other extended
     * interfaces shown.
     */
    public abstract void increaseOrderx(String ht_id);

    public abstract void decreaseOrderx(String ht_id);
}
