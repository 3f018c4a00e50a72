package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Mirrors tcODF with a trailing assignedDataObjectName naming the data object each call acts on.
 */
public interface tcODFExtended {

    /**
     * Object name is the last argument on every method, including setters.
     */
    boolean getBooleanx(String columnName, String assignedDataObjectName);

    byte getBytex(String columnName, String assignedDataObjectName);

    short getShortx(String columnName, String assignedDataObjectName);

    int getIntx(String columnName, String assignedDataObjectName);

    long getLongx(String columnName, String assignedDataObjectName);

    float getFloatx(String columnName, String assignedDataObjectName);

    double getDoublex(String columnName, String assignedDataObjectName);

    /**
     * Saves just the named object; returns false on failure.
     */
    boolean savex(String assignedDataObjectName);

    void setBooleanx(String columnName, boolean columnValue, String assignedDataObjectName);

    void setBytex(String columnName, byte columnValue, String assignedDataObjectName);

    void setDoublex(String columnName, double columnValue, String assignedDataObjectName);

    void setFloatx(String columnName, float columnValue, String assignedDataObjectName);

    void setIntx(String columnName, int columnValue, String assignedDataObjectName);

    void setLongx(String columnName, long columnValue, String assignedDataObjectName);

    void setShortx(String columnName, short columnValue, String assignedDataObjectName);

    boolean deletex(String assignedDataObjectName);

    /**
     * Initialize each name first, since every other method looks up its state by that name.
     */
    void initializex(String tableName, byte[] dataObjectData, String assignedDataObjectName);

    void setTimestampx(String columnName, Timestamp columnValue, String assignedDataObjectName);

    String getStringx(String columnName, String assignedDataObjectName);

    Date getDatex(String columnName, String assignedDataObjectName);

    Time getTimex(String columnName, String assignedDataObjectName);

    void setTimex(String columnName, Time columnValue, String assignedDataObjectName);

    Timestamp getTimestampx(String columnName, String assignedDataObjectName);

    void setDatex(String columnName, Date columnValue, String assignedDataObjectName);

    tcError[] getErrorsx(String assignedDataObjectName);

    void setStringx(String columnName, String columnValue, String assignedDataObjectName);

    byte[] getByteArrayx(String columnName, String assignedDataObjectName);

    void setNullx(String columnName, boolean isNull, String assignedDataObjectName);

    boolean isNullx(String columnName, String assignedDataObjectName);

    int getDataTypex(String columnName, String assignedDataObjectName);

    Date getCurrentDatex(String columnName, String assignedDataObjectName);

    String getSqlTextx(String columnName, String assignedDataObjectName);

    tcError[] getRejectionsx(String assignedDataObjectName);

    void setTableNamex(String tableName, String assignedDataObjectName);

    String getTableNamex(String assignedDataObjectName);

    boolean okayToUpdatex(String assignedDataObjectName);

    boolean hasErrorx(String assignedDataObjectName);

    String getCurrentStringx(String columnName, String assignedDataObjectName);

    int getCurrentIntx(String columnName, String assignedDataObjectName);

    boolean isInsertingx(String assignedDataObjectName);

    boolean isUpdatingx(String assignedDataObjectName);

    /**
     * Takes one key name string despite the plural parameter name; this interface has no array
     * form.
     */
    void setKeyNamex(String keyNames, String assignedDataObjectName);

    String getKeyNamex(String assignedDataObjectName);

    boolean isDeletingx(String assignedDataObjectName);

    boolean okayToInsertx(String assignedDataObjectName);

    boolean okayToDeletex(String assignedDataObjectName);

    int getSqlOperationx(String assignedDataObjectName);

    byte[] getCurrentByteArrayx(String columnName, String assignedDataObjectName);

    void setByteArrayx(String columnName, byte[] columnValue, String assignedDataObjectName);

    double getCurrentDoublex(String columnName, String assignedDataObjectName);

    long getCurrentLongx(String columnName, String assignedDataObjectName);

    boolean hasColumnx(String columnName, String assignedDataObjectName);

    boolean isCurrentlyNullx(String columnName, String assignedDataObjectName);

    void loadDataSetDatax(tcDataSetData dsd, String assignedDataObjectName);

    tcDataSetData extractDataSetDatax(String assignedDataObjectName);

    void setSourceSystemx(String sourcesystem, String assignedDataObjectName);

    String getSourceSystemx(String assignedDataObjectName);

    boolean getCurrentBooleanx(String columnName, String assignedDataObjectName);

    byte getCurrentBytex(String columnName, String assignedDataObjectName);

    float getCurrentFloatx(String columnName, String assignedDataObjectName);

    short getCurrentShortx(String columnName, String assignedDataObjectName);

    String getCurrentSqlTextx(String columnName, String assignedDataObjectName);

    Time getCurrentTimex(String columnName, String assignedDataObjectName);

    Timestamp getCurrentTimestampx(String columnName, String assignedDataObjectName);
}
