package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Remote form of tcOBJ: each method is the method of the same name less the x suffix, and takes
 * the caller's wrapped context as its last argument.
 */
public interface tcOBJExtended {

    /**
     * All methods take the caller's wrapped context last, one position after the tcOBJ signatures.
     */
    boolean getBooleanx(String columnName, String context);

    byte getBytex(String columnName, String context);

    short getShortx(String columnName, String context);

    int getIntx(String columnName, String context);

    long getLongx(String columnName, String context);

    float getFloatx(String columnName, String context);

    double getDoublex(String columnName, String context);

    /**
     * Saves the server-side row object and returns false on failure; fetch reasons with getErrorsx
     * and getRejectionsx on the same object.
     */
    boolean savex(String context);

    void setBooleanx(String columnName, boolean value, String context);

    void setBytex(String columnName, byte value, String context);

    void setDoublex(String columnName, double value, String context);

    void setFloatx(String columnName, float value, String context);

    void setIntx(String columnName, int value, String context);

    void setLongx(String columnName, long value, String context);

    void setShortx(String columnName, short value, String context);

    boolean deletex(String context);

    /**
     * The object must be initialized before other calls use it; each call acts on the same
     * server-side row object as the client's other calls.
     */
    void initializex(String key, byte[] rowVersion, String context);

    void setTimestampx(String columnName, Timestamp value, String context);

    String getStringx(String columnName, String context);

    Date getDatex(String columnName, String context);

    Time getTimex(String columnName, String context);

    void setTimex(String columnName, Time value, String context);

    Timestamp getTimestampx(String columnName, String context);

    void setDatex(String columnName, Date value, String context);

    tcError[] getErrorsx(String context);

    void setStringx(String columnName, String value, String context);

    byte[] getByteArrayx(String columnName, String context);

    void setNullx(String columnName, boolean isNull, String context);

    boolean isNullx(String columnName, String context);

    int getDataTypex(String columnName, String context);

    Date getCurrentDatex(String columnName, String context);

    String getSqlTextx(String columnName, String context);

    tcError[] getRejectionsx(String context);

    void setTableNamex(String tableName, String context);

    String getTableNamex(String context);

    boolean okayToUpdatex(String context);

    boolean hasErrorx(String context);

    String getCurrentStringx(String columnName, String context);

    int getCurrentIntx(String columnName, String context);

    boolean isInsertingx(String context);

    boolean isUpdatingx(String context);

    /**
     * Takes the key column name, then the caller's wrapped context.
     */
    void setKeyNamex(String keyName, String context);

    String getKeyNamex(String context);

    boolean isDeletingx(String context);

    boolean okayToInsertx(String context);

    boolean okayToDeletex(String context);

    int getSqlOperationx(String context);

    byte[] getCurrentByteArrayx(String columnName, String context);

    void setByteArrayx(String columnName, byte[] value, String context);

    double getCurrentDoublex(String columnName, String context);

    long getCurrentLongx(String columnName, String context);

    boolean hasColumnx(String columnName, String context);

    boolean isCurrentlyNullx(String columnName, String context);

    void loadDataSetDatax(tcDataSetData data, String context);

    tcDataSetData extractDataSetDatax(String context);

    void setSourceSystemx(String sourceSystem, String context);

    String getSourceSystemx(String context);

    boolean getCurrentBooleanx(String columnName, String context);

    byte getCurrentBytex(String columnName, String context);

    float getCurrentFloatx(String columnName, String context);

    short getCurrentShortx(String columnName, String context);

    String getCurrentSqlTextx(String columnName, String context);

    Time getCurrentTimex(String columnName, String context);

    Timestamp getCurrentTimestampx(String columnName, String context);

    /**
     * Remote form of OBJ_initialize.
     */
    void OBJ_initializex(String key, byte[] rowVersion, String context);

    /**
     * Remote form of configureReconProfile and likewise throws a checked exception.
     */
    void configureReconProfilex(String context) throws Exception;
}
