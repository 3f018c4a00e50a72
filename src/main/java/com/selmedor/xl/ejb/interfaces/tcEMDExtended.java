package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Each method mirrors a single-row accessor on the matching table interface, with a trailing
 * rowKey argument that selects which row the call acts on. Callers must pass the same rowKey
 * across a sequence of set and save calls, or the changes land on a different row.
 */
public interface tcEMDExtended
{
    public boolean getBooleanx(String columnName, String rowKey);
    public byte getBytex(String columnName, String rowKey);
    public short getShortx(String columnName, String rowKey);
    public int getIntx(String columnName, String rowKey);
    public long getLongx(String columnName, String rowKey);
    public float getFloatx(String columnName, String rowKey);
    public double getDoublex(String columnName, String rowKey);
    /**
     * Returns a boolean instead of throwing. Check it, and read getErrorsx or getRejectionsx for
     * the same rowKey to learn why a save was refused.
     */
    public boolean savex(String rowKey);
    public void setBooleanx(String columnName, boolean bValue, String rowKey);
    public void setBytex(String columnName, byte byte1, String rowKey);
    public void setDoublex(String columnName, double dValue, String rowKey);
    public void setFloatx(String columnName, float flValue, String rowKey);
    public void setIntx(String columnName, int iVal, String rowKey);
    public void setLongx(String columnName, long lValue, String rowKey);
    public void setShortx(String columnName, short sValue, String rowKey);
    public boolean deletex(String rowKey);
    /**
     * The row is initialized from a serialized byte array together with a table name. Other calls
     * for the same rowKey are expected to follow this one.
     */
    public void initializex(String tableName, byte rowData [], String rowKey);
    public void setTimestampx(String columnName, Timestamp tsVar, String rowKey);
    public String getStringx(String columnName, String rowKey);
    public Date getDatex(String columnName, String rowKey);
    public Time getTimex(String columnName, String rowKey);
    public void setTimex(String columnName, Time timeVal, String rowKey);
    public Timestamp getTimestampx(String columnName, String rowKey);
    public void setDatex(String columnName, Date dtValue, String rowKey);
    public tcError[] getErrorsx(String rowKey);
    public void setStringx(String columnName, String colValue, String rowKey);
    public byte[] getByteArrayx(String columnName, String rowKey);
    /**
     * Nullness is set through this flag and is kept apart from the typed setters. Setting a
     * primitive column to zero does not make it null.
     */
    public void setNullx(String columnName, boolean nullValue, String rowKey);
    public boolean isNullx(String columnName, String rowKey);
    public int getDataTypex(String columnName, String rowKey);
    /**
     * The getCurrent methods sit beside the plain getters as a separate accessor family. Callers
     * should not treat the two as interchangeable.
     */
    public Date getCurrentDatex(String columnName, String rowKey);
    public String getSqlTextx(String columnName, String rowKey);
    public com.selmedor.xl.orb.dataaccess.tcError[] getRejectionsx(String rowKey);
    public void setTableNamex(String tableName, String rowKey);
    public String getTableNamex(String rowKey);
    public boolean okayToUpdatex(String rowKey);
    public boolean hasErrorx(String rowKey);
    public String getCurrentStringx(String columnName, String rowKey);
    public int getCurrentIntx(String columnName, String rowKey);
    public boolean isInsertingx(String rowKey);
    public boolean isUpdatingx(String rowKey);
    public void setKeyNamex(String keyName, String rowKey);
    public String getKeyNamex(String rowKey);
    public boolean isDeletingx(String rowKey);
    public boolean okayToInsertx(String rowKey);
    public boolean okayToDeletex(String rowKey);
    public int getSqlOperationx(String rowKey);
    public byte[] getCurrentByteArrayx(String columnName, String rowKey);
    public void setByteArrayx(String columnName, byte val[], String rowKey);
    public double getCurrentDoublex(String columnName, String rowKey);
    public long getCurrentLongx(String columnName, String rowKey);
    public boolean hasColumnx(String columnName, String rowKey);
    public boolean isCurrentlyNullx(String columnName, String rowKey);
    /**
     * Loading a data set and extracting one are paired for the same rowKey. Extraction reflects
     * whatever was loaded or set before it.
     */
    public void loadDataSetDatax(tcDataSetData data, String rowKey);
    public tcDataSetData extractDataSetDatax(String rowKey);
    public void setSourceSystemx(String sourceSystem, String rowKey);
    public String getSourceSystemx(String rowKey);
    public boolean getCurrentBooleanx(String columnName, String rowKey);
    public byte getCurrentBytex(String columnName, String rowKey);
    public float getCurrentFloatx(String columnName, String rowKey);
    public short getCurrentShortx(String columnName, String rowKey);
    public String getCurrentSqlTextx(String columnName, String rowKey);
    public Time getCurrentTimex(String columnName, String rowKey);
    public Timestamp getCurrentTimestampx(String columnName, String rowKey);
}
