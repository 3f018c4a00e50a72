package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Every method mirrors a single-row data object method but adds a trailing instanceKey, which
 * selects the object instance the call acts on; calls with different keys act on separate
 * instances.
 */
public interface tcObjectExtended {
    public boolean getBooleanx(String columnName, String instanceKey);

    public byte getBytex(String columnName, String instanceKey);

    public short getShortx(String columnName, String instanceKey);

    public int getIntx(String columnName, String instanceKey);

    public long getLongx(String columnName, String instanceKey);

    public float getFloatx(String columnName, String instanceKey);

    public double getDoublex(String columnName, String instanceKey);

    /**
     * Writes the keyed instance's pending changes and reports the outcome as a boolean; the errors
     * behind a false result are read through getErrorsx and getRejectionsx with the same key.
     */
    public boolean savex(String instanceKey);

    public void setBooleanx(String columnName, boolean data, String instanceKey);

    public void setBytex(String columnName, byte data, String instanceKey);

    public void setDoublex(String columnName, double data, String instanceKey);

    public void setFloatx(String columnName, float data, String instanceKey);

    public void setIntx(String columnName, int data, String instanceKey);

    public void setLongx(String columnName, long data, String instanceKey);

    public void setShortx(String columnName, short data, String instanceKey);

    public boolean deletex(String instanceKey);

    /**
     * Binds the keyed instance to the row with this key value; rowVersion is handed in with the
     * key so a later save or delete can be checked against that version of the row.
     */
    public void initializex(String keyValue, byte[] rowVersion, String instanceKey);

    public void setTimestampx(String columnName, Timestamp data, String instanceKey);

    public String getStringx(String columnName, String instanceKey);

    public Date getDatex(String columnName, String instanceKey);

    public Time getTimex(String columnName, String instanceKey);

    public void setTimex(String columnName, Time data, String instanceKey);

    public Timestamp getTimestampx(String columnName, String instanceKey);

    public void setDatex(String columnName, Date data, String instanceKey);

    public tcError[] getErrorsx(String instanceKey);

    public void setStringx(String columnName, String data, String instanceKey);

    public byte[] getByteArrayx(String columnName, String instanceKey);

    /**
     * Passing true marks the column null and false clears the mark, so null state is set
     * separately from the typed setters.
     */
    public void setNullx(String columnName, boolean value, String instanceKey);

    public boolean isNullx(String columnName, String instanceKey);

    public int getDataTypex(String columnName, String instanceKey);

    /**
     * The getCurrent methods take the same column name as the plain getters but are separate
     * calls, so a caller wanting the other value of a column must pick the matching pair.
     */
    public Date getCurrentDatex(String columnName, String instanceKey);

    public String getSqlTextx(String columnName, String instanceKey);

    public tcError[] getRejectionsx(String instanceKey);

    public void setTableNamex(String tableName, String instanceKey);

    public String getTableNamex(String instanceKey);

    public boolean okayToUpdatex(String instanceKey);

    public boolean hasErrorx(String instanceKey);

    public String getCurrentStringx(String columnName, String instanceKey);

    public int getCurrentIntx(String columnName, String instanceKey);

    public boolean isInsertingx(String instanceKey);

    public boolean isUpdatingx(String instanceKey);

    public void setKeyNamex(String keyName, String instanceKey);

    public String getKeyNamex(String instanceKey);

    public boolean isDeletingx(String instanceKey);

    public boolean okayToInsertx(String instanceKey);

    public boolean okayToDeletex(String instanceKey);

    public int getSqlOperationx(String instanceKey);

    public byte[] getCurrentByteArrayx(String columnName, String instanceKey);

    public void setByteArrayx(String columnName, byte[] data, String instanceKey);

    public double getCurrentDoublex(String columnName, String instanceKey);

    public long getCurrentLongx(String columnName, String instanceKey);

    public boolean hasColumnx(String columnName, String instanceKey);

    public boolean isCurrentlyNullx(String columnName, String instanceKey);

    /**
     * Loads and extracts a whole dataset for the keyed instance in one call, using the
     * tcDataSetData transfer type.
     */
    public void loadDataSetDatax(tcDataSetData dataset, String instanceKey);

    public tcDataSetData extractDataSetDatax(String instanceKey);

    public void setSourceSystemx(String sourceSystemName, String instanceKey);

    public String getSourceSystemx(String instanceKey);

    public boolean getCurrentBooleanx(String columnName, String instanceKey);

    public byte getCurrentBytex(String columnName, String instanceKey);

    public float getCurrentFloatx(String columnName, String instanceKey);

    public short getCurrentShortx(String columnName, String instanceKey);

    public String getCurrentSqlTextx(String columnName, String instanceKey);

    public Time getCurrentTimex(String columnName, String instanceKey);

    public Timestamp getCurrentTimestampx(String columnName, String instanceKey);

    /**
     * Unlike initializex, this also names the table, so one call sets both the table and the row
     * for the keyed instance.
     */
    public void Object_initializex(String tableName, String keyValue, byte[] rowVersion, String instanceKey);
}
