package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcPKG: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument. Unlike tcObjectExtended, it has no combined
 * table-and-row initializer.
 */
public interface tcPKGExtended {
    public boolean getBooleanx(String columnName, String context);

    public byte getBytex(String columnName, String context);

    public short getShortx(String columnName, String context);

    public int getIntx(String columnName, String context);

    public long getLongx(String columnName, String context);

    public float getFloatx(String columnName, String context);

    public double getDoublex(String columnName, String context);

    /**
     * Writes pending changes for this row object; on false, read the causes with getErrorsx and
     * getRejectionsx on the same object.
     */
    public boolean savex(String context);

    public void setBooleanx(String columnName, boolean value, String context);

    public void setBytex(String columnName, byte value, String context);

    public void setDoublex(String columnName, double value, String context);

    public void setFloatx(String columnName, float value, String context);

    public void setIntx(String columnName, int value, String context);

    public void setLongx(String columnName, long value, String context);

    public void setShortx(String columnName, short value, String context);

    public boolean deletex(String context);

    /**
     * Binds this row object to a row; the table must come from setTableNamex first, since no
     * initializer here takes a table name.
     */
    public void initializex(String key, byte[] rowVersion, String context);

    public void setTimestampx(String columnName, Timestamp value, String context);

    public String getStringx(String columnName, String context);

    public Date getDatex(String columnName, String context);

    public Time getTimex(String columnName, String context);

    public void setTimex(String columnName, Time value, String context);

    public Timestamp getTimestampx(String columnName, String context);

    public void setDatex(String columnName, Date value, String context);

    public tcError[] getErrorsx(String context);

    public void setStringx(String columnName, String value, String context);

    public byte[] getByteArrayx(String columnName, String context);

    /**
     * Passing true marks the column null and false clears the mark for this row object.
     */
    public void setNullx(String columnName, boolean isNull, String context);

    public boolean isNullx(String columnName, String context);

    public int getDataTypex(String columnName, String context);

    /**
     * The getCurrent methods take the same column name as the plain getters but are separate
     * calls, so a caller wanting the other value of a column must pick the matching pair.
     */
    public Date getCurrentDatex(String columnName, String context);

    public String getSqlTextx(String columnName, String context);

    public tcError[] getRejectionsx(String context);

    public void setTableNamex(String tableName, String context);

    public String getTableNamex(String context);

    public boolean okayToUpdatex(String context);

    public boolean hasErrorx(String context);

    public String getCurrentStringx(String columnName, String context);

    public int getCurrentIntx(String columnName, String context);

    public boolean isInsertingx(String context);

    public boolean isUpdatingx(String context);

    public void setKeyNamex(String keyName, String context);

    public String getKeyNamex(String context);

    public boolean isDeletingx(String context);

    /**
     * The okayTo checks are separate from savex and deletex, so callers can test an operation on
     * this row object before running it.
     */
    public boolean okayToInsertx(String context);

    public boolean okayToDeletex(String context);

    public int getSqlOperationx(String context);

    public byte[] getCurrentByteArrayx(String columnName, String context);

    public void setByteArrayx(String columnName, byte[] value, String context);

    public double getCurrentDoublex(String columnName, String context);

    public long getCurrentLongx(String columnName, String context);

    public boolean hasColumnx(String columnName, String context);

    public boolean isCurrentlyNullx(String columnName, String context);

    /**
     * Loads and extracts a whole dataset for this row object in one call, using the
     * tcDataSetData transfer type.
     */
    public void loadDataSetDatax(tcDataSetData data, String context);

    public tcDataSetData extractDataSetDatax(String context);

    public void setSourceSystemx(String sourceSystem, String context);

    public String getSourceSystemx(String context);

    public boolean getCurrentBooleanx(String columnName, String context);

    public byte getCurrentBytex(String columnName, String context);

    public float getCurrentFloatx(String columnName, String context);

    public short getCurrentShortx(String columnName, String context);

    public String getCurrentSqlTextx(String columnName, String context);

    public Time getCurrentTimex(String columnName, String context);

    public Timestamp getCurrentTimestampx(String columnName, String context);
}
